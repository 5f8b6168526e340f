/*
 * Binds the account type selection layout to its screen rendering, turning the rendering's account
 * types into buttons with country-aware labels. The companion object ties the layout resource to
 * this runner's constructor. The action bar, button container and language button are looked up
 * once per runner. showRendering then resets titles, buttons and click handlers on every new
 * rendering, and each tap is forwarded to a lambda held by that rendering.
 */
package com.squareup.accountselection

import android.view.View
import com.squareup.CountryCode
import com.squareup.accountselection.impl.R
import com.squareup.address.CountryResources
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.glyph.GlyphTypeface
import com.squareup.marketfont.MarketTextView
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class AccountTypeSelectionLayoutRunner(view: View) : LayoutRunner<AccountTypeSelectionScreen> {
  private val buyerActionBar: BuyerNohoActionBar =
      Views.findById(view, R.id.account_selection_buyer_action_bar)
  private val emvOptionsContainer: BuyerActionContainer =
      Views.findById(view, R.id.account_selection_container)
  private val switchLanguageButton: MarketTextView =
      Views.findById(view, R.id.switch_language_button)

  override fun showRendering(
    rendering: AccountTypeSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The X glyph acts as cancel; handlers are replaced on each rendering so taps reach the newest
    // rendering's callbacks.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) { rendering.onCancel() }
    buyerActionBar.setTitle(rendering.refundAmount)

    // One secondary button per account type, in list order; an empty list yields no account
    // buttons.
    val buttonOptions = rendering.accountTypes.map {
      BuyerActionContainer.SecondaryButtonInfo(
          ResourceString(getEmvAccountString(it, rendering.countryCode))
      ) { rendering.accountTypeSelected(it) }
    }
    // The primary list is empty, so every account choice shows as a secondary button.
    emvOptionsContainer.config = BuyerActionContainer.Config(emptyList(), buttonOptions)
    emvOptionsContainer.callToAction = ResourceString(R.string.select_account)

    switchLanguageButton.setOnClickListener {
      rendering.selectBuyerLanguage()
    }
  }

  /**
   * Returns a string resource id. Debit wording comes from the country, and any type other than
   * savings, credit or debit falls back to the default label.
   */
  fun getEmvAccountString(
    accountType: CrPaymentAccountType,
    countryCode: CountryCode
  ): Int = when (accountType) {
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS ->
      com.squareup.common.strings.R.string.emv_account_selection_savings
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT ->
      com.squareup.common.strings.R.string.emv_account_selection_credit
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT ->
      CountryResources.debitAccountTypeName(countryCode)
    else -> com.squareup.common.strings.R.string.emv_account_selection_default
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
      AccountTypeSelectionScreen::class,
      R.layout.account_type_selection_screen, ::AccountTypeSelectionLayoutRunner
  )
}
