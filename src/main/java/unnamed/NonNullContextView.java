package unnamed;

import android.content.Context;

public final class NonNullContextView extends ContextViewBase {
    public NonNullContextView(Context context) {
        super(context);
        // The super call runs before this check, so the superclass receives the context unchecked.
        ObjectChecks.checkNotNull(context, "Context cannot be null");
    }
}
