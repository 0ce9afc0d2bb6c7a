/*
 * Gathers unrelated static helpers beside an abstract font callback that reports either a Typeface
 * or a failure code. The helpers cover posting a failure to the main thread, turning execute's
 * failures into a NullPointerException, building an app indexing request, tag-limited logging, a
 * recursive view-path matcher, reading a TLS handshake, resuming a continuation, writing DPI
 * metadata into JPEG and PNG files, completing a Task from a Status, and running a Callable under
 * a relaxed StrictMode policy. The helpers share no mutable state; the two logging methods both
 * get their tag from buildLogTag, and setTaskResult relies on toApiException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzbyp;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public abstract class FontResultCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);

    /**
     * Posts a runnable that wraps this callback and the error code to the main looper, so the
     * caller returns at once and the work runs later on the main thread.
     */
    public void notifyFailedOnMain(int error) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(this, error, 7));
    }

    /**
     * A NullPointerException from execute passes through unchanged. Any other Throwable first goes
     * through throwIfFatal; if it comes back, it is reported and rethrown as the cause of a new
     * NullPointerException, so callers see only that type.
     */
    public void safelyExecute(ResourceRequest requestInfo) {
        try {
            execute(requestInfo);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ExceptionUtils.throwIfFatal(e);
            WindowUtils.reportCaught(e);

            NullPointerException callException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            callException.initCause(e);
            throw callException;
        }
    }

    public abstract void execute(ResourceRequest requestInfo);

    public static final ResourceStatus undefinedState = new ResourceStatus("UNDEFINED", 1);
    public static final ResourceStatus reusableClaimed = new ResourceStatus("REUSABLE_CLAIMED", 1);

    public static final SessionIdKey sessionIdKey = new SessionIdKey("session_id");

    private static final String DEVICE_SESSION_ID = "device_session_id";
    private static final String APPINDEXING_TREE = "tree";
    private static final String APPINDEXING_APP_VERSION = "app_version";
    private static final String APPINDEXING_PLATFORM = "platform";
    private static final String APPINDEXING_REQUEST_TYPE = "request_type";
    /**
     * Creates a request for the path "<pixelCloudId>/app_indexing", fills its parameter bundle
     * with the tree, app version name, platform, request type and device session id, attaches a
     * callback and returns the request to the caller.
     */
    public static com.facebook.a0 buildAppIndexingRequest(
            String tree,
            com.facebook.b accessToken,
            String pixelCloudId
    ){
        com.facebook.a0 request = com.facebook.c.y(
                accessToken,
                String.format(Locale.US, "%s/app_indexing", pixelCloudId),
                null,
                null
        );

        // A bundle already set by the factory is reused so its parameters are kept; a new one is
        // made only when it is null.
        Bundle parameters = request.d;
        if (parameters == null) {
            parameters = new Bundle();
        }
        parameters.putString(APPINDEXING_TREE, tree);
        Context context = com.facebook.s.a();
        String packageName = context.getPackageName();
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version stays empty
        }
        parameters.putString(APPINDEXING_APP_VERSION, version);
        parameters.putString(APPINDEXING_PLATFORM, "android");
        parameters.putString(APPINDEXING_REQUEST_TYPE, "app_indexing");
        parameters.putString(DEVICE_SESSION_ID, DeviceIdentity.getSessionId());
        // Written back so that a freshly created bundle is attached to the request.
        request.d = parameters;

        request.j(new RequestCallback(1));

        return request;
    }

    /**
     * The tag goes through buildLogTag first so that the isLoggable check and the write use the
     * same tag; String.format runs only when debug logging is enabled for that tag.
     */
    public static void logDebug(
            final String tag,
            final String format,
            final Object arg
    ){
        final String logTag = buildLogTag(tag);

        if (!Log.isLoggable(logTag, Log.DEBUG)) {
            return;
        }
        Log.d(logTag, String.format(format, arg));
    }

    /**
     * Same tag handling as logDebug, gated on the ERROR level; the exception is passed to Log.e so
     * its stack trace is logged too.
     */
    public static void logError(
            final Exception exception,
            final String tag,
            final String message
    ){
        final String logTag = buildLogTag(tag);

        if (!Log.isLoggable(logTag, Log.ERROR)) {
            return;
        }
        Log.e(logTag, message, exception);
    }

    /**
     * Walks the visible view tree from root, matching path segment currentPathIndex against root
     * and the following segments against its descendants, and returns every view that matches with
     * its key. viewIndex is root's position among its parent's visible children, and mapKey is the
     * key of the level above. A segment rejection returns an empty list for that branch.
     */
    public static ArrayList findMatchingViews(
            final View root,
            final List<ViewPathSegment> path,
            final int currentPathIndex,
            final int viewIndex,
            final String mapKey
    ){
        // Keys grow one level per call: mapKey "root" with viewIndex 0 gives "root.0", and that
        // view's third visible child gets "root.0.2".
        final String key = mapKey + "." + viewIndex;
        final ArrayList<ViewMatch> results = new ArrayList<>();

        // A null root ends the branch with an empty list.
        if (root == null){
            return results;
        }
        // Because this branch does not return, control falls through to the child loop with an
        // index still past the end, so each visible descendant is added again through the same
        // branch.
        if (currentPathIndex >= path.size()) {
            // once the whole path is matched, every descendant matches too
            results.add(new ViewMatch(root, key));
        } else {
            final ViewPathSegment segment = path.get(currentPathIndex);

            // A ".." segment restarts the search at every visible child of root's parent, root
            // included, with the next segment and keys built from root's key, and it never
            // descends into root's own children.
            if (Intrinsics.areEqual(segment.className, "..")) {
                final ViewParent rootParent = root.getParent();
                if (rootParent instanceof ViewGroup) {
                    final ArrayList<View> parentVisibleChildren = getVisibleChildren((ViewGroup) rootParent);
                    for (int index = 0; index < parentVisibleChildren.size(); index++) {
                        results.addAll(findMatchingViews(parentVisibleChildren.get(index), path,
                                currentPathIndex + 1, index, key));
                    }
                }
                return results;
            }

            // A "." segment accepts root and stops there; later segments and root's children are
            // not examined.
            if (Intrinsics.areEqual(segment.className, ".")) {
                results.add(new ViewMatch(root, key));
                return results;
            }

            // An index of -1 accepts any position; otherwise root's visible position must be
            // equal. For example, segment.index 2 with viewIndex 1 rejects root.
            if ((segment.index != -1) && (viewIndex != segment.index)) {
                return results;
            }

            // An exact canonical-name match passes. Otherwise the check passes only if the segment
            // names an android class whose last dot-separated part equals root's simple class
            // name; for example, "android.widget.Button" accepts a view whose simple name is
            // "Button".
            final String className = root.getClass().getCanonicalName();

            if (!Intrinsics.areEqual(className, segment.className)) {
                final Pattern p = Pattern.compile(".*android\\..*");

                if (!p.matcher(segment.className).matches()) {
                    return results;
                }

                final List strSplit = TextSplitter.split(segment.className, new String[]{"."}, 0, 6);

                // An empty split result rejects root rather than letting the index below run past
                // the list.
                if (strSplit.isEmpty()) {
                    return results;
                }

                final String currentLevelClassName = (String) strSplit.get(strSplit.size() - 1);
                final String realClassName = root.getClass().getSimpleName();
                if (!realClassName.equals(currentLevelClassName)) {
                    return results;
                }
            }

            // Each set bit adds one required check, and every required check must pass: bit 1 is
            // the id, 2 the text, 8 the content description, 0x10 the hint and 4 the tag. A mask
            // of 3, for example, requires both the id and the text to match.
            final int expectedMask = segment.matchBitmask;

            // match on view id
            if ((expectedMask & 1) > 0) {
                if (segment.id != root.getId()) {
                    return results;
                }
            }

            // match on view text
            if ((expectedMask & 2) > 0) {
                final String expectedValue = segment.text;
                final String rawValue = ViewHelper.getText(root);
                // The expected value may equal either the raw text or the result of
                // h0.e(h0.L(raw)), so a path can hold either form.
                final String hashedValue = com.facebook.internal.h0.e(com.facebook.internal.h0.L(rawValue));
                if (!Intrinsics.areEqual(expectedValue, rawValue) &&
                        !Intrinsics.areEqual(expectedValue, hashedValue)) {
                    return results;
                }
            }

            // match on content description
            if ((expectedMask & 8) > 0) {
                final String expectedValue = segment.description;
                // A null content description is compared as "" so that the comparisons and h0.L
                // always receive a string.
                final String rawValue = root.getContentDescription() == null ? "" :
                        root.getContentDescription().toString();
                final String hashedValue = com.facebook.internal.h0.e(com.facebook.internal.h0.L(rawValue));
                if (!Intrinsics.areEqual(expectedValue, rawValue) &&
                        !Intrinsics.areEqual(expectedValue, hashedValue)) {
                    return results;
                }
            }

            // match on hint text
            if ((expectedMask & 0x10) > 0) {
                final String expectedValue = segment.hint;
                final String rawValue = ViewHelper.getHintText(root);
                final String hashedValue = com.facebook.internal.h0.e(com.facebook.internal.h0.L(rawValue));
                if (!Intrinsics.areEqual(expectedValue, rawValue) &&
                        !Intrinsics.areEqual(expectedValue, hashedValue)) {
                    return results;
                }
            }

            // match on view tag
            if ((expectedMask & 4) > 0) {
                final String expectedValue = segment.tag;
                // A null tag is compared as "", just like the content description, and any other
                // tag is compared through its toString.
                final String rawValue = root.getTag() == null ? "" : root.getTag().toString();
                final String hashedValue = com.facebook.internal.h0.e(com.facebook.internal.h0.L(rawValue));
                if (!Intrinsics.areEqual(expectedValue, rawValue) &&
                        !Intrinsics.areEqual(expectedValue, hashedValue)) {
                    return results;
                }
            }

            // Only a match on the last segment adds root; a match on an earlier segment only lets
            // the search continue into root's children with the next segment.
            if (currentPathIndex == path.size() - 1) {
                results.add(new ViewMatch(root, key));
            }
        }

        // A view that is not a ViewGroup ends the branch. For a group, each visible child is tried
        // with the next segment, and hidden children don't count toward viewIndex: with children A
        // visible, B gone and C visible, C gets viewIndex 1.
        if (!(root instanceof ViewGroup)) {
            return results;
        }
        final ArrayList<View> visibleChildren = getVisibleChildren((ViewGroup) root);
        for (int index = 0; index < visibleChildren.size(); index++) {
            results.addAll(findMatchingViews(visibleChildren.get(index), path,
                    currentPathIndex + 1, index, key));
        }

        return results;
    }
    /**
     * Keeps only children whose visibility is VISIBLE, in their original order; INVISIBLE and GONE
     * children are left out.
     */
    public static ArrayList getVisibleChildren(ViewGroup viewGroup) {
        ArrayList<View> visibleChildren = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE)
                visibleChildren.add(view);
        }
        return visibleChildren;
    }

    /**
     * A non-null status.d gives a ResolvableApiException; otherwise the status is wrapped in a
     * plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        if (status.d != null) {
            return new ResolvableApiException(status);
        } else {
            return new ApiException(status);
        }
    }

    /**
     * Builds the handshake from {@code sslSession}.
     *
     * @throws IllegalStateException if the session has no cipher suite or no protocol.
     * @throws IOException if the cipher suite is a NULL suite or the protocol is NONE.
     */
    public static Handshake parseHandshake(SSLSession sslSession) throws IOException {
        // The same empty list is used whenever the session reports no peer or no local
        // certificates.
        List<Certificate> emptyList = EmptyListHolder.EMPTY_LIST;
        String cipherSuiteString = sslSession.getCipherSuite();
        if (cipherSuiteString == null) throw new IllegalStateException("cipherSuite == null");
        if (cipherSuiteString.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuiteString.equals("SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == " + cipherSuiteString);
        }
        CipherSuite cipherSuite = CipherSuite.Companion.forJavaName(cipherSuiteString);

        String tlsVersionString = sslSession.getProtocol();
        if (tlsVersionString == null) throw new IllegalStateException("tlsVersion == null");
        if (tlsVersionString.equals("NONE")) throw new IOException("tlsVersion == NONE");
        TlsVersion tlsVersion = TlsVersionLookup.forJavaName(tlsVersionString);

        List<Certificate> peerCertificates;
        // An unverified peer is treated like a null certificate array and yields the empty list
        // instead of an exception.
        try {
            Certificate[] peerCertificateArray = sslSession.getPeerCertificates();
            // The array is copied before it is wrapped, so later changes to the session's array do
            // not reach the handshake.
            peerCertificates = peerCertificateArray != null
                    ? Util.immutableList(Arrays.copyOf(peerCertificateArray, peerCertificateArray.length))
                    : emptyList;
        } catch (SSLPeerUnverifiedException e) {
            peerCertificates = emptyList;
        }

        Certificate[] localCertificateArray = sslSession.getLocalCertificates();
        List<Certificate> localCertificates = localCertificateArray != null
                ? Util.immutableList(Arrays.copyOf(localCertificateArray, localCertificateArray.length))
                : emptyList;

        return new Handshake(tlsVersion, cipherSuite, localCertificates,
                new PeerCertificatesProvider(peerCertificates, 1));
    }

    /**
     * On API 26 and later the full tag is returned. Below 26, "TRuntime.Scheduler" (18 characters)
     * is kept whole, while "TRuntime.JobInfoSchedulerService" (32 characters) is cut to its first
     * 23.
     */
    public static String buildLogTag(String tag) {
        // log tags were limited to 23 characters before API 26
        if (Build.VERSION.SDK_INT < 26) {
            String fullTag = "TRuntime.".concat(tag);
            return fullTag.length() > 23 ? fullTag.substring(0, 23) : fullTag;
        }
        return "TRuntime.".concat(tag);
    }

    /**
     * A continuation that is not a DispatchedResumable is resumed directly. Otherwise a failed
     * result is wrapped in FailedCompletion as the state. The dispatcher receives the continuation
     * if it needs to dispatch; if not, the continuation is either queued on this thread's
     * unconfined event loop or resumed in place while that loop is marked as in use.
     */
    public static final void resumeCancellableWith(Object result, ContinuationHandle continuation) {
        if (continuation instanceof DispatchedResumable) {
            DispatchedResumable dispatched = (DispatchedResumable) continuation;
            TaskDispatcher dispatcher = dispatched.dispatcher;
            ContinuationHandle delegate = dispatched.continuation;
            Throwable failure = ResultValues.exceptionOrNull(result);
            Object state;
            if (failure == null) {
                state = result;
            } else {
                state = new FailedCompletion(false, failure);
            }
            delegate.getContext();
            if (dispatcher.isDispatchNeeded()) {
                // The state and resume mode are stored before dispatch because the dispatched task
                // reads them when it runs.
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(delegate.getContext(), dispatched);
                return;
            }
            UnconfinedEventLoop eventLoop = EventLoopHolder.getEventLoop();
            // an unconfined loop is already running: queue instead of nesting
            if (eventLoop.useCount >= 4294967296L) {
                // A queued entry needs the same state and mode as a dispatched one, because it is
                // resumed later from the queue and not here.
                dispatched.state = state;
                dispatched.resumeMode = 1;
                TaskDeque queue = eventLoop.unconfinedQueue;
                // The queue is created on first use and kept on the event loop for later calls.
                if (queue == null) {
                    queue = new TaskDeque();
                    eventLoop.unconfinedQueue = queue;
                }
                queue.addLast(dispatched);
            } else {
                // Marks the loop as in use for the whole resume. Every path out of this branch
                // decrements the count again, including the one where the fatal-exception handler
                // itself throws.
                eventLoop.incrementUseCount(true);
                try {
                    JobHandle job = (JobHandle) delegate.getContext().getElement(JobKeys.JOB_KEY);
                    // When the job is no longer active, the result is not delivered: it goes to
                    // cancelCompletedResult, and the continuation is resumed with the job's
                    // CancellationException as a failure.
                    if (job != null && !job.isActive()) {
                        CancellationException cause = ((JobState) job).getCancellationException();
                        dispatched.cancelCompletedResult(state, cause);
                        dispatched.resumeWith(ResultFailures.createFailure(cause));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        ExecutionContext context = delegate.getContext();
                        // Thread context elements are installed only for the duration of
                        // resumeWith. They are restored in finally unless an undispatched
                        // completion exists and clearThreadContext returns false.
                        Object oldValue = WindowUtils.updateThreadContext(context, countOrElement);
                        UndispatchedCompletion completion;
                        if (oldValue != WindowUtils.NO_THREAD_ELEMENTS) {
                            completion = CompletionContexts.updateUndispatchedCompletion(delegate, context, oldValue);
                        } else {
                            completion = null;
                        }
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            if (completion == null || completion.clearThreadContext()) {
                                WindowUtils.restoreThreadContext(context, oldValue);
                            }
                        }
                    }
                    // Runs the tasks that nested resumes queued while this one ran, until
                    // processUnconfinedEvent returns false.
                    while (eventLoop.processUnconfinedEvent()) {}
                } catch (Throwable e) {
                    try {
                        // Failures from resuming or draining go to handleFatalException. If that
                        // handler throws, the use count is decremented before the exception is
                        // rethrown.
                        dispatched.handleFatalException(e, null);
                    } catch (Throwable fatal) {
                        eventLoop.decrementUseCount(true);
                        throw fatal;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
            return;
        }
        continuation.resumeWith(result);
    }

    /**
     * Passes both arguments straight to resumeCancellableWith.
     */
    public static void resumeCancellable(Object result, ContinuationHandle continuation) {
        resumeCancellableWith(result, continuation);
    }


    /**
     * Copies the JPEG to a temp file and sets the JFIF density fields to dpi in inches. It
     * replaces the first Exif APP1 block with a freshly built one, or inserts that block just
     * before the start of scan if none appears. It then deletes the original and renames the temp
     * file in its place. After an exception the temp file is deleted and the original is left in
     * place.
     */
    public static void embedDpiInJpeg(int dpi, String filePath) {
        // A null or empty path, or a missing or zero-length file, returns before any file is
        // created.
        if (filePath == null || filePath.isEmpty()) return;

        File file = new File(filePath);
        if (!file.exists() || file.length() <= 0) return;

        // Create a temporary file to write the new stream to
        File tempFile = new File(file.getParent(), "temp_" + file.getName());

        try (
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), 65536);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile), 65536)
        ) {
            // 1. Check JPEG SOI
            int b1 = bis.read();
            int b2 = bis.read();
            if (b1 != 0xFF || b2 != 0xD8) {
                Log.e("DpiMetadataUtils", "Not a valid JPEG");
                return;
            }

            // Write SOI first
            bos.write(b1);
            bos.write(b2);

            // 2. Prepare the new EXIF APP1 Segment bytes
            // This is a TIFF/EXIF structure carrying X/Y Resolution
            byte resX3 = (byte) ((dpi >> 8) & 0xFF);
            byte resX4 = (byte) (dpi & 0xFF);
            byte resDen = 0x01;
            byte resZero = 0x00;

            // A minimal Big-Endian TIFF structure
            byte[] exifTiffData = new byte[]{
                    0x4D, 0x4D, 0x00, 0x2A, // Big-Endian ("MM"), magic 42
                    0x00, 0x00, 0x00, 0x08, // Offset to IFD0 = 8 bytes

                    // IFD Count (3 Fields)
                    0x00, 0x03, // Number of entries

                    // Entry 1: XResolution (0x011A), Type 5 (RATIONAL), Count 1, Offset 50
                    0x01, 0x1A, 0x00, 0x05, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x32,

                    // Entry 2: YResolution (0x011B), Type 5 (RATIONAL), Count 1, Offset 58
                    0x01, 0x1B, 0x00, 0x05, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x3A,

                    // Entry 3: ResolutionUnit (0x0128), Type 3 (SHORT), Count 1, Value 2 (Inches)
                    0x01, 0x28, 0x00, 0x03, 0x00, 0x00, 0x00, 0x01, 0x00, 0x02, 0x00, 0x00,

                    // IFD Terminator
                    0x00, 0x00, 0x00, 0x00,

                    // Rational 1 (XRes): DPI/1
                    resZero, resZero, resX3, resX4, 0x00, 0x00, 0x00, resDen,

                    // Rational 2 (YRes): DPI/1
                    resZero, resZero, resX3, resX4, 0x00, 0x00, 0x00, resDen
            };

            int exifPayloadLengthField = 8 + exifTiffData.length; // 2 (length) + 6 ("Exif\0\0") + 66 (tiffData)
            int totalSegmentSize = 2 + exifPayloadLengthField; // 2 bytes for marker 0xFFE1

            // The 10-byte header is the marker, the two-byte length and the six-byte Exif
            // identifier; the TIFF bytes follow from offset 10.
            byte[] newExifSegment = new byte[totalSegmentSize];
            newExifSegment[0] = (byte) 0xFF;
            newExifSegment[1] = (byte) 0xE1; // APP1 Marker
            newExifSegment[2] = (byte) ((exifPayloadLengthField >> 8) & 0xFF); // Length High
            newExifSegment[3] = (byte) (exifPayloadLengthField & 0xFF);       // Length Low
            newExifSegment[4] = 0x45; // 'E'
            newExifSegment[5] = 0x78; // 'x'
            newExifSegment[6] = 0x69; // 'i'
            newExifSegment[7] = 0x66; // 'f'
            newExifSegment[8] = 0x00; // '\0'
            newExifSegment[9] = 0x00; // '\0'

            System.arraycopy(exifTiffData, 0, newExifSegment, 10, exifTiffData.length);

            // Ensures that at most one new Exif block is written: any later Exif APP1 segment is
            // dropped without output.
            boolean exifWritten = false;

            // 3. Stream Processing Loop
            int b;
            while ((b = bis.read()) != -1) {
                // Bytes outside markers are copied unchanged.
                if (b != 0xFF) {
                    bos.write(b);
                    continue;
                }

                // Read the next byte to determine the marker type
                int marker = bis.read();

                // Multiple 0xFF padding bytes handling
                while (marker == 0xFF) {
                    bos.write(0xFF);
                    marker = bis.read();
                }

                // End of file right after 0xFF: the lone byte is kept and the marker scan stops.
                if (marker == -1) {
                    bos.write(0xFF);
                    break;
                }

                // Start of Scan (SOS) - Image data begins, stream the rest directly
                if (marker == 0xDA) {
                    // Breaking here leaves everything after the start-of-scan marker to the bulk
                    // copy below, so entropy-coded data is never parsed as markers.
                    if (!exifWritten) bos.write(newExifSegment);
                    bos.write(0xFF);
                    bos.write(marker);
                    break;
                }

                // Standalone markers (EOI, RSTn) don't have a length payload
                if (marker == 0xD9 || (marker >= 0xD0 && marker <= 0xD7)) {
                    bos.write(0xFF);
                    bos.write(marker);
                    continue;
                }

                // Read segment length
                int lenHigh = bis.read();
                int lenLow = bis.read();
                if (lenHigh == -1 || lenLow == -1) {
                    bos.write(0xFF);
                    bos.write(marker);
                    break; // Reached unexpected EOF
                }

                // The length field counts its own two bytes. For example, lenHigh 0x00 and lenLow
                // 0x10 give 16 - 2 = 14 payload bytes.
                int payloadSize = ((lenHigh & 0xFF) << 8 | (lenLow & 0xFF)) - 2;

                // Guard against malformed size headers
                if (payloadSize < 0) {
                    // A length of 0 or 1 makes the size negative. The four bytes read are copied
                    // as they are, and scanning resumes right after them.
                    bos.write(0xFF);
                    bos.write(marker);
                    bos.write(lenHigh);
                    bos.write(lenLow);
                    continue;
                }

                byte[] segmentPayload = new byte[payloadSize];
                int readSoFar = 0;
                int readByte;
                // read may return fewer bytes than asked for, so it is called again until the
                // payload is full or the stream ends.
                while (readSoFar < payloadSize && (readByte = bis.read(segmentPayload, readSoFar, payloadSize - readSoFar)) != -1) {
                    readSoFar += readByte;
                }

                // Process the segments
                if (marker == 0xE0) {
                    // APP0 / JFIF Segment
                    if (payloadSize >= 14 &&
                            segmentPayload[0] == 'J' && segmentPayload[1] == 'F' && segmentPayload[2] == 'I' && segmentPayload[3] == 'F' && segmentPayload[4] == 0x00) {

                        // Adjust JFIF pixel densities
                        segmentPayload[7] = 0x01; // Units: 01 = Inches
                        segmentPayload[8] = resX3; // X Density Hi
                        segmentPayload[9] = resX4; // X Density Lo
                        segmentPayload[10] = resX3; // Y Density Hi
                        segmentPayload[11] = resX4; // Y Density Lo
                    }

                    // Write back APP0 segment
                    bos.write(0xFF);
                    bos.write(marker);
                    bos.write(lenHigh);
                    bos.write(lenLow);
                    bos.write(segmentPayload);
                } else if (marker == 0xE1) {
                    // APP1 / EXIF Segment
                    if (payloadSize >= 6 &&
                            segmentPayload[0] == 'E' && segmentPayload[1] == 'x' && segmentPayload[2] == 'i' && segmentPayload[3] == 'f' && segmentPayload[4] == 0x00 && segmentPayload[5] == 0x00) {

                        // Swallow the old EXIF block and replace with our new one
                        if (!exifWritten) {
                            bos.write(newExifSegment);
                            exifWritten = true;
                        }
                    } else {
                        // Keep other potential APP1 segments (like XMP)
                        bos.write(0xFF);
                        bos.write(marker);
                        bos.write(lenHigh);
                        bos.write(lenLow);
                        bos.write(segmentPayload);
                    }
                } else {
                    // Any other segment (DQT, SOF0, DHT, etc.) streams directly
                    bos.write(0xFF);
                    bos.write(marker);
                    bos.write(lenHigh);
                    bos.write(lenLow);
                    bos.write(segmentPayload);
                }
            }

            // 4. Stream the rest of the image data (from SOS or broken tails) directly
            byte[] streamBuffer = new byte[8192];
            int count;
            while ((count = bis.read(streamBuffer)) != -1) {
                bos.write(streamBuffer, 0, count);
            }

            bos.flush();

        } catch (Exception e) {
            Log.e("DpiMetadataUtils", "setDpiMetadata failed", e);
            if (tempFile.exists()) tempFile.delete();
            return;
        }

        // 5. Rename the temp file to the original
        if (tempFile.exists()) {
            if (file.delete()) {
                tempFile.renameTo(file);
                Log.d("DpiMetadataUtils", "Successfully set DPI=" + dpi + " using Dynamic Stream Parsing for: " + filePath);
            } else {
                tempFile.delete();
                Log.e("DpiMetadataUtils", "Failed to replace original file with temp file.");
            }
        }
    }

    /**
     * Writes X and Y resolution as rationals and the unit as inches through ExifWriter; dpi 300,
     * for example, is stored as "300/1". Failures are logged and not rethrown, so callers cannot
     * tell success from failure.
     */
    public static void embedDpiInPng(int dpi, String filePath) {
        if (filePath == null || filePath.isEmpty()) return;
        try {
            ExifWriter ei = new ExifWriter(filePath);
            ei.setAttribute("XResolution", dpi + "/1");
            ei.setAttribute("YResolution", dpi + "/1");

            // RESOLUTION_UNIT: "2" means Inches. "3" means Centimeters.
            ei.setAttribute("ResolutionUnit", "2");

            // Nothing set above reaches the file until saveAttributes runs.
            ei.saveAttributes();
            Log.d("DpiMetadataUtils", "Successfully embedded " + dpi + " DPI in PNG: " + filePath);
        } catch (Exception e) {
            Log.e("DpiMetadataUtils", "Failed to set DPI in PNG using ExifInterface", e);
        }
    }

    /**
     * When status.c() is true, the source completes with result; otherwise it fails with the
     * exception from toApiException.
     */
    public static void setTaskResult(Status status, Object result, TaskCompletionSource source) {
        if (status.c()) {
            source.setResult(result);
        } else {
            source.setException(toApiException(status));
        }
    }


    /**
     * Runs the callable under a copy of the current thread policy that also allows disk reads and
     * writes, and always restores the previous policy afterwards. Any Throwable, including one
     * thrown by the callable, is logged and reported, and the method then returns null, the same
     * value a callable that returns null produces.
     */
    public static Object callWithLaxStrictMode(Context context, Callable callable) {
        try {
            StrictMode.ThreadPolicy currentPolicy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(
                        new StrictMode.ThreadPolicy.Builder(currentPolicy)
                                .permitDiskReads()
                                .permitDiskWrites()
                                .build());
                return callable.call();
            } finally {
                StrictMode.setThreadPolicy(currentPolicy);
            }
        } catch (Throwable e) {
            Logger2.error("Unexpected exception.", e);
            zzbyp.zza(context)
                    .zzh(e, "StrictModeUtil.runWithLaxStrictMode");
        }
        return null;
    }
}
