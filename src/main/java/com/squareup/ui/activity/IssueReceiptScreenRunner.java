/*
 * Runs the reissue-receipt card: it checks the typed email and phone text, then queues an email or
 * SMS resend task or dispatches a print. After that it switches the view to an animate-out state
 * and closes the card after a timed delay. View state leaves through two behavior relays that
 * `screenData` merges, and the coordinator calls back through the `EventHandler` methods.
 * `selectedAction` is the shared guard: once it leaves `NONE`, further sends and prints are
 * ignored. It is saved by ordinal so that `onLoad` can redraw the finished state after a restore.
 * `onEnterScope` needs a selected bill, and its subscriptions end when the scope exits.
 */
package com.squareup.ui.activity;

import com.squareup.queue.Tasks;
import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.CountryCode;
import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.R;
import com.squareup.activity.ui.IssueReceiptCoordinator;
import com.squareup.activity.ui.IssueReceiptScreenData;
import com.squareup.analytics.RegisterTapName;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.dagger.SingleIn;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.mortar.MortarScopes;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.printers.PrintAttempt;
import com.squareup.queue.EmailReceipt;
import com.squareup.queue.SmsReceipt;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receipt.ReceiptAnalytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Emails;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;

@SingleIn(IssueReceiptScreen.class)
public class IssueReceiptScreenRunner
    implements Bundler, IssueReceiptCoordinator.EventHandler {

  /**
   * Holds the latest input-form state. The text-change callbacks rebuild from `getValue()`, so
   * they rely on `onLoad` having emitted a value first.
   */
  private final BehaviorRelay<IssueReceiptScreenData.IssueReceiptViewData> viewDataRelay =
      BehaviorRelay.create();
  /**
   * Only `afterActionPerformed` emits here; it carries the post-action title, glyph and disabled
   * buttons.
   */
  private final BehaviorRelay<IssueReceiptScreenData.AnimateOutViewData> animateOutDataRelay =
      BehaviorRelay.create();

  private final AbstractActivityCardPresenter.Runner runner;

  private final ReceiptAnalytics analytics;
  private final OrderPrintingDispatcher orderPrintingDispatcher;
  private final Features features;
  private final PrinterStations printerStations;
  private final RetrofitQueue tasks;
  /**
   * Watchdog on the main scheduler. `scheduleAutoFinish` arms it, its timeout closes the card, and
   * `closeIssueReceiptScreen` cancels it.
   */
  private final RxWatchdog<Unit> autoFinisher;
  private final MerchantCountryCodeProvider countryCodeProvider;
  private final AccountStatusSettings settings;
  private Res res;
  private final PhoneNumberHelper phoneNumberHelper;
  private final BuyerLocaleOverride buyerLocaleOverride;
  /**
   * These hold trimmed copies of the user's input. They stay null until the first text-change
   * callback for each field.
   */
  private String currentEmailString;
  private String currentSmsString;

  /**
   * Starts at `NONE`. It is set only by `afterActionPerformed` or by restoring from the bundle.
   */
  private ReceiptAction selectedAction = ReceiptAction.NONE;

  @Inject IssueReceiptScreenRunner(
      Features features,
      AbstractActivityCardPresenter.Runner runner,
      ReceiptAnalytics analytics,
      MerchantCountryCodeProvider countryCodeProvider,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer mainEnforcer,
      AccountStatusSettings settings,
      @Tasks RetrofitQueue tasks,
      PrinterStations printerStations,
      OrderPrintingDispatcher orderPrintingDispatcher, Res res, PhoneNumberHelper phoneNumberHelper,
      BuyerLocaleOverride buyerLocaleOverride) {
    this.features = features;
    this.runner = runner;
    this.analytics = analytics;
    this.countryCodeProvider = countryCodeProvider;
    this.settings = settings;
    this.tasks = tasks;
    this.printerStations = printerStations;
    this.orderPrintingDispatcher = orderPrintingDispatcher;
    this.res = res;
    autoFinisher = new RxWatchdog<>(mainScheduler, mainEnforcer);
    this.phoneNumberHelper = phoneNumberHelper;
    this.buyerLocaleOverride = buyerLocaleOverride;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Throws `IllegalStateException` when no bill is selected; the print subscription below and
    // `onLoad` both dereference the bill.
    Preconditions.checkState(runner.getBill() != null, "Cannot issue receipt, no bill selected.");
    // If the selected bill changes while the card is open, the card backs out instead of sending a
    // receipt for the wrong bill.
    MortarScopes.disposeOnExit(scope,
        runner.onBillIdChanged().subscribe(unit -> runner.goBackBecauseBillIdChanged()));

    MortarScopes.disposeOnExit(scope,
        autoFinisher.timeout().subscribe(unit -> closeIssueReceiptScreen()));

    // Listens to print results for this bill's order id only. `processPrintJobResult` closes the
    // card on any result other than `SUCCESS`.
    MortarScopes.disposeOnExit(scope,
        orderPrintingDispatcher.latestPrintResultBySourceId(
            orderPrintingDispatcher.getOrderId(runner.getBill()))
            .subscribe(this::processPrintJobResult));

    analytics.logShowIssueReceipt();
  }

  /**
   * Cancelling the watchdog first stops a pending timeout from firing a second close after this
   * one. The buyer locale override is reset on every exit path: back, timeout and print failure.
   */
  private void closeIssueReceiptScreen() {
    autoFinisher.cancel();
    buyerLocaleOverride.reset();
    runner.closeIssueReceiptScreen();
  }

  /**
   * Nothing to do here, because every subscription made in `onEnterScope` is tied to the scope
   * with `disposeOnExit`.
   */
  @Override public void onExitScope() {
  }

  @Override public String getMortarBundleKey() {
    return IssueReceiptScreen.class.getName();
  }

  /**
   * The saved value is the enum ordinal, so reordering `ReceiptAction` constants changes the
   * meaning of bundles that are already saved.
   */
  static final String SELECTED_ACTION_KEY = "selectedAction";

  @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Example: `PRINT` is saved as 3 and restored as `values()[3]`, which is `PRINT`. A missing
      // key reads as 0, which is `NONE`.
      selectedAction = ReceiptAction.values()[savedInstanceState.getInt(SELECTED_ACTION_KEY)];
    }

    final IssueReceiptScreenData.IssueReceiptViewData.Builder viewDataBuilder =
        new IssueReceiptScreenData.IssueReceiptViewData.Builder()
            .setUpButtonTextId(
                countryCodeProvider.getCountryCode() == CountryCode.FR
                    ? R.string.receipt_reissue
                    : R.string.receipt_new
            );

    // Restoring an action that was already done hides the inputs and re-emits the animate-out
    // data. It restarts the close timer directly rather than waiting for `onReceiptAnimationEnd`.
    if (selectedAction != ReceiptAction.NONE) {
      viewDataRelay.accept(viewDataBuilder
          .setInputsVisible(false)
          .build());

      afterActionPerformed(selectedAction);
      scheduleAutoFinish();
    } else {
      final boolean printReceiptEnabled =
          printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);

      // A formal printed receipt is offered only when receipt printing is on and the feature flag
      // is enabled. The bill must also have no refund (successful or pending) and must not be
      // split tender.
      final boolean printFormalReceiptVisible = printReceiptEnabled
          && features.isEnabled(Features.Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS)
          && !runner.getBill().hasSuccessfulOrPendingRefund()
          && !runner.getBill().isSplitTender();

      // Don't allow empty strings, make sure they pass basic client validation.
      viewDataRelay.accept(viewDataBuilder
          .setInputsVisible(true)
          .setIconGlyphVisible(true)
          .setEmailReceiptVisible(true)
          .setEmailValid(Emails.isValid(currentEmailString))
          .setSmsReceiptVisible(settings.getPaymentSettings().supportsSms())
          .setSmsValid(phoneNumberHelper.isValid(currentSmsString))
          .setPrintReceiptVisible(printReceiptEnabled)
          .setPrintFormalReceiptVisible(printFormalReceiptVisible)
          .build());
    }
  }

  /**
   * Only the chosen action survives a restore; the typed email and phone text are not saved here.
   */
  @Override public void onSave(Bundle outState) {
    outState.putInt(SELECTED_ACTION_KEY, selectedAction.ordinal());
  }

  @Override public void onBackPressed() {
    closeIssueReceiptScreen();
  }

  /**
   * Returns early if an action has already been performed, so a double tap queues at most one
   * task. It also returns early if the current phone text fails validation.
   */
  @Override public void sendSmsReceipt() {
    if (selectedAction != ReceiptAction.NONE) {
      return;
    }
    if (!phoneNumberHelper.isValid(currentSmsString)) {
      return;
    }

    tasks.add(SmsReceipt.taskToResend(runner.getPaymentIdForReceipt(), currentSmsString));
    analytics.logSms(true, false);
    afterActionPerformed(ReceiptAction.SMS);
  }

  /**
   * Uses the same guards as SMS: one action per card, and only after the trimmed email passes
   * `Emails.isValid`.
   */
  @Override public void sendEmailReceipt() {
    if (selectedAction != ReceiptAction.NONE) {
      return;
    }
    if (!Emails.isValid(currentEmailString)) {
      return;
    }

    tasks.add(EmailReceipt.taskToResend(runner.getPaymentIdForReceipt(), currentEmailString));
    analytics.logEmail(true, false);
    afterActionPerformed(ReceiptAction.EMAIL);
  }

  /**
   * The tap is logged even when the shared print method returns early because an action was
   * already chosen.
   */
  @Override public void printReceipt() {
    printReceipt(ReceiptPayload.RenderType.RECEIPT);

    analytics.logTap(RegisterTapName.PRINT_RECEIPT);
  }

  @Override public void printFormalReceipt() {
    printReceipt(ReceiptPayload.RenderType.FORMAL_RECEIPT);

    analytics.logTap(RegisterTapName.PRINT_FORMAL_RECEIPT);
  }

  /**
   * The view calls this once the animate-out finishes, which starts the countdown to auto-close.
   */
  @Override public void onReceiptAnimationEnd() {
    scheduleAutoFinish();
  }

  @Override public void languageSelectionClicked() {
    runner.showSelectBuyerLanguageScreen();
  }

  /**
   * The text is trimmed before it is validated and stored, so "  555 1234 " is checked as "555
   * 1234". Only the validity flag is replaced in the current view data.
   */
  @Override public void onSmsTextChanged(String rawSmsString) {
    this.currentSmsString = rawSmsString.trim();
    viewDataRelay.accept(this.viewDataRelay.getValue().buildUpon()
        .setSmsValid(phoneNumberHelper.isValid(currentSmsString))
        .build());
  }

  @Override public void onEmailTextChanged(String rawEmailString) {
    this.currentEmailString = rawEmailString.trim();
    viewDataRelay.accept(this.viewDataRelay.getValue().buildUpon()
        .setEmailValid(Emails.isValid(currentEmailString))
        .build());
  }

  /**
   * `distinctUntilChanged` drops an item equal to the one just before it, so re-emitting unchanged
   * view data does not reach the coordinator twice.
   */
  public Observable<IssueReceiptScreenData> screenData() {
    return Observable.merge(viewDataRelay, animateOutDataRelay).distinctUntilChanged();
  }

  /**
   * Both print buttons go through here. The render type is the only difference, and both set
   * `PRINT` as the chosen action.
   */
  private void printReceipt(ReceiptPayload.RenderType renderType) {
    if (selectedAction != ReceiptAction.NONE) {
      return;
    }

    orderPrintingDispatcher.printReceipt(runner.getBill(), runner.getTender(), renderType);

    analytics.logPrint(true);
    afterActionPerformed(ReceiptAction.PRINT);
  }

  /**
   * On success the card stays open, and the auto-finish timer started after the animation closes
   * it.
   */
  private void processPrintJobResult(PrintAttempt.Result result) {
    if (result != PrintAttempt.Result.SUCCESS) {
      closeIssueReceiptScreen();
    }
  }

  /**
   * Constant order matters because `onSave` and `onLoad` store it by ordinal.
   */
  enum ReceiptAction {
    NONE,
    EMAIL,
    SMS,
    PRINT
  }

  /**
   * `selectedAction` is set before anything is emitted, so any send or print handled afterwards
   * hits the `NONE` guard and returns.
   */
  private void afterActionPerformed(ReceiptAction action) {
    this.selectedAction = action;
    final IssueReceiptScreenData.AnimateOutViewData.Builder animateOutDataBuilder =
        new IssueReceiptScreenData.AnimateOutViewData.Builder();
    switch (selectedAction) {
      case EMAIL:
        animateOutDataBuilder
            .setTitleText(com.squareup.billhistoryui.R.string.buyer_send_receipt_email)
            .setGlyph(GlyphTypeface.Glyph.CIRCLE_ENVELOPE);
        break;
      case SMS:
        animateOutDataBuilder
            .setTitleText(com.squareup.billhistoryui.R.string.buyer_send_receipt_text)
            .setGlyph(GlyphTypeface.Glyph.CIRCLE_SMS);
        break;
      case PRINT:
        animateOutDataBuilder
            .setTitleText(com.squareup.billhistoryui.R.string.buyer_send_receipt_printed)
            .setGlyph(GlyphTypeface.Glyph.CIRCLE_RECEIPT);
        break;
      default:
        // Reached only for `NONE`, which no caller passes here.
        throw new IllegalStateException("Invalid action performed.");
    }
    animateOutDataRelay.accept(animateOutDataBuilder
        .setIconGlyphVisible(true)
        .setTitleVisible(true)
        .setEmailReceiptEnabled(false)
        .setSmsReceiptEnabled(false)
        .setPrintReceiptEnabled(false)
        .build());
  }

  /**
   * The delay comes from an integer resource read in milliseconds each time this is called.
   */
  private void scheduleAutoFinish() {
    autoFinisher.restart(Unit.INSTANCE,
        res.getInteger(com.squareup.billhistoryui.R.integer.receipt_auto_finish_delay_millis),
        TimeUnit.MILLISECONDS);
  }
}
