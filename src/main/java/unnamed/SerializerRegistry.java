package unnamed;

/**
 * Builds one shared registry at class load time, and holds it in a static field.
 */
public abstract class SerializerRegistry {

    public static final ListenerDelegate registry;

    static {
        RegistryBuilder regBuilder = new RegistryBuilder();
        Class<SerializerRegistry> key = SerializerRegistry.class;
        Serializer value = Serializer.INSTANCE;
        // The same Serializer instance is registered for both this class and Message, then the
        // builder is wrapped in ListenerDelegate with selector 14.
        regBuilder.register(key, value);
        regBuilder.register(Message.class, value);
        registry = new ListenerDelegate(regBuilder, 14);
    }
}
