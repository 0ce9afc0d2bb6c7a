/*
 * Holds the processor count reported by the runtime once, when the class loads.
 */
package unnamed;

public abstract class CpuInfo {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
}
