/*
 * One static flag, false at start, shared by all screens for the life of the process.
 */
package unnamed;

/** Older app-wide flag: set before the menu screen sends the user to another app, cleared on its resume. */
public final class Const {
    public static boolean showopenad;
}
