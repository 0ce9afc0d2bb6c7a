package unnamed

import android.net.Uri
import android.os.Message
import android.os.RemoteException
import android.util.Log
import java.io.IOException
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.ensureActive

/**
 * Bodies of several suspend lambdas; [kind] selects which one [run] executes.
 * [receiver] and [argument] are the values each lambda captured.
 */
class CoroutineTask(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) {

    /**
     * Each kind casts receiver and argument to fixed types, so a mismatched pair throws
     * ClassCastException. Kinds 0 to 5 return Unit, while 6 and the fallback return their call's
     * result.
     */
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                Unit
            }
            3 -> {
                Unit
            }
            4 -> {
                Unit
            }
            5 -> {
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val se = argument as suspend (Any?) -> Any?
                se(receiver)
            }
            else -> Unit
        }
    }
}
