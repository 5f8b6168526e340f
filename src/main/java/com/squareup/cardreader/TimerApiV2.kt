package com.squareup.cardreader

import android.os.Handler
import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t
import com.squareup.cardreader.lcr.TimerNativeInterface
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Provides timers for native code.
 * Timers are scheduled on a java.util.Timer; when one expires, the native callback
 * is posted to the LCR handler and called there.
 */
internal class TimerApiV2(
  private val timerNative: TimerNativeInterface,
  // A handler running on the LCR thread, to call into lcr message queue.
  private val lcrHandler: Handler,
) : TimerPointerProvider, CanReset, TimerApi {

  private lateinit var timerApi: SWIGTYPE_p_crs_timer_api_t
  /**
   * A single Timer thread waits for every delay. The native callback never runs on it.
   */
  private val timer: Timer = Timer()
  /**
   * Maps a timer id to its pending task. An entry exists only between startTimer and either
   * stopTimer or expiry.
   */
  private val timers = mutableMapOf<Long, ExpiredTimer>()
  private var stopped = false

  override fun timerPointer(): SWIGTYPE_p_crs_timer_api_t = timerApi

  /**
   * Creates the native timer API and re-enables timer callbacks.
   */
  fun initialize() {
    Timber.tag("TimerApiV2").d("initialize")
    stopped = false
    timerApi = timerNative.initialize_timer_api(this)
  }

  override fun resetIfInitialized() {
    // Scheduled tasks are not cancelled. They still fire, but execute drops them because stopped
    // is set and their ids are gone.
    stopped = true
    timers.clear()
  }

  /**
   * Start the timer and return a unique id identifying it.
   */
  override fun startTimer(
    delayInMillis: Int,
    methodPtr: Long,
    contextPtr: Long,
  ): Long {
    // The counter lives in the companion, so ids keep rising across instances and resets, starting
    // at 1.
    timerIdCounter += 1
    val expiredTimer = ExpiredTimer(
      timerId = timerIdCounter,
      methodPtr = methodPtr,
      contextPtr = contextPtr,
    )
    timer.schedule(expiredTimer, delayInMillis.toLong())
    timers[expiredTimer.timerId] = expiredTimer
    return expiredTimer.timerId
  }

  override fun stopTimer(stopTimerId: Long) {
    val timer = timers.remove(stopTimerId)
      ?: throw IllegalStateException(String.format("No timer with id %d running!", stopTimerId))
    timer.cancel()
  }

  /**
   * Task that hands an expired timer over to the LCR handler.
   */
  inner class ExpiredTimer(
    val timerId: Long,
    val methodPtr: Long,
    val contextPtr: Long,
  ) : TimerTask() {
    override fun run() {
      // Hops to the LCR thread so on_timer_expired is called there.
      lcrHandler.post { this@TimerApiV2.execute(this) }
    }
  }

  private fun execute(timer: ExpiredTimer) {
    if (stopped) return
    if (!timers.containsKey(timer.timerId)) return
    timerNative.on_timer_expired(timer.methodPtr, timer.contextPtr, timer.timerId)
    // The entry is removed only after the callback, so the timer still counts as running while
    // native code handles it.
    timers.remove(timer.timerId)
  }

  companion object {
    // Every timer gets an id to identify it.
    private var timerIdCounter: Long = 0
  }
}
