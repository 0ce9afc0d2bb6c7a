/*
 * Holds a log tag and a ComponentName that points at the work library's SystemJobService, built
 * from the given context's application context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

  public static final String tag = WorkLogger.createTag("SystemJobInfoConverter");

  public final ComponentName jobServiceComponent;

  public SystemJobInfoConverter(Context context) {
    context = context.getApplicationContext();
    jobServiceComponent = new ComponentName(context, SystemJobService.class);
  }

}
