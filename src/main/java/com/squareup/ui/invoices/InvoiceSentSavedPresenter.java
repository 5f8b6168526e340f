/*
 * Shows the confirmation screen once an invoice is saved, scheduled, created as a share link,
 * charged or sent, and then ends the sale. The constructor reads the invoice payment from the
 * transaction once. onLoad builds the action bar, picks a title and subtitle from the invoice's
 * state, and closes any open ticket on first load. The view sends clicks to copy the link, share
 * it, or finish. finish ends the transaction's metrics and resets the transaction before handing
 * the captured invoice to the buyer scope runner for navigation.
 */
package com.squareup.ui.invoices;

import android.os.Bundle;

import com.squareup.checkout.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.invoices.InvoiceUrlHelper;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.payment.InvoicePayment;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.url.UrlType;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class InvoiceSentSavedPresenter extends ViewPresenter<InvoiceSentSavedView> {
  private final Res res;
  private final Transaction transaction;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final InvoicesAppletRunner invoicesAppletRunner;
  private final BuyerScopeRunner scopeRunner;
  private final EmployeeManagement employeeManagement;
  private final HudToaster hudToaster;
  private final InvoiceUrlHelper invoiceUrlHelper;
  private final InvoiceShareUrlLauncher invoiceShareUrlLauncher;
  private final TransactionMetrics transactionMetrics;

  /**
   * Set once in the constructor from the transaction; finish passes this same object to the scope
   * runner after the transaction has been reset.
   */
  private InvoicePayment invoice;

  @Inject
  InvoiceSentSavedPresenter(Res res, Transaction transaction,
      TransactionMetrics transactionMetrics, MaybeX2SellerScreenRunner x2ScreenRunner,
      BuyerScopeRunner scopeRunner, InvoicesAppletRunner invoicesAppletRunner,
      EmployeeManagement employeeManagement, HudToaster hudToaster,
      InvoiceUrlHelper invoiceUrlHelper, InvoiceShareUrlLauncher invoiceShareUrlLauncher) {
    this.res = res;
    this.transaction = transaction;
    this.x2ScreenRunner = x2ScreenRunner;
    this.transactionMetrics = transactionMetrics;
    this.invoice = transaction.requireInvoicePayment();
    this.scopeRunner = scopeRunner;
    this.invoicesAppletRunner = invoicesAppletRunner;
    this.employeeManagement = employeeManagement;
    this.hudToaster = hudToaster;
    this.invoiceUrlHelper = invoiceUrlHelper;
    this.invoiceShareUrlLauncher = invoiceShareUrlLauncher;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // The action bar has no up button and no primary button, so leaving goes through finish or the
    // optional View invoices button.
    MarinActionBar.Config.Builder builder =
        new MarinActionBar.Config.Builder().setTitleNoUpButton(res.getString(R.string.new_sale))
            .hidePrimaryButton();
    // The secondary button only appears with INVOICES_APPLET permission; without it the only exit
    // is tapping the view.
    if (employeeManagement.hasPermission(Permission.INVOICES_APPLET)) {
      builder.setSecondaryButtonTextNoGlyph(
          res.getString(com.squareup.ui.buyerflow.R.string.view_invoices))
          .showSecondaryButton(this::startInvoicesApplet);
    } else {
      builder.hideSecondaryButton();
    }

    InvoiceSentSavedView view = getView();
    view.setActionBarConfig(builder.build());

    // The checks run in a fixed order: draft, scheduled, share link, charged, then sent as the
    // fallback; the first true one wins, so an invoice reporting both draft and scheduled shows
    // the saved title.
    if (invoice.isDraft()) {
      view.setTitle(res.getString(com.squareup.common.invoices.R.string.invoice_saved));
      view.clearSubtitle();
    } else if (invoice.isScheduled()) {
      view.setTitle(res.getString(com.squareup.common.invoices.R.string.invoice_scheduled));

      // With a null email the subtitle is left as laid out rather than set to null.
      if (invoice.getEmail() != null) {
        view.setSubtitle(invoice.getEmail());
      }
    } else if (invoice.isShareLinkInvoice()) {
      view.setTitle(res.getString(com.squareup.common.invoices.R.string.invoice_created));

      if (invoice.getEmail() != null) {
        view.setSubtitle(
            res.phrase(com.squareup.common.invoices.R.string.invoice_created_subtitle)
                .put("email", invoice.getEmail())
                .format()
        );
      }

      // The copy and more-options buttons only show when the helper can share invoice URLs, while
      // the share-link helper message is shown in this branch either way.
      view.showShareLinkButtons(invoiceUrlHelper.canShareInvoiceUrl());
      view.showShareLinkHelper();
    } else if (invoice.isChargedInvoice()) {
      InstrumentSummary card = invoice.getInstrumentToCharge();
      // The brand and pan_suffix of the card to charge fill the title's placeholders, e.g. brand
      // VISA and suffix 1234 both go into the charged phrase.
      CharSequence title = res.phrase(com.squareup.common.invoices.R.string.invoice_charged)
          .put("brand", card.card.card.brand.toString())
          .put("pan", card.card.card.pan_suffix)
          .format();

      CharSequence subtitle =
          res.phrase(com.squareup.common.invoices.R.string.invoice_charged_receipt_sent)
              .put("buyer_name", invoice.getBuyerName())
              .put("email", invoice.getEmail())
              .format();

      view.setTitle(title);
      view.setSubtitle(subtitle);
    } else {
      // A null buyer name falls back to the generic customer string as the recipient.
      String name = invoice.getBuyerName();
      view.setTitle(res.phrase(com.squareup.common.invoices.R.string.invoice_sent)
          .put("recipient", name == null
              ? res.getString(com.squareup.common.invoices.R.string.invoice_detail_customer)
              : name).format());
      view.setSubtitle(invoice.getEmail());
    }

    // A null savedInstanceState means a fresh load rather than a restore, so the ticket is closed
    // once and not again when the view is recreated.
    if (savedInstanceState == null && transaction.hasTicket()) {
      // Last step of the invoice flow: close the open ticket.
      transaction.closeCurrentTicketBeforeReset(invoice.getIdPair(),
          Ticket.CloseEvent.CloseReason.INVOICE_SENT);
    }
  }

  /**
   * Runs finish first so the sale is ended and the buyer flow left before the invoices applet
   * starts.
   */
  private void startInvoicesApplet() {
    // Go home before exiting flow to invoices.
    finish();
    invoicesAppletRunner.start();
  }

  void onCopyLinkClicked() {
    // The URL is built from the invoice's server_id, and a short check-mark toast confirms the
    // copy with an empty third argument.
    invoiceUrlHelper.copyUrlToClipboard(invoice.getIdPair().server_id, UrlType.SINGLE_INVOICE);
    hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_CHECK,
        res.getString(com.squareup.common.invoices.R.string.invoice_link_copied), "");
  }

  void onMoreOptionsClicked() {
    // Passes the id pair and the buyer email along so the launcher can offer sharing options for
    // this single invoice.
    invoiceShareUrlLauncher.shareUrl(invoice.getIdPair(), invoice.getEmail(),
        UrlType.SINGLE_INVOICE);
  }

  void finish() {
    // The unique key is read and metrics are ended before reset runs, so the key belongs to the
    // transaction being finished.
    transactionMetrics.endTransaction(transaction.getUniqueKey());

    transaction.reset("InvoiceSentSavedPresenter#finish", true);
    // After the reset, the X2 runner is notified, then the buyer flow is completed and navigated
    // away from, both with the captured invoice.
    x2ScreenRunner.invoiceCreated();
    scopeRunner.completeBuyerFlow(invoice);
    scopeRunner.navigateFromBuyerFlow(invoice);
  }

  /**
   * Always returns true, consuming back presses so this screen can't be popped with the back
   * button.
   */
  boolean onBackPressed() {
    return true;
  }
}
