package app.async

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import nk.r1_2

/**
 * Every ListenableFuture method delegates to future, which mirrors the job's outcome.
 */
class JobFuture<R>(val job: r1_2, val future: x2.c_2<R> = x2.c_2.s()) : ListenableFuture<R> by future {

	init {
		// Mirror the job's completion state onto the future
		job.E { throwable: Throwable? ->
			if (throwable == null) {
				// A job that ends normally must already have had setResult called, or this throws.
				require(future.isDone)
			} else {
				if (throwable is CancellationException) {
					future.cancel(true)
				} else {
					// Unwraps one level so listeners see the underlying failure, not its wrapper.
					future.p(throwable.cause ?: throwable)
				}
			}
		}
	}

	fun setResult(result: R) {
		future.o(result)
	}

}
