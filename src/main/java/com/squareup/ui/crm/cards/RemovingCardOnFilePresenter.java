/*
 * Starts the unlink request for the runner's contact and instrument as soon as its Mortar scope is
 * entered, independent of the dialog, and stores the outcome in a BehaviorRelay. When the dialog
 * loads, it first shows a loading message. On the stored result it swaps the spinner for a check
 * or warning glyph and text, then arms a watchdog. When that watchdog times out, the runner closes
 * the screen. Only the success path also notifies the runner.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse;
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

class RemovingCardOnFilePresenter extends Presenter<RemovingCardOnFileDialog> {

  /**
   * The number of seconds the result stays on screen before autoClose closes it.
   */
  static final long AUTO_CLOSE_SECONDS = 3;
  // The result is shown no sooner than this after the request starts.
  static final long MIN_LATENCY_SECONDS = 1;

  private final Res res;
  private final Scheduler mainScheduler;
  private final RxWatchdog<Unit> autoClose;
  private final RemovingCardOnFileScreen.Runner runner;
  private final RolodexServiceHelper rolodex;
  /**
   * BehaviorRelay keeps the latest result, so a dialog that loads after the request has finished
   * still receives it on subscribe.
   */
  private final BehaviorRelay<SuccessOrFailure<UnlinkInstrumentOnFileResponse>> response =
      BehaviorRelay.create();

  @Inject RemovingCardOnFilePresenter(
      RemovingCardOnFileScreen.Runner runner,
      Res res,
      RolodexServiceHelper rolodex,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer) {
    this.runner = runner;
    this.res = res;
    this.rolodex = rolodex;
    this.mainScheduler = mainScheduler;
    this.autoClose = new RxWatchdog<>(mainScheduler, threadEnforcer);
  }

  @Override protected BundleService extractBundleService(RemovingCardOnFileDialog view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // The zip waits for both the request and a MIN_LATENCY_SECONDS timer, so the result arrives
    // when the later of the two finishes. A reply after 200 ms is delivered at 1 s, and one after
    // 2.5 s is delivered at 2.5 s. The subscription is disposed when the scope exits, dropping a
    // request still in flight.
    MortarScopes.disposeOnExit(scope,
        rolodex.unlinkInstrumentOnFile(runner.getContactTokenForUnlinkInstrumentDialog(),
                runner.getInstrumentTokenForUnlinkInstrumentDialog())
            .zipWith(Single.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler),
                (response, timeout) -> response)
            .subscribe(response));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    RemovingCardOnFileDialog view = getView();

    view.showText(res.getString(R.string.crm_cardonfile_unlink_loading));
    // Both subscriptions are tied to the dialog's content view and disposed when it detaches. The
    // response subscription fires at once if a result is already stored.
    Rx2Views.disposeOnDetach(view.getView(),
        () -> response.subscribe(
            successOrFailure -> successOrFailure.handle(
                result -> {
                  view.hideProgress();
                  view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
                  view.showText(res.getString(R.string.crm_cardonfile_unlink_success));
                  runner.successRemoveCardOnFile();
                  // Restarting with AUTO_CLOSE_SECONDS starts the countdown that the second
                  // subscription below turns into closing the screen. The failure branch does the
                  // same but skips successRemoveCardOnFile.
                  autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
                },
                err -> {
                  view.hideProgress();
                  view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
                  view.showText(res.getString(R.string.crm_cardonfile_unlink_failed));
                  autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
                })));
    Rx2Views.disposeOnDetach(view.getView(),
        () -> autoClose.timeout().subscribe(unit -> runner.closeRemovingCardOnFileScreen()));
  }
}
