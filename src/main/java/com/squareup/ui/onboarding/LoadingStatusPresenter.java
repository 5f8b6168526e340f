/*
 * Runs the activation status request behind a spinner and reports the outcome, showing a failure
 * dialog through the popup it presents. Entering the scope wires a pipeline on statusRelay, and
 * each call pushes a trigger into it. Each trigger runs a status request, chained to a retry
 * request when the status says it is retryable. Success tells the runner that loading is finished.
 * Failure shows a dialog whose Boolean result either reruns the call or reports the failure to the
 * runner.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.mortar.MortarScopes;
import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.ActivationService;
import com.squareup.server.activation.ActivationStatus;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.BundleService;

class LoadingStatusPresenter
    extends PopupPresenter<FailureAlertDialogFactory, Boolean> {
  private final OnboardingActivityRunner runner;
  private final ActivationService activationService;
  private final GlassSpinner glassSpinner;

  /**
   * Emits one trigger per call; a PublishRelay keeps no value, so the pipeline must be subscribed
   * before the first call.
   */
  private final PublishRelay<Unit> statusRelay = PublishRelay.create();
  private final Res res;
  private Disposable progressSpinnerDisposable;

  @Inject LoadingStatusPresenter(Res res, OnboardingActivityRunner runner,
      ActivationService activationService, GlassSpinner glassSpinner) {
    this.runner = runner;
    this.activationService = activationService;
    this.glassSpinner = glassSpinner;
    this.res = res;
  }

  /**
   * Handles the dialog's answer: true starts the request again through the same relay, and false
   * hands the failure to the runner.
   */
  @Override protected void onPopupResult(Boolean retry) {
    if (retry) {
      call();
    } else {
      runner.onActivationCallFailed();
    }
  }

  @Override
  protected BundleService extractBundleService(Popup<FailureAlertDialogFactory, Boolean> view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // switchMap drops a request still in flight when a new trigger arrives, so only the latest
    // call reaches the subscriber.
    Observable<SuccessOrFailure<SimpleResponse>> status = statusRelay.switchMap(
        _unit -> activationService.status()
            .successOrFailure()
            .flatMap(
                statusResult -> {
                  if (statusResult instanceof SuccessOrFailure.HandleSuccess) {
                    ActivationStatus response =
                        (ActivationStatus) (
                            (SuccessOrFailure.HandleSuccess) statusResult
                        ).getResponse();
                    // A retryable status is replaced by the result of the retry request.
                    if (response.isRetryable()) {
                      return activationService.retry("")
                          .successOrFailure();
                    }
                  }
                  // Any other result passes on with its type forced to SimpleResponse; the success
                  // handler never reads the response, only that it succeeded.
                  return Single.just((SuccessOrFailure<SimpleResponse>) (SuccessOrFailure<?>) statusResult);
                }
            )
            .toObservable()
    );

    // The subscription is tied to the scope and is disposed when the scope exits.
    MortarScopes.disposeOnExit(
        scope,
        status.compose(
            glassSpinner.spinnerTransform(
                com.squareup.onboardingv1legacy.impl.R.string.onboarding_apply_progress_title
            )
        ).subscribe(
            result -> result.handle(
                response -> runner.onLoadingFinished(),
                error -> showFailure(
                    error.getRetryable()
                )
            )
        )
    );
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // The spinner is bound to the popup's context and kept until that popup is dropped.
    progressSpinnerDisposable = glassSpinner.showOrHideSpinner(getView().getContext());
    // Runs after onEnterScope has subscribed, so the pipeline sees this first trigger.
    call();
  }

  @Override public void dropView(Popup<FailureAlertDialogFactory, Boolean> view) {
    // Only dropping the current popup disposes the spinner; dropping a stale popup leaves the
    // spinner as it is.
    if (view == getView() && progressSpinnerDisposable != null) {
      progressSpinnerDisposable.dispose();
      progressSpinnerDisposable = null;
    }
    super.dropView(view);
  }

  private void call() {
    statusRelay.accept(Unit.INSTANCE);
  }

  private void showFailure(boolean retryable) {
    // A retryable failure offers dismiss and retry with network error text; any other failure gets
    // server error text and a dismiss button only.
    if (retryable) {
      show(FailureAlertDialogFactory.retry(
          res.getString(com.squareup.common.strings.R.string.network_error_title),
          res.getString(com.squareup.common.strings.R.string.network_error_message),
          res.getString(com.squareup.common.strings.R.string.dismiss),
          res.getString(com.squareup.common.strings.R.string.retry)));
    } else {
      show(FailureAlertDialogFactory.noRetry(
          Strings.valueOrDefault(null, res.getString(
              com.squareup.onboardingv1legacy.impl.R.string.onboarding_status_failure_title)),
          res.getString(com.squareup.common.strings.R.string.server_error_message),
          res.getString(com.squareup.common.strings.R.string.dismiss)));
    }
  }
}
