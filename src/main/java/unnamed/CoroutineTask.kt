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
                runMigrations(argument as List<@JvmSuppressWildcards Any?>, receiver as DataInitializer)
                Unit
            }
            1 -> {
                val fileUriUploader = (receiver as FileHolder).processor
                val imageUri = argument as Uri
                fileUriUploader.process(imageUri)
                Unit
            }
            2 -> {
                val repository = receiver as SessionRepository
                val sessionId = argument as String
                // Only IOException is caught. The new session id is then logged and lost, and any
                // other failure reaches the caller.
                try {
                    (SessionRepository.dataStoreDelegate.getValue(SessionDataStoreHolder.properties[0], repository.context) as StoreAccess).updateData(
                        SessionUpdate(SessionDetails(sessionId, null, 0), null, 1)
                    )
                } catch (ex: IOException) {
                    Log.w(
                        "FirebaseSessionsRepo",
                        "Failed to update session Id: $ex"
                    )
                }
                Unit
            }
            3 -> {
                val subscriber = receiver as LifecycleSubscriber
                @Suppress("UNCHECKED_CAST")
                val events = argument as ArrayList<Message>
                val map = BillingStore.getSubscribers()
                // Events are dropped, not queued, when no subscriber is registered or none has
                // data collection enabled.
                if (map.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. " +
                                "Events will not be sent."
                    )
                } else if (!map.values.any { it.subscriber.isDataCollectionEnabled() }) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Data Collection is disabled for all subscribers. Skipping this Event"
                    )
                } else {
                    // At most two messages go out, from latestMessage with 2 and with 1. A null
                    // from either is skipped before sorting.
                    val messages = listOf(subscriber.latestMessage(events, 2), subscriber.latestMessage(events, 1))
                        .filterNotNull()
                        .sortedWith(Sorter(9))

                    for (message in messages) {
                        if (subscriber.messenger != null) {
                            try {
                                Log.d(
                                    "SessionLifecycleClient",
                                    "Sending lifecycle ${message.what} to service"
                                )
                                subscriber.messenger?.send(message)
                            } catch (ex: RemoteException) {
                                Log.w(
                                    "SessionLifecycleClient",
                                    "Unable to deliver message: ${message.what}",
                                    ex
                                )
                                // A failed send queues the message so it is kept, and the loop
                                // goes on with the next one.
                                subscriber.queueMessage(message)
                            }
                        } else {
                            subscriber.queueMessage(message)
                        }
                    }
                }
                Unit
            }
            4 -> {
                val holder = argument as PreferencesHolder
                val preferences = firstValue(holder.dataStore.data)
                // toMutableMap copies the entries, so edits to the PreferenceMap never reach the
                // unmodifiable view.
                val map = Collections.unmodifiableMap(preferences.preferencesMap)
                holder.applyPreferences(PreferenceMap(map.toMutableMap(), true))
                Unit
            }
            5 -> {
                val bg = argument as BillingInitParams
                val atomicInteger = bg.remainingMessages as AtomicInteger
                // With a count of 0 the do-while would still receive once, and decrementAndGet
                // would go to -1 and never meet 0. A count of 3 consumes exactly three elements.
                check(atomicInteger.get() > 0)
                // Consume queued messages until the pending count drops to zero.
                do {
                    // Checked before every receive, so cancelling the scope stops consumption
                    // between elements.
                    bg.scope.coroutineContext.ensureActive()
                    bg.consumer(bg.channel.receive())
                } while (atomicInteger.decrementAndGet() != 0)
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val se = argument as suspend (Any?) -> Any?
                se(receiver)
            }
            else -> (receiver as RemoteWorker).handler.handle(argument as WorkRequest)
        }
    }
}
