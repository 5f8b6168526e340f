package com.squareup.ui.market.core.components.toasts

/** The system service name under which [ToastServiceContextWrapper] gives its [ToastService]. */
public const val TOAST_SERVICE: String = "com.squareup.ui.market.TOAST_SERVICE"

/** Shows toasts over the current screen, each until it is dismissed or its time runs out. */
public interface ToastService {
  /**
   * Shows the toast that [block] builds, replacing the one shown under the same id. It goes away
   * after [timeToLiveMs] milliseconds, or only when dismissed if [timeToLiveMs] is -1.
   */
  public fun show(timeToLiveMs: Int, block: MutableToast.() -> Unit)

  /** Takes away the toast shown under [toastId], if any. */
  public fun dismiss(toastId: Any)
}
