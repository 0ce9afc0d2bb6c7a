/*
 * Wraps a result value with value-based equality and hashing; a null value hashes to 0.
 */
package unnamed;

import java.io.Serializable;

public final class SuccessResult implements Serializable {
    public final Object value;

    public SuccessResult(Object value) {
        this.value = value;
    }

    public static final Throwable exceptionOrNull(Object result) {
        // Returns the exception only when the argument is a FailureResult; any other object,
        // including a SuccessResult, gives null.
        return (Throwable) (result instanceof FailureResult ? ((FailureResult) result).exception : null);
    }
    @Override
    public boolean equals(Object other) {
        return other instanceof SuccessResult && Checks.areEqual(this.value, ((SuccessResult) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        // A wrapped FailureResult prints as its own text instead of inside Success(...).
        return this.value instanceof FailureResult ? ((FailureResult) this.value).toString() : "Success(" + this.value + ')';
    }
}
