/*
 * Immutable session record with a round trip to SessionBuilder and value-based equality. toBuilder
 * copies all twelve fields into a new builder. equals compares the same twelve fields, checking
 * the nullable ones in a null-safe way. hashCode mixes those fields in the same order, so equal
 * sessions produce equal hashes. Because generator, identifier and app are dereferenced directly
 * in equals and hashCode, they must not be null.
 */
package unnamed;

import java.util.List;

public final class SessionInfo extends SessionRecord {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    /**
     * Boxed and nullable: null equals only null and contributes 0 to the hash.
     */
    public final Long endedAt;
    public final boolean crashed;
    /**
     * app is required, while user, os, device and events may each be null, as both equals and
     * hashCode handle that case.
     */
    public final SessionApp app;
    public final SessionUser user;
    public final SessionOs os;
    public final SessionDevice device;
    public final List events;
    public final int generatorType;

    public SessionInfo(String generator, String identifier, String appQualitySessionId, long startedAt, Long endedAt, boolean crashed, SessionApp app, SessionUser user, SessionOs os, SessionDevice device, List events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    @Override
    public final SessionBuilder toBuilder() {
        SessionBuilder builder = new SessionBuilder(0);
        builder.generator = this.generator;
        builder.identifier = this.identifier;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.startedAt = this.startedAt;
        builder.endedAt = this.endedAt;
        builder.crashed = this.crashed;
        builder.app = this.app;
        builder.user = this.user;
        builder.os = this.os;
        builder.device = this.device;
        builder.events = this.events;
        builder.generatorType = this.generatorType;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionRecord)) {
            return false;
        }
        SessionRecord that = (SessionRecord) o;
        String appQualitySessionId = this.appQualitySessionId;
        String appQualitySessionId1 = ((SessionInfo) that).appQualitySessionId;
        String generator = ((SessionInfo) that).generator;
        // The required strings are compared with equals directly, the nullable session id is
        // checked null-safely, and the primitive start time is compared by value.
        if (this.generator.equals(generator) && this.identifier.equals(((SessionInfo) that).identifier) && (appQualitySessionId == null ? appQualitySessionId1 == null : appQualitySessionId.equals(appQualitySessionId1)) && this.startedAt == ((SessionInfo) that).startedAt) {
            Long endedAt = this.endedAt;
            Long endedAt1 = ((SessionInfo) that).endedAt;
            // Each nested test must pass in turn; the first mismatch falls through to the final
            // false.
            if (endedAt == null ? endedAt1 == null : endedAt.equals(endedAt1)) {
                if (this.crashed == ((SessionInfo) that).crashed && this.app.equals(((SessionInfo) that).app)) {
                    SessionUser user = this.user;
                    SessionUser user1 = ((SessionInfo) that).user;
                    if (user == null ? user1 == null : user.equals(user1)) {
                        SessionOs os = this.os;
                        SessionOs os1 = ((SessionInfo) that).os;
                        if (os == null ? os1 == null : os.equals(os1)) {
                            SessionDevice device = this.device;
                            SessionDevice device1 = ((SessionInfo) that).device;
                            if (device == null ? device1 == null : device.equals(device1)) {
                                List events = this.events;
                                List events1 = ((SessionInfo) that).events;
                                if (events == null ? events1 == null : events.equals(events1)) {
                                    if (this.generatorType == ((SessionInfo) that).generatorType) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, starting from h = 1, and
        // overflow wraps silently.
        int h = 1;
        h *= 1000003;
        String generator = this.generator;
        int h2 = generator.hashCode();
        h ^= h2;
        h *= 1000003;
        String identifier = this.identifier;
        h ^= identifier.hashCode();
        h *= 1000003;
        String appQualitySessionId = this.appQualitySessionId;
        h ^= appQualitySessionId == null ? 0 : appQualitySessionId.hashCode();
        h *= 1000003;
        long startedAt1 = this.startedAt;
        // Folds the 64-bit time into 32 bits the same way Long.hashCode does; for example,
        // startedAt 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 2^32, whose low 32 bits are 0.
        int i = (int) (startedAt1 ^ (startedAt1 >>> 32));
        h ^= i;
        h *= 1000003;
        Long endedAt = this.endedAt;
        h ^= endedAt == null ? 0 : endedAt.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values that Boolean.hashCode returns for true and false.
        h ^= this.crashed ? 1231 : 1237;
        h *= 1000003;
        SessionApp app = this.app;
        h ^= app.hashCode();
        h *= 1000003;
        SessionUser user = this.user;
        h ^= user == null ? 0 : user.hashCode();
        h *= 1000003;
        SessionOs os = this.os;
        h ^= os == null ? 0 : os.hashCode();
        h *= 1000003;
        SessionDevice device = this.device;
        h ^= device == null ? 0 : device.hashCode();
        h *= 1000003;
        List events = this.events;
        h ^= events == null ? 0 : events.hashCode();
        h *= 1000003;
        // generatorType is folded in last, with no multiply after it.
        return h ^ this.generatorType;
    }

    @Override
    public final String toString() {
        // Builds text of the form Session{generator=..., ..., generatorType=N}; the int and the
        // closing brace are handed to StringUtils.finish to complete it.
        return StringUtils.finish(new StringBuilder("Session{generator=").append(this.generator).append(", identifier=").append(this.identifier)
                .append(", appQualitySessionId=").append(this.appQualitySessionId).append(", startedAt=").append(this.startedAt).append(", endedAt=")
                .append(this.endedAt).append(", crashed=").append(this.crashed).append(", app=").append(this.app).append(", user=").append(this.user)
                .append(", os=").append(this.os).append(", device=").append(this.device).append(", events=").append(this.events)
                .append(", generatorType="), this.generatorType, "}");
    }
}
