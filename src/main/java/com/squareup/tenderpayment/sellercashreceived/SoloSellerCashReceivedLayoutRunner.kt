/*
 * Binds a SoloSellerCashReceivedScreen to its layout. The Binding registers the layout under the
 * screen's key, the coordinator builds one runner per view through Factory, and showRendering
 * rewrites the texts and the button on each rendering.
 */
package com.squareup.tenderpayment.sellercashreceived

import android.view.View
import android.widget.TextView
import com.squareup.money.MoneyMath
import com.squareup.payment.R as PaymentR
import com.squareup.protos.common.Money
import com.squareup.tenderworkflow.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/** Shows the change out of the cash tendered, as the change toast words it. */
class SoloSellerCashReceivedLayoutRunner(
  view: View,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : LayoutRunner<SoloSellerCashReceivedScreen> {

  /**
   * Injected; it hands the same formatter and resources to each runner it creates.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    fun create(view: View): SoloSellerCashReceivedLayoutRunner =
      SoloSellerCashReceivedLayoutRunner(view, moneyFormatter, res)
  }

  /**
   * The views are looked up once, when the runner is built, and reused for every rendering.
   */
  private val title: TextView = view.findViewById(R.id.seller_cash_received_title)
  private val subtitle: TextView = view.findViewById(R.id.seller_cash_received_subtitle)
  private val continueButton: View = view.findViewById(R.id.seller_cash_received_continue)

  override fun showRendering(
    rendering: SoloSellerCashReceivedScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // No change to give: the title says so and the subtitle is hidden.
    if (MoneyMath.isPositive(rendering.change)) {
      // With change of 5.00 out of 20.00 tendered, the title carries 5.00 and the subtitle 20.00.
      title.text = res.phrase(PaymentR.string.change_hud_amount_change)
        .put("amount", moneyFormatter.format(rendering.change))
        .format()
      subtitle.text = res.phrase(PaymentR.string.change_hud_out_of_total)
        .put("total", moneyFormatter.format(rendering.tendered))
        .format()
      // The subtitle is made visible again here, because an earlier rendering with no change may
      // have hidden it.
      subtitle.visibility = View.VISIBLE
    } else {
      // Zero and negative change both take this branch.
      title.text = res.getString(PaymentR.string.change_hud_no_change)
      subtitle.visibility = View.GONE
    }
    // The listener is replaced on each rendering, so a tap calls the newest onContinue.
    continueButton.setOnClickListener { rendering.onContinue() }
  }

  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    SoloSellerCashReceivedScreen::class.asLegacyScreenKey(),
    R.layout.seller_cash_received_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, environment -> LayoutRunnerCoordinator(screens, factory::create, environment) }
  )
}
