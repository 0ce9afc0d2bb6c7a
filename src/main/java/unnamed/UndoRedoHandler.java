/*
 * Listener that the drawing view calls with its undo and redo counts; it turns each count into the
 * enabled state and opacity of the matching button on one of two erase activities. The kind chosen
 * at construction decides the cast: 9 casts target to the activities EraseActivity and any other
 * kind to the croperase one, so target and kind must agree. A count of zero disables the button
 * and dims it to half opacity, and any positive count enables it at full opacity. The isUndo
 * argument is ignored.
 */
package unnamed;

/**
 * Undo/redo counts of the erase canvas (DrawingView) for the two erase screens: the undo and redo
 * buttons are enabled only while there is a step to undo or redo. kind 9 is
 * activities.EraseActivity, kind 10 croperase.EraseActivity; another target type throws
 * ClassCastException.
 */
public final class UndoRedoHandler implements DrawingView.UndoRedoListener {
    public final int kind;
    public final Object target;

    public UndoRedoHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUndoCount(int count, boolean isUndo) {
        switch (kind) {
            case 9: {
                app.jt.passportphotomaker.activities.EraseActivity activity = (app.jt.passportphotomaker.activities.EraseActivity) target;
                activity.undoButton.setEnabled(count > 0);
                activity.undoButton.setAlpha(count > 0 ? 1.0f : 0.5f);
                return;
            }
            // Every kind other than 9 lands here, including 10.
            default: {
                app.jt.passportphotomaker.croperase.EraseActivity activity = (app.jt.passportphotomaker.croperase.EraseActivity) target;
                activity.undoIcon.setEnabled(count > 0);
                activity.undoIcon.setAlpha(count > 0 ? 1.0f : 0.5f);
                return;
            }
        }
    }

    @Override
    public final void onRedoCount(int count, boolean isUndo) {
        switch (kind) {
            case 9: {
                app.jt.passportphotomaker.activities.EraseActivity activity = (app.jt.passportphotomaker.activities.EraseActivity) target;
                activity.redoButton.setEnabled(count > 0);
                activity.redoButton.setAlpha(count > 0 ? 1.0f : 0.5f);
                return;
            }
            default: {
                app.jt.passportphotomaker.croperase.EraseActivity activity = (app.jt.passportphotomaker.croperase.EraseActivity) target;
                activity.redoIcon.setEnabled(count > 0);
                activity.redoIcon.setAlpha(count > 0 ? 1.0f : 0.5f);
                return;
            }
        }
    }
}
