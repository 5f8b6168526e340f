/*
 * Drives the loyalty transfer dialog. On entering its Mortar scope it starts the transfer once,
 * holds the result back until at least MIN_LATENCY_SECONDS have passed, and stores it in the
 * received relay. Each time the dialog loads, it shows the in-progress text and subscribes to
 * received, shows the success or failure glyph and text, and restarts the autoClose watchdog. When
 * that watchdog times out, it closes the screen and reports whether the stored result was a
 * success. All subscriptions end on scope exit or view detach.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crmviewcustomer.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse;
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

public class TransferringLoyaltyAccountPresenter
    extends Presenter<TransferringLoyaltyAccountDialog> {

    // How long to show the result before the screen closes on its own.
    static final long AUTO_CLOSE_SECONDS = 3;

    // Minimum time to wait before showing the result of the request.
    static final long MIN_LATENCY_SECONDS = 1;

    private final TransferringLoyaltyAccountScreen.Runner runner;
    private final Res res;
    private final LoyaltyServiceHelper loyalty;
    private final Scheduler mainScheduler;

    /**
     * Restarted after each displayed result; its timeout() stream triggers the automatic close. It
     * is built on the main scheduler with the main-thread enforcer.
     */
    private final RxWatchdog<Unit> autoClose;

    /**
     * Keeps the latest result, so a dialog that loads after the response has already arrived still
     * gets it as soon as it subscribes. The relay holds no value until the request finishes.
     */
    private final BehaviorRelay<SuccessOrFailure<TransferLoyaltyAccountResponse>> received =
            BehaviorRelay.create();

    @Inject
    public TransferringLoyaltyAccountPresenter(TransferringLoyaltyAccountScreen.Runner runner,
                                        Res res, LoyaltyServiceHelper loyalty,
                                        @Main Scheduler mainScheduler,
                                        @Main ThreadEnforcer enforcer) {
        this.runner = runner;
        this.res = res;
        this.loyalty = loyalty;
        this.mainScheduler = mainScheduler;
        this.autoClose = new RxWatchdog<>(mainScheduler, enforcer);
    }

    @Override
    protected BundleService extractBundleService(TransferringLoyaltyAccountDialog view) {
        // The bundle service comes from the view's context.
        return BundleService.getBundleService(view.getContext());
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
        super.onEnterScope(scope);
        // Started here rather than in onLoad, so the transfer is sent once per scope and not again
        // each time the dialog is re-created.
        final Observable<SuccessOrFailure<TransferLoyaltyAccountResponse>> request = loyalty
                .transferLoyaltyAccount(runner.getSourceLoyaltyAccountToken(),
                        runner.transferLoyaltyTargetContactToken())
                .toObservable()
                // In case the request gets through very fast, make sure we have some latency. We
                // discard the timer tick and just emit the request's value at the end of the delay.
                .zipWith(Observable.timer(MIN_LATENCY_SECONDS, TimeUnit.SECONDS, mainScheduler),
                        (value, timerTick) -> value);

        // Disposed when the scope exits, so a response that arrives after that is dropped and
        // never reaches received.
        MortarScopes.disposeOnExit(scope, request.subscribe(received));
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        final TransferringLoyaltyAccountDialog view = getView();

        // Immediately display the "in progress" stuff.
        view.showText(res.getString(R.string.crm_loyalty_transferring_account));

        // Tied to the dialog view's detach. A new view subscribes again and gets the stored result
        // replayed instead of sending a second request.
        Rx2Views.disposeOnDetach(view.getView(), () -> received.subscribe(result -> {
            view.hideProgress();
            result.handle(
                account -> {
                    view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK);
                    view.showText(res.getString(R.string.crm_loyalty_transferring_success));
                    // Close the screen now.
                    runner.closeTransferringLoyaltyAccountScreen(true);
                },
                serverError -> {
                    view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING);
                    view.showText(res.getString(R.string.crm_loyalty_transferring_failure));
                });
            // Runs after either outcome, so every displayed result gets an automatic close
            // AUTO_CLOSE_SECONDS later.
            autoClose.restart(Unit.INSTANCE, AUTO_CLOSE_SECONDS, TimeUnit.SECONDS);
        }));

        Rx2Views.disposeOnDetach(view.getView(),
                () -> autoClose.timeout().subscribe(
                        unit -> {
                            // Reads the value stored in the relay instead of carrying it through
                            // the timer. Only a HandleSuccess result counts as success, and a
                            // failure or an empty relay gives false.
                            boolean isSuccess = received.getValue() instanceof
                                    SuccessOrFailure.HandleSuccess;
                            runner.closeTransferringLoyaltyAccountScreen(isSuccess);
                        }));
    }
}
