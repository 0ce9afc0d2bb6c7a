package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Checks auth tokens against an expiration threshold.
 */
public final class AuthTokenValidator {

    public static AuthTokenValidator instance;

    /**
     * How close to token expiration do we need to be before we consider the token to be expired. In seconds.
     */
    public static final long EXPIRATION_THRESHOLD_SECONDS = TimeUnit.HOURS.toSeconds(1);

    /**
     * An 'A' followed by exactly 38 word characters or hyphens, 39 in all; \z also rejects a
     * trailing newline.
     */
    public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final TokenStore tokenStore;

    public AuthTokenValidator(TokenStore tokenStore)
    {
        this.tokenStore = tokenStore;
    }

    public final boolean isValid(AuthToken token)
    {
        // Returns true for an empty token or for one that expires within the threshold
        if (!TextUtils.isEmpty(token.token))
        {
            long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            // All values are in seconds. Issued at 0 with expiresIn 7200, this returns false while
            // now is at most 3600 and true after.
            if (token.issuedAtSeconds + token.expiresInSeconds >= now + EXPIRATION_THRESHOLD_SECONDS)
            {
                return false;
            }
        }
        return true;
    }
}
