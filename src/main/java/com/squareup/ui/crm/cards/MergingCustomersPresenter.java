/*
 * Runs a manual merge of the runner's contact set and reports the outcome in a progress dialog. On
 * entering its scope it sends the merge request, then fetches the merged contact, and pushes an
 * Optional result into the contactResponse relay. onLoad subscribes the dialog to that relay,
 * shows success or an error, and arms the autoClose watchdog, which closes the screen
 * AUTO_CLOSE_SECONDS later. Because the request belongs to the scope rather than the view, it
 * keeps running when the dialog detaches, and the relay replays the latest result to a newly
 * loaded dialog.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crmviewcustomer.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.flow.MergeCustomersFlow;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.bundler.BundleService;

class MergingCustomersPresenter extends Presenter<MergingCustomersDialog> {

  /**
   * AUTO_CLOSE_SECONDS is how long a result stays on screen. MIN_LATENCY_SECONDS is the earliest a
   * result can appear, so a fast reply still shows the spinner for about a second.
   */
  static final long AUTO_CLOSE_SECONDS = 3L;
  static final long MIN_LATENCY_SECONDS = 1L;

  private final Res res;
  private final MergingCustomersScreen.Runner runner;
  private final RolodexServiceHelper rolodex;
  private final Scheduler mainScheduler;

  private final RxWatchdog<Unit> autoClose;
  /**
   * Holds the latest result. A present value means the merged contact was fetched; an empty value
   * means either the merge or the fetch failed.
   */
  private final BehaviorRelay<Optional<GetContactResponse>> contactResponse = BehaviorRelay.create();

  @Inject MergingCustomersPresenter(
      MergingCustomersScreen.Runner runner,
      Res res,
      RolodexServiceHelper rolodex,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer enforcer) {
    this.runner = runner;
    this.res = res;
    this.rolodex = rolodex;
    this.mainScheduler = mainScheduler;
    this.autoClose = new RxWatchdog<>(mainScheduler, enforcer);
  }

  @Override protected BundleService extractBundleService(MergingCustomersDialog dialog) {
    return BundleService.getBundleService(dialog.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Each loyalty account mapping emitted by the runner starts a merge. switchMapSingle drops the
    // result of an in-flight merge when a newer mapping arrives.
    MortarScopes.disposeOnExit(scope, runner.getTargetLoyaltyAccountMapping()
        .switchMapSingle(loyaltyAccountMapping -> {
          // A real mapping is sent with the request, while the EMPTY_LOYALTY_ACCOUNT_MAPPING
          // constant selects the overload without one. Every request gets a fresh random UUID.
          if (!loyaltyAccountMapping.equals(MergeCustomersFlow.EMPTY_LOYALTY_ACCOUNT_MAPPING)) {
            return rolodex.manualMergeContacts(
                runner.getContactSet(),
                UUID.randomUUID(),
                loyaltyAccountMapping
            );
          } else {
            return rolodex.manualMergeContacts(
                runner.getContactSet(),
                UUID.randomUUID()
            );
          }
        })
        .flatMapSingle(getContactResponseFailure -> {
          // Only a HandleSuccess leads to the second call, which fetches the new contact by the
          // token in the merge response. Any failure goes straight to an empty Optional below.
          if (getContactResponseFailure instanceof SuccessOrFailure.HandleSuccess) {
            ManualMergeContactsResponse mergedContact =
                getContactResponseFailure.getOkayResponse();
            Single<SuccessOrFailure<GetContactResponse>> contactResponseFailure = rolodex.getContact(
                mergedContact.new_contact.contact_token, true
            );

            // ofNullable also turns a null okay response into empty, so the dialog treats it as a
            // failure.
            return contactResponseFailure.map(contactResponseFailure1 -> {
              if (contactResponseFailure1 instanceof SuccessOrFailure.HandleSuccess) {
                return Optional.ofNullable(contactResponseFailure1.getOkayResponse());
              } else {
                return Optional.<GetContactResponse>empty();
              }
            });
          }

          // The timer below emits one item, so the zip delivers at most one result: the first, no
          // earlier than MIN_LATENCY_SECONDS after scope entry. For example, a reply after 0.3 s
          // is shown at 1 s, and a reply after 2 s is shown at 2 s.
          return Single.just(Optional.<GetContactResponse>empty());
        }).zipWith(
            Observable.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler),
            (response, something) -> response
        )
        .subscribe(contactResponse));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    MergingCustomersDialog view = getView();

    // Shows the in-progress title; with 3 contacts, number becomes 3 in
    // crm_merging_customers_format.
    view.showText(formatMergingCustomersTitle(runner.getContactSet().contact_count));

    // The subscription is disposed when the dialog's view detaches. Because contactResponse is a
    // BehaviorRelay, a dialog loaded after the merge finished gets the result at once.
    Rx2Views.disposeOnDetach(view.getView(), () -> contactResponse.subscribe(response -> {
      view.hideProgress();
      if (response.isPresent()) {
        view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
        view.showText(formatMergedCustomersTitle(runner.getContactSet().contact_count));
        // The runner hears of a merged contact only on success, and it receives the contact from
        // the fetched GetContactResponse.
        runner.successMergedContact(response.getValue().contact);
      } else {
        view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
        view.showText(res.getString(R.string.crm_merging_customers_error));
      }

      // The watchdog restarts on every result, so the dialog closes AUTO_CLOSE_SECONDS (3 s) after
      // the latest one, whether it succeeded or failed.
      autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
    }));

    // timeout fires once a countdown runs out without another restart, and the runner then closes
    // the screen.
    Rx2Views.disposeOnDetach(view.getView(), () -> autoClose.timeout()
        .subscribe(ignored -> runner.closeMergingCustomersScreen()));
  }

  /**
   * Both formatters put the count under the key number and differ only in the string resource they
   * use.
   */
  private String formatMergingCustomersTitle(int customersToMerge) {
    return res.phrase(R.string.crm_merging_customers_format)
        .put("number", customersToMerge)
        .format()
        .toString();
  }

  private String formatMergedCustomersTitle(int customersToMerge) {
    return res.phrase(R.string.crm_merged_customers_format)
        .put("number", customersToMerge)
        .format()
        .toString();
  }
}
