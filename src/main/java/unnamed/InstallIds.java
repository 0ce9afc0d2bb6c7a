/*
 * Immutable value holding three identifier strings, of which only the first is required; equality,
 * hashing and the text form cover all three, with null allowed in the last two.
 */
package unnamed;

public final class InstallIds {
  public final String crashlyticsInstallId;
  public final String firebaseInstallationId;
  public final String firebaseAuthenticationToken;

  public InstallIds(
      String crashlyticsInstallId,
      String firebaseInstallationId,
      String firebaseAuthenticationToken) {
    if (crashlyticsInstallId == null) {
      throw new NullPointerException("Null crashlyticsInstallId");
    }
    this.crashlyticsInstallId = crashlyticsInstallId;
    this.firebaseInstallationId = firebaseInstallationId;
    this.firebaseAuthenticationToken = firebaseAuthenticationToken;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallIds) {
      InstallIds that = (InstallIds) o;
      // Optional ids match when both are null or equal by equals; the first id is compared
      // directly because the constructor rejects null for it.
      return crashlyticsInstallId.equals(that.crashlyticsInstallId)
          && (firebaseInstallationId == null
              ? that.firebaseInstallationId == null
              : firebaseInstallationId.equals(that.firebaseInstallationId))
          && (firebaseAuthenticationToken == null
              ? that.firebaseAuthenticationToken == null
              : firebaseAuthenticationToken.equals(that.firebaseAuthenticationToken));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step xors in a field hash and multiplies by 1000003, wrapping on int overflow; with
    // both optional ids null the result is (h0 ^ 1000003) * 1000003 * 1000003, where h0 is the
    // first id's hash.
    int h = (crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
    h = (h ^ (firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode())) * 1000003;
    return h ^ (firebaseAuthenticationToken != null ? firebaseAuthenticationToken.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // The token is passed to StringBuilderUtil.appendAndBuild together with the closing brace
    // rather than appended here.
    return StringBuilderUtil.appendAndBuild(
        new StringBuilder("InstallIds{crashlyticsInstallId=")
            .append(crashlyticsInstallId)
            .append(", firebaseInstallationId=")
            .append(firebaseInstallationId)
            .append(", firebaseAuthenticationToken="),
        firebaseAuthenticationToken,
        "}");
  }
}
