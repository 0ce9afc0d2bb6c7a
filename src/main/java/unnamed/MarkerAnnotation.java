/*
 * Declares an annotation with no members; without @Retention it is not visible through runtime
 * reflection.
 */
package unnamed;

public @interface MarkerAnnotation
{
}
