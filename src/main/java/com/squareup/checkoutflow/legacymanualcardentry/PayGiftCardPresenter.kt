/*
 * Drives the gift card payment screen. When loaded, it sets up the action bar and entry view,
 * decides whether Charge is enabled, and hands the chosen card to the inherited charge path. The
 * GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID feature picks one of two entry modes: the view's own
 * card editor, or a GiftCardEntryWorkflow. The workflow is started in onEnterScope; its latest
 * output is cached for the Charge click, and its renderings are shown by onLoad. Charging the gift
 * card already stored in the transaction sets a flag, so the next cart-changed bus event can clear
 * the view if that card has left the cart.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.os.Bundle
import com.squareup.Card
import com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.badbus.BadBus
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.comms.protos.common.TenderType
import com.squareup.container.goBackPast
import com.squareup.container.goToDialogScreen
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.giftcard.GiftCardSettings
import com.squareup.giftcard.GiftCardToCardConverter
import com.squareup.giftcard.GiftCards
import com.squareup.giftcard.entry.GiftCardEntryProps
import com.squareup.giftcard.entry.GiftCardEntryProps.AnalyticsData
import com.squareup.giftcard.entry.GiftCardEntryProps.AnalyticsData.AnalyticsType.REDEEM
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.ManualGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.NoValidGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.ScannedBarcodeGiftCard
import com.squareup.giftcard.entry.GiftCardEntryRendering.GiftCardData.SwipedGiftCard
import com.squareup.giftcard.entry.GiftCardEntryWorkflow
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MoneyBuilder
import com.squareup.mortar.asCoroutineScope
import com.squareup.mortar.disposeOnExit
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.RequiresAuthorization
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.PanValidationStrategy
import com.squareup.register.widgets.card.PartialCard
import com.squareup.register.widgets.card.ThirdPartyGiftCardPanValidationStrategy
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID
import com.squareup.settings.server.Features.Feature.GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS
import com.squareup.tenderpayment.TenderScopeRunner
import com.squareup.text.Cards
import com.squareup.text.Formatter
import com.squareup.ui.LinkSpan
import com.squareup.ui.SoftInputPresenter
import com.squareup.ui.library.giftcard.GiftCardWithClientId
import com.squareup.ui.payment.SwipeHandler
import com.squareup.util.Res
import com.squareup.util.exhaustive
import com.squareup.workflow.pos.SoftInputMode.HIDDEN
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.x2.BadMaybeSquareDeviceCheck
import com.squareup.x2.MaybeX2SellerScreenRunner
import flow.Direction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mortar.MortarScope
import javax.inject.Inject
import javax.inject.Provider

/**
 * Presents the screen for paying with a gift card.
 */
