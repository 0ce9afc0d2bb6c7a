/*
 * Runs a single-step suspend lambda state machine: invoke builds a fresh instance through create
 * and drives its first step with Unit, and label records which step comes next.
 */
package unnamed

import kotlin.coroutines.Continuation

class SuspendLambdaStub(arity: Int, completion: Continuation<Any?>?) :
    ObjectFunction {

    /**
     * 0 means the first step has not run and 1 means it has; invokeSuspend rejects any other value
     * with IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    fun create(completion: Continuation<Any?>?): SuspendLambdaStub {
        // Each call returns a new instance with label 0, so no state carries over between
        // invocations.
        return SuspendLambdaStub(1, completion)
    }

    override fun invoke(completion: Any?): Any? {
        val lambda = create(completion as Continuation<Any?>?) as SuspendLambdaStub
        val unit = Unit
        lambda.invokeSuspend(unit)
        return unit
    }

    // The first step never completes normally; only a later resume returns.
    fun invokeSuspend(result: Any?): Any? {
        val state = this.label
        if (state == 0) {
            this.label = 1
            throw NullPointerException()
        }
        if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
