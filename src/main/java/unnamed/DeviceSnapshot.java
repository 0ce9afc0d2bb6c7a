/*
 * Holds the values as given. The constructor unboxes proximityOn, orientation, ramUsed and
 * diskUsed into primitives, so a null for any of them throws NullPointerException, while
 * batteryLevel and batteryVelocity may stay null.
 */
package unnamed;

/** The device state captured for a session event: battery, proximity, orientation, RAM and disk use. */
public final class DeviceSnapshot {
    public final Double batteryLevel;
    public final Integer batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceSnapshot(Double batteryLevel, Integer batteryVelocity, Boolean proximityOn, Integer orientation, Long ramUsed, Long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }
}
