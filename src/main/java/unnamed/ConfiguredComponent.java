/*
 * Base for components that hand their ComponentContainer's state to PropertyList and keep the
 * container itself. Its getters return the container's profile, account and device stores, and
 * each getter checks initialization before returning.
 */
package unnamed;

public abstract class ConfiguredComponent extends PropertyList {
    public final ComponentContainer container;

    public ConfiguredComponent(ComponentContainer componentContainer) {
        // The container's state is read before anything else, so a null container fails here.
        super(componentContainer.state);
        this.container = componentContainer;
    }

    public final ProfileStore getProfile() {
        ProfileStore profileStore = this.container.profileStore;
        ComponentContainer.checkInitialized(profileStore);
        return profileStore;
    }

    public final AccountStore getAccount() {
        AccountStore accountStore = this.container.accountStore;
        ComponentContainer.checkInitialized(accountStore);
        return accountStore;
    }

    public final DeviceStore getDevice() {
        DeviceStore deviceStore = this.container.deviceStore;
        ComponentContainer.checkInitialized(deviceStore);
        return deviceStore;
    }
}
