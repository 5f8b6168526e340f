/*
 * Shows the detail pane for the selected historical transaction and keeps it current as the
 * selection, refunds, tip settlement, attached card readers and the loaded transaction list
 * change. In onLoad, selection changes, successful refunds and settled tips for the selected
 * transaction are merged into one stream. Each signal fetches the full transaction, which is then
 * rendered as content or as an error. Button clicks on the embedded bill view are forwarded to
 * BillHistoryRunner. Loaded-list size, loading state and last error are cached in fields, which
 * the empty-state prompt and the reader-attach redraw path (oldUpdateView) read later.
 */
package com.squareup.ui.activity

import android.os.Bundle
import com.squareup.activity.ExpiryCalculator
import com.squareup.activity.SelectedTransaction
import com.squareup.activity.TransactionHistory
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.container.goToDialogScreen
import com.squareup.dagger.SingleIn
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.receiving.FailureMessage
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.text.Spannables
import com.squareup.transactionhistory.atLeastOneIdIsEqual
import com.squareup.transactionhistory.NO_ERROR
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.isLoading
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.sameIdentities
import com.squareup.transactionhistory.historical.transactionIds
import com.squareup.transactionhistory.pending.StoreAndForwardState
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.BrowserLauncher
import com.squareup.util.Device
import com.squareup.util.Optional
import com.squareup.util.mapIfPresent
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.billhistoryui.R
import flow.Direction
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject
import mortar.ViewPresenter

/**
 * Presents the details of the selected transaction.
 */
