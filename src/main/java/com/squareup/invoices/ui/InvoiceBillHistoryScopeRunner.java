/*
 * Drives the bill history screens for an invoice: it reads the current bill from a shared
 * InvoiceBillLoader, navigates with Flow, and sends print jobs to OrderPrintingDispatcher after
 * showing a printing HUD toast. The bill and tender getters read the loader on every call, so once
 * a refund calls loadFromBill, every later call sees the refunded bill. The variants that take a
 * bill token, and goBackBecauseBillIdChanged, throw UnsupportedOperationException. The two change
 * streams are empty, so the bill changes only through the loader. Receipt, refund and gift receipt
 * entry points check that a bill is loaded before they navigate or print.
 */
package com.squareup.invoices.ui;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.buyer.language.BuyerLanguageSelectionBootstrapScreen;
import com.squareup.container.Flows;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.ui.activity.InIssueRefundScope;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import flow.Flow;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class InvoiceBillHistoryScopeRunner
    implements BillHistoryDetailScreen.Controller, AbstractActivityCardPresenter.Runner {

  private final Flow flow;
  private final InvoiceBillLoader invoiceBillLoader;
  private final InvoiceIssueRefundStarter invoiceIssueRefundStarter;

  private final Res res;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final HudToaster hudToaster;

  @Inject InvoiceBillHistoryScopeRunner(Flow flow, Res res,
      OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster, InvoiceBillLoader invoiceBillHistoryLoader,
      InvoiceIssueRefundStarter invoiceIssueRefundStarter) {
    this.flow = flow;
    this.res = res;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.hudToaster = hudToaster;
    this.invoiceBillLoader = invoiceBillHistoryLoader;
    this.invoiceIssueRefundStarter = invoiceIssueRefundStarter;
  }

  @Override public BillHistory getBill() {
    return invoiceBillLoader.getBillHistory();
  }

  /**
   * Returns null before a bill has loaded. Otherwise it always returns the first tender, even when
   * the bill has several.
   */
  @Override public TenderHistory getTender() {
    return invoiceBillLoader.getBillHistory() == null ? null
        : invoiceBillLoader.getBillHistory().tenders.get(0);
  }

  /**
   * An empty Observable completes at once without emitting, so subscribers never see a bill id
   * change from here.
   */
  @Override public Observable<Unit> onBillIdChanged() {
    return Observable.empty();
  }

  @Override public Observable<Unit> onTransactionsHistoryChanged() {
    return Observable.empty();
  }

  /**
   * Needs a loaded bill, because it dereferences the loader's bill with no null check. It derives
   * the receipt payment id from the bill id for the tender that getTender picks, which is the
   * first tender.
   */
  @Override public String getPaymentIdForReceipt() {
    return invoiceBillLoader.getBillHistory().id.forTender(getTender()).getPaymentIdForReceipt();
  }

  /**
   * The tender is looked up by id on the current bill and passed to the dispatcher as a gift
   * receipt. The toast is shown before printing starts.
   */
  @Override public void printGiftReceiptForSelectedTender(String tenderId) {
    hudToaster.toastShortHud(GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED,
        res.getString(R.string.printing_hud), null);
    TenderHistory tender = getBill().getTender(tenderId);
    orderPrintingDispatcher.printReceipt(getBill(), tender, ReceiptPayload.RenderType.GIFT_RECEIPT);
  }

  @Override public void showIssueReceiptScreen(String billToken) {
    throw new UnsupportedOperationException();
  }

  @Override public void closeIssueReceiptScreen() {
    Flows.goBackFrom(flow, IssueReceiptScreen.class);
  }

  @Override public void showStartRefundScreen(String billToken) {
    throw new UnsupportedOperationException();
  }

  /**
   * Reloads the loader with the refunded bill before leaving the refund scope, so the screens
   * underneath show the updated bill when they come back.
   */
  @Override public void closeIssueRefundScreen(final BillHistory refundedBill) {
    invoiceBillLoader.loadFromBill(refundedBill);
    closeIssueRefundScreen();
  }

  @Override public void closeIssueRefundScreen() {
    Flows.goBackFrom(flow, InIssueRefundScope.class);
  }

  @Override public void goBackBecauseBillIdChanged() {
    throw new UnsupportedOperationException();
  }

  @Override public void goBack() {
    flow.goBack();
  }

  @Override public void showSelectBuyerLanguageScreen() {
    flow.set(BuyerLanguageSelectionBootstrapScreen.INSTANCE);
  }

  /**
   * Returns the loader's stream for the given token unchanged; what it emits and when is set by
   * the loader.
   */
  @Override public Observable<InvoiceBillHistoryLoadedState> billFromBillToken(String billToken) {
    return invoiceBillLoader.loadedState(billToken);
  }

  @Override public void closeBillHistoryInvoice() {
    Flows.goBackFrom(flow, BillHistoryDetailScreen.class);
  }

  @Override public void showIssueRefundScreen() {
    invoiceIssueRefundStarter.showIssueRefundScreen();
  }

  /**
   * Fails fast when no bill is loaded, then shows the receipt screen with this scope as its
   * parent.
   */
  @Override public void showIssueReceiptScreen() {
    Preconditions.nonNull(invoiceBillLoader.getBillHistory(), "bill");
    flow.set(new IssueReceiptScreen(InvoiceBillHistoryScope.INSTANCE, true));
  }

  /**
   * A missing bill or an empty tender list fails the preconditions before any navigation or
   * printing. For example, a bill with two tenders opens SelectGiftReceiptTenderScreen, and a bill
   * with one tender prints that tender's gift receipt at once.
   */
  @Override public void startPrintGiftReceiptFlow() {
    Preconditions.nonNull(invoiceBillLoader.getBillHistory(), "bill");
    List<TenderHistory> tenderHistoryList = invoiceBillLoader.getBillHistory().tenders;
    Preconditions.nonEmpty(tenderHistoryList, "tenderHistoryList");
    // With several tenders the user picks one; otherwise print the only one directly.
    if (tenderHistoryList.size() > 1) {
      Flow flow = this.flow;
      flow.set(new SelectGiftReceiptTenderScreen(InvoiceBillHistoryScope.INSTANCE));
    } else {
      printGiftReceiptForSelectedTender(tenderHistoryList.get(0).id);
    }
  }

  /**
   * Shows the printing toast, then asks the dispatcher to reprint the ticket for whatever bill the
   * loader holds at that moment.
   */
  @Override public void reprintTicket() {
    hudToaster.toastShortHud(GlyphTypeface.Glyph.HUD_PRINTER_CONNECTED,
        res.getString(R.string.printing_hud), null);
    orderPrintingDispatcher.reprintTicket(getBill());
  }
}
