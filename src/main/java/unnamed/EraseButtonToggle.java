/*
 * A Runnable that enables or disables one of two buttons on the EraseActivity held by an
 * ActivityRef, with the button and the action picked by a mode code fixed at construction.
 */
package unnamed;

import app.jt.passportphotomaker.activities.EraseActivity;

public final
class EraseButtonToggle
        implements Runnable {
    public final int  mode     ;
    /**
     * owner.activity must be an EraseActivity, or the cast in run throws ClassCastException.
     */
    public final ActivityRef  owner;

    public EraseButtonToggle(final ActivityRef owner2, final int mode2) {
        this.mode = mode2;
        this.owner = owner2;
    }

    @Override
    public final
    void run() {
        // Mode 0 enables findCutButton and 1 disables it; 2 enables autoCutButton, and any other
        // value, such as 3 or -1, disables it.
        switch (this.mode) {
            case 0: {
                ((EraseActivity) this.owner.activity).findCutButton.setEnabled(true);
                return;
            }
            case 1: {
                ((EraseActivity) this.owner.activity).findCutButton.setEnabled(false);
                return;
            }
            case 2: {
                ((EraseActivity) this.owner.activity).autoCutButton.setEnabled(true);
                return;
            }
            default: {
                ((EraseActivity) this.owner.activity).autoCutButton.setEnabled(false);
            }
        }
    }
}