@SingleIn(BillHistoryDetailScreen::class)
class TransactionHistoryDetailPresenter @Inject constructor(
  private val device: Device,
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val settings: AccountStatusSettings,
  private val features: Features,
  private val flow: Flow,
  private val browserLauncher: BrowserLauncher,
  private val billHistoryRunner: BillHistoryRunner,
  private val transactionHistory: TransactionHistory,
  private val selectedTransaction: SelectedTransaction,
  private val refundMonitor: RefundMonitor,
  private val tipMonitor: TipMonitor,
  private val adjustTipsPresenter: AdjustTipsSectionPresenter,
  private val cardReaderHub: CardReaderHub,
  private val expiryCalculator: ExpiryCalculator
) : ViewPresenter<BillHistoryDetailView>(), CardReaderHub.CardReaderAttachListener {
  /**
   * Size of the latest cumulative summaries list; zero until the first emission, and it gates the
   * search-by-card prompt and the phone redraw path.
   */
  private var loadedTransactionsCount = 0
  private var loadingState = TransactionsLoaderState.START
  /**
   * Last error reported by the transaction history, shown by oldUpdateView when the loading state
   * is ERROR.
   */
  private var lastError: Optional<FailureMessage> = NO_ERROR

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)

    // Start empty so the pane is never blank before the first selection or fetch result arrives.
    showEmptyState(view)

    view.disposeOnDetach {
      // Any of the three signals triggers a full fetch. Only a selection whose identities differ
      // from the previous one gets through, and settled tips count only when they touch the
      // selected transaction.
      Observable.merge(
          selectedTransaction.summary()
            .doOnNext { transactionSummary ->
              // If nothing is selected, display the empty state.
              if (!transactionSummary.isPresent) view?.showEmptyStateAndMaybeSearchByCardPrompt()
            }
            .mapIfPresent()
            .distinctUntilChanged(::emitWhenNewTransactionSelected),
          refundMonitor.onSuccessfulRefund(),
          tipMonitor.onTipsSettled().filter(::selectedTransactionHasSettledTip)
      )
        .switchMapSingle {
          // Selection signals carry their own summary, while refund and tip signals reuse the
          // selection's backing summary. requireNotNull throws, and so errors the stream, if
          // nothing is selected at that moment.
          val transactionSummary: HistoricalTransactionSummary = when (it) {
            is HistoricalTransactionSummary -> it
            // Refund and settled-tip signals refetch the currently selected transaction.
            is Unit, is TipMonitor.TipTransactionIds -> requireNotNull(selectedTransaction.backingSummary)
            else -> error("Unexpected type: ${it.javaClass.name}")
          }

          // switchMapSingle drops an in-flight fetch when a newer signal arrives. doOnSubscribe
          // shows the loading state each time a new fetch starts.
          transactionHistory.fetchFullForm(transactionSummary).doOnSubscribe {
            view?.showLoadingState()
          }
        }
        .subscribe { result ->
          when (result) {
            is FetchTransactionResult.Success -> view?.showContent(result.transaction)
            is FetchTransactionResult.Failure -> view?.showErrorState(result.failureMessage)
            else -> Unit
          }
        }
    }

    view.disposeOnDetach {
      // Tracks the list size for canSearchByCard and, with no selection, refreshes the empty state
      // so the prompt can appear once transactions exist.
      transactionHistory.cumulativeSummaries().subscribe { transactions ->
        view?.let { view ->
          loadedTransactionsCount = transactions.size

          // When a transaction is selected, the content shown by the fetch stream is left in
          // place.
          if (!selectedTransaction.isSet) {
            view.showEmptyStateAndMaybeSearchByCardPrompt()
          }
        }
      }
    }

    // Cache the loading state and last error for oldUpdateView.
    view.disposeOnDetach {
      transactionHistory.loadingState().subscribe { loadingState = it }
    }

    view.disposeOnDetach {
      transactionHistory.error().subscribe { lastError = it }
    }

    view.disposeOnDetach {
      view.billHistoryView().onRefundButtonClicked()
          .subscribe {
            // requireBill throws when no transaction is selected. A bill still waiting on a
            // merchant tip is routed to a dialog instead of the refund flow.
            if (requireBill().isAwaitingMerchantTip) {
              flow.goToDialogScreen(AwaitingTipRefundDialogScreen(), Direction.FORWARD
              )
            } else {
              billHistoryRunner.continueToRefund()
            }
          }
    }

    view.disposeOnDetach {
      view.billHistoryView().onReceiptButtonClicked()
          .subscribe { billHistoryRunner.showFirstIssueReceiptScreen() }
    }

    view.disposeOnDetach {
      view.billHistoryView().onReprintTicketButtonClicked()
          .subscribe {
            // The view may have been dropped between click and delivery, so the action runs only
            // while a view is attached. The button is disabled before printing starts.
            view?.let { view ->
              view.billHistoryView().temporarilyDisableReprintTicketButton()
              billHistoryRunner.reprintTicket()
            }
          }
    }

    view.disposeOnDetach {
      view.billHistoryView().onPrintGiftReceiptButtonClicked()
        .subscribe {
          view?.let { view ->
            view.billHistoryView().temporarilyDisablePrintGiftReceiptButton()
            billHistoryRunner.startPrintGiftReceiptFlow()
          }
        }
    }

    // Registered on every load and removed in dropView, so reader changes redraw only the attached
    // view.
    cardReaderHub.addCardReaderAttachListener(this)
  }

  override fun dropView(view: BillHistoryDetailView) {
    // Only unregisters when the current view is dropped, so dropping a view that was already
    // replaced does not detach the listener from its successor.
    if (view === this.view) {
      cardReaderHub.removeCardReaderAttachListener(this)
    }

    super.dropView(view)
  }

  fun onBackPressed() {
    flow.goBack()
  }

  private val bill: BillHistory?
    get() {
      // Null when nothing is selected. The cast requires the backing transaction's billHistory to
      // be a BillHistory.
      return selectedTransaction.backingTransaction?.let { it.billHistory as BillHistory }
    }

  @Throws(IllegalArgumentException::class)
  private fun requireBill(): BillHistory {
    return bill ?: throw IllegalArgumentException("Required bill wasn't available")
  }

  private fun BillHistoryDetailView.showLoadingState() {
    showLoading()
  }

  /**
   * Switches to content first, then updates the action bar, status message, tip section and bill
   * body from the same bill.
   */
  private fun BillHistoryDetailView.showContent(transaction: HistoricalTransaction) {
    this.showContent()

    val bill = transaction.billHistory as BillHistory
    updateActionBar(bill)
    updateTransactionStatusMessage(bill, settings)

    updateSettleTipsSection(bill, adjustTipsPresenter)
    this.billHistoryView().show(bill)
  }

  private fun BillHistoryDetailView.updateActionBar(bill: BillHistory) {
    val orderTitleText = Bills.formatTitleOf(bill, res, moneyFormatter)

    val actionBarConfig = MarinActionBar.Config.Builder()
    // On phones and small portrait screens the detail is its own screen, so a back-arrow up button
    // with the title is shown. Otherwise the title is shown without an up button.
    if (device.currentScreenSize.isPhoneOrPortraitLessThan10Inches) {
      actionBarConfig.setUpButtonTextBackArrow(orderTitleText)
          .setUpButtonEnabled(true)
          .showUpButton { flow.goBack() }
    } else {
      actionBarConfig.setUpButtonGlyphAndText(null, orderTitleText)
      actionBarConfig.hideUpButton()
    }

    setActionBarConfig(actionBarConfig.build())
  }

  /** Updates view elements that reflect the status of the transaction. */
  private fun BillHistoryDetailView.updateTransactionStatusMessage(
    bill: BillHistory,
    settings: AccountStatusSettings
  ) {
    // Clear any current status link.
    this.clearStatusLink()

    // Only the first matching case is shown, in this priority. For example, a bill that is both
    // expiring soon and pending shows only the expiring message.
    when {
      expiryCalculator.isStoredPaymentExpiringSoon(bill) -> showExpiringPaymentStatus(settings)
      bill.hasErrorDescription -> showTransactionErrorStatus(bill)
      bill.paymentState == Tender.State.LOST -> showLostPaymentStatus(bill)
      bill.storeAndForward == StoreAndForwardState.FORWARDED -> showForwardedTransactionStatus()
      bill.pending -> showPendingTransactionStatus()
      else -> this.hideStatus()
    }
  }

  private fun BillHistoryDetailView.showExpiringPaymentStatus(settings: AccountStatusSettings) {
    val title = res.getString(R.string.payment_expiring)
    val hours = settings.storeAndForwardSettings.paymentExpirationHours
    // The store-and-forward expiration hours fill the "hours" placeholder as an Int.
    val message = res.phrase(R.string.payment_expiring_message)
        .put("hours", hours.toInt())
        .format()
    this.showStatus(title, message, true)
  }

  private fun BillHistoryDetailView.showTransactionErrorStatus(bill: BillHistory) {
    this.showStatus(bill.errorTitle, bill.errorMessage, true)
    if (bill.isStoreAndForward) {
      this.linkStatusToSupportUrl(R.string.offline_mode_url)
    }
  }

  private fun BillHistoryDetailView.showLostPaymentStatus(bill: BillHistory) {
    // The partial wording is used when at least one tender on the bill was not lost.
    val formatId = if (bill.hasNonLostTender()) {
      R.string.receipt_detail_card_declined_message_partial
    } else {
      R.string.receipt_detail_card_declined_message
    }

    val phrase = res.phrase(formatId)

    // The "learn more" text is styled with the medium font weight and inserted into its
    // placeholder, so the formatted message keeps that span.
    val learnMore = Spannables.span(
        res.getString(R.string.receipt_detail_card_declined_message_learn_more),
        FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0))
    )
    val messageWithLearnMore = phrase.put("receipt_detail_card_declined_message_learn_more", learnMore)
        .format()

    this.showStatus(
        res.getString(R.string.receipt_detail_card_declined_title),
        messageWithLearnMore,
        true
    )

    // Lost payments always link to the offline-mode support page. Error statuses link there only
    // for store-and-forward bills.
    this.linkStatusToSupportUrl(R.string.offline_mode_url)
  }

  private fun BillHistoryDetailView.showForwardedTransactionStatus() {
    this.showStatus(
        R.string.receipt_detail_payment_forwarded_title,
        R.string.receipt_detail_payment_forwarded_message,
        false
    )
  }

  private fun BillHistoryDetailView.showPendingTransactionStatus() {
    this.showStatus(
        R.string.receipt_detail_payment_pending_title,
        R.string.receipt_detail_payment_pending_message,
        false
    )
  }

  /**
   * A bill counts as having an error if either the title or the message is non-blank.
   */
  private val BillHistory.hasErrorDescription: Boolean
    get() = !Strings.isBlank(errorTitle) || !Strings.isBlank(errorMessage)

  private fun updateSettleTipsSection(
    bill: BillHistory,
    adjustTipsPresenter: AdjustTipsSectionPresenter
  ) {
    adjustTipsPresenter.setBill(bill)
  }

  private fun showEmptyState(view: BillHistoryDetailView) {
    view.setEmptyViewVisibleOrGone(true)
  }

  private fun showEmptyStateWithSearchByCardPrompt(view: BillHistoryDetailView) {
    view.showEmptyView(searchByCardMessageResId)
  }

  /**
   * Chooses the empty-view message from the capabilities of the usable attached readers. For
   * example, one swipe-only reader plus one dip-only reader gives the swipe-and-dip message, and
   * no usable reader gives the no-reader message.
   */
  private val searchByCardMessageResId: Int
    get() {
      var hasSwipe = false
      var hasDip = false
      // Because && binds tighter than ||, the check reads as (R6 and USE_R6 disabled) or (R12 and
      // USE_R12 disabled).
      for (reader in cardReaderHub.cardReaders) {
        // Skip R6 and R12 readers whose feature is disabled.
        if (reader.cardReaderInfo.readerType == CardData.ReaderType.R6 &&
            !features.isEnabled(Features.Feature.USE_R6) ||
            reader.cardReaderInfo.readerType == CardData.ReaderType.R12 &&
            !features.isEnabled(Features.Feature.USE_R12)) {
          continue
        }
        if (reader.cardReaderInfo.supportsSwipes()) hasSwipe = true
        if (reader.cardReaderInfo.supportsDips()) hasDip = true
      }
      if (hasSwipe && hasDip) {
        return R.string.bill_history_empty_view_with_swipe_and_dip_card_readers
      }
      return if (hasSwipe) {
        R.string.bill_history_empty_view_with_swipe_card_reader
      } else if (hasDip) {
        R.string.bill_history_empty_view_with_dip_card_reader
      } else {
        R.string.bill_history_empty_view_without_card_reader
      }
    }

  private fun BillHistoryDetailView.showEmptyStateAndMaybeSearchByCardPrompt() {
    this.hideActionBar()
    // The card-search prompt needs card-processing eligibility and at least one loaded
    // transaction. Otherwise only the plain empty view is shown.
    if (canSearchByCard()) {
      showEmptyStateWithSearchByCardPrompt(this)
    } else {
      showEmptyState(this)
    }
  }

  private fun canSearchByCard(): Boolean {
    return settings.paymentSettings.eligibleForSquareCardProcessing() && loadedTransactionsCount > 0
  }

  private fun BillHistoryDetailView.showErrorState(message: FailureMessage?) {
    // A null message leaves whatever the view was already showing.
    if (message != null) {
      this.showMessage(message.title, message.body)
    }
  }

  fun onSupportCenterClicked() {
    browserLauncher.launchBrowser(settings.supportSettings.helpCenterUrl)
  }

  /**
   * Reader changes can change the search-by-card message, so the pane is redrawn.
   */
  override fun onCardReaderAdded(cardReader: CardReader) {
    view?.also(::oldUpdateView)
  }

  /**
   * Same redraw as for an added reader.
   */
  override fun onCardReaderRemoved(cardReader: CardReader) {
    view?.also(::oldUpdateView)
  }

  /**
   * Redraws from cached state rather than refetching. On small screens, having no selection or no
   * loaded transactions pops this screen. On larger screens the pane falls back to loading, empty
   * or error according to the cached loading state.
   */
  private fun oldUpdateView(view: BillHistoryDetailView) {
    val backingTransaction = selectedTransaction.backingTransaction
    val hasSelectedTransaction = backingTransaction != null
    if (device.currentScreenSize.isPhoneOrPortraitLessThan10Inches) {
      if (hasSelectedTransaction && loadedTransactionsCount > 0) {
        requireNotNull(backingTransaction)
        view.showContent(backingTransaction)
      } else {
        flow.goBack()
      }
    } else {
      if (hasSelectedTransaction) {
        requireNotNull(backingTransaction)
        view.showContent(backingTransaction)
      } else if (loadingState.isLoading()) {
        view.showLoadingState()
      } else if (loadingState == TransactionsLoaderState.LOADED) {
        view.showEmptyStateAndMaybeSearchByCardPrompt()
      } else if (loadingState == TransactionsLoaderState.ERROR) {
        view.showErrorState(lastError.valueOrNull)
      }
    }
  }

  private fun emitWhenNewTransactionSelected(
    previouslySelectedTransaction: HistoricalTransactionSummary,
    newlySelectedTransaction: HistoricalTransactionSummary
  ): Boolean {
    // The distinctUntilChanged comparer returns true for the same identities, which suppresses the
    // emission. Reselecting the same transaction therefore does not refetch.
    return previouslySelectedTransaction.sameIdentities(newlySelectedTransaction)
  }

  private fun selectedTransactionHasSettledTip(
    tipTransactionIds: TipMonitor.TipTransactionIds
  ): Boolean {
    // Throws if a tip signal arrives while nothing is selected.
    val ids = requireNotNull(selectedTransaction.backingSummary).transactionIds

    // Matches when any settled tip's ids share at least one id with the selected transaction's
    // ids.
    return tipTransactionIds.ids.any {
      it.atLeastOneIdIsEqual(ids)
    }
  }
}
