/*
 * Supplies protobuf lite message info by class when mode is 0; every other mode accepts no class
 * and refuses lookups. hasAdapter and getAdapter agree, so getAdapter succeeds only for classes
 * that hasAdapter accepts.
 */
package unnamed;

public final class MessageInfoFactory implements AdapterRegistry {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory(0);
    public final int mode;

    public MessageInfoFactory(int i) {
        this.mode = i;
    }

    @Override // unnamed.AdapterRegistry
    public final MessageInfo getAdapter(Class cls) {
        switch (this.mode) {
            case 0:
                if (!com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
                }
                try {
                    // Builds the info from the class's default instance; any exception is rethrown
                    // as a RuntimeException that names the class and keeps the cause.
                    return (MessageInfo) com.google.protobuf.GeneratedMessageLite.getDefaultInstance(cls.asSubclass(com.google.protobuf.GeneratedMessageLite.class)).buildMessageInfo();
                } catch (Exception e) {
                    throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
                }
            default:
                // Reached only in modes where hasAdapter returns false.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override // unnamed.AdapterRegistry
    public final boolean hasAdapter(Class cls) {
        switch (this.mode) {
            case 0:
                return com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
