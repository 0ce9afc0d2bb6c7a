package unnamed;

/**
 * Supplies the two identifiers of one configuration flag through ParcelWriter overrides: a
 * qualified flag name for the foreground sessions CPU capture frequency in milliseconds, and a
 * short key.
 */
public final class SessionsCpuCaptureFrequencyForegroundFlag extends ParcelWriter {
    public static SessionsCpuCaptureFrequencyForegroundFlag instance;

    @Override
    public final String getFlagName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getKey() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
