/*
 * Voids the runner's coupons through the loyalty service and reports the outcome in the dialog.
 * The request starts when the presenter enters its scope. Its result is held back until at least
 * one second has passed, then stored in a relay that replays the latest value. Each dialog that
 * loads subscribes to that relay, shows a success title or an error message, and arms a
 * three-second watchdog whose timeout closes the screen. The request subscription ends on scope
 * exit and the dialog subscriptions end on view detach.
 */
package com.squareup.ui.crm.cards.loyalty;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.loyalty.VoidCouponsResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.bundler.BundleService;

@SuppressWarnings({"ResultOfMethodCallIgnored", "CheckReturnValue"})
class VoidingCouponsPresenter extends Presenter<VoidingCouponsDialog> {

  /**
   * Seconds the result stays on screen before the dialog closes itself.
   */
  static final long AUTO_CLOSE_SECONDS = 3;

  /**
   * Show the progress animation for at least this long.
   */
  static final long MIN_LATENCY_SECONDS = 1;

  private final VoidingCouponsScreen.Runner runner;
  private final Res res;
  private final LoyaltyServiceHelper loyaltyService;
  private final Scheduler mainScheduler;
  // Keeps only the latest result and replays it to each new subscriber, so a dialog that loads
  // after the response arrived still shows it.
  private final BehaviorRelay<SuccessOrFailure<VoidCouponsResponse>> received =
      BehaviorRelay.create();
  // Armed once a result is shown; its timeout is what closes the screen.
  private final RxWatchdog<Unit> autoClose;

  @Inject VoidingCouponsPresenter(VoidingCouponsScreen.Runner runner, Res res,
      LoyaltyServiceHelper loyaltyService, @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer) {
    this.runner = runner;
    this.res = res;
    this.loyaltyService = loyaltyService;
    this.mainScheduler = mainScheduler;
    autoClose = new RxWatchdog<>(mainScheduler, threadEnforcer);
  }

  @Override protected BundleService extractBundleService(VoidingCouponsDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // zipWith pairs the response with a single timer tick, so the result is emitted at whichever
    // comes later: a 200 ms reply shows after 1 s, and a 3 s reply shows after 3 s. The zip
    // function keeps only the response and drops the tick.
    MortarScopes.disposeOnExit(scope, loyaltyService.voidCoupons(runner.getCouponsToBeVoided())
        .toObservable()
        .zipWith(Observable.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler),
            (f, tick) -> f)
        .subscribe(received));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    VoidingCouponsDialog view = getView();

    // Shown while the request is pending, then replaced by the success or error text.
    view.showText(res.getString(R.string.crm_coupons_and_rewards_void_voiding));

    Rx2Views.disposeOnDetach(view.getView(),
        () -> received.subscribe(failure -> {
          view.hideProgress();

          failure.handle(response -> {
            view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
            // The count comes from the runner's id list, so three ids give the plural title with
            // 3.
            view.showText(formatDoneTitle(runner.getCouponsToBeVoided().size()));
            runner.success();
          }, response -> {
            // Uses the server's localized title from an okay response when there is one. It falls
            // back to the generic error string when there is no okay response or its title is
            // null.
            String error = null;
            VoidCouponsResponse okayResponse = failure.getOkayResponse();
            if (okayResponse != null) {
              error = okayResponse.status.localized_title;
            }
            if (error == null) {
              error = res.getString(R.string.crm_coupons_and_rewards_void_error);
            }

            view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
            view.showText(error);
          });

          // Armed after both outcomes, so the dialog closes itself after success and after failure
          // alike.
          autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
        }));

    // Closing is left to the runner once the watchdog times out; this subscription is also dropped
    // when the view detaches.
    Rx2Views.disposeOnDetach(view.getView(),
        () -> autoClose.timeout().subscribe(timeout -> runner.closeVoidingCouponsScreen()));
  }

  // A count of 1 uses the singular string. Any other count, including 0, fills the "number" key of
  // the plural phrase, so 4 gives the plural text with 4.
  private String formatDoneTitle(int couponCount) {
    if (couponCount == 1) {
      return res.getString(R.string.crm_coupons_and_rewards_void_result_single);
    }

    return res.phrase(R.string.crm_coupons_and_rewards_void_result_plural)
        .put("number", couponCount)
        .format()
        .toString();
  }
}
