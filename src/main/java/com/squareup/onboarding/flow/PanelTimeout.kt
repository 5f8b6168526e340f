/*
 * Tracks a named timeout by its delay and its start time, read from the monotonic nanoTime clock,
 * and runs a callback with the action name on a SerialExecutor once the remaining delay has
 * passed. Only the action, delay and start time are written to the Parcel. The executor and
 * runnable are not, so a restored instance must be scheduled again, and then it waits only for the
 * time left.
 */
package com.squareup.onboarding.flow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.thread.executor.SerialExecutor
import java.util.concurrent.TimeUnit

/**
 * Schedules an action to be taken after a timeout and provides the means to cancel the scheduled
 * action before it executes.
 */
internal class PanelTimeout(
  private val action: String,
  private val delayMillis: Long,
  private val startTimeMillis: Long = now()
) : Parcelable {

  private var timeoutExecutor: SerialExecutor? = null
  private var timeoutRunnable: Runnable? = null

  fun schedule(executor: SerialExecutor, timeoutAction: (action: String) -> Unit) {
    // Only one pending run is allowed; cancel, or the run itself, clears this field so schedule
    // can be called again.
    check(timeoutRunnable == null) { "A timeout has already been scheduled." }
    timeoutExecutor = executor
    timeoutRunnable = Runnable {
      // The fields are cleared before the callback, so the callback itself may call schedule
      // again.
      cancel()
      timeoutAction(action)
    }

    executor.executeDelayed(timeoutRunnable!!, remainingDelayFromNow())
  }

  fun cancel() {
    timeoutRunnable?.let { timeoutExecutor?.cancel(it) }
    timeoutExecutor = null
    timeoutRunnable = null
  }

  /**
   * Example: delay 5000, start 1000 and now 3000 give 5000 - 3000 + 1000 = 3000; once the delay
   * has passed the result is held at 0.
   */
  private fun remainingDelayFromNow() = (delayMillis - now() + startTimeMillis).coerceAtLeast(0)

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(action)
    dest.writeLong(delayMillis)
    dest.writeLong(startTimeMillis)
  }

  companion object {
    private fun now() = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())

    @JvmField val CREATOR = object : Parcelable.Creator<PanelTimeout> {
      override fun createFromParcel(parcel: Parcel): PanelTimeout {
        val action = parcel.readString()!!
        val delayMillis = parcel.readLong()
        val startTimeMillis = parcel.readLong()
        return PanelTimeout(action, delayMillis, startTimeMillis)
      }

      override fun newArray(size: Int): Array<PanelTimeout?> {
        return arrayOfNulls(size)
      }
    }
  }
}
