/*
 * Runs the deletion of a loyalty account and drives the dialog that reports it. On entering its
 * Mortar scope, the presenter starts the delete call for the runner's account token and pushes the
 * result into a behavior relay. On load, the dialog shows a deleting message. When the result
 * arrives, the dialog swaps the spinner for a success or warning glyph and text, the runner is
 * told on success, and a watchdog is armed whose timeout closes the screen.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse;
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

public class DeletingLoyaltyAccountPresenter extends Presenter<DeletingLoyaltyAccountDialog> {
  /**
   * The result is held back for at least this long, so even a fast response leaves the spinner up
   * for one second.
   */
  static final long MIN_LATENCY_SECONDS = 1L;
  /**
   * The outcome stays on screen for this many seconds before the watchdog asks the runner to close
   * the dialog.
   */
  static final long AUTO_CLOSE_SECONDS = 3L;

  private final DeletingLoyaltyAccountScreen.Runner runner;
  private final Res res;
  private final LoyaltyServiceHelper loyalty;
  private final Scheduler mainScheduler;
  private final RxWatchdog<Unit> autoClose;
  /**
   * The relay replays the latest result to each new subscriber, so the result survives the dialog
   * being detached and loaded again within the same scope.
   */
  private final BehaviorRelay<SuccessOrFailure<DeleteLoyaltyAccountResponse>> received = BehaviorRelay.create();

  @Inject public DeletingLoyaltyAccountPresenter(
      DeletingLoyaltyAccountScreen.Runner runner,
      Res res,
      LoyaltyServiceHelper loyalty,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer
  ) {
    this.runner = runner;
    this.res = res;
    this.loyalty = loyalty;
    this.mainScheduler = mainScheduler;

    this.autoClose = new RxWatchdog<>(mainScheduler, threadEnforcer);
  }

  @Override protected BundleService extractBundleService(DeletingLoyaltyAccountDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    MortarScopes.disposeOnExit(
        scope,
        loyalty
            .deleteLoyaltyAccount(runner.getLoyaltyAccountToken())
            .toObservable()
            .zipWith(Observable.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler), (s, n) -> s)
            .subscribe(received));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    DeletingLoyaltyAccountDialog dialog = getView();

    dialog.showText(res.getString(R.string.crm_loyalty_deleting_account));

    // This block stops showing the progress bar, shows the result (notifying the runner on
    // success), and starts a timer that will signal to close the dialog.
    Rx2Views.disposeOnDetach(dialog.getView(), () -> received.subscribe(s -> {
      dialog.hideProgress();
      if (s instanceof SuccessOrFailure.HandleSuccess) {
        dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
        dialog.showText(res.getString(R.string.crm_loyalty_deleting_success));
        runner.onDeletingLoyaltyAccountSuccess();
      } else {
        dialog.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
        dialog.showText(res.getString(R.string.crm_loyalty_deleting_failure));
      }
      autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
    }));

    // The `autoClose` timer will signal to close the dialog so the user can get back
    // to the previous screen.
    Rx2Views.disposeOnDetach(dialog.getView(), () -> autoClose.timeout().subscribe(
        u -> runner.closeDeletingLoyaltyAccountScreen()));
  }
}
