/*
 * Gathers stored ANR reports and hands up to five of them to FileUtils.writeJson under the name
 * anr_reports. Nothing runs when InstrumentationLogger disables this class or when data processing
 * is restricted. Report files in the ANR directory are picked with ReportFileFilter(6) and each is
 * loaded. Invalid ones are dropped, and the rest are sorted with SortComparator(0) before the
 * first entries go into a JSON array.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public abstract class AnrReportSender {

    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public final static  void sendAnrReports() {
        Class owner = AnrReportSender.class;
        if (InstrumentationLogger.isDisabled(owner)) {
            return;
        } else {
            try {
                if (!com.facebook.internal.Utility.isDataProcessingRestricted()) {
                    File anrDirectory = FileUtils.getAnrDirectory();
                    File[] anr;
                    // A missing directory and a null result from listFiles both become an empty
                    // array, so the method still writes an empty JSON array rather than failing.
                    if (null == anrDirectory) {
                        anr = new File[0];
                    } else {
                        anr = anrDirectory.listFiles(new ReportFileFilter(6));
                        if (null == anr) {
                            anr = new File[0];
                        }
                    }

                    List reports = new ArrayList(anr.length);
                    int length = anr.length;
                    for (int index = 0; index < length; ++index) {
                        reports.add(FileUtilsNative.loadReport(anr[index]));
                    }

                    List anrArray = new ArrayList();
                    int size = reports.size();
                    for (int index = 0; index < size; ++index) {
                        Object anrReport = reports.get(index);
                        if (((AnrReport) anrReport).isValid()) {
                            anrArray.add(anrReport);
                        }
                    }

                    List sortedReports = CollectionUtils.sorted(anrArray, new SortComparator(0));
                    JSONArray jsonArray = new JSONArray();
                    // at most five reports are sent
                    RangeIterator iterator = Ranges.until(0, Math.min(sortedReports.size(), 5)).iterator();
                    while (iterator.hasNext) {
                        jsonArray.put(sortedReports.get(iterator.nextInt()));
                    }

                    // The callback receives the whole sorted list, including reports beyond the
                    // five that were put in the array.
                    FileUtils.writeJson("anr_reports", jsonArray, new ReportUploadCallback(0, sortedReports));
                    return;
                } else {
                    return;
                }
            } catch (Throwable t) {
                InstrumentationLogger.logError(owner, t);
                return;
            }
        }
    }
}
