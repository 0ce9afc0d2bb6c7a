package unnamed

class SuspendLambdaStub(arity: Int, completion: SuspendContinuation?) :
    SuspendLambdaBase(arity, completion), ObjectFunction {

    @JvmField
    var label: Int = 0

    override fun create(completion: SuspendContinuation?): SuspendContinuation {
        return SuspendLambdaStub(1, completion)
    }

    override fun invoke(completion: Any?): Any? {
        // Each call runs on a fresh copy created with arity 1, so this instance's label is left
        // unchanged.
        val lambda = create(completion as SuspendContinuation?) as SuspendLambdaStub
        val unit = UnitValue.INSTANCE
        lambda.invokeSuspend(unit)
        return unit
    }

    // The first step never completes normally; only a later resume returns.
    override fun invokeSuspend(result: Any?): Any? {
        val state = this.label
        // On the first call label moves to 1 before the throw, so a later resume reaches the
        // second branch.
        if (state == 0) {
            ResultChecks.throwIfFailure(result)
            this.label = 1
            throw NullPointerException()
        }
        if (state != 1) {
            // Any label other than 0 or 1 is an invalid state.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwIfFailure(result)
        return UnitValue.INSTANCE
    }
}
