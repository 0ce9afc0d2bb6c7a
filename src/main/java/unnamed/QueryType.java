/*
 * Enumerates query kinds: a structured query or QUERYTYPE_NOT_SET.
 */
package unnamed;

public enum QueryType {
    STRUCTURED_QUERY,
    QUERYTYPE_NOT_SET;

    private QueryType() {
    }
}
