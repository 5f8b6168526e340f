package com.squareup.checkoutflow.core.signature

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.signature.SignatureAsJson
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import java.util.Locale

/**
 * The signature pad. [tipOptions] is null when no tip is asked for here; Done waits for a
 * signature and, when tips are asked for, for [tipChosen].
 */
data class SignatureScreen(
  val buyerLocale: Locale,
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>,
  val agreement: TextModel<CharSequence>?,
  val tipOptions: List<TipOption>?,
  val showCustomTip: Boolean,
  val customTipMaxMoney: Money?,
  val tipChosen: Boolean,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  sealed class Event {
    object Exit : Event()
    data class TipSelected(
      val amount: Money,
      val percentage: Percentage?
    ) : Event()
    data class Submit(val signature: SignatureAsJson) : Event()
  }

  companion object {
    private val KEY = SignatureScreen::class.asLegacyScreenKey()

    /** True when [screen] is the signature screen as shown in the buyer flow's history. */
    @JvmStatic
    fun isSignScreen(screen: ContainerTreeKey?): Boolean =
      screen is WorkflowTreeKey && screen.screenKey == KEY
  }
}

/** The seller's refund policy, opened from the agreement's link. */
data class RefundPolicyDialogScreen(
  val title: TextModel<CharSequence>,
  val refundPolicy: CharSequence
) : LayerRendering
