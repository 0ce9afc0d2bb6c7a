/*
 * A thin holder that ties an emoji configuration to the EmojiConfigLoader it reads its metadata
 * through.
 */
package unnamed;

/** An emoji configuration backed by a metadata loader. */
public final class EmojiConfig {
    public final EmojiConfigLoader loader;

    public EmojiConfig(EmojiConfigLoader loader) {
        this.loader = loader;
    }
}
