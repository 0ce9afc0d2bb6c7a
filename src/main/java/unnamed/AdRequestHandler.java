/*
 * Declares lookups, counts and storage of ConfigValue items by RequestKey or name, plus a tag, a
 * config entry, a settings listener and a start call.
 */
package unnamed;

import java.util.List;

public interface AdRequestHandler {
    int countItems(RequestKey key);

    ConfigValue findItem(String name);

    ConfigValue getItem(RequestKey key);

    List getItems(RequestKey key);

    List getItemsByName(String name);

    String getTag();

    void putItem(String key, ConfigValue value);

    void setConfig(ConfigEntry entry);

    void setListener(SettingsCallback listener);

    void start();
}
