/*
 * Collects many unrelated orderings behind one Comparator, chosen by the kind given at
 * construction. compare() casts both arguments to the types that kind expects, so mixing kinds and
 * element types throws ClassCastException. Several kinds sort newest or largest first: timestamps,
 * file modification times, file names and Longs are compared second against first. Others order by
 * a primary key with a tie-breaker, compare fixed-length file name prefixes, order byte arrays by
 * length and then content, or defer to compareWith, compareTo or an external string comparison.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

// kind selects which ordering compare() applies.
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int task_id) {
        this.kind = task_id;
    }

    @Override
    public final int compare(Object clazz, Object o2) {
        File firstFile;
        File secondFile;
        KeyedEntry firstEntry;
        KeyedEntry secondEntry;
        int result;
        switch (kind) {
            case 0: {
                AnrReport first = (AnrReport) clazz;
                AnrReport second = (AnrReport) o2;
                // While instrumentation for AnrReportSender is disabled, every pair compares as
                // equal.
                if (InstrumentationLogger.isDisabled(AnrReportSender.class)) {
                    return 0;
                }

                // Any exception, including one from the parameter check, is passed to the logger,
                // and the pair is then treated as equal.
                try {
                    ParamChecks.checkParameter(second, "o2");
                    first.getClass();
                    Long firstTime = first.timestamp;
                    // A null first timestamp returns -1 before the second timestamp is read; a set
                    // first timestamp against a null second returns 1. With both set, larger
                    // timestamps come first: 5 vs 3 gives -1, and 3 vs 5 gives 1.
                    if (firstTime != null) {
                        long firstValue = firstTime;
                        Long secondTime = second.timestamp;
                        if (secondTime == null) {
                            return 1;
                        }

                        long secondValue = secondTime;
                        if (secondValue < firstValue) {
                            return -1;
                        }

                        if (secondValue != firstValue) {
                            return 1;
                        }

                        return 0;
                    }

                    return -1;
                } catch (Throwable e) {
                    InstrumentationLogger.handleThrowable(AnrReportSender.class, e);
                    return 0;
                }
            }
            case 1: {
                AnrReport first = (AnrReport) clazz;
                AnrReport second = (AnrReport) o2;
                // Same ordering as kind 0, but without the disabled check or exception handling,
                // so failures propagate.
                ParamChecks.checkParameter(second, "o2");
                first.getClass();
                Long firstTime = first.timestamp;
                if (firstTime != null) {
                    long firstValue = firstTime;
                    Long secondTime = second.timestamp;
                    if (secondTime == null) {
                        return 1;
                    }

                    long secondValue = secondTime;
                    if (secondValue < firstValue) {
                        return -1;
                    }

                    if (secondValue != firstValue) {
                        return 1;
                    }

                    return 0;
                }

                return -1;
            }
            case 2:
                firstFile = (File) clazz;
                secondFile = (File) o2;
                // The arguments are swapped, so the most recently modified file sorts first.
                return Long.compare(secondFile.lastModified(), firstFile.lastModified());
            case 3:
                firstFile = (File) clazz;
                secondFile = (File) o2;
                // Reverse name order: "b.txt" comes before "a.txt".
                return (secondFile.getName()).compareTo(firstFile.getName());
            case 4:
                firstFile = (File) clazz;
                secondFile = (File) o2;
                String firstName = firstFile.getName();
                int prefixLength = FileNameRules.prefixLength;
                // Only the first prefixLength characters count; a shorter name makes substring
                // throw StringIndexOutOfBoundsException.
                return (firstName.substring(0, prefixLength)).compareTo(secondFile.getName().substring(0, prefixLength));
            case 5:
                return ((SortKey) clazz).compareWith((SortKey) o2);
            case 6:
                firstEntry = (KeyedEntry) clazz;
                secondEntry = (KeyedEntry) o2;
                // Kind 6 orders by key and breaks ties by index; kind 7 below uses the reverse
                // priority.
                result = firstEntry.key.compareWith(secondEntry.key);
                if (result != 0) {
                    return result;
                }

                return Comparisons.compare(firstEntry.index, secondEntry.index);
            case 7:
                firstEntry = (KeyedEntry) clazz;
                secondEntry = (KeyedEntry) o2;

                result = Comparisons.compare(firstEntry.index, secondEntry.index);
                if (result != 0) {
                    return result;
                }

                return firstEntry.key.compareWith(secondEntry.key);
            case 8: {
                TimestampedEntry first = (TimestampedEntry) clazz;
                TimestampedEntry second = (TimestampedEntry) o2;
                // Same null and descending timestamp rules as kind 1, applied to TimestampedEntry.
                ParamChecks.checkParameter(second, "o2");
                first.getClass();
                Long firstTime = first.timestamp;
                if (firstTime != null) {
                    long firstValue = firstTime;
                    Long secondTime = second.timestamp;
                    if (secondTime == null) {
                        return 1;
                    }

                    long secondValue = secondTime;
                    if (secondValue < firstValue) {
                        return -1;
                    }

                    if (secondValue != firstValue) {
                        return 1;
                    }

                    return 0;
                }

                return -1;
            }
            case 9:
                // Both documents are wrapped with ConfigValue.from, and the wrappers are compared.
                return ConfigValue.from((DocumentRef) clazz).compareWith(ConfigValue.from((DocumentRef) o2));
            case 10: {
                // Shorter arrays first, then byte by byte.
                byte[] firstBytes = (byte[]) clazz;
                byte[] secondBytes = (byte[]) o2;
                if (firstBytes.length == secondBytes.length) {
                    for (int i = 0; i < firstBytes.length; i++) {
                        byte firstByte = firstBytes[i];
                        byte secondByte = secondBytes[i];
                        if (firstByte != secondByte) {
                            // Signed byte difference: {1, 2} vs {1, 5} gives -3, and -128 sorts
                            // below 127.
                            return firstByte - secondByte;
                        }
                    }
                    return 0;
                }
                // Example: a 2-byte array against a 4-byte array gives -2, whatever the content.
                return firstBytes.length - secondBytes.length;
            }
            case 11:
                // The reversed arguments give descending order, so 9 sorts before 4; a null Long
                // throws NullPointerException.
                return ((Long)o2).compareTo((Long) clazz);
            case 12:
                OrderedItem firstItem = (OrderedItem) clazz;
                OrderedItem secondItem = (OrderedItem) o2;
                result = Long.compare(firstItem.position.value, secondItem.position.value);
                // The position value decides first; the key only breaks ties.
                return result == 0 ? firstItem.key.compareTo(secondItem.key) : result;
            case 13:
                // Lower batchId comes first, through Comparisons.compare.
                return Comparisons.compare(((MutationBatch) clazz).batchId, ((MutationBatch) o2).batchId);
            case 14:
                return (((KeyedItem) (Item) clazz)).key.compareTo(((KeyedItem) (Item) o2).key);
            case 15:
                RankedItem firstRanked = (RankedItem) clazz;
                RankedItem secondRanked = (RankedItem) o2;
                return (firstRanked.rank).compareWith(secondRanked.rank);
            case 16:
                // Kinds 16 and 17 use the elements' natural order.
                return ((Comparable) clazz).compareTo(o2);
            case 17:
                return ((Comparable) clazz).compareTo(o2);
            case 18:
                return ((String) clazz).compareTo((String) o2);
            default:
                // Any other kind hands both strings to an external comparison helper.
                return com.huawei.hms.network.embedded.t6.a((String) clazz, (String) o2);
        }
    }
}
