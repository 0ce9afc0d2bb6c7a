package np;

/**
 * Stand-in for NP Manager's resource-hiding runtime. The real one turns an encoded number back
 * into a resource id; by the owner's rule nothing is decoded here, so d returns its argument and a
 * resource reached through it is not found.
 */
public final class NPFog {
    private NPFog() {
    }

    public static int d(int id) {
        return id;
    }
}
