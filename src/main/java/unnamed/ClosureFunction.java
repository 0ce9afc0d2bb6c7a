package unnamed;

import android.graphics.RectF;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.mivefen.maskeditor.views.AiScanMeshView;

/**
 * Function that dispatches on kind; captured must match the branch: 0 a BaseCollection, 1 an
 * EraseScreenActivity, otherwise an IndexLookup.
 */
public final class ClosureFunction implements ObjectFunction {
    public final int kind;
    public final Object captured;

    public ClosureFunction(Object target, int kind) {
        this.kind = kind;
        this.captured = target;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.captured;
        switch (i) {
            case 0:
                // Prints the collection itself as a placeholder so a self-containing collection
                // does not recurse.
                // body removed: Kotlin collection internals (AbstractCollection.toString), absent from the class path
                return null;
            case 1:
                EraseScreenActivity activity = (EraseScreenActivity) obj2;
                RectF destRect = (RectF) obj;
                int i2 = EraseScreenActivity.zeroValue;
                Checks.checkNotNull(destRect, "destRect");
                AiScanMeshView aiScanMeshView = activity.aiScanView;
                // Using the mesh view before it is assigned fails through the uninitialized check;
                // throw null is reached only if that check returns.
                if (aiScanMeshView == null) {
                    Checks.throwUninitialized("aiScanMeshView");
                    throw null;
                }
                aiScanMeshView.setCustomBounds(destRect);
                return kotlin.Unit.INSTANCE;
            default:
                // The argument must be an Integer, otherwise the cast throws.
                // body removed: Kotlin collection internals (indexed lookup), absent from the class path
                return null;
        }
    }
}