@SingleIn(PayGiftCardScreen::class)
class PayGiftCardPresenter @Inject constructor(
  activeCardReader: ActiveCardReader,
  transaction: Transaction,
  res: Res,
  swipeHandler: SwipeHandler,
  settings: AccountStatusSettings,
  giftCards: GiftCards,
  private val moneyFormatter: Formatter<Money>,
  private val bus: BadBus,
  private val softInputPresenter: SoftInputPresenter,
  private val currencyCode: CurrencyCode,
  x2ScreenRunner: MaybeX2SellerScreenRunner,
  features: Features,
  analytics: Analytics,
  tenderInEdit: TenderInEdit,
  tenderScopeRunner: TenderScopeRunner,
  customerManagementSettings: CustomerManagementSettings,
  thirdPartyGiftCardStrategyProvider: Provider<ThirdPartyGiftCardPanValidationStrategy>,
  manualCardEntryProcessingStarter: ManualCardEntryProcessingStarter,
  giftCardSettings: GiftCardSettings,
  badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
  private val workflow: GiftCardEntryWorkflow,
  val badFlow: flow.Flow,
  private val giftCardToCardConverter: GiftCardToCardConverter
) : PayCardPresenter<PayGiftCardScreenView?>(
  activeCardReader,
  transaction,
  res,
  swipeHandler,
  settings,
  giftCards,
  x2ScreenRunner,
  features,
  tenderScopeRunner,
  tenderInEdit,
  thirdPartyGiftCardStrategyProvider,
  manualCardEntryProcessingStarter,
  badMaybeSquareDeviceCheck
) {
  private val analytics: Analytics
  private val customerManagementSettings: CustomerManagementSettings
  private val giftCardSettings: GiftCardSettings
  /**
   * Set only when onChargeCard gets a null card, meaning the stored cart card is being charged. It
   * is cleared by the first CartChanged event that reports a payment change.
   */
  private var waitForStoredGiftCardAuth = false
  /**
   * Last GiftCardData emitted by the workflow. It stays null until the first output, and
   * handleChargeClicked reads it to pick the card number to charge.
   */
  private var latestWorkflowOutput: GiftCardData? = null
  /**
   * Body renderings of the workflow with dialog handling already applied. A non-null value also
   * marks the workflow as started, so it runs at most once.
   */
  private var renderingsOrNull: Flow<Any>? = null

  init {
    this.analytics = analytics
    this.customerManagementSettings = customerManagementSettings
    this.giftCardSettings = giftCardSettings
  }

  private val actionBar: MarinActionBar?
    get() = view?.actionBar

  override fun onEnterScope(scope: MortarScope) {
    // The subscription is tied to the scope, so cart events stop reaching onPaymentChanged once
    // the scope exits.
    scope.disposeOnExit(
      bus.events(
        CartChanged::class.java
      ).subscribe { event: CartChanged -> onPaymentChanged(event) }
    )
    // Starting here, before onLoad, lets onLoad find renderingsOrNull already set when workflow
    // entry is on.
    if (useWorkflowForEntry()) {
      startWorkflow(scope)
    }
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)

    // The view and its action bar are asserted present, since this runs only while a view is
    // attached.
    val view = view!!
    val actionBar = actionBar!!

    val actionBarTitle = res
      .phrase(R.string.pay_gift_card_title)
      .put("amount", tenderScopeRunner.formattedTotal)
      .format()

    actionBar.setConfig(
      tenderScopeRunner.buildTenderActionBarConfig(
        actionBarTitle, false
      ) { onCanceled() }
        .buildUpon()
        .setPrimaryButtonText(res.getString(R.string.pay_card_charge_button))
        .showPrimaryButton { this@PayGiftCardPresenter.handleChargeClicked() }
        .setBackground(com.squareup.marin.R.drawable.marin_white_border_bottom_light_gray_1px)
        .build()
    )
    // Charge starts enabled only if the view already holds a card. Workflow outputs and the
    // stored-card branch below can change it later.
    setChargeButtonEnabled(view.hasCard())

    // The learn-more link appears only for plastic gift cards in editor mode. In every other case,
    // any earlier hint is replaced with empty text.
    if (isShowPlasticGiftCardsFeatureEnabled && !useWorkflowForEntry()) {
      view.setHelperText(LinkSpan.Builder(view.context)
        .pattern(R.string.pay_gift_card_cnp_hint2, "learn_more")
        .url(com.squareup.common.strings.R.string.gift_card_hint_url)
        .clickableText(com.squareup.common.strings.R.string.learn_more_lowercase_more)
        .asCharSequence())
    } else {
      view.setHelperText("")
    }

    val minimumAmountForCard = giftCardSettings.giftCardTransactionMinimum
    val amountDueForCard =
      transaction.amountDue.amount
    // Compares the raw amount due with the gift card minimum. For example, with a minimum of 500
    // and 300 due, the editor is disabled with a message naming 500 formatted in the screen's
    // currency. At 500 or more, a stored gift card, if any, is shown instead.
    if (amountDueForCard < minimumAmountForCard) {
      val minimumText: CharSequence =
        res.phrase(R.string.payment_type_below_minimum_gift_card)
          .put(
            "amount",
            moneyFormatter.format(MoneyBuilder.of(minimumAmountForCard, currencyCode))
          )
          .format()
      view.setEditorDisabled(minimumText)
    } else {
      val savedGiftCard = giftCardInCart
      if (savedGiftCard != null) {
        // Shows the card already in the cart as brand plus its unmasked digits, and enables Charge
        // so it can be charged without re-entry.
        view.showSwipedCard(
          Cards.formattedBrandAndUnmaskedDigits(
            res, SQUARE_GIFT_CARD_V2,
            savedGiftCard.unmaskedDigits
          )
        )
        view.updateChargeButton(true)
      }
    }

    // The card-on-file row is hidden when a customer is already attached, when the payment is
    // below the minimum, or when card on file is turned off.
    if (transaction.hasCustomer() ||
      transaction.paymentIsBelowMinimum() ||
      !customerManagementSettings.isCardOnFileEnabled
    ) {
      view.hideCardOnFileRow()
    }

    x2ClearTender()

    // A blank card field prompts the customer for payment, which mirrors onCardChanged.
    if (view.isCardBlank) {
      promptForPayment()
    }

    val rendering = renderingsOrNull
    if (rendering != null) {
      // Only set when startWorkflow ran in onEnterScope; in editor mode nothing is started here.
      view.workflowLayout.start(rendering)
    }
  }

  val isShowPlasticGiftCardsFeatureEnabled: Boolean
    get() = features.isEnabled(GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS)

  override fun getStrategy(): PanValidationStrategy {
    // Third-party gift card numbers are validated by the injected strategy; otherwise a fresh
    // CardPanValidationStrategy is built on each call.
    return if (giftCards.isThirdPartyGiftCardFeatureEnabled()) {
      thirdPartyGiftCardStrategyProvider.get()
    } else {
      CardPanValidationStrategy()
    }
  }

  override fun onCardChanged(partialCard: PartialCard) {
    if (partialCard.isBlank) {
      promptForPayment()
    } else {
      // A non-blank partial card tells the X2 runner that a gift card tender is being configured.
      x2ScreenRunner.configuringTender(TenderType.GIFT_CARD)
    }
  }

  fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    // Only regaining focus matters. The keyboard is then forced hidden if the payment has already
    // requested authorization.
    if (!hasWindowFocus) {
      return
    }

    val auth: RequiresAuthorization? = transaction.asAuthPayment()
    if (auth != null && auth.hasRequestedAuthorization()) {
      softInputPresenter.setSoftInputMode(HIDDEN)
    }
  }

  override fun onChargeCard(card: Card?) {
    // Every charge attempt logs one GIFT_CARD_TENDER tap event, whichever entry mode supplied the
    // card.
    analytics.logEvent(GiftCardTenderEvent())
    // A null card means the gift card already in the cart is charged.
    if (card == null) {
      waitForStoredGiftCardAuth = true
    }
    // A null card falls back to the cart's gift card. If neither exists, null is passed on to the
    // parent class.
    super.onChargeCard(card ?: giftCardInCart)
  }

  fun clearStoredCardInCart() {
    transaction.card = null
  }

  fun setChargeButtonEnabled(enabled: Boolean) {
    // Requires an attached view, because the action bar is reached through it.
    val buttonConfig = actionBar!!
    buttonConfig.setPrimaryButtonEnabled(enabled)
  }

  private fun useWorkflowForEntry(): Boolean {
    return features.isEnabled(GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID)
  }

  private fun startWorkflow(scope: MortarScope) {
    if (renderingsOrNull != null) {
      return
    }

    // Props for the workflow in redeem mode, carrying the REDEEM analytics type.
    val props = GiftCardEntryProps(
      true,
      null,
      AnalyticsData(
        null,
        null,
        REDEEM
      )
    )
    val renderings = renderWorkflowIn(
      workflow = workflow,
      scope = scope.asCoroutineScope(),
      props = MutableStateFlow(props),
      onOutput = { output ->
        latestWorkflowOutput = output
        when (output) {
          // Only a manual or scanned card number enables Charge. A swiped card leaves the button
          // unchanged, and no valid card disables it.
          NoValidGiftCard -> setChargeButtonEnabled(false)
          is ManualGiftCard, is ScannedBarcodeGiftCard -> setChargeButtonEnabled(true)
          is SwipedGiftCard -> Unit
        }.exhaustive
      }
    )
    renderingsOrNull = renderings.map { renderingAndSnapshot ->
      // Show the error dialog if there is one, otherwise leave any shown one.
      val dialog = renderingAndSnapshot.rendering.dialog
      // Each rendering either pushes its error dialog forward or pops back past any error dialog
      // screen. A dialog that disappears from the rendering is thereby dismissed.
      if (dialog != null) {
        badFlow.goToDialogScreen(
          GiftCardEntryErrorRegisterTreeKey(dialog),
          Direction.FORWARD
        )
      } else {
        badFlow.goBackPast(GiftCardEntryErrorRegisterTreeKey::class.java)
      }

      renderingAndSnapshot.rendering.body
    }
  }

  private fun onPaymentChanged(event: CartChanged) {
    // Acts only on the first payment-changing cart event after a stored-card charge. The flag
    // resets even when the card is still in the cart.
    if (waitForStoredGiftCardAuth && event.paymentChanged) {
      if (giftCardInCart == null) {
        if (hasView()) {
          view!!.clearCard()
        }
      }

      waitForStoredGiftCardAuth = false
    }
  }

  private fun handleChargeClicked() {
    if (useWorkflowForEntry()) {
      // A swiped or invalid output ends the click here. Manual and scanned outputs supply a
      // formatted card number, and a null output (no workflow output yet) charges nothing. Nothing
      // is charged if the number cannot be converted to a card.
      when (val output = latestWorkflowOutput) {
        is NoValidGiftCard, is SwipedGiftCard -> return
        is ManualGiftCard -> output.formattedGan
        is ScannedBarcodeGiftCard -> output.formattedGan
        null -> null
      }?.let { gan ->
        giftCardToCardConverter.ganToCard(gan)?.let { card ->
          onChargeCard(card)
        }
      }
    } else {
      // Inside apply the view is the receiver, so card resolves against the view first. The
      // keyboard is hidden before the charge starts.
      view?.apply {
        hideSoftKeyboard()
        onChargeCard(card)
      }
    }
  }

  private val giftCardInCart: Card?
    get() {
      val currentTender = transaction.card
      if (currentTender == null) return null

      // Only a GiftCardWithClientId counts as the cart's gift card; any other card on the
      // transaction yields null.
      if (currentTender !is GiftCardWithClientId) return null
      return currentTender
    }

  override fun isGiftCardPayment(): Boolean {
    // Always true, marking this presenter's payments as gift card payments to the parent class.
    return true
  }

  private class GiftCardTenderEvent :
    EventStreamEvent(EventStream.Name.TAP, RegisterTapName.GIFT_CARD_TENDER.value)
}
