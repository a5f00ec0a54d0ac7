/*
 * Exposes a coroutine Job as a ListenableFuture by delegating every future method to a
 * SettableFuture and copying the job's end state onto it, while a normal result can only arrive
 * through setResult.
 */
package app.async

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Job

class JobFuture<R>(val job: Job, val future: SettableFuture<R> = SettableFuture.create()) : ListenableFuture<R> by future {

	init {
		// Mirror the job's completion state onto the future
		job.invokeOnCompletion { throwable: Throwable? ->
			if (throwable == null) {
				// Normal completion sets nothing here, so setResult must run before the job
				// finishes or this require throws.
				require(future.isDone)
			} else {
				if (throwable is CancellationException) {
					future.cancel(true)
				} else {
					// One level of cause is unwrapped when present, so listeners see the inner
					// failure.
					future.setException(throwable.cause ?: throwable)
				}
			}
		}
	}

	fun setResult(result: R) {
		future.set(result)
	}

}
