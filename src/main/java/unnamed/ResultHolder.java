/*
 * Serves several unrelated roles, chosen by the kind each constructor sets, and reuses data, extra
 * and flag differently for each role. The roles are a state monitor, a valid or failed result with
 * message and error, a transport listener for a subchannel, a request tracker, a wrapped value, a
 * data parsing context, and a decryptor with a lazily derived key. Each method casts the fields to
 * one role's types, so it works only on instances built for that role. Transport callbacks hand
 * their work to the subchannel's serial executor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

public class ResultHolder implements Result {


    /**
     * A shared valid result with no message or error.
     */
    public static final ResultHolder DEFAULT = new ResultHolder(true, null, null);
    /**
     * Created lazily by getInstance; it is volatile so that the double-checked lock publishes a
     * fully built object.
     */
    public static volatile ResultHolder instance;
    // selects which role this instance plays
    public final int kind;
    public Object data;
    public Object extra;
    /**
     * Per role, this means validity, shutdown seen, array element, key already derived, or the
     * paused state shown by toString.
     */
    public boolean flag;

    /**
     * API 24 and up gets a CallbackMonitor and older versions a LegacyMonitor; both share a
     * memoizing context supplier and a listener back to this object.
     */
    public ResultHolder(Context context) {
        kind = 0;
        extra = new HashSet();
        ContextSupplier feature = new ContextSupplier(context, false);
        MemoizingSupplier cachedFlagsSource = new MemoizingSupplier(feature);
        StateListener delegate = new StateListener(this);
        data = Build.VERSION.SDK_INT >= 24 ? new CallbackMonitor(cachedFlagsSource, delegate) : new LegacyMonitor(context, cachedFlagsSource, delegate);
    }

    public ResultHolder(Subchannel subchannel, Transport transport) {
        kind = 2;
        extra = subchannel;
        flag = false;
        data = transport;
    }

    public ResultHolder(Object value) {
        kind = 5;
        data = value;
    }

    /**
     * The key is derived from these parameters into data on the first decrypt call.
     */
    public ResultHolder(KeySpecParams params) {
        kind = 8;
        flag = false;
        extra = params;
    }

    public ResultHolder(ParseAccumulator accumulator, FieldPathRef path, boolean arrayElement) {
        kind = 6;
        data = accumulator;
        extra = path;
        flag = arrayElement;
    }

    public ResultHolder(PreferenceStore store) {
        kind = 7;
        flag = false;
        data = store;
    }

    public ResultHolder(boolean valid, String message, Exception error) {
        kind = 1;
        flag = valid;
        data = message;
        extra = error;
    }

    /**
     * Pattern.matches needs the whole string to fit, so only '[!' plus hex digits plus ']' passes:
     * '[!0aF3]' passes but '[!0aF3]x' does not.
     */
    public static boolean isEncrypted(String value) {
        return !TextUtils.isEmpty(value) && Pattern.matches("^\\[!([A-Fa-f0-9]*)]", value);
    }

    /**
     * Returns the hex digits of a leading '[!hex]' block, e.g. '0aF3' from '[!0aF3]x', or an empty
     * string when there is no such block.
     */
    public static String getRawString(String value) {
        try {
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(value);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return "";
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            Log.e("AGC_Mark", "getRawString exception");
            return "";
        }
    }

    /**
     * Starts from the documents view's result for the query and offset, then inserts each given
     * document under its key. The loop tests the wrapped inner iterator but takes its items
     * through the wrapper.
     */
    public DocumentMap resolve(DocumentSet documents, DocQuery query, Offset offset) {
        DocumentMap result = ((DocumentsView) data).query(query, offset, null);
        Iterator it = documents.iterator();
        while (true) {
            WrappedIterator wrapped = (WrappedIterator) it;
            if (!((Iterator) wrapped.inner).hasNext()) {
                return result;
            }
            Document document = (Document) wrapped.next();
            result = result.insert(document.key, document);
        }
    }

    /**
     * An empty map gives an empty set ordered by the query's comparator.
     */
    public static DocumentSet filterEntries(DocQuery query, DocumentMap documents) {
        DocumentSet filtered = new DocumentSet(Collections.EMPTY_LIST, query.comparator());
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            Document next = (Document) ((Map.Entry) iterator.next()).getValue();
            if (query.matches(next)) {
                filtered = filtered.insert(next);
            }
        }
        return filtered;
    }

    /**
     * A null request counts as removed. Both sets are always asked to remove it, and it is cleared
     * only if either set held it.
     */
    public boolean removeEntry(TrackedRequest request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean remove = ((Set) data).remove(request);
        if (!((HashSet) extra).remove(request) && !remove) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    public IllegalArgumentException createError(String reason) {
        FieldPathRef path = (FieldPathRef) extra;
        String location = path != null && !path.isEmpty() ? " (found in field " + path.describe() + ")" : "";
        return new IllegalArgumentException(TextJoin.join("Invalid data. ", reason, location));
    }

    // Decrypts a stored value with a key derived on first use
    public String decrypt(String raw) {
        switch (kind) {
            // Kind 7 reads four key parts once and derives the key into extra. flag is set even
            // when derivation fails, so later calls skip derivation, log and return null.
            case 7: {
                if (!flag) {
                    PreferenceStore store = (PreferenceStore) data;
                    try {
                        String part1 = store.getString("/code/code1", null);
                        String part2 = store.getString("/code/code2", null);
                        String part3 = store.getString("/code/code3", null);
                        String part4 = store.getString("/code/code4", null);
                        extra = CipherUtil.deriveKey(new KeySpecParams(part1, part2, part3, part4, "PBKDF2WithHmacSHA1", 10000));
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                        Log.e("AGC_Mark", "Exception when reading the 'K&I' for 'Config'.");
                        extra = null;
                    }
                    flag = true;
                }
                String message;
                if ((SecretKeySpec) extra == null) {
                    message = "mKey is null, return default value";
                } else {
                    // With a key, a value not in '[!hex]' form returns null without logging.
                    if (!isEncrypted(raw)) {
                        return null;
                    }
                    message = "UnsupportedEncodingException||GeneralSecurityException||IllegalArgumentException";
                    try {
                        // Decrypts the hex between the brackets and reads the bytes as UTF-8; any
                        // failure falls through to the log below.
                        return new String(CipherUtil.decrypt((SecretKeySpec) extra, HexUtil.decode(getRawString(raw))), "UTF-8");
                    } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
                    }
                }
                Log.e("AGC_Mark", message);
                return null;
            }
            // Other kinds use the KeySpecParams in extra, keep the key in data, and treat the
            // whole raw string as hex.
            default: {
                if (!flag) {
                    try {
                        data = CipherUtil.deriveKey((KeySpecParams) extra);
                    } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                        Log.e("AGC_LocalResource",
                                "Exception when reading the 'K&I' for 'Config'. error is " + e.getMessage());
                        data = null;
                    }
                    flag = true;
                }
                StringBuilder builder;
                if ((SecretKeySpec) data != null && !TextUtils.isEmpty(raw)) {
                    try {
                        return new String(CipherUtil.decrypt((SecretKeySpec) data, HexUtil.decode(raw)), "UTF-8");
                    } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
                        builder = new StringBuilder("decrypt exception:");
                        raw = e.getMessage();
                    }
                } else {
                    builder = new StringBuilder("decrypt exception: secretKey = ");
                    builder.append((SecretKeySpec) data);
                    builder.append("raw = ");
                }
                Log.e("AGC_LocalResource", builder.append(raw).toString());
                return null;
            }
        }
    }

    /**
     * The second null check inside the lock stops two threads from each building an instance; the
     * application context is used rather than the caller's context.
     */
    public static ResultHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ResultHolder.class) {
                if (instance == null) {
                    instance = new ResultHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Ordinal indexes 0 to 2 give true, and 3 or 4 give false. Any other index goes to
     * Failures.fail with a name for sources 1 to 5, and that path returns nothing.
     */
    public boolean isWriteSource() {
        int source = ((ParseAccumulator) data).dataSource;
        int index = EnumOrdinals.ordinal(source);
        if (index != 0 && index != 1 && index != 2) {
            if (index != 3 && index != 4) {
                String name;
                if (source == 1) {
                    name = "Set";
                } else if (source == 2) {
                    name = "MergeSet";
                } else if (source == 3) {
                    name = "Update";
                } else if (source == 4) {
                    name = "Argument";
                } else if (source == 5) {
                    name = "ArrayArgument";
                } else {
                    throw null;
                }
                Failures.fail("Unexpected case for UserDataSource: %s", name);
                throw null;
            }
            return false;
        }
        return true;
    }

    public void setFuture(ScheduledFuture scheduledFuture) {
        // Under the lock on data, the future is stored only while flag is false.
        synchronized (data) {
            if (!flag) {
                extra = scheduledFuture;
            }
        }
    }

    /**
     * Kind 4 pairs a weak-keyed set in data with a HashSet in extra; other kinds leave both null.
     */
    public ResultHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                data = Collections.newSetFromMap(new WeakHashMap());
                extra = new HashSet();
                return;
            default:
                return;
        }
    }

    public void notifyShutdown(boolean inUse) {
        Subchannel subchannel = (Subchannel) extra;
        Transport transport = (Transport) data;
        SerialExecutor timer = subchannel.syncContext;
        // Posts a TransportTask with the given in-use value to the subchannel's serial executor
        // instead of running it on the caller's thread.
        timer.execute(new TransportTask(0, subchannel, transport, inUse));
    }

    public void transportShutdown(CallStatus status) {
        Subchannel subchannel = (Subchannel) extra;
        subchannel.logger.log(2, "{0} SHUTDOWN with {1}", ((Transport) data).getLogId(), Subchannel.printStatus(status));
        // Setting flag lets transportTerminated2 pass its state check; the StatusTask runs later
        // on the executor.
        flag = true;
        subchannel.syncContext.execute(new StatusTask(5, this, status));
    }

    public void transportTerminated2() {
        Conditions.checkState("transportShutdown() must be called before transportTerminated().", flag);
        Subchannel subchannel = (Subchannel) extra;
        Transport transport = (Transport) data;
        subchannel.logger.log(2, "{0} Terminated", transport.getLogId());
        // Drops the transport from the registry by its log id, then posts a TransportTask with
        // false followed by a ListenerTask, in that order.
        subchannel.registry.transports.remove(Long.valueOf(transport.getLogId().id));
        SerialExecutor timer = subchannel.syncContext;
        timer.execute(new TransportTask(0, subchannel, transport, false));
        timer.execute(new ListenerTask(this, 1));
    }

    public static ResultHolder ofString(String str) {
        return new ResultHolder(false, str, null);
    }

    public static ResultHolder ofError(String str, Exception exc) {
        return new ResultHolder(false, str, exc);
    }

    public String getMessage() {
        return (String) data;
    }

    @Override
    public String toString() {
        // Only kind 4 adds details: the size of the request set in data, and flag shown as
        // isPaused.
        switch (kind) {
            case 4:
                return super.toString() + "{numRequests=" + ((Set) data).size() + ", isPaused=" + flag + "}";
            default:
                return super.toString();
        }
    }
}
