/*
 * Pairs an owning screen with a kind number. activity is typed Object, so users must cast it
 * according to kind.
 */
package unnamed;

/**
 * Holds the screen that owns a list adapter; kind 23 is SocialMediaSizesActivity, whose row clicks
 * (ClickDispatcher2 type 8) reach the screen through activity.
 */
public final class SocialSizeOwner {
    public final Object activity;
    public final int kind;

    public SocialSizeOwner(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
