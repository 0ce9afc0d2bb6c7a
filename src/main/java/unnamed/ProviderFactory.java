/*
 * create returns a PrimaryProvider when kind is 0 and a SecondaryProvider for any other kind,
 * passing this factory to each.
 */
package unnamed;

public final class ProviderFactory extends PropertyList {
    public final int kind;

    public ProviderFactory(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Provider create() {
        switch (kind) {
            case 0:
                return new PrimaryProvider(this);
            default:
                return new SecondaryProvider(this);
        }
    }
}
