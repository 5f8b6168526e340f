/*
 * Renders the refund-issuing screen from a stream of RefundData and sends user input back through
 * IssueRefundEventHandler. Each distinct emission runs updateView, which rebuilds the action bar,
 * help texts, tender rows, gift-card controls and reason list. There are two tender layouts. When
 * the gift-card feature flag is on and there is exactly one tender, the screen shows two radio
 * rows (original payment vs. gift card). Otherwise it shows one editable row per tender plus an
 * inline gift-card editor. attach must bind the views before it subscribes, and detach empties
 * both tables so the next attach inflates rows again.
 */
package com.squareup.activity.refund

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import com.squareup.Card
import com.squareup.activity.R
import com.squareup.billhistory.model.TenderHistory
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.money.MoneyMath
import com.squareup.money.PriceLocaleHelper
import com.squareup.phrase.Phrase
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.common.Money
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnPanListener
import com.squareup.register.widgets.card.PanEditor
import com.squareup.settings.server.Features
import com.squareup.text.Cards
import com.squareup.text.Formatter
import com.squareup.text.ListPhrase
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.LinkSpan
import com.squareup.ui.TokenView
import com.squareup.util.disposeOnDetach
import com.squareup.util.getReasonName
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.debouncedOnClicked
import com.squareup.widgets.MessageView
import com.squareup.widgets.OnScreenRectangleEditText
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The coordinator holds no refund state of its own: everything shown comes from the latest
 * RefundData, and every decision is forwarded to eventHandler.
 */
