package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataInitializer(
    val store: Mutex,
    val guard: InitGuard,
    val transform: TransformHolder,
    val scope: ScopeHolder
) {

    /**
     * Runs under the mutex, so updates are serialised. Once guard.completed is set, every call
     * throws IllegalStateException.
     */
    suspend fun updateData(updater: DataUpdater): Any? =
        store.withLock {
            check(!guard.completed) { "InitializerApi.updateData should not be called after initialization is complete." }
            val current = transform.value
            val updated = updater(current)
            // An equal result skips writeData, and the value changes only after the write returns.
            if (updated != transform.value) {
                scope.writeData(updated)
                transform.value = updated
            }
            transform.value
        }
}

// The parts of the store that updateData uses: the completion flag, the cached value, the writer
// and the update function.
interface InitGuard { val completed: Boolean }
interface TransformHolder { var value: Any? }
interface ScopeHolder { suspend fun writeData(value: Any?) }
typealias DataUpdater = suspend (Any?) -> Any?
