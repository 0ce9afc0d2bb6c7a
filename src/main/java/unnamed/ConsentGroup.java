package unnamed;

public enum ConsentGroup {

    /**
     * Represents the [ConsentType.AD_STORAGE] and [ConsentType.ANALYTICS_STORAGE] consent types.
     */
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),

    /**
     * Represents the [ConsentType.AD_USER_DATA] consent type.
     */
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] storageTypes;

    ConsentGroup(ConsentType ... types) {
        this.storageTypes = types;
    }
}
