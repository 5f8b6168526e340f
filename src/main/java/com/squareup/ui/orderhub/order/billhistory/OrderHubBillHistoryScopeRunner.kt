/*
 * Runs the order hub bill history detail screens by reading the bill from OrderHubBillLoader,
 * remembering which tender the user picked for receipts, and moving between receipt, tender
 * selection, refund and buyer language screens with Flow. Gift receipt printing and ticket
 * reprinting first show a printing toast and then pass the bill to OrderPrintingDispatcher. The
 * one piece of mutable state, currentTender, is set when a receipt flow begins for a specific
 * tender and is cleared whenever the receipt screen, the refund screen or the whole bill history
 * closes. Starting a refund goes through OrderHubRefundFlowState, and closing bill history sends
 * Finished through OrderHubBillHistoryState.
 */
package com.squareup.ui.orderhub.order.billhistory

import com.squareup.activity.AbstractActivityCardPresenter
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.billhistoryui.R
import com.squareup.buyer.language.BuyerLanguageSelectionBootstrapScreen
import com.squareup.container.goBackFrom
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.hudtoaster.HudToaster
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.payload.ReceiptPayload
import com.squareup.ui.activity.InIssueRefundScope
import com.squareup.ui.activity.IssueReceiptScreen
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen
import com.squareup.ui.activity.SelectReceiptTenderScreen
import com.squareup.ui.orderhub.order.cancellation.OrderHubRefundFlowState
import com.squareup.util.Res
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(OrderHubBillHistoryScope::class)
class OrderHubBillHistoryScopeRunner @Inject constructor(
  private val res: Res,
  private val flow: Flow,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  private val hudToaster: HudToaster,
  private val orderHubBillLoader: OrderHubBillLoader,
  private val orderHubBillHistoryState: OrderHubBillHistoryState,
  private val orderHubRefundFlowState: OrderHubRefundFlowState
) : AbstractActivityCardPresenter.Runner, BillHistoryDetailScreen.Controller {

  /**
   * Tender chosen for the current receipt flow, handed out by getTender; null while no tender has
   * been picked.
   */
  private var currentTender: TenderHistory? = null

  override fun getBill(): BillHistory? {
    return orderHubBillLoader.getBillHistory()
  }

  override fun getTender(): TenderHistory? {
    return currentTender
  }

  override fun getPaymentIdForReceipt(): String {
    // Throws IllegalStateException with message "bill" if nothing is loaded; `tender` resolves to
    // getTender(), the tender stored earlier by a receipt flow.
    val bill = checkNotNull(orderHubBillLoader.getBillHistory()) { "bill" }
    return bill.id.forTender(tender).paymentIdForReceipt
  }

  override fun printGiftReceiptForSelectedTender(tenderId: String) {
    hudToaster.toastShortHud(
        GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED, res.getString(R.string.printing_hud), null
    )
    // requireNotNull throws IllegalArgumentException when no bill is loaded; the tender is looked
    // up by id inside that bill, and the toast above is already shown by then.
    val tender = requireNotNull(bill).getTender(tenderId)
    orderPrintingDispatcher.printReceipt(bill, tender, ReceiptPayload.RenderType.GIFT_RECEIPT)
  }

  override fun showStartRefundScreen(tenderId: String) {
    throw UnsupportedOperationException()
  }

  override fun showIssueReceiptScreen(tenderId: String) {
    // Stored first so the IssueReceiptScreen opened next can read this tender through getTender.
    currentTender = requireNotNull(bill).getTender(tenderId)
    flow.set(IssueReceiptScreen(OrderHubBillHistoryScope, true))
  }

  override fun closeIssueReceiptScreen() {
    currentTender = null
    flow.goBackFrom(IssueReceiptScreen::class.java)
  }

  override fun closeIssueRefundScreen(refundedBill: BillHistory) {
    // Reloading with the refunded bill makes later getBill calls return the updated bill; the
    // no-argument overload then clears the tender and leaves the refund scope.
    orderHubBillLoader.loadFromBill(refundedBill)
    currentTender = null
    closeIssueRefundScreen()
  }

  override fun closeIssueRefundScreen() {
    currentTender = null
    flow.goBackFrom(InIssueRefundScope::class.java)
  }

  override fun showSelectBuyerLanguageScreen() {
    flow.set(BuyerLanguageSelectionBootstrapScreen)
  }

  override fun goBack() {
    flow.goBack()
  }

  override fun goBackBecauseBillIdChanged() {
    throw UnsupportedOperationException()
  }

  override fun billFromBillToken(
    billToken: String
  ): Observable<OrderHubBillHistoryLoadedState> {
    return orderHubBillLoader.loadedState(billToken)
  }

  override fun onBillIdChanged(): Observable<Unit> {
    return Observable.empty()
  }

  override fun onTransactionsHistoryChanged(): Observable<Unit> {
    return Observable.empty()
  }

  override fun closeBillHistory() {
    currentTender = null
    // Subscribers of OrderHubBillHistoryState.orderHubViewHistoryState receive Finished; no Flow
    // navigation happens here.
    orderHubBillHistoryState.viewBillHistoryFlowEnded()
  }

  override fun showIssueRefundScreen() {
    val bill = checkNotNull(orderHubBillLoader.getBillHistory()) { "bill" }
    // No screen is set here; opening the refund flow is left to OrderHubRefundFlowState.
    orderHubRefundFlowState.initiateRefundFlowForBillHistory(bill)
  }

  override fun showIssueReceiptScreen() {
    val bill = checkNotNull(bill) { "bill" }

    // A split bill makes the user choose a tender on the selection screen; otherwise the first
    // tender is used directly, e.g. a one-tender bill opens IssueReceiptScreen at once. tenders[0]
    // throws if the list is empty.
    if (bill.isSplitTender) {
      flow.set(SelectReceiptTenderScreen(OrderHubBillHistoryScope))
    } else {
      currentTender = bill.tenders[0]
      flow.set(IssueReceiptScreen(OrderHubBillHistoryScope, true))
    }
  }

  override fun startPrintGiftReceiptFlow() {
    val bill = checkNotNull(bill) { "bill" }

    if (bill.isSplitTender) {
      flow.set(SelectGiftReceiptTenderScreen(OrderHubBillHistoryScope))
    } else {
      currentTender = bill.tenders[0]
      // Delegates to printGiftReceiptForSelectedTender, which looks the tender up again by this id
      // and shows the printing toast.
      printGiftReceiptForSelectedTender(requireNotNull(currentTender).id)
    }
  }

  override fun reprintTicket() {
    hudToaster.toastShortHud(
        GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED, res.getString(R.string.printing_hud), null
    )
    // The bill is read through getBill after the toast is shown.
    orderPrintingDispatcher.reprintOnlineTicket(bill)
  }
}
