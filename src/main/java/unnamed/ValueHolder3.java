/*
 * Immutable holder for a single ScopeOwner value.
 */
package unnamed;

public final class ValueHolder3
{
    public final ScopeOwner value;
    
    public ValueHolder3(final ScopeOwner value) {
        this.value = value;
    }
}
