/*
 * Builds, once at class load, a fixed collection of providers holding one BuiltInProvider, wrapped
 * in IteratorSource and SingleUseSource and then gathered by SourceUtils.collect.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ServiceProviders {
    /**
     * Assigned once in the static block below.
     */
    public static final Collection providers;

    static {
        Iterator iterator;
        // Failures while listing the providers are reported as a ServiceConfigurationError.
        try {
            iterator = Arrays.asList(new BuiltInProvider[]{new BuiltInProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        providers = (Collection) SourceUtils.collect(new SingleUseSource(new IteratorSource(iterator, 3)));
    }
}
