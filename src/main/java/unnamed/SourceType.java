/*
 * Two source kinds, each paired with the fixed number that getNumber returns.
 */
package unnamed;

public enum SourceType implements NumberedEnum {
    SOURCE_UNKNOWN(0),
    FL_LEGACY_V1(1);

    public final int number;

    private SourceType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
