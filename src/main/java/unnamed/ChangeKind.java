/*
 * Enumerates four kinds of change: removed, added, modified and metadata.
 */
package unnamed;

public enum ChangeKind {
   REMOVED,
   ADDED,
   MODIFIED,
   METADATA;
}
