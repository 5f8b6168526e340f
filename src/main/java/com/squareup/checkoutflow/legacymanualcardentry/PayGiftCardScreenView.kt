/*
 * Runs the gift card payment screen. At attach time it picks, by a feature flag, either the legacy
 * card editor layout or the workflow layout. Injection happens in init. onAttachedToWindow binds
 * the child views, then runs one setup path, and each path ends by handing the view to the
 * presenter with takeView. The presenter then changes which panel is visible and whether the
 * charge button is enabled, and it is released with dropView on detach.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import com.squareup.Card
import com.squareup.dagger.Components
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.ui.TokenView
import com.squareup.ui.account.view.LineRow
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.ProtoGlyphs
import com.squareup.util.Views
import com.squareup.workflow1.ui.WorkflowLayout
import javax.inject.Inject
import javax.inject.Provider

class PayGiftCardScreenView constructor(
  context: Context,
  attrs: AttributeSet?
) : AbstractPayCardScreenView(context, attrs) {

  @Inject internal lateinit var presenter: PayGiftCardPresenter
  @Inject lateinit var countryCodeProvider: MerchantCountryCodeProvider
  @Inject lateinit var thirdPartyGiftCardStrategyProvider:
    Provider<ThirdPartyGiftCardPanValidationStrategy>
  @Inject lateinit var features: Features

  private lateinit var editor: CardEditor
  private lateinit var swipedCardContainer: View
  private lateinit var swipedCardView: TokenView
  private lateinit var giftCardOnFileView: LineRow
  private lateinit var giftCardOnFileViewContainer: View
  private lateinit var legacyLayout: View
  lateinit var workflowLayout: WorkflowLayout
    private set

  init {
    // Injecting in init makes the injected fields usable before attach. The context must provide
    // the screen's component.
    Components.component(context, PayGiftCardScreen.Component::class.java).inject(this)
  }

  override fun getPresenter(): PayCardPresenter<*> = presenter

  override fun isPanEditorEnabled(): Boolean {
    // This is the inverse of the flag checked in onAttachedToWindow, so the PAN editor counts as
    // disabled whenever the workflow layout is in use.
    return !features.isEnabled(Feature.GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Both setup paths use the lateinit views, so binding must come first. Calling the show or
    // hide methods before attach would throw.
    bindViews()
    if (features.isEnabled(Feature.GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID)) {
      setupWorkflowEditor()
    } else {
      setupLegacyEditor()
    }
  }

  override fun onDetachedFromWindow() {
    // The presenter is released before the superclass detach runs.
    presenter.dropView(this)

    super.onDetachedFromWindow()
  }

  override fun hidePanWarning() {
    // ignore
  }

  override fun showPanWarning(@StringRes textResId: Int) {
    // ignore
  }

  fun showCardEditor() {
    swipedCardContainer.visibility = View.GONE
    editor.visibility = View.VISIBLE
  }

  fun showSwipedCard(
    cardInfo: CharSequence?
  ) {
    swipedCardContainer.visibility = View.VISIBLE
    editor.visibility = View.GONE
    // The editor is hidden here, so the soft keyboard is closed with it.
    hideSoftKeyboard()
    swipedCardView.setText(cardInfo)
  }

  fun hideCardOnFileRow() {
    giftCardOnFileViewContainer.visibility = View.GONE
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    presenter.onWindowFocusChanged(hasWindowFocus)
    super.onWindowFocusChanged(hasWindowFocus)
  }

  override fun onBackPressed(): Boolean {
    presenter.clearStoredCardInCart()
    return super.onBackPressed()
  }

  /**
   * Disables manual entry and puts an explanation in the hint.
   */
  fun setEditorDisabled(hint: CharSequence?) {
    editor.isEnabled = false
    editor.setCardInputHint(hint)
  }

  /**
   * After clearing, the screen goes back to the editor with charging disabled until a new card is
   * entered.
   */
  override fun clearCard() {
    super.clearCard()
    showCardEditor()
    updateChargeButton(false)
  }

  /**
   * The enabled state is sent to the presenter instead of being applied to a view here.
   */
  public override fun updateChargeButton(enabled: Boolean) {
    presenter.setChargeButtonEnabled(enabled)
  }

  /**
   * Legacy pre-workflow setup for manual gift card entry.
   */
  private fun setupLegacyEditor() {
    // The third-party strategy is taken from a Provider, so each setup gets its own instance.
    if (presenter.isThirdPartyGiftCardFeatureEnabled()) {
      editor.init(
        countryCodeProvider.countryCode, false,
        thirdPartyGiftCardStrategyProvider.get()
      )
    } else {
      editor.init(
        countryCodeProvider.countryCode, false,
        CardPanValidationStrategy()
      )
    }
    // Tapping the swiped card token drops it: the editor returns, charging is disabled, and the
    // stored card is cleared.
    swipedCardView.setListener {
      showCardEditor()
      updateChargeButton(false)
      presenter.clearStoredCardInCart()
    }
    giftCardOnFileView.setOnClickListener { presenter.giftCardOnFileSelected() }

    presenter.takeView(this)

    editor.setCardGlyph(ProtoGlyphs.card(Card.Brand.SQUARE_GIFT_CARD_V2, null))

    // The hint mentions swiping only when plastic gift cards are enabled.
    if (presenter.isShowPlasticGiftCardsFeatureEnabled) {
      editor.setCardInputHint(R.string.pay_gift_card_hint)
    } else {
      editor.setCardInputHint(R.string.pay_gift_card_hint_no_swipe)
    }
  }

  private fun setupWorkflowEditor() {
    // This path never initializes the card editor and only shows the workflow layout.
    Views.setGone(legacyLayout)
    Views.setVisible(workflowLayout)
    giftCardOnFileView.setOnClickListener { presenter.giftCardOnFileSelected() }

    presenter.takeView(this)
  }

  private fun bindViews() {
    editor = Views.findById(this, R.id.card_editor)
    swipedCardContainer = Views.findById(this, R.id.swiped_card_container)
    swipedCardView = Views.findById(this, R.id.swiped_card)
    giftCardOnFileView = Views.findById(this, R.id.gift_card_on_file)
    giftCardOnFileViewContainer = Views.findById(this, R.id.gift_card_on_file_container)
    legacyLayout = Views.findById(this, R.id.pay_gift_card_legacy_layout)
    workflowLayout = Views.findById(this, R.id.pay_gift_card_workflow_layout)
  }
}
