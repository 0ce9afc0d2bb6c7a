/*
 * Writes messages to the error log, either unchanged or with every second letter, digit or CJK
 * character replaced by '*'. maskSensitive does the masking, and the two log methods pick a tag
 * and whether to mask.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public abstract class SensitiveLogger {
    public static final Pattern sensitivePattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    /**
     * Null or empty input gives "". A one-character input becomes "*". Otherwise only characters
     * matching the pattern advance the counter, and the even-numbered ones are masked. For
     * example, "ab12" becomes "a*1*", while characters such as spaces or '-' are copied and skip
     * the count.
     */
    public static String maskSensitive(String input, boolean shouldMask) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(input)) {
            if (shouldMask) {
                if (!TextUtils.isEmpty(input)) {
                    int len = input.length();
                    if (1 == len) {
                        input = String.valueOf('*');
                    } else {
                        StringBuilder masked = new StringBuilder(len);
                        int sensitiveCount = 1;
                        for (int i = 0; i < len; i++) {
                            char c = input.charAt(i);
                            if (sensitivePattern.matcher(String.valueOf(c)).matches()) {
                                if (sensitiveCount % 2 == 0) {
                                    c = '*';
                                }
                                sensitiveCount++;
                            }
                            masked.append(c);
                        }
                        input = masked.toString();
                    }
                }
                sb.append(input);
            } else {
                sb.append(input);
            }
        }
        return sb.toString();
    }

    public static void logMasked(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        // The tag suffix is fixed and the message is masked.
        String tag = "SecurityComp10200303: ".concat("lb3");
        String maskedMsg = maskSensitive(msg, true);
        Log.e(tag, maskedMsg);
    }

    /**
     * Uses the caller's tag after the fixed prefix and logs the message without masking.
     */
    public static void logTagged(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        String fullTag = "SecurityComp10200303: ".concat(tag);
        String maskedMsg = maskSensitive(msg, false);
        Log.e(fullTag, maskedMsg);
    }
}
