package unnamed;

import android.net.Uri;

/**
 * Resolves a {@link UriResult} from a {@link Uri}.
 */
public interface UriResolver {

    /**
     * Resolve a {@link UriResult} from the specified {@link Uri}.
     *
     * @param uri Uri
     * @return result
     */
    UriResult resolve(Uri uri);

}
