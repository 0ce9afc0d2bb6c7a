/*
 * Holds one static constant list of four short field name strings.
 */
package unnamed;

public abstract class ReportFields {

    public static final ConstList fieldNames = ConstList.of("nm", "ind", "ks", "hd");
}
