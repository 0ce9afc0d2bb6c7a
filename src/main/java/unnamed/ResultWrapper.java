/*
 * Stream listener holding one fixed CallResult, which getResult returns for any argument.
 */
package unnamed;

public final class ResultWrapper extends StreamListenerBase {
    public final CallResult result;

    public ResultWrapper(CallResult result) {
        // Null is rejected here, so getResult never returns null.
        Checks.checkNotNull(result, "result");
        this.result = result;
    }

    @Override
    public final CallResult getResult(PickArguments subchannel) {
        // The subchannel argument is ignored.
        return result;
    }

    @Override
    public final String toString() {
        // Produces the simple class name followed by a "result" entry.
        ToStringBuilder mdcStatus = new ToStringBuilder(ResultWrapper.class.getSimpleName());
        mdcStatus.add(result, "result");

        return mdcStatus.toString();
    }
}
