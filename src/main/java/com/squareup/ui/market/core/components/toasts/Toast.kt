/*
 * Read-only toast contents, keyed by toastId; the action and its label are optional, and progress,
 * when present, is indeterminate or a known fraction.
 */
package com.squareup.ui.market.core.components.toasts

import com.squareup.ui.market.core.dimension.UnitFraction
import com.squareup.ui.model.resources.TextModel

public interface Toast {
  /**
   * Any value works; BaseToastService finds existing toasts by equality on it.
   */
  public val toastId: Any
  public val type: ToastType
  public val message: TextModel<String>
  public val showDismissButton: Boolean
  public val action: (() -> Unit)?
  public val actionLabel: TextModel<String>?
  public val progress: Progress?

  public sealed class Progress {
    public object Indeterminate : Progress()
    public data class Determinate(val fraction: UnitFraction) : Progress()
  }
}
