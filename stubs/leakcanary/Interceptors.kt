// Stand-in for leakcanary's heap analysis interceptors: each checks one condition and cancels the
// job when it doesn't hold, then lets the chain go on.
package leakcanary

import android.app.Application
import android.content.res.Resources
import java.util.concurrent.TimeUnit

/**
 * Each interceptor cancels the job instead of returning, then still calls proceed. The next step
 * therefore returns Canceled at once and skips the interceptors after it. Interceptors that wrap
 * it, such as OncePerPeriodInterceptor, still see the result; that one records no timestamp for a
 * Canceled result.
 */
class MinimumDiskSpaceInterceptor(
  private val application: Application,
  private val minimumDiskSpaceBytes: Long,
  private val processInfo: ProcessInfo = ProcessInfo.Real
) : HeapAnalysisInterceptor {
  override fun intercept(chain: HeapAnalysisInterceptor.Chain): HeapAnalysisJob.Result {
    val available = processInfo.availableDiskSpaceBytes(application.filesDir)
    if (available < minimumDiskSpaceBytes) {
      chain.job.cancel("availableDiskSpace $available < minimumDiskSpaceBytes $minimumDiskSpaceBytes")
    }
    return chain.proceed()
  }
}

class MinimumMemoryInterceptor(
  private val application: Application,
  private val minimumRequiredAvailableMemoryBytes: Long,
  private val processInfo: ProcessInfo = ProcessInfo.Real
) : HeapAnalysisInterceptor {
  override fun intercept(chain: HeapAnalysisInterceptor.Chain): HeapAnalysisJob.Result {
    val available = processInfo.availableRamBytes(application)
    if (available < minimumRequiredAvailableMemoryBytes) {
      chain.job.cancel(
          "availableRam $available < minimumRequiredAvailableMemoryBytes $minimumRequiredAvailableMemoryBytes"
      )
    }
    return chain.proceed()
  }
}

class MinimumElapsedSinceStartInterceptor(
  private val minimumElapsedSinceStartMillis: Long,
  private val processInfo: ProcessInfo = ProcessInfo.Real
) : HeapAnalysisInterceptor {
  override fun intercept(chain: HeapAnalysisInterceptor.Chain): HeapAnalysisJob.Result {
    val elapsed = processInfo.elapsedMillisSinceStart
    if (elapsed < minimumElapsedSinceStartMillis) {
      chain.job.cancel("$elapsed ms since start < $minimumElapsedSinceStartMillis ms")
    }
    return chain.proceed()
  }
}

/** Runs [delegate] only for the jobs [evaluator] accepts; the others go straight on. */
class ConditionalInterceptor(
  private val delegate: HeapAnalysisInterceptor,
  private val evaluator: (HeapAnalysisJob) -> Boolean
) : HeapAnalysisInterceptor {
  override fun intercept(chain: HeapAnalysisInterceptor.Chain): HeapAnalysisJob.Result =
    if (evaluator(chain.job)) delegate.intercept(chain) else chain.proceed()
}

/** Lets one analysis through per period; the time of the last one is kept in preferences. */
class OncePerPeriodInterceptor(
  application: Application,
  private val periodMillis: Long = TimeUnit.DAYS.toMillis(1)
) : HeapAnalysisInterceptor {
  private val preferences = application.getSharedPreferences("OncePerPeriodInterceptor", 0)

  override fun intercept(chain: HeapAnalysisInterceptor.Chain): HeapAnalysisJob.Result {
    val last = preferences.getLong(LAST_START_KEY, 0)
    val now = System.currentTimeMillis()
    if (last != 0L && now - last < periodMillis) {
      chain.job.cancel("Last analysis ${now - last} ms ago < period $periodMillis ms")
    }
    val result = chain.proceed()
    if (result is HeapAnalysisJob.Result.Done) {
      preferences.edit().putLong(LAST_START_KEY, now).apply()
    }
    return result
  }

  private companion object {
    const val LAST_START_KEY = "last_start_timestamp"
  }
}

/** Keeps the app's resources so the analysis can name the view ids it finds. */
class SaveResourceIdsInterceptor(private val resources: Resources) : HeapAnalysisInterceptor {
  override fun intercept(chain: HeapAnalysisInterceptor.Chain): HeapAnalysisJob.Result {
    savedResources = resources
    return chain.proceed()
  }

  companion object {
    @Volatile var savedResources: Resources? = null
      private set
  }
}
