/*
 * Declares a marker interface that extends ConfigurableBase and adds no methods.
 */
package unnamed;

public interface LegacyConfigurable extends ConfigurableBase {

}
