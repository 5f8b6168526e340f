/*
 * Shows a screen after payment in the buyer flow that asks the customer for an email address. Its
 * presenter connects the view's button, keyboard and text streams to analytics, a queued task and
 * the end of the buyer flow. The presenter reads its screen key when it enters scope. On each load
 * it subscribes to the view's streams, and each subscription is disposed when the view detaches. A
 * valid submitted address is queued with data from the last payment's receipt, and the view then
 * switches to a done message. New Sale, or a 30-second timeout seen while the screen is
 * unobscured, logs an event and finishes the flow.
 */
package com.squareup.ui.buyer.crm;

import android.content.Context;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crm.events.CrmEvent;
import com.squareup.crm.events.CrmScreenTimeoutEvent;
import com.squareup.payment.Payment;
import com.squareup.payment.Transaction;
import com.squareup.queue.Tasks;
import com.squareup.queue.crm.EmailCollectionTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.text.Emails;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(EmailCollectionScreen.Component.class)
public final class EmailCollectionScreen extends InBuyerScope
    implements LayoutScreen, PaymentExempt, HasSpot, MaybePersistent {

  @Override public int screenLayout() {
    return R.layout.email_collection_view;
  }

  public EmailCollectionScreen(BuyerScope parent) {
    super(parent);
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE_CROSS_FADE;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_EMAIL_COLLECTION;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    void inject(EmailCollectionView view);
  }

  /**
   * Drives one EmailCollectionView. It is built by injection and is handed the view through
   * takeView and dropView from the view's attach and detach.
   */
  @SuppressWarnings("FieldCanBeLocal") static class Presenter extends ViewPresenter<EmailCollectionView> {
    /**
     * Seconds after each load before the screen closes on its own, as long as it is unobscured
     * when the watchdog fires or becomes unobscured later.
     */
    final static long SCREEN_TIMEOUT_SECONDS = 30L;

    private final Analytics analytics;
    private final BuyerScopeRunner buyerScopeRunner;
    private final CheckoutInformationEventLogger checkoutInformationEventLogger;
    private final Res res;
    private final Transaction transaction;
    private final RetrofitQueue retrofitQueue;
    private final RxWatchdog<Unit> autoClose;
    private final ThreadEnforcer threadEnforcer;
    private final TopScreenChecker topScreenChecker;

    /**
     * Screen key read from the Mortar scope in onEnterScope; onLoad passes it to topScreenChecker
     * to learn whether this screen is covered.
     */
    private EmailCollectionScreen screen;

    @Inject Presenter(Analytics analytics, BuyerScopeRunner buyerScopeRunner,
        CheckoutInformationEventLogger checkoutInformationEventLogger, Res res,
        @Tasks RetrofitQueue retrofitQueue, Transaction transaction,
        @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
        TopScreenChecker topScreenChecker) {
      this.analytics = analytics;
      this.checkoutInformationEventLogger = checkoutInformationEventLogger;
      this.buyerScopeRunner = buyerScopeRunner;
      this.res = res;
      this.retrofitQueue = retrofitQueue;
      this.transaction = transaction;
      // The watchdog is built once here, so it lives as long as the presenter; onLoad only
      // restarts it.
      this.autoClose = new RxWatchdog<>(mainScheduler, threadEnforcer);
      this.threadEnforcer = threadEnforcer;
      this.topScreenChecker = topScreenChecker;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The cast assumes this presenter only enters scopes keyed by an EmailCollectionScreen.
      screen = (EmailCollectionScreen) RegisterTreeKey.get(scope);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      EmailCollectionView view = getView();
      // Each subscription below is wrapped in disposeOnDetach so it ends when the view detaches; a
      // reloaded view gets fresh subscriptions.
      Rx2Views.disposeOnDetach(view, () -> view.onNewSaleButtonClicked()
          .subscribe(unit -> onNewSaleClicked()));

      // Restarts the countdown on every load, so a recreated view gets another full 30 seconds.
      autoClose.restart(Unit.INSTANCE, SCREEN_TIMEOUT_SECONDS, TimeUnit.SECONDS);
      // combineLatest emits only once the timeout has fired and the unobscured stream has a value,
      // and it keeps only the unobscured flag. The filter drops false, so a covered screen stays
      // open, but it closes as soon as it later reports unobscured.
      Rx2Views.disposeOnDetach(view, () -> Observable
          .combineLatest(autoClose.timeout(), topScreenChecker.unobscured(screen), (a, b) -> b)
          .filter(unobscured -> unobscured)
          .subscribe(isScreenUnobscuredAndTimedOut -> {
            onNewSaleClicked();
            // The timeout path logs the new-sale event through onNewSaleClicked and then this
            // timeout event as well.
            analytics.logEvent(new CrmScreenTimeoutEvent(view.getClass().getName()));
          }));

      // Submit and the keyboard Send action are handled the same way. Each event takes the latest
      // debounced text, and an invalid address is dropped silently. An event arriving before
      // emailText has emitted is dropped by withLatestFrom.
      Rx2Views.disposeOnDetach(view, () -> Observable.merge(
          view.onSubmitButtonClicked(), view.onKeyboardSendPressed())
          .withLatestFrom(view.emailText(), (b, s) -> s)
          .filter(Emails::isValid)
          .subscribe(customerEmailAddress -> {
            threadEnforcer.confine();

            analytics.logEvent(
                new CrmEvent(RegisterActionName.CRM_EMAIL_COLLECTION_SCREEN_SUBMIT));

            // The task goes on the queue rather than being sent here. It carries the server id of
            // the last payment's tender, the typed address and that payment's customer contact.
            retrofitQueue.add(new EmailCollectionTask.Builder()
                .paymentToken(
                    transaction.requireReceiptForLastPayment().getTenderIdPair().server_id)
                .emailAddress(customerEmailAddress)
                .contact(transaction.requireReceiptForLastPayment().getPayment().getCustomerContact())
                .build());

            // Swaps the form for the done message; the timeout stays armed, so the screen still
            // finishes on New Sale or after the 30 seconds.
            view.showAllDone(res.getString(R.string.crm_email_collection_on_the_list));
          }));

      // No Thanks logs the choice and shows the done message without queuing anything.
      Rx2Views.disposeOnDetach(view, () -> view.onNoThanksButtonClicked()
          .subscribe(unit -> {
            threadEnforcer.confine();

            analytics.logEvent(new CrmEvent(RegisterActionName.CRM_EMAIL_COLLECTION_SCREEN_NO_THANKS));
            view.showAllDone(res.getString(R.string.crm_email_collection_done));
          }));

      // Submit is enabled only while the current debounced text passes the same Emails.isValid
      // check the submit filter uses.
      Rx2Views.disposeOnDetach(view, () -> view.emailText().map(Emails::isValid)
          .subscribe(view::setSubmitButtonEnabled));

      // Focus and keyboard are requested only on a fresh load, not when restoring from saved
      // state.
      if (savedInstanceState == null) {
        view.requestInitialFocus();
      }
    }

    /**
     * Logs finished checkout only when the last payment is complete, but always hands off to the
     * buyer scope runner for separated printouts or completion of the buyer flow.
     */
    private void finish() {
      Payment lastPayment = transaction.requireReceiptForLastPayment().getPayment();
      if (lastPayment.isComplete()) {
        checkoutInformationEventLogger.finishCheckout(lastPayment.getTenderTypeForLogging(),
            lastPayment.getBillId().server_id, false, CheckoutflowAnalytics.ChosenApi.Bills,
            transaction.peekItemClientId());
      }
      buyerScopeRunner.startSeparatedPrintoutsOrCompleteBuyerFlow();
    }

    /**
     * Shared by the New Sale button and the timeout.
     */
    private void onNewSaleClicked() {
      analytics.logEvent(new CrmEvent(RegisterActionName.CRM_EMAIL_COLLECTION_SCREEN_NEW_SALE));
      finish();
    }

    /**
     * Always consumes Back, so the screen can be left only by New Sale or the timeout.
     */
    boolean onBackPressed() {
      return true;
    }
  }
}
