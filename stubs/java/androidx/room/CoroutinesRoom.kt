// Stand-in for androidx.room.CoroutinesRoom (room-ktx, which the registry does not serve): the two
// calls that the DAO implementations make, run on the database's own executors.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {
    companion object {
        /** Runs [callable] off the caller's thread, on the transaction executor when asked. */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }

        /**
         * Emits [callable]'s result now and again each time one of [tableNames] changes; the whole
         * flow runs on the database's executor.
         */
        @JvmStatic
        fun <R> createFlow(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Callable<R>
        ): Flow<R> = flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: MutableSet<String>) {
                    changes.trySend(Unit)
                }
            }
            changes.trySend(Unit)
            db.invalidationTracker.addObserver(observer)
            try {
                for (change in changes) {
                    emit(callable.call())
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }.flowOn((if (inTransaction) db.transactionExecutor else db.queryExecutor).asCoroutineDispatcher())
    }
}
