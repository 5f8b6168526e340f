/*
 * Runs an activation server call guarded by status polling, and shows the spinner and failure
 * dialogs for it. call() stores the action and emits on statusReceivedRelay. Each status response
 * then does one of three things: on the first match with expectedState it triggers the action,
 * while the state is PENDING it polls again every three seconds, and otherwise it passes the final
 * status to the runner. When the action fires, firstRequestRelay switches onto
 * firstReceivedResponse, and a successful response starts polling again with the first-call flag
 * cleared. The relay subscriptions are made in onEnterScope and disposed when the scope exits.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.mortar.MortarScopes;
import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.onboarding.ShareableReceivedResponse;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.register.widgets.GlassSpinnerState;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.ActivationService;
import com.squareup.server.activation.ActivationStatus;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.BundleService;

/**
 * Sends the activation status server call, polling it again while it returns
 * {@link ActivationStatus.State#PENDING}, until it returns something else or the polls run out.
 * <p>
 * If the state returned is {@code expectedState}, runs the given action and waits for the
 * response of the first request before sending the status call again.
 * <p>
 * Shows the spinner and failure dialogs itself, and hands any other status to {@code runner}.
 * <p>
 * @param <REQ> The type of request sent.
 */
public class ActivationStatusPresenter<REQ>
    extends PopupPresenter<FailureAlertDialogFactory, Boolean> {
  /**
   * With a 3000 ms interval, 20 polls allow roughly one minute of PENDING before the retryable
   * timeout dialog appears.
   */
  static final int POLLS_BEFORE_TIMEOUT = 20;
  static final int POLL_INTERVAL_MILLIS = 3_000;

  private static final int TIMEOUT_MILLIS = POLL_INTERVAL_MILLIS * POLLS_BEFORE_TIMEOUT; // One min

  private final MainThread mainThread;
  private final OnboardingActivityRunner runner;
  private final ActivationService activationService;
  private final ShareableReceivedResponse<REQ, SimpleResponse> firstReceivedResponse;
  private final ActivationStatus.State expectedState;
  /**
   * Emits once per status request; a PublishRelay drops values sent before onEnterScope
   * subscribes, so call() must come after scope entry.
   */
  private final PublishRelay<Unit> statusReceivedRelay = PublishRelay.create();
  private final PublishRelay<Unit> firstRequestRelay = PublishRelay.create();
  private final PublishRelay<Boolean> glassSpinnerRelay = PublishRelay.create();
  private final GlassSpinner glassSpinner;

  private final Res res;
  private final int progressMessageId;
  private final int failureMessageId;
  private Disposable progressSpinnerDisposable;

  private Runnable applyServerCallAction;
  /**
   * True while status responses should still be checked against expectedState; cleared once the
   * action has run.
   */
  private boolean isFirstStatusCall;
  /**
   * Records whether the first request succeeded; it decides whether dismissing a failure dialog
   * without retry reports activation failure.
   */
  private boolean validationSuccess;
  /**
   * Counts consecutive PENDING responses; reset on a final status and on any failure-dialog
   * result.
   */
  private int pollCount = 0;

  ActivationStatusPresenter(
      MainThread mainThread,
      OnboardingActivityRunner runner,
      ActivationService activationService,
      ShareableReceivedResponse<REQ, SimpleResponse> firstReceivedResponse,
      ActivationStatus.State expectedState,
      Res res,
      int progressMessageId,
      int failureMessageId,
      GlassSpinner glassSpinner) {
    this.mainThread = mainThread;
    this.res = res;
    this.progressMessageId = progressMessageId;
    this.failureMessageId = failureMessageId;
    this.runner = runner;
    this.activationService = activationService;
    this.firstReceivedResponse = firstReceivedResponse;
    this.expectedState = expectedState;
    this.glassSpinner = glassSpinner;
  }

  @Override protected BundleService extractBundleService(
      Popup<FailureAlertDialogFactory, Boolean> view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // distinctUntilChanged passes only changes, so repeated show(true) calls from several status
    // requests do not trigger the spinner again.
    MortarScopes.disposeOnExit(scope,
        glassSpinnerRelay
            .distinctUntilChanged()
            .compose(glassSpinner.spinnerTransform(shouldShow -> {
              if (shouldShow) {
                return GlassSpinnerState.showNonDebouncedSpinner(shouldShow, progressMessageId);
              } else {
                return GlassSpinnerState.hideSpinner();
              }
            }))
            .subscribe());

    MortarScopes.disposeOnExit(scope, statusReceivedRelay
        .switchMapSingle(
            (Unit unit) -> activationService.status()
                .successOrFailure())
        .subscribe(status -> {
          status.handle(
              success -> {
                ActivationStatus.State state = success.getState();
                if (state == ActivationStatus.State.UNRECOGNIZED) {
                  showSpinner(false);
                  showFailure(false, null, "Unrecognized state: " + success.getRawState());
                } else {
                  // Only a first-call status equal to expectedState gets here. The relay fires
                  // before the action runs, so the response switchMap is subscribed before the
                  // action's request goes out. The spinner stays visible.
                  if (isFirstStatusCall && state == expectedState) {
                    isFirstStatusCall = false;
                    firstRequestRelay.accept(Unit.INSTANCE);
                    applyServerCallAction.run();
                  } else if (state != ActivationStatus.State.PENDING) {
                    showSpinner(false);
                    pollCount = 0;
                    runner.onActivationStatus(success);
                  } else if (++pollCount > POLLS_BEFORE_TIMEOUT) {
                    showSpinner(false);
                    showFailure(true);
                  } else {
                    // Passes the current flag, so a delayed poll keeps looking for expectedState
                    // if it was still doing so.
                    mainThread.executeDelayed(
                        () -> sendStatusCall(isFirstStatusCall),
                        POLL_INTERVAL_MILLIS);
                  }
                }
              },
              error -> {
                showSpinner(false);
                // Retryable errors get the network dialog with Retry; all other errors get the
                // no-retry dialog with the default texts.
                showFailure(error.getRetryable());
              });
        }));

    MortarScopes.disposeOnExit(scope,
        firstRequestRelay
            .switchMap((Unit unit) -> firstReceivedResponse.getResponses())
            .subscribe(successOrFailure -> {
              successOrFailure.handle(
                  (SimpleResponse response) -> {
                    showSpinner(false);
                    validationSuccess = true;
                    // isFirstStatusCall is false at this point, so later responses go to the
                    // runner or keep polling instead of running the action again.
                    sendStatusCall(isFirstStatusCall);
                  },
                  error -> {
                    showSpinner(false);
                    validationSuccess = false;
                    ReceivedResponse received = error.getReceived();
                    String title;
                    String message;
                    SimpleResponse simpleResponse;
                    // The server title and message come only from the body of a rejected or
                    // client-error response; any other failure, or a null body, leaves both null,
                    // so showFailure uses its defaults.
                    if (received instanceof ReceivedResponse.Okay.Rejected) {
                      simpleResponse = (SimpleResponse)
                          ((ReceivedResponse.Okay.Rejected<?>) received).getResponse();
                      if (simpleResponse != null) {
                        title = simpleResponse.getTitle();
                        message = simpleResponse.getMessage();
                      } else {
                        title = null;
                        message = null;
                      }
                    } else if (received instanceof ReceivedResponse.Error.ClientError) {
                      simpleResponse = (SimpleResponse)
                          ((ReceivedResponse.Error.ClientError<?>) received).getResponse();
                      if (simpleResponse != null) {
                        title = simpleResponse.getTitle();
                        message = simpleResponse.getMessage();
                      } else {
                        title = null;
                        message = null;
                      }
                    } else {
                      title = null;
                      message = null;
                    }
                    showFailure(false, title, message);
                  }
              );
            }));
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    progressSpinnerDisposable = glassSpinner.showOrHideSpinner(getView().getContext());
  }

  @Override
  public void dropView(Popup<FailureAlertDialogFactory, Boolean> oldView) {
    // Disposes only when the dropped view is the current one; dropping a stale view leaves the
    // live spinner binding in place.
    if (oldView == getView()) {
      if (progressSpinnerDisposable != null) {
        progressSpinnerDisposable.dispose();
        progressSpinnerDisposable = null;
      }
    }
    super.dropView(oldView);
  }

  public void call(Runnable runnable) {
    applyServerCallAction = runnable;
    // The action is stored first because the status handler may run it on the first matching
    // response.
    sendStatusCall(true);
  }

  @Override protected void onPopupResult(Boolean retry) {
    // Each dialog result starts a fresh poll budget. Retry restarts from a first status call, so a
    // matching state runs the action again; dismissing reports failure only if the first request
    // succeeded.
    pollCount = 0;
    if (retry) {
      sendStatusCall(true);
    } else if (validationSuccess) {
      runner.onActivationCallFailed();
    }
  }

  private void sendStatusCall(boolean isFirstCall) {
    isFirstStatusCall = isFirstCall;
    statusReceivedRelay.accept(Unit.INSTANCE);
    showSpinner(true);
  }

  private void showSpinner(boolean show) {
    glassSpinnerRelay.accept(show);
  }

  private void showFailure(boolean includeRestart) {
    showFailure(includeRestart, null, null);
  }

  private void showFailure(boolean includeRestart, String title, String message) {
    // Retryable failures show fixed network-error texts with Dismiss and Retry, and their result
    // comes back through onPopupResult.
    if (includeRestart) {
      show(FailureAlertDialogFactory.retry(
          res.getString(com.squareup.common.strings.R.string.network_error_title),
          res.getString(com.squareup.common.strings.R.string.network_error_message),
          res.getString(com.squareup.common.strings.R.string.dismiss),
          res.getString(com.squareup.common.strings.R.string.retry)));
    } else {
      // The title falls back to the string of failureMessageId, and the message to the generic
      // server-error string, through Strings.valueOrDefault.
      final String messageToShow =
          Strings.valueOrDefault(title, res.getString(failureMessageId));
      final String subMessage =
          Strings.valueOrDefault(message,
              res.getString(com.squareup.common.strings.R.string.server_error_message));
      show(FailureAlertDialogFactory.noRetry(messageToShow, subMessage,
          res.getString(com.squareup.common.strings.R.string.dismiss)));
    }
  }
}
