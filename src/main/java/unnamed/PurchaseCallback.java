package unnamed;

import app.jt.passportphotomaker.activities.CropActivity;

/**
 * Merged callback; kind selects the case and target is the screen.
 * 6 and 29: the crop screen's result, handed to CropActivity.onEditResult with the output file
 * name given at launch.
 */
public final class PurchaseCallback implements ActivityTracker.Callback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PurchaseCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 6:
            case 29:
                ((CropActivity) target).onEditResult((String) payload, result);
                return;
            default:
                return;
        }
    }
}
