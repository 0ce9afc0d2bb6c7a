/*
 * Plain mutable record of a social-network size in which every field is public and settable.
 * ratioScale holds the width, ratioY the height, and assetPath names the network's image.
 */
package unnamed;

/**
 * One social-network picture size: its name, the size text shown under it, the width and height in
 * pixels, and the asset image of the network.
 */
public class SocialSize {
    public int id;
    public String title;
    public String description;
    public float ratioScale;
    public float ratioY;
    public String assetPath;

    public SocialSize(int id, String title, String description, float ratioScale, float ratioY, String assetPath) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.ratioScale = ratioScale;
        this.ratioY = ratioY;
        this.assetPath = assetPath;
    }
}
