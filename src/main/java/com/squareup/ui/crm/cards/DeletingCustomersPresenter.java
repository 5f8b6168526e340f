/*
 * Runs a bulk customer delete and reports the outcome in DeletingCustomersDialog. When the Mortar
 * scope is entered, the delete request for the controller's contact set starts. Its result is held
 * back until at least one second has passed, then stored in a BehaviorRelay that outlives the
 * dialog view. On load the view shows a deleting message and subscribes to that relay. Either
 * outcome swaps the spinner for a glyph and message, logs analytics and restarts a watchdog whose
 * timeout closes the screen; success also clears the held customer and notifies the controller.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.analytics.MultiSelectCustomerAnalytics;
import com.squareup.crm.applet.R;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.ContactSetType;
import com.squareup.protos.client.rolodex.DeleteContactsResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.bundler.BundleService;

class DeletingCustomersPresenter extends Presenter<DeletingCustomersDialog> {

  /**
   * Both values are in seconds: the shortest time before any result is shown, and how long a
   * result stays up before the screen closes.
   */
  static final long MIN_LATENCY_SECONDS = 1;
  static final long AUTO_CLOSE_SECONDS = 3;

  private final DeletingCustomersScreen.Controller controller;
  /**
   * Watchdog whose timeout triggers controller.closeDeletingCustomersScreen() after each restart.
   */
  private final RxWatchdog<Unit> autoClose;
  private final Res res;
  private final RolodexServiceHelper rolodex;
  private final HoldsCustomer holdsCustomer;
  private final Scheduler mainScheduler;
  private final MultiSelectCustomerAnalytics multiSelectCustomerAnalytics;

  /**
   * Caches the latest delete result. Because it lives in the presenter and replays to new
   * subscribers, a view loaded after the response arrived still receives it at once.
   */
  private final BehaviorRelay<SuccessOrFailure<DeleteContactsResponse>> response =
      BehaviorRelay.create();

  @Inject DeletingCustomersPresenter(DeletingCustomersScreen.Controller controller,
      Res res,
      RolodexServiceHelper rolodex,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer,
      HoldsCustomer holdsCustomer,
      MultiSelectCustomerAnalytics multiSelectCustomerAnalytics) {
    this.controller = controller;
    this.res = res;
    this.rolodex = rolodex;
    this.mainScheduler = mainScheduler;
    this.holdsCustomer = holdsCustomer;
    this.multiSelectCustomerAnalytics = multiSelectCustomerAnalytics;
    // The thread enforcer is used only to build this watchdog and is not kept as a field.
    this.autoClose = new RxWatchdog<>(mainScheduler, threadEnforcer);
  }

  @Override protected BundleService extractBundleService(DeletingCustomersDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Ensure a minimum delay to show the progress UI
    // in case of a very short latency success-response.
    Single<Long> delay = Single.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler);
    // zipWith emits only after both the request and the timer have emitted, and it keeps just the
    // response. A reply at 200 ms reaches the relay at 1 s, while a reply at 3 s reaches it at 3
    // s. The subscription is disposed when the scope exits, not when the view detaches.
    MortarScopes.disposeOnExit(scope, rolodex.deleteContacts(controller.getContactSet())
        .zipWith(delay, (response, ignored) -> response)
        .subscribe(response));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    DeletingCustomersDialog view = getView();
    view.showText(res.getString(R.string.crm_deleting_customers));
    // Both subscriptions made in onLoad end when the dialog's view detaches, so a reloaded view
    // subscribes afresh and gets the cached result.
    Rx2Views.disposeOnDetach(
        view.getView(), () -> response
            .subscribe(response -> {
              view.hideProgress();
              response.handle(success -> {
                view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
                // The count shown is the server's total_success_count, not the size of the
                // selection.
                view.showText(formatDoneTitle(success.batch_action_status.total_success_count));
                holdsCustomer.setCustomer(null, null, null);
                controller.success();
                logDeleteCustomerConfirmation(true);
              }, ignored -> {
                logDeleteCustomerConfirmation(false);
                view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
                view.showText(res.getString(R.string.crm_customers_deleted_error));
              });

              // success and failure both close automatically after a delay
              autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
            }));

    // Closing is driven only by the watchdog's timeout, which fires AUTO_CLOSE_SECONDS after the
    // last restart.
    Rx2Views.disposeOnDetach(view.getView(), () -> autoClose
        .timeout()
        .subscribe(ignored -> controller.closeDeletingCustomersScreen()));
  }

  /**
   * On success, the logged tokens depend on the set's type: included tokens for INCLUDED_CONTACTS,
   * and excluded tokens for any other type. A failure logs no tokens.
   */
  private void logDeleteCustomerConfirmation(boolean wasSuccessfullyDeleted) {
    if (wasSuccessfullyDeleted) {
      ContactSet contactSet = controller.getContactSet();
      multiSelectCustomerAnalytics.logConfirmAction(
          "Bulk Delete",
          true,
          contactSet.type == ContactSetType.INCLUDED_CONTACTS ? contactSet.contact_tokens_included
              : contactSet.contact_tokens_excluded,
          null,
          null);
    } else {
      multiSelectCustomerAnalytics.logConfirmAction("Bulk Delete", false, null, null, null);
    }
  }

  /**
   * Exactly 1 uses the singular string. Any other count, including 0, fills the plural phrase, so
   * 5 yields the many-format text with number set to 5.
   */
  private String formatDoneTitle(int numberOfContactsSelected) {
    if (numberOfContactsSelected == 1) {
      return res.getString(R.string.crm_customers_deleted_one_format);
    }
    return res
        .phrase(R.string.crm_customers_deleted_many_format)
        .put("number", numberOfContactsSelected)
        .format()
        .toString();
  }
}
