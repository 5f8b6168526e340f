/*
 * Runs the lifetime of the tender scope and gives its screens shared services. On entering the
 * Mortar scope it starts checkout analytics and pauses the passcode timer. It also subscribes to
 * user taps and to screen changes, and MortarScopes ties each subscription to the scope's exit.
 * Screens call it to build action-bar configs whose title comes from the transaction's totals and
 * order ticket name. It also turns cancel requests, gift-card and card-entry choices, and online
 * or offline reader availability into Flow navigation. Tender completion is delegated to
 * TenderStarter and cancellation to TenderCompleter, and the result of each cancel decides where
 * the user lands.
 */
package com.squareup.ui.tender;

import android.app.Application;
import android.content.Context;

import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreen;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.container.Flows;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.payment.SwedishRounding;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Formatter;
import com.squareup.text.Spannables;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.tender.legacy.R;
import com.squareup.util.Res;
import com.squareup.workflow.legacy.WorkflowInputs;
import com.squareup.workflow.pos.legacy.Screen;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class RealTenderScopeRunner implements Scoped, TenderScopeRunner {
  private final CheckoutInformationEventLogger checkoutInformationEventLogger;
  private final NfcProcessor nfcProcessor;
  private final Res res;
  private final PosContainer mainContainer;
  private final Transaction transaction;
  private final UserInteraction userInteraction;
  /**
   * Enforces employee permissions; gatedCancelSplitTender routes the split-tender cancel through
   * it.
   */
  private final EmployeePermissionEnforcer gatekeeper;
  /**
   * Receives the Application passed to the constructor and is used only to build the medium-weight
   * font span for the order ticket name in the title.
   */
  private final Context context;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final CheckoutWorkflowRunner checkoutWorkflowRunner;
  private final Flow flow;
  private final TenderStarter tenderStarter;
  private final LegacyOrderEntryAppletGateway orderEntryApplet;
  private final InvoicesAppletRunner invoicesAppletRunner;
  private final TenderCompleter tenderCompleter;
  private final Formatter<Money> formatter;
  private final ManualCardEntryScreenDataHelper manualCardEntryScreenDataHelper;

  @Inject RealTenderScopeRunner(CheckoutInformationEventLogger checkoutInformationEventLogger,
      NfcProcessor nfcProcessor, Res res, PosContainer mainContainer, Transaction transaction,
      UserInteraction userInteraction, EmployeePermissionEnforcer gatekeeper,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      CheckoutWorkflowRunner checkoutWorkflowRunner, Flow flow, TenderStarter tenderStarter,
      LegacyOrderEntryAppletGateway orderEntryApplet, InvoicesAppletRunner invoicesAppletRunner,
      TenderCompleter tenderCompleter, Formatter<Money> formatter, Application context,
      ManualCardEntryScreenDataHelper manualCardEntryScreenDataHelper) {
    this.checkoutInformationEventLogger = checkoutInformationEventLogger;
    this.nfcProcessor = nfcProcessor;
    this.res = res;
    this.mainContainer = mainContainer;
    this.transaction = transaction;
    this.userInteraction = userInteraction;
    this.gatekeeper = gatekeeper;
    this.context = context;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.checkoutWorkflowRunner = checkoutWorkflowRunner;
    this.flow = flow;
    this.tenderStarter = tenderStarter;
    this.orderEntryApplet = orderEntryApplet;
    this.invoicesAppletRunner = invoicesAppletRunner;
    this.tenderCompleter = tenderCompleter;
    this.formatter = formatter;
    this.manualCardEntryScreenDataHelper = manualCardEntryScreenDataHelper;
  }

  /**
   * Every subscription made here is registered with the scope, so nothing needs cleaning up in
   * onExitScope.
   */
  @Override public void onEnterScope(MortarScope scope) {
    // Analytics start with the transaction's first item client id and the raw amount due; the
    // method name says it acts only if checkout has not already started.
    checkoutInformationEventLogger.startCheckoutIfHasNot(
        transaction.peekItemClientId(), transaction.getAmountDue().amount);

    // The passcode timer is disabled with a completion tied to this scope, so the pause is scoped
    // to the tender flow rather than turned off permanently.
    passcodeEmployeeManagement.disableTimer(MortarScopes.completeOnExit(scope));

    MortarScopes.disposeOnExit(scope, userInteraction.getUserInteractions()
        .subscribe(it -> checkoutInformationEventLogger.tap()));

    // Tender-scope screen changes are ignored until checkoutWorkflowRunner emits its first result;
    // from then on each such screen asks the NFC processor to stop monitoring, tagged with the
    // screen key for tracing.
    MortarScopes.disposeOnExit(scope, PosContainers.nextScreen(mainContainer)
        .filter(key -> key.isInScopeOf(TenderScope.class))
        .skipUntil(checkoutWorkflowRunner.onResult())
        .subscribe(key -> nfcProcessor.stopMonitoringSoon("TenderScopeRunner " + key)));

    // Unlike the NFC stream, this one has no skipUntil, so every tender-scope screen, including
    // those shown before any checkout result, is logged as shown.
    MortarScopes.disposeOnExit(scope, PosContainers.nextScreen(mainContainer)
        .filter(key -> key.isInScopeOf(TenderScope.class))
        .subscribe(key -> checkoutInformationEventLogger.showScreen()));
  }

  /**
   * Left empty on purpose: cleanup happens through the disposeOnExit and completeOnExit
   * registrations made in onEnterScope.
   */
  @Override public void onExitScope() {
  }

  /**
   * Overloads chain from here: no upAsX means a back arrow, and no title means the computed tender
   * title; all of them end in buildTenderActionBarConfigBuilder.
   */
  @Override public MarinActionBar.Config buildTenderActionBarConfig(Runnable onUpPressed) {
    return buildTenderActionBarConfig(false, onUpPressed);
  }

  @Override public MarinActionBar.Config buildTenderActionBarConfig(boolean upAsX, Runnable onUpPressed) {
    CharSequence actionBarTitle = getTenderActionBarTitle();
    return buildTenderActionBarConfig(actionBarTitle, upAsX, onUpPressed);
  }

  @Override
  public MarinActionBar.Config buildTenderActionBarConfig(CharSequence title, boolean upAsX,
      Runnable onUpPressed) {
    return buildTenderActionBarConfigBuilder(title, upAsX, onUpPressed).build();
  }

  @Override
  public MarinActionBar.Config buildActionBarConfigSplittable(boolean upAsX, Runnable onUpPressed) {
    // The enable check uses the amount due after SwedishRounding, not the raw amount, so a total
    // that rounds to zero disables the split button.
    Money paymentTotal = SwedishRounding.apply(transaction.getAmountDue());

    // setSecondaryButtonEnabled is called twice and the later call decides: the split button is
    // enabled only when the rounded total is above zero, so for an amount of 0 or below it is
    // shown but disabled.
    MarinActionBar.Config.Builder builder =
        buildTenderActionBarConfigBuilder(getTenderActionBarTitle(), upAsX, onUpPressed)
            .setSecondaryButtonEnabled(true)
            .setSecondaryButtonTextNoGlyph(res.getString(R.string.split_tender_secondary_button))
            .setSecondaryButtonEnabled(!(paymentTotal.amount <= 0));

    return builder.build();
  }

  /**
   * Once a split-tender bill already has a tender, this shows only what is still owed on the
   * current tender. For example, with a 30.00 bill and 10.00 already tendered, it shows the tender
   * amount due rather than the 30.00 grand total.
   */
  @Override public CharSequence getFormattedTotal() {
    if (transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()) {
      return formatter.format(transaction.getTenderAmountDue());
    } else {
      return getFormattedGrandTotal();
    }
  }

  /**
   * Only CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION does anything; every other event from the dialog
   * is ignored, which leaves the transaction untouched.
   */
  @Override
  public Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> asCancelSplitTenderDialogScreen() {
    return CancelSplitTenderTransactionDialog.forJava(
        cancelSplitTenderScreenData(),
        WorkflowInputs.forJava(event -> {
          switch (event) {
            case CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION:
              gatedCancelSplitTender();
              break;
            default:
              break;
          }
        })
    );
  }

  /**
   * Unlike cancelPaymentAndExit, the outcome here depends on what kind of payment ended. An
   * invoice payment resets the transaction and returns to the invoice. A plain or appointment
   * payment steps back one screen. An API transaction does nothing here. Any newly added result
   * throws.
   */
  @Override public void onCanceledOnFirstTenderScreen() {
    TenderCompleter.CancelPaymentResult cancelResult =
        tenderCompleter.cancelPaymentFlow(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
            "RealTenderScopeRunner#onCanceledOnFirstTenderScreen");
    switch (cancelResult) {
      case ENDED_INVOICE_PAYMENT:
        resetTransactionAndGoToInvoiceDetail();
        break;
      case ENDED:
      case ENDED_APPOINTMENT_PAYMENT:
        goBack();
        break;
      case ENDED_API_TRANSACTION:
        break;
      default:
        throw new IllegalStateException("Unknown cancel result :" + cancelResult);
    }
  }

  @Override public void goBack() {
    flow.goBack();
  }

  /**
   * Pure delegation to TenderStarter; the boolean result is passed through unchanged.
   */
  @Override
  public boolean completeTenderAndAdvance(boolean sendAuthRequest) {
    return tenderStarter.completeTenderAndAdvance(sendAuthRequest);
  }

  @Override public boolean advanceToNextFlow(TenderCompleter.CompleteTenderResult tenderResult) {
    return tenderStarter.advanceToNextFlow(tenderResult);
  }

  /**
   * Once an order ticket name is committed, the tender flow is started from the beginning.
   */
  @Override public void onOrderNameCommitted() {
    tenderStarter.startTenderFlow();
  }

  @Override public void onGiftCardOnFileSelected() {
    // flow.set is used for the gift-card-on-file chooser, asking specifically for the GIFT_CARD
    // card type.
    flow.set(ChooseCardOnFileCustomerScreenV2.create(ChooseCardOnFileScreen.CardType.GIFT_CARD));
  }

  @Override public void onScanOrEnterGiftCardClicked() {
    flow.set(
        new PayGiftCardScreen(
            TenderScope.INSTANCE
        )
    );
  }

  /**
   * When the reader is online, the manual credit-card entry screen, filled with the helper's
   * current screen data, is passed with both swipe-only screen classes as the ones to go back
   * past.
   */
  @Override public void availabilityOnline() {
    Flows.goBackPastAndAdd(
        flow,
        new PayCreditCardScreen(
            TenderScope.INSTANCE,
            manualCardEntryScreenDataHelper.getScreenData()
        ),
        PayCardSwipeOnlyScreen.class,
        SplitTenderPayCardSwipeOnlyScreen.class
    );
  }

  /**
   * When offline, the split-tender swipe-only screen is used if the transaction already has a bill
   * payment, otherwise the plain one, and the manual-entry screen class is the one to go back
   * past.
   */
  @Override public void availabilityOffline() {
    InTenderScope inTenderScope = transaction.hasBillPayment()
        ? SplitTenderPayCardSwipeOnlyScreen.INSTANCE
        : PayCardSwipeOnlyScreen.INSTANCE;

    Flows.goBackPastAndAdd(flow, inTenderScope, PayCreditCardScreen.class);
  }

  /**
   * After cancelling, the order entry applet is activated for every result except
   * ENDED_API_TRANSACTION, where control stays put instead of jumping to the applet.
   */
  void cancelPaymentAndExit(CancelBillRequest.CancelBillType cancelBillType, String reason) {
    TenderCompleter.CancelPaymentResult cancelResult =
        tenderCompleter.cancelPaymentFlow(cancelBillType, reason);
    boolean exitToApplet = cancelResult != TenderCompleter.CancelPaymentResult.ENDED_API_TRANSACTION;
    if (exitToApplet) orderEntryApplet.activateApplet();
  }

  /**
   * The cancel runs only from success(), after the employee is explicitly granted
   * CANCEL_BUYER_FLOW; if access is not granted, nothing is cancelled.
   */
  private void gatedCancelSplitTender() {
    gatekeeper.runWhenAccessExplicitlyGranted(Permission.CANCEL_BUYER_FLOW, new EmployeePermissionEnforcer.When() {
      @Override public void success() {
        cancelPaymentAndExit(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
            "RealTenderScopeRunner#gatedCancelSplitTender");
      }
    });
  }

  /**
   * The invoice id is read before reset so the runner gets the id of the transaction as it was
   * before it was cleared; requireInvoiceId suggests this fails when no invoice is attached.
   */
  private void resetTransactionAndGoToInvoiceDetail() {
    String invoiceId = transaction.requireInvoiceId();
    transaction.reset("RealTenderScopeRunner#resetTransactionAndGoToInvoiceDetail");
    invoicesAppletRunner.invoicePaymentCanceled(invoiceId);
  }

  private MarinActionBar.Config.Builder buildTenderActionBarConfigBuilder(CharSequence title, boolean upAsX,
      final Runnable onUpPressed) {
    // upAsX chooses an X glyph, used for dismissing, over the back arrow; the caller still
    // supplies the same onUpPressed action either way.
    GlyphTypeface.Glyph upGlyph = upAsX ? GlyphTypeface.Glyph.X : GlyphTypeface.Glyph.BACK_ARROW;
    return new MarinActionBar.Config.Builder().setUpButtonGlyphAndText(upGlyph, title).showUpButton(onUpPressed);
  }

  private CharSequence getFormattedGrandTotal() {
    return formatter.format(transaction.getGrandTotal());
  }

  /**
   * Without an order ticket name, the title is the current total, wrapped in the invoice-amount
   * phrase when paying an invoice. With a name, it pairs the grand total, not the remaining tender
   * amount, with the name in medium weight.
   */
  private CharSequence getTenderActionBarTitle() {
    if (!transaction.hasOrderTicketName()) {
      CharSequence total = getFormattedTotal();
      return transaction.isTakingPaymentFromInvoice()
          ? res.phrase(com.squareup.common.invoices.R.string.invoice_amount)
          .put("amount", total)
          .format()
          : total;
    }

    return res.phrase(R.string.kitchen_printing_price_name_pattern)
        .put("price", getFormattedGrandTotal())
        .put("name", Spannables.span(transaction.getOrderTicketName(),
            MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM)))
        .format();
  }

  /**
   * Static because it needs no state: confirm, cancel, title and split-tender message string ids,
   * with null for the final field.
   */
  private static CancelSplitTenderTransactionDialog.ScreenData cancelSplitTenderScreenData() {
    return new CancelSplitTenderTransactionDialog.ScreenData(
        com.squareup.checkout.R.string.discard_payment_prompt_confirm,
        com.squareup.checkout.R.string.discard_payment_prompt_cancel,
        com.squareup.checkout.R.string.discard_payment_prompt_title,
        com.squareup.cancelsplit.R.string.discard_payment_prompt_message_split_tender,
        null
    );
  }
}
