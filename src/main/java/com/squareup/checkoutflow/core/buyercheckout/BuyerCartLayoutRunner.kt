/*
 * Binds BuyerCartScreen renderings to the inflated buyer cart layout. The view lookups and the
 * list's adapter are set once per view. Each new rendering replaces the click handlers, the texts
 * and the list contents.
 */
package com.squareup.checkoutflow.core.buyercheckout

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.checkoutflow.core.buyercheckout.impl.R
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the buyer's cart lines in a list, with back, language and confirm-and-pay buttons. */
class BuyerCartLayoutRunner(
  private val view: View
) : LayoutRunner<BuyerCartScreen> {
  private val upButton: View = view.findViewById(R.id.buyer_up_button)
  private val languageButton: TextView = view.findViewById(R.id.buyer_language_button)
  private val confirmAndPayButton: Button = view.findViewById(R.id.confirm_and_pay_button)
  private val adapter = BuyerCartAdapter()

  init {
    val recycler: RecyclerView = view.findViewById(R.id.cart_recycler)
    recycler.layoutManager = LinearLayoutManager(view.context)
    recycler.adapter = adapter
  }

  override fun showRendering(
    rendering: BuyerCartScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Listeners are set again on every rendering, so taps reach the newest rendering's event
    // handler.
    upButton.setOnClickListener { rendering.onBackClicked() }
    // The language is named in its own language, e.g. a French buyer locale shows "français".
    languageButton.text = rendering.buyerLocale.getDisplayLanguage(rendering.buyerLocale)
    languageButton.setOnClickListener { rendering.onBuyerLanguageClicked() }

    // The button reads in the buyer's locale, with the amount due.
    val confirmText = LocaleTextModel(
        rendering.buyerLocale,
        ResourceCharSequence(R.string.buyer_cart_confirm_and_pay)
    ).evaluate(view.context)
    // E.g. a translated label "Pay" and an amount "$12.50" give "Pay $12.50".
    confirmAndPayButton.text = "$confirmText ${rendering.formattedAmount.evaluate(view.context)}"
    confirmAndPayButton.setOnClickListener { rendering.onConfirmAndPayClicked() }

    // The adapter diffs against the previous items, so repeated identical renderings change no
    // rows.
    adapter.update(rendering.displayItems)
  }

  /**
   * Ties the screen's key to the buyer cart layout and makes one runner per inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      BuyerCartScreen::class.asLegacyScreenKey(),
      R.layout.buyer_cart_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::BuyerCartLayoutRunner, viewEnvironment)
      }
  )
}
