/*
 * Throwable handler that disposes the DisposableHandle of every ChildHandle in the array it was
 * built with, whatever it is notified with. Both handle and invoke do the same work, and invoke
 * returns UnitValue.INSTANCE.
 */
package unnamed;

public final class DisposeHandlersOnCancel extends ThrowableHandler
{
    public final ChildHandle[] handles;
    
    public DisposeHandlersOnCancel(final ChildHandle[] handles) {
        this.handles = handles;
    }
    
    @Override
    public final void handle(final Throwable t) {
        this.disposeAll();
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable) o;
        this.disposeAll();
        return UnitValue.INSTANCE;
    }
    
    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }

    public final void disposeAll() {
        for (final ChildHandle element: this.handles) {
            final DisposableHandle handle = element.handle;
            // Handles are disposed in array order, and a null handle ends the loop by throwing
            // before later entries are reached.
            if (handle == null) {
                Preconditions2.checkNotNull("handle");
                throw null;
            }
            handle.dispose();
        }
    }
}
