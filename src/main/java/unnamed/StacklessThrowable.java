/*
 * Throwable that records no stack trace: fillInStackTrace is overridden to return this without
 * calling the superclass, so creating one skips stack capture. The mode field only chooses which
 * of three identical synchronized helpers returns it.
 */
package unnamed;

public final class StacklessThrowable extends Throwable {
    public final int mode;

    public StacklessThrowable(String str, int mode) {
        super(str);
        this.mode = mode;
    }

    private final synchronized Throwable selfForMode0() {
        return this;
    }

    private final synchronized Throwable selfForMode1() {
        return this;
    }

    private final synchronized Throwable selfForDefault() {
        return this;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        switch (this.mode) {
            case 0:
                return selfForMode0();
            case 1:
                return selfForMode1();
            default:
                return selfForDefault();
        }
    }
}
