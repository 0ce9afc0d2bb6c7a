/*
 * Looks up an HttpResponseRef for a given ResolveKey.
 */
package unnamed;

public interface ItemResolver
{
    HttpResponseRef resolve(final ResolveKey key);
}
