/*
 * A zero-argument function reference describing UUID.randomUUID; each invoke returns a newly
 * generated random UUID, and RANDOM_UUID_FUNCTION is the shared instance.
 */
package unnamed;

import java.util.UUID;

public final class RandomUuidFunction extends FunctionReferenceBase implements UnitCallback {
    public static final RandomUuidFunction RANDOM_UUID_FUNCTION = new RandomUuidFunction(0, UUID.class, "randomUUID", "randomUUID()Ljava/util/UUID;", 0);

    public RandomUuidFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.UnitCallback
    public final Object invoke() {
        return UUID.randomUUID();
    }
}
