package com.squareup.ui.market.core.components.toasts

import android.os.Handler
import android.os.Looper

/**
 * Base implementation that handles basic toast functionality. Extend from this class for platform
 * specific implementations.
 */
public abstract class BaseToastService : ToastService {

  /**
   * Kept in show order; the indices passed to onCreate, onUpdate and onRemove are positions in
   * this list.
   */
  private val list = mutableListOf<Toast>() // all in-flight toasts

  // timers for all the times to live
  private val handler = Handler(Looper.getMainLooper())
  /**
   * At most one pending dismissal per toast id.
   */
  private val timesToLiveRunnables = mutableMapOf<Any, Runnable>()

  /**
   * Creates a new toast that will automatically dismiss after [timeToLiveMs] milliseconds,
   * or never when [timeToLiveMs] is -1.
   */
  override fun show(timeToLiveMs: Int, block: MutableToast.() -> Unit) {
    // -1 means no timeout; 0 and other negatives throw IllegalArgumentException.
    require(timeToLiveMs == -1 || timeToLiveMs > 0)
    // Unless the block sets its own id, the toast is keyed by this service.
    val newToast = MutableToast(
      toastId = this,
    ).apply(block)
    // An existing id is replaced in place and keeps its position.
    val index = list.indexOfFirst { it.toastId == newToast.toastId }
    if (index >= 0) {
      // Runs before the replacement, so the old toast is still at index.
      onUpdate(index, list[index], newToast)
      list[index] = newToast
    } else {
      // New toasts go at the end; onCreate runs after the add.
      val insertAtIndex = list.size
      list.add(newToast)
      onCreate(insertAtIndex, newToast)
    }
    // With -1, an earlier timer for the same id stays scheduled.
    if (timeToLiveMs != -1) {
      setupTimeToLive(newToast.toastId, timeToLiveMs)
    }
  }

  private fun setupTimeToLive(
    toastId: Any,
    timeToLiveMs: Int,
  ) {
    timesToLiveRunnables[toastId]?.let { handler.removeCallbacks(it) }
    // Dismisses by id, removing whichever toast holds that id when it fires.
    val runnable = Runnable { dismiss(toastId) }
    timesToLiveRunnables[toastId] = runnable
    handler.postDelayed(runnable, timeToLiveMs.toLong())
  }

  override fun dismiss(toastId: Any) {
    val index = list.indexOfFirst { it.toastId == toastId }
    if (index >= 0) {
      list.removeAt(index)
      onRemove(index)
    }

    // stop any old timers
    timesToLiveRunnables.remove(toastId)?.let { handler.removeCallbacks(it) }
  }

  public fun tearDown() {
    // Ids are copied first because dismiss removes from list while iterating.
    list.map { it.toastId }.forEach { dismiss(it) }
  }

  protected abstract fun onCreate(
    index: Int,
    toast: Toast,
  )

  protected abstract fun onRemove(index: Int)

  protected abstract fun onUpdate(
    index: Int,
    oldToast: Toast,
    newToast: Toast,
  )
}
