/*
 * Inserting or reordering constants before SMOOTH would change which pointer each tool is drawn
 * with.
 */
package unnamed;

/**
 * Tool modes of the mivefen erase screen. The order matters: MaskCanvasView draws its pointer by
 * ordinal (0 cross-hair, 1 magic ring, 2 and 3 brush circle).
 */
public enum EraseMode {
    AUTO_COLOR,
    MAGIC,
    MANUAL,
    REPAIR,
    ZOOM,
    SMOOTH,
    BACKGROUND
}
