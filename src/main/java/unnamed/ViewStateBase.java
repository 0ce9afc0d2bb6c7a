package unnamed;

/**
 * Abstract Analytics subtype declaring how a view state is applied, read, reset and copied.
 */
public abstract class ViewStateBase extends Analytics {
    public abstract void applyState(ViewState state, ViewContext context);
    public abstract ViewState getState();
    public abstract void onReset();
    public abstract ViewStateBase copy();
}
