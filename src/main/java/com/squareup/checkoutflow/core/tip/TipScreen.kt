package com.squareup.checkoutflow.core.tip

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import java.util.Locale

/** The tip options offered to the buyer. */
data class TipScreen(
  val buyerLocale: Locale,
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>,
  val tipOptions: List<TipOption>,
  val hasAutoGratuity: Boolean,
  val isUsingCustomTip: Boolean,
  val currencyCode: CurrencyCode,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  sealed class Event {
    object ExitTipClicked : Event()
    object BuyerLanguageClicked : Event()
    object CustomTipClicked : Event()
    data class TipSelected(
      val amount: Money,
      val percentage: Percentage?
    ) : Event()
  }

  companion object {
    private val KEY = TipScreen::class.asLegacyScreenKey()

    /** True when [screen] is the tip screen as shown in the buyer flow's history. */
    @JvmStatic
    fun isTipScreen(screen: ContainerTreeKey?): Boolean =
      screen is WorkflowTreeKey && screen.screenKey == KEY
  }
}

/** The custom tip: the buyer types an amount, at most [maxTip] when there is one. */
data class TipInputScreen(
  val buyerLocale: Locale,
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>,
  val amountDue: Money,
  val maxTip: Money?,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  sealed class Event {
    object Back : Event()
    data class TipEntered(val amount: Money) : Event()
  }
}
