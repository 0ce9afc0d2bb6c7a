/*
 * Command that calls one of two host actions fixed at construction: kind 0 runs
 * performPrimaryAction, and any other kind runs performSecondaryAction. Each instance therefore
 * performs the same action every time it runs.
 */
package unnamed;

public final class SwitchRunnable implements Command {
    public final int kind;
    public final Host target;

    public SwitchRunnable(Host host, int i) {
        this.kind = i;
        this.target = host;
    }

    @Override // unnamed.Command
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.performPrimaryAction();
                return;
            default:
                this.target.performSecondaryAction();
                return;
        }
    }
}
