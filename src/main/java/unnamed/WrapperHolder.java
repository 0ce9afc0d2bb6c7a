/*
 * Holds an AdRequestConfig built once from a PropertyList's request data.
 */
package unnamed;

public class WrapperHolder {

    public final AdRequestConfig delegate;

    public WrapperHolder(PropertyList properties) {
        this.delegate = new AdRequestConfig((RequestData) properties.requestData);
    }

}
