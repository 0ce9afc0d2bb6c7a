/*
 * Adapts EraseScreenActivity actions to two callback shapes. The one-argument invoke receives a
 * slider value for kinds 0 to 3, and the no-argument invoke handles the rest. Both cast target to
 * EraseScreenActivity, so a callback built on any other object throws ClassCastException when
 * invoked. Results are Unit.INSTANCE except where a value is supplied.
 */
package unnamed;

import android.view.ViewConfiguration;

import app.jt.passportphotomaker.R;

import com.mivefen.maskeditor.eraser.EraseScreenActivity;

import kotlin.Unit;

/**
 * Callbacks of the mivefen erase screen; kind selects the branch. Kinds 0-3 take a slider
 * progress, kind 4 ends a zoom, kind 5 and kinds 6-14 supply the lazily looked-up touch slop and
 * views, kinds 15-17 end an undo, AI or redo step.
 */
public final class ActivityCallback implements UnitCallback, ObjectFunction {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        EraseScreenActivity activity = (EraseScreenActivity) target;
        // The argument is cast to Number before the kind is checked, so a non-numeric argument
        // throws even for kinds that ignore it.
        int progress = ((Number) arg).intValue();
        switch (kind) {
            case 0:
                activity.maskCanvas.setCursorOffsetDip(progress);
                activity.maskCanvas.invalidate();
                break;
            case 1:
                // While suppressListener is set, progress changes here are ignored.
                if (activity.suppressListener) break;
                if (activity.hardnessMode) {
                    activity.setBrushHardness(progress);
                } else {
                    // In radius mode the progress value is not passed on; updateEraserRadius is
                    // called instead.
                    activity.updateEraserRadius();
                }
                break;
            case 2:
                // The same slider feeds magicSize in MAGIC mode and autoColorSize in every other
                // mode.
                if (activity.currentMode == EraseMode.MAGIC) {
                    activity.magicSize = progress;
                } else {
                    activity.autoColorSize = progress;
                }
                break;
            case 3:
                activity.magicThreshold = progress;
                // The magic radius is (progress + 30) / 2 dip: 0 gives 15 and 70 gives 50.
                activity.maskCanvas.setMagicRadiusDip((float) (progress + 30) / 2.0f);
                activity.maskCanvas.invalidate();
                break;
            // Kinds outside 0 to 3 do nothing here apart from the cast.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        EraseScreenActivity activity = (EraseScreenActivity) target;
        switch (kind) {
            case 4:
                activity.updateCursorRadius();
                return Unit.INSTANCE;
            case 5:
                // Boxed so it fits the Object return type.
                return Integer.valueOf(ViewConfiguration.get(activity).getScaledTouchSlop());
            case 6:
                // Kinds 6 to 14 return null when the activity's layout lacks the id.
                return activity.findViewById(R.id.sbBrush);
            case 7:
                return activity.findViewById(R.id.sbSize);
            case 8:
                return activity.findViewById(R.id.sbMagic);
            case 9:
                return activity.findViewById(R.id.sbOffset);
            case 10:
                return activity.findViewById(R.id.tvSizeLabel);
            case 11:
                return activity.findViewById(R.id.tvThresholdLabel);
            case 12:
                return activity.findViewById(R.id.tvHardnessLabel);
            case 13:
                return activity.findViewById(R.id.llToolPanel);
            case 14:
                return activity.findViewById(R.id.ivAccentIcon);
            case 16:
                // The AI result snapshot has been stored.
                activity.updateUndoRedoButtons();
                return Unit.INSTANCE;
            default:
                // 15 and 17: the undo or redo state could not be loaded; unlock the screen.
                activity.progressBar.setVisibility(android.view.View.GONE);
                activity.interactionLocked = false;
                activity.setControlsEnabled(true);
                return Unit.INSTANCE;
        }
    }
}
