/*
 * Holds one nullable epoch-millisecond limit. DEFAULT starts at 0, meaning no wait. The field is
 * public and mutable, so changing DEFAULT.suppressUntil changes it for every holder of DEFAULT.
 */
package unnamed;

/** Interstitial timing: no interstitial is shown before suppressUntil (epoch ms); 0 means no wait. */
public final class AdConfig {
    public static final AdConfig DEFAULT = new AdConfig(0L);
    public Long suppressUntil;

    public AdConfig(Long suppressUntil) {
        this.suppressUntil = suppressUntil;
    }
}
