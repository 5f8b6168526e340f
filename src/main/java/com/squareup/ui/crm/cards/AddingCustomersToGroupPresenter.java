/*
 * Runs the add-contacts-to-group request and drives the progress dialog through its result. The
 * request starts once, in onEnterScope, and its result is cached in a BehaviorRelay. A dialog that
 * loads after the result arrives, or loads again after being recreated, therefore still receives
 * it. onLoad shows the in-progress title and subscribes to the relay. On the result it swaps the
 * spinner for a check or a warning, logs analytics, and restarts a watchdog whose timeout closes
 * the screen.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.analytics.MultiSelectCustomerAnalytics;
import com.squareup.crm.applet.R;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.ContactSetType;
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

class AddingCustomersToGroupPresenter
    extends Presenter<AddingCustomersToGroupDialog> {

  /**
   * The request's result is held back until at least this many seconds have passed, so a fast
   * response does not flash the spinner by.
   */
  final static long MIN_LATENCY_SECONDS = 1;
  /**
   * Seconds passed to the watchdog after either outcome, before its timeout triggers closing the
   * screen.
   */
  final static long AUTO_CLOSE_SECONDS = 3;

  /**
   * Replays the latest result to each new subscriber. The request in onEnterScope feeds it once,
   * and each loaded view reads it.
   */
  private final BehaviorRelay<SuccessOrFailure<AddContactsToGroupsResponse>> response =
      BehaviorRelay.create();

  private final AddingCustomersToGroupScreen.Controller controller;
  private final Res res;
  private final RolodexServiceHelper rolodex;
  private final Scheduler mainScheduler;
  private final RxWatchdog<Unit> autoClose;
  private final MultiSelectCustomerAnalytics multiSelectCustomerAnalytics;

  @Inject AddingCustomersToGroupPresenter(
      AddingCustomersToGroupScreen.Controller controller,
      Res res,
      RolodexServiceHelper rolodex,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer,
      MultiSelectCustomerAnalytics multiSelectCustomerAnalytics) {
    this.controller = controller;
    this.res = res;
    this.rolodex = rolodex;
    this.mainScheduler = mainScheduler;
    this.multiSelectCustomerAnalytics = multiSelectCustomerAnalytics;
    autoClose = new RxWatchdog<>(mainScheduler, threadEnforcer);
  }

  @Override protected BundleService extractBundleService(AddingCustomersToGroupDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Disposal is tied to the scope, not the view, so the request keeps running while the dialog
    // detaches and reattaches. Zipping with the timer makes the emission wait for whichever of the
    // response and the MIN_LATENCY_SECONDS timer finishes last. For example, a 200 ms response is
    // delivered at 1 s, and a 2 s response at 2 s. The zip function keeps only the response.
    MortarScopes.disposeOnExit(
        scope,
        rolodex.addContactsToGroup(controller.getContactSet(), controller.getGroupToAddTo().group_token)
            .zipWith(Single.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler),
                (failure, l) -> failure)
            .subscribe(response));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    AddingCustomersToGroupDialog view = getView();

    // The in-progress title counts contact_count from the set, while the result title counts the
    // server's total_success_count, so the two numbers can differ.
    view.showText(formatAddingCustomersTitle(controller.getContactSet().contact_count));

    // Subscribed per view and disposed on detach. Because the relay replays, a reattached view
    // renders the cached result straight away and restarts the watchdog again.
    Rx2Views.disposeOnDetach(view.getView(), () ->
        response.subscribe(resp -> {
          view.hideProgress();
          // Only the first branch calls controller.success. The failure branch just shows the
          // error text and logs the failure.
          resp.handle(response -> {
            view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
            view.showText(formatAddedCustomersTitle(response.batch_action_status.total_success_count));
            controller.success();
            logAddToGroupSuccessOrFailure(true);
          }, failure -> {
            view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
            view.showText(res.getString(R.string.crm_adding_customers_to_group_error));
            logAddToGroupSuccessOrFailure(false);
          });

          autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
        }));
    // Closing goes through this separate subscription to the watchdog's timeout, which is also
    // disposed when the view detaches.
    Rx2Views.disposeOnDetach(view.getView(), () ->
        autoClose.timeout()
            .subscribe(unit -> controller.closeAddingCustomersToGroupScreen()));
  }

  private void logAddToGroupSuccessOrFailure(boolean wasSuccessful) {
    ContactSet set = controller.getContactSet();
    // Which token list is logged depends on the set type: the included tokens for
    // INCLUDED_CONTACTS, and the excluded tokens for any other type.
    multiSelectCustomerAnalytics.logConfirmAction("Add To Group", wasSuccessful,
        set.type == ContactSetType.INCLUDED_CONTACTS
            ? set.contact_tokens_included
            : set.contact_tokens_excluded,
        null, set.group_token);
  }

  /**
   * Uses the singular string only for exactly one contact. Any other count, zero included, uses
   * the plural string with a number key; for example, 0 yields the many-format with number 0.
   */
  private String formatAddingCustomersTitle(int contacts) {
    return contacts == 1
        ? res
            .phrase(R.string.crm_adding_customers_to_group_one_format)
            .put("group", controller.getGroupToAddTo().display_name)
            .format().toString()
        : res
            .phrase(R.string.crm_adding_customers_to_group_many_format)
            .put("number", contacts)
            .put("group", controller.getGroupToAddTo().display_name)
            .format().toString();
  }

  /**
   * Makes the same singular or plural choice as formatAddingCustomersTitle, applied to the count
   * the server reports as added.
   */
  private String formatAddedCustomersTitle(int contacts) {
    return contacts == 1
        ? res
            .phrase(R.string.crm_added_customers_to_group_one_format)
            .put("group", controller.getGroupToAddTo().display_name)
            .format().toString()
        : res
            .phrase(R.string.crm_added_customers_to_group_many_format)
            .put("number", contacts)
            .put("group", controller.getGroupToAddTo().display_name)
            .format().toString();
  }
}