class IssueRefundCoordinator(
  private val res: Res,
  private val data: Observable<RefundData>,
  private val eventHandler: IssueRefundEventHandler,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val moneyFormatter: Formatter<Money>,
  private val errorsBarPresenter: ErrorsBarPresenter,
  val features: Features
) : Coordinator() {

  /**
   * Extends OnPanListener so the same handler can be passed straight to giftCardPanEditor as its
   * PAN listener in configureRefundToGiftCard.
   */
  interface IssueRefundEventHandler : OnPanListener {

    @Deprecated("Refund to gift card handled by :common:giftcard-refund")
    fun hasCard(): Boolean

    @Deprecated("Refund to gift card handled by :common:giftcard-refund")
    fun onRefundToGiftCard(
      isGiftCard: Boolean,
      destinationGiftCard: Card
    )

    fun onTenderDetailChanged(tenderDetails: TenderDetails)
    fun onRefundPressed()
    fun onBackPressed()

    @Deprecated("Refund to gift card handled by :common:giftcard-refund")
    fun clearCard(isRefundToGiftCard: Boolean)

    @Deprecated("Refund to gift card handled by :common:giftcard-refund")
    fun swipedCard(): Observable<Card>
    /**
     * reasonText is the display name built in configureRefundReasons; for OTHER_REASON it carries
     * data.otherReason as resolved by getReasonName.
     */
    fun onRefundReasonSelected(
      reasonText: String,
      reason: Refund.ReasonOption
    )

    fun onRefundToOriginalPaymentSelected()
    fun onRefundToGiftCardSelected()
  }

  /**
   * All lateinit views are assigned in bindViews during attach; touching any of them before that
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var actionBarView: ActionBarView
  private lateinit var amountRemaining: TextView
  private lateinit var refundLegal: MessageView
  private lateinit var cardsRequiredHelp: MessageView
  private lateinit var refundTaxHelp: MessageView
  private lateinit var feesHelp: MessageView
  private lateinit var tenderTable: ViewGroup
  private lateinit var refundGiftCardTitle: TextView
  private lateinit var refundGiftCardButton: Button
  private lateinit var reasonTable: ViewGroup
  private lateinit var giftCardPanEditor: PanEditor
  private lateinit var giftCardToken: TokenView
  private lateinit var giftCardContainer: ViewGroup
  private lateinit var giftCardRefundAmount: OnScreenRectangleEditText
  private lateinit var giftCardHelperText: MessageView
  private lateinit var cashDrawerWarningText: MessageView
  /**
   * These two rows are assigned only on the radio-button path. Their isInitialized state is what
   * stops the rows from being inflated twice, and toggleRefundInstrumentUI needs both of them set.
   */
  private lateinit var originalTenderOptionRow: View
  private lateinit var giftCardTenderOptionRow: View

  public override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    // distinctUntilChanged drops an emission equal to the previous one, so an unchanged RefundData
    // does not re-run the whole render. The subscription is disposed when the view detaches.
    data.distinctUntilChanged()
        .subscribe { updateView(it) }
        .disposeOnDetach(view)
    // When the token view fires its listener, the shown gift card is removed, the PAN editor comes
    // back, and the handler gets clearCard(true).
    giftCardToken.setListener { clearResolvedGiftCardView(isRefundToGiftCard = true) }
  }

  override fun detach(view: View) {
    // Emptying both tables matters because configureTenders only inflates rows when tenderTable
    // has no children. Without this, stale rows would be rebound.
    giftCardToken.setListener(null)
    tenderTable.removeAllViews()
    reasonTable.removeAllViews()
    super.detach(view)
  }

  /**
   * Order matters here. configureTenders runs before configureRefundToGiftCard because
   * swapRefundAmount, which a resolved gift card triggers, reads the holder of tenderTable's first
   * row and does nothing if that row is missing.
   */
  private fun updateView(data: RefundData) {
    configureActionBar(data)
    configureCardsRequired(data)
    configureAmountRemainingText(data)
    configureTaxText(data)
    configureCashDrawerMessage(data)
    if (shouldShowNewRefundToGiftCardRadioButtonUI(data)) {
      configureTenderWithRadioButton(data)
      configureGiftCardWithRadioButton(data)
    } else {
      configureTenders(data)
      configureRefundToGiftCard(data)
    }
    configureRefundReasons(data)
    configureTaxInformation(data)
  }

  /**
   * Both branches title the up button with displayRefundMoney. Exchanges get an X glyph, and other
   * refunds get a back arrow. The Refund button is enabled only when refundReady holds.
   */
  private fun configureActionBar(data: RefundData) {
    MarinActionBar.Config.Builder().apply {
      if (data.isExchange) {
        setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.phrase(R.string.refund_amount)
                .put("amount", moneyFormatter.format(data.displayRefundMoney))
                .format())
      } else {
        setUpButtonTextBackArrow(
            res.phrase(R.string.refund_amount)
                .put("amount", moneyFormatter.format(data.displayRefundMoney))
                .format())
      }
    }.setUpButtonEnabled(true)
        .showUpButton { resetAndGoBack(data) }
        .setPrimaryButtonText(res.getString(R.string.refund))
        .setPrimaryButtonEnabled(refundReady(data))
        .showPrimaryButton { eventHandler.onRefundPressed() }
        .build().let {
          actionBarView.presenter.setConfig(it)
        }
  }

  /**
   * Only tenders with residual money that need card authorization are named. ListPhrase joins the
   * names with the locale's separators. For example, names A and B use the two-item separator,
   * while A, B and C use the non-final and final separators. A single name picks the singular
   * string.
   */
  private fun configureCardsRequired(data: RefundData) {
    val cardsRequired: List<TenderDetails> =
      data.tendersWithResidualMoney.filter { tenderDetail -> tenderDetail.requiresCardAuthorization() }
    Views.setVisibleOrGone(cardsRequiredHelp, cardsRequired.isNotEmpty())
    if (cardsRequired.isNotEmpty()) {
      val combinedNames = ListPhrase.from(
          res.getString(com.squareup.utilities.R.string.list_pattern_long_two_separator),
          res.getString(com.squareup.utilities.R.string.list_pattern_long_nonfinal_separator),
          res.getString(com.squareup.utilities.R.string.list_pattern_long_final_separator)
      ).format(cardsRequired.map { it.name })
      cardsRequiredHelp.text = if (cardsRequired.size == 1)
        res.phrase(com.squareup.cardreader.R.string.cards_required_to_be_present_singular)
            .put("required_card", combinedNames)
            .format()
      else
        res.phrase(com.squareup.cardreader.R.string.cards_required_to_be_present_plural)
            .put("required_cards", combinedNames)
            .format()
    }
  }

  /**
   * On the enabled path the button is shown only while the editor container is gone. This way a
   * re-render does not bring the button back over an open editor. A click opens the editor, moves
   * the amount, and resets the PAN field.
   */
  private fun configureRefundToGiftCard(data: RefundData) {
    if (data.shouldShowEnabledGiftCardButton) {
      refundGiftCardTitle.visibility = View.VISIBLE
      if (this.giftCardContainer.visibility == View.GONE) {
        refundGiftCardButton.visibility = View.VISIBLE
      }

      giftCardPanEditor.setOnPanListener(eventHandler)
      giftCardPanEditor.setStrategy(CardPanValidationStrategy())
      refundGiftCardButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          view as Button
          showRefundToGiftCardEditor(data)
          initializeGiftCardPanEditor(data)
        }
      })
    } else if (data.shouldShowDisabledGiftCardButton) {
      // The disabled variant keeps the button visible but inert and explains why with the
      // split-tender hint.
      refundGiftCardTitle.visibility = View.VISIBLE
      refundGiftCardButton.visibility = View.VISIBLE
      refundGiftCardButton.isEnabled = false
      giftCardHelperText.setText(R.string.refund_gift_card_split_tender_hint)
      giftCardHelperText.visibility = View.VISIBLE
    }

    // A resolved card clears the errors bar. An invalid card resets the editor with
    // clearCard(false) and posts the credit-card hint as an error with an empty title.
    if (data.hasResolvedGiftCard) {
      showResolvedGiftCardview(data)
      errorsBarPresenter.clearErrors()
    } else if (data.hasInvalidGiftCard) {
      clearResolvedGiftCardView(false)
      errorsBarPresenter.addError("", res.getString(R.string.refund_gift_card_credit_card_hint))
    }
  }

  /** Where should we put our tax information? */
  private fun taxesInformationLocation(data: RefundData): TaxesInformation {
    // Returns NONE when no taxable item is selected. Otherwise it returns ON_TENDERS if any tender
    // with residual money is editable, and UNDER_TENDERS if none are.
    if (!data.isTaxableItemSelected) {
      return TaxesInformation.NONE
    }
    val atLeastOneIsEditable = data.tendersWithResidualMoney.any { tenderDetail -> tenderDetail.editable }
    return if (atLeastOneIsEditable)
      TaxesInformation.ON_TENDERS
    else
      TaxesInformation.UNDER_TENDERS
  }

  /**
   * Only UNDER_TENDERS shows the screen-level help with a learn-more link. The same location value
   * is also passed to every row holder's bind.
   */
  private fun configureTaxInformation(data: RefundData) {
    when (taxesInformationLocation(data)) {
      TaxesInformation.UNDER_TENDERS -> {
        // Show the tax information under the tenders.
        refundTaxHelp.visibility = View.VISIBLE
        refundTaxHelp.setText(
            LinkSpan.Builder(refundTaxHelp.context)
                .pattern(
                    R.string.refund_tax_help, "learn_more")
                .url(R.string.refund_help_text_url)
                .clickableText(com.squareup.common.strings.R.string.learn_more)
                .asPhrase()
                .format())
      }
      else -> refundTaxHelp.visibility = View.GONE
    }
  }

  /**
   * Radio path: the single tender row is built once from tenderDetails[0]. Its inline amount is
   * disabled, and it is drawn black with a transparent highlight, so it reads as fixed text. Its
   * radio starts checked.
   */
  private fun configureTenderWithRadioButton(data: RefundData) {
    if (::originalTenderOptionRow.isInitialized) return

    // True when the cash drawer would go below zero after this refund; the row holder receives it
    // through bind.
    val isCashDrawerNegative = MoneyMath.isNegative(data.cashDrawerMoneyAfterRefund)
    val tenderDetails = data.tenderDetails[0]

    originalTenderOptionRow = createTenderRow(
        shouldShowNewRefundToGiftCardRadioButtonUI(data)
    )

    (originalTenderOptionRow.tag as TenderDetailRowHolder).bind(tenderDetails,
        data.remainingRefundMoney, taxesInformationLocation(data), isCashDrawerNegative)
    (originalTenderOptionRow.tag as TenderDetailRowHolder).inlineAmount.isEnabled = false
    (originalTenderOptionRow.tag as TenderDetailRowHolder).inlineAmount.highlightColor =
      res.getColor(com.squareup.marin.R.color.marin_transparent)
    (originalTenderOptionRow.tag as TenderDetailRowHolder).inlineAmount.setTextColor(
        res.getColor(com.squareup.marin.R.color.marin_black))
    (originalTenderOptionRow.tag as TenderDetailRowHolder).tenderRadioButton?.isChecked = true

    // Selecting this row flips both radio rows first and then tells the handler, so the UI
    // switches before any new data arrives.
    originalTenderOptionRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        toggleRefundInstrumentUI(RefundData.SingleTenderRefundOption.ORIGINAL_PAYMENT)
        eventHandler.onRefundToOriginalPaymentSelected()
      }
    })

    tenderTable.addView(originalTenderOptionRow)
  }

  /**
   * Built once. The gift-card row is labelled with the first tender's refundMoney, the same amount
   * the original-payment row offers.
   */
  private fun configureGiftCardWithRadioButton(data: RefundData) {
    if (::giftCardTenderOptionRow.isInitialized) return

    giftCardTenderOptionRow = createGiftCardRow()

    (giftCardTenderOptionRow.tag as GiftCardRowHolder).bind(
        res, moneyFormatter.format(data.tenderDetails[0].refundMoney).toString()
    )

    tenderTable.addView(giftCardTenderOptionRow)
  }

  /**
   * Requires both radio rows to exist. Exactly one row ends up selected: ORIGINAL_PAYMENT selects
   * the tender row, and any other option selects the gift-card row. GiftCardRowHolder also
   * receives this function as its callback.
   */
  internal fun toggleRefundInstrumentUI(selectedTenderRefundOption: RefundData.SingleTenderRefundOption) {
    val selectOriginalTender =
      selectedTenderRefundOption == RefundData.SingleTenderRefundOption.ORIGINAL_PAYMENT
    (originalTenderOptionRow.tag as TenderDetailRowHolder).toggleUI(
        selectOriginalTender
    )
    (giftCardTenderOptionRow.tag as GiftCardRowHolder).toggleUI(!selectOriginalTender)
  }

  /**
   * On the first render, one row is inflated per tender. Later renders rebind the existing rows by
   * index, so tenderDetails must keep the same size and order between emissions.
   */
  private fun configureTenders(data: RefundData) {
    val isCashDrawerNegative =
      MoneyMath.isNegative(data.cashDrawerMoneyAfterRefund)

    if (tenderTable.childCount == 0) {
      data.tenderDetails.forEach { t ->
        val row = createTenderRow(
            shouldShowNewRefundToGiftCardRadioButtonUI(data)
        )

        (row.tag as TenderDetailRowHolder).bind(t,
            data.remainingRefundMoney, taxesInformationLocation(data), isCashDrawerNegative)

        // A tender with a zero residual amount is hidden only if it has already been at least
        // partly refunded. A zero-residual tender that was never refunded stays visible.
        if (t.residualRefundableMoney.amount == 0L && data.tenderHasBeenAtLeastPartiallyRefunded(t)) {
          row.visibility = View.GONE
        }

        // Tapping any tender row closes the gift-card editor and moves the amount back to that
        // tender, if the gift-card option is showing.
        row.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            hideRefundToGiftCardEditor(data)
          }
        })

        tenderTable.addView(row)
      }
    } else {
      for (i in 0 until data.tenderDetails.size) {
        (this.tenderTable.getChildAt(i).tag as TenderDetailRowHolder)
            .bind(data.tenderDetails[i], data.remainingRefundMoney,
                taxesInformationLocation(data), isCashDrawerNegative)
      }
    }
    // When the data asks for it, the first tender's amount is moved into the gift-card field again
    // after rebinding, because bind may have rewritten the inline amount.
    if (data.shouldShiftTendersToGiftCard) {
      swapRefundAmount(data, refundToOriginalTender = false)
    }
  }

  /**
   * Shown whenever any tender is editable. The amount comes from getRemainingTenderAmount.
   */
  private fun configureAmountRemainingText(data: RefundData) {
    val hasTendersWithResidualMoney = data.tenderDetails.any { t -> t.editable }
    Views.setVisibleOrGone(amountRemaining, hasTendersWithResidualMoney)
    if (hasTendersWithResidualMoney) {
      amountRemaining.text = Phrase.from(
          res.getString(com.squareup.common.strings.R.string.split_tender_amount_remaining))
          .put("amount", moneyFormatter.format(getRemainingTenderAmount(data)))
          .format()
          .toString()
    }
  }

  /**
   * Nothing changes unless some amount is refundable and at least one tender is a card. The fees
   * line then says refund_fees when the refundable amount differs from refundMoney, and
   * refund_taxes_and_fees when they match.
   */
  private fun configureTaxText(data: RefundData) {
    data.refundableAmount.also { refundableAmount ->
      if (refundableAmount.amount > 0) {
        val hasRefundableCardTender = data.tenderDetails.any { it.type == TenderHistory.Type.CARD }
        if (hasRefundableCardTender) {
          refundLegal.setText(
              LinkSpan.Builder(refundLegal.context)
                  .pattern(R.string.refund_legal, "learn_more")
                  .url(R.string.refund_help_text_url)
                  .clickableText(com.squareup.common.strings.R.string.learn_more)
                  .asPhrase()
                  .format())
          if (!MoneyMath.isEqual(data.refundableAmount, data.refundMoney)) {
            feesHelp.text = res.getString(R.string.refund_fees)
          } else if (data.refundableAmount.amount > 0) {
            feesHelp.text = res.getString(R.string.refund_taxes_and_fees)
          } else {
            feesHelp.visibility = View.GONE
          }
        }
      }
    }
  }

  /**
   * A negative drawer balance is shown as a positive shortfall. For example, a balance of -5.00
   * after the refund shows a warning for 5.00.
   */
  private fun configureCashDrawerMessage(data: RefundData) {
    val cashDrawerMoneyAfterRefund = data.cashDrawerMoneyAfterRefund
    val isCashDrawerNegative = MoneyMath.isNegative(cashDrawerMoneyAfterRefund)
    if (isCashDrawerNegative) {
      this.cashDrawerWarningText.visibility = View.VISIBLE
      this.cashDrawerWarningText.text = Phrase.from(
          res.getString(R.string.cash_drawer_warning_text))
          .put("amount", moneyFormatter.format(MoneyMath.negate(cashDrawerMoneyAfterRefund)))
          .format()
          .toString()
    } else {
      this.cashDrawerWarningText.visibility = View.GONE
    }
  }

  /**
   * The row's TenderDetailRowHolder is stored in its tag. Every later access casts that tag back,
   * so each child of tenderTable has to be created here or in createGiftCardRow.
   */
  private fun createTenderRow(shouldShowNewRefundToGiftCardRadioButtonUI: Boolean): View {
    val layoutId = if (shouldShowNewRefundToGiftCardRadioButtonUI) {
      R.layout.activity_applet_refund_tender_row_v2
    } else {
      R.layout.activity_applet_refund_tender_row
    }
    return (Views.inflate(layoutId, tenderTable) as ViewGroup).apply {
      tag = TenderDetailRowHolder(
          this,
          priceLocaleHelper,
          moneyFormatter,
          eventHandler,
          shouldShowNewRefundToGiftCardRadioButtonUI
      )
    }
  }

  /**
   * The gift-card row always uses the v2 layout. Its holder gets toggleRefundInstrumentUI to flip
   * the radios and the handler's onRefundToGiftCardSelected to report the choice.
   */
  private fun createGiftCardRow(): View {
    return (Views.inflate(R.layout.activity_applet_refund_tender_row_v2, tenderTable) as ViewGroup).apply {
      tag = GiftCardRowHolder(
          this,
          res,
          ::toggleRefundInstrumentUI,
          eventHandler::onRefundToGiftCardSelected
      )
    }
  }

  /**
   * The reasons are rebuilt on every render in a fixed order of five options. The checked row is
   * the one equal to data.reasonOption.
   */
  private fun configureRefundReasons(data: RefundData) {
    reasonTable.removeAllViews()
    listOf(
        Refund.ReasonOption.RETURNED_GOODS,
        Refund.ReasonOption.ACCIDENTAL_CHARGE,
        Refund.ReasonOption.CANCELED_ORDER,
        Refund.ReasonOption.FRAUDULENT_CHARGE,
        Refund.ReasonOption.OTHER_REASON
    )
        .forEach { option ->
          val reason = option.getReasonName(data.otherReason, res, false)
          // Tapping a row hides the keyboard and reports the display text together with the
          // option. It does not check the row itself; the check comes from the next emission.
          val reasonRow = createReasonRow(option, reason)
          reasonRow.isChecked = option == data.reasonOption
          reasonRow.debouncedOnClicked.subscribe {
            Views.hideSoftKeyboard(reasonRow)
            eventHandler.onRefundReasonSelected(reason, option)
          }
          reasonTable.addView(reasonRow)
        }
  }

  /**
   * The hint color is set to the text color, and the default background is removed. For
   * OTHER_REASON the hint appears while the text from getReasonName is empty.
   */
  private fun createReasonRow(
    reasonOption: Refund.ReasonOption,
    reason: String
  ): CheckedTextView = (Views.inflate(
      com.squareup.widgets.pos.R.layout.single_choice_list_item,
      reasonTable
  ) as CheckedTextView).apply {
    setHintTextColor(textColors)
    setBackgroundResource(0)
    text = reasonOption.getReasonName(reason, res, false)
    if (reasonOption === Refund.ReasonOption.OTHER_REASON) {
      setHint(R.string.refund_reason_other_hint)
    }
  }

  /**
   * Remaining is the requested refund minus the sum of the per-tender amounts, starting from zero
   * in the refund's currency. For example, 10.00 requested with tenders at 6.00 and 3.00 leaves
   * 1.00. Over-allocation gives a negative value.
   */
  private fun getRemainingTenderAmount(data: RefundData): Money {
    val totalRequestedRefundMoney = data.displayRefundMoney
    val totalRefunds = data.tenderDetails
        .map { tenderDetail -> tenderDetail.refundMoney }
        .fold(
            Money(0, data.currencyCode),
            { a, b -> MoneyMath.sum(a, b) }
        )
    return MoneyMath.subtract(totalRequestedRefundMoney, totalRefunds)
  }

  /**
   * Hides the button, shows the editor container, and moves the first tender's amount into the
   * gift-card field.
   */
  private fun showRefundToGiftCardEditor(data: RefundData) {
    showRefundGiftCardButton(false)
    swapRefundAmount(data, refundToOriginalTender = false)
  }

  /**
   * Does nothing unless the gift-card option is shown. Otherwise it undoes the editor state, moves
   * the amount back to the tender row, and clears errors. clearCard runs twice, first with true
   * and then with false.
   */
  private fun hideRefundToGiftCardEditor(data: RefundData) {
    if (data.shouldShowRefundGiftCard) {
      clearResolvedGiftCardView(isRefundToGiftCard = true)
      showRefundGiftCardButton(true)
      Views.hideSoftKeyboard(this.giftCardContainer)
      swapRefundAmount(data, refundToOriginalTender = true)
      eventHandler.clearCard(false)
      errorsBarPresenter.clearErrors()
    }
  }

  private fun showRefundGiftCardButton(shouldShowButton: Boolean) {
    Views.setVisibleOrGone(refundGiftCardButton, shouldShowButton)
    Views.setVisibleOrGone(giftCardContainer, !shouldShowButton)
  }

  /**
   * The gift-card amount field cannot be edited; its zero hint shows until swapRefundAmount fills
   * it.
   */
  private fun initializeGiftCardPanEditor(data: RefundData) {
    giftCardPanEditor.setText("")
    giftCardRefundAmount.isEnabled = false
    giftCardRefundAmount.hint = moneyFormatter.format(data.zeroMoney)
    eventHandler.clearCard(true)
  }

  /**
   * Moves data.firstTenderRefundAmount between the first tender row and the gift-card field, and
   * sets the other one to zero. It returns quietly when tenderTable has no rows yet.
   */
  private fun swapRefundAmount(
    data: RefundData,
    refundToOriginalTender: Boolean
  ) {
    val inputRowHolder = tenderTable.getChildAt(0)?.tag as TenderDetailRowHolder? ?: return

    val refundAmount = moneyFormatter.format(data.firstTenderRefundAmount)
    val zeroAmount = moneyFormatter.format(data.zeroMoney)

    // The inline amount is updated without notifying its text watcher.
    if (refundToOriginalTender) {
      giftCardRefundAmount.setText(zeroAmount)

      // The watcher is attached again right after setText, so later typing by the user is still
      // observed.
      inputRowHolder.inlineAmount.removeTextChangedListener(inputRowHolder.textWatcher)
      inputRowHolder.inlineAmount.setText(refundAmount)
      inputRowHolder.inlineAmount.addTextChangedListener(inputRowHolder.textWatcher)
    } else {
      giftCardRefundAmount.setText(refundAmount)
      inputRowHolder.inlineAmount.removeTextChangedListener(inputRowHolder.textWatcher)
      inputRowHolder.inlineAmount.setText(zeroAmount)
      inputRowHolder.inlineAmount.addTextChangedListener(inputRowHolder.textWatcher)
    }
  }

  /**
   * Ready data is enough unless the user is refunding to a gift card that is shown but not yet
   * resolved. For example, ready data with isRefundingToGiftCard true and hasResolvedGiftCard
   * false leaves the button disabled.
   */
  private fun refundReady(data: RefundData): Boolean {
    return data.isReadyForRefund && (
        !data.shouldShowRefundGiftCard || !data.isRefundingToGiftCard || data.hasResolvedGiftCard
        )
  }

  /**
   * The editor is closed and its card cleared before the handler leaves the screen.
   */
  private fun resetAndGoBack(data: RefundData) {
    hideRefundToGiftCardEditor(data)
    eventHandler.onBackPressed()
  }

  /**
   * Opens the editor and swaps the amount. The PAN editor becomes INVISIBLE rather than GONE, so
   * it keeps its space while the token fades in over the system's short animation time.
   */
  private fun showResolvedGiftCardview(data: RefundData) {
    showRefundToGiftCardEditor(data)
    giftCardPanEditor.visibility = View.INVISIBLE
    giftCardToken.setText(Cards.formattedBrandAndUnmaskedDigits(
        res,
        Card.Brand.SQUARE_GIFT_CARD_V2,
        data.destinationGiftCard.unmaskedDigits
    ))
    Views.fadeIn(
        giftCardToken,
        giftCardToken.resources.getInteger(android.R.integer.config_shortAnimTime)
    )
    Views.hideSoftKeyboard(giftCardToken)
  }

  /**
   * Reverses showResolvedGiftCardview's editor changes and passes isRefundToGiftCard through to
   * the handler's clearCard.
   */
  private fun clearResolvedGiftCardView(isRefundToGiftCard: Boolean) {
    giftCardPanEditor.text = null
    giftCardPanEditor.visibility = View.VISIBLE
    giftCardToken.setText(null)
    giftCardToken.visibility = View.GONE
    eventHandler.clearCard(isRefundToGiftCard)
  }

  /**
   * Two lookups use findViewById with !!, which throws NullPointerException if the layout lacks
   * that id.
   */
  private fun bindViews(view: View) {
    actionBarView = Views.findById(view, com.squareup.containerconstants.R.id.stable_action_bar)
    cardsRequiredHelp = view.findViewById<MessageView>(R.id.refund_cards_required)!!
    amountRemaining = Views.findById(view, R.id.refund_amount_remaining)
    tenderTable = Views.findById(view, R.id.tenders)
    reasonTable = Views.findById(view, R.id.reasons)
    feesHelp = Views.findById(view, R.id.fees_help)
    refundLegal = Views.findById(view, R.id.refund_legal)
    refundTaxHelp = view.findViewById<MessageView>(R.id.refund_tax_information)!!
    refundGiftCardTitle = Views.findById(view, R.id.refund_to_gc_title)
    refundGiftCardButton = Views.findById(view, R.id.refund_to_gc_button)
    giftCardPanEditor = Views.findById(view, R.id.gift_card_number)
    giftCardContainer = Views.findById(view, R.id.card_container)
    giftCardRefundAmount = Views.findById(view, R.id.gift_card_refund_amount)
    giftCardToken = Views.findById(view, R.id.gift_card_brand_with_unmasked_digits)
    giftCardHelperText = Views.findById(view, R.id.refund_to_gift_card_helper_text)
    cashDrawerWarningText = Views.findById(view, R.id.cash_drawer_warning)
  }

  /**
   * The radio-button layout needs the flag plus both single-tender conditions. For example,
   * isSingleTender with two tender entries still takes the classic path.
   */
  private fun shouldShowNewRefundToGiftCardRadioButtonUI(data: RefundData): Boolean {
    return features.isEnabled(Features.Feature.GIFT_CARD_REFUND_TO_E_GIFT_CARD) &&
        data.isSingleTender && data.tenderDetails.size == 1
  }

  /**
   * Holds the injected screen-independent dependencies. create adds the per-screen data stream and
   * handler.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val priceLocaleHelper: PriceLocaleHelper,
    private val moneyFormatter: Formatter<Money>,
    private val errorsBarPresenter: ErrorsBarPresenter,
    private val features: Features
  ) {

    fun create(
      data: Observable<RefundData>,
      eventHandler: IssueRefundEventHandler
    ): IssueRefundCoordinator = IssueRefundCoordinator(
        res, data, eventHandler, priceLocaleHelper, moneyFormatter, errorsBarPresenter, features
    )
  }
}
