/*
 * Defines the singleton onboarding screen shown when account activation needs another attempt,
 * together with its presenter. The presenter sends the activation retry call through a
 * progress-and-failure presenter. Success goes to the runner's retry-succeeded step and failure to
 * its activation-failed step, and the user can re-send the call from the failure dialog. The Later
 * button asks for confirmation first, and only a confirmed answer tells the runner to retry later.
 * ActivationRetryView binds itself and its two popup views to this presenter.
 */
package com.squareup.ui.onboarding;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.caller.ProgressAndFailurePresenter;
import com.squareup.caller.ProgressAndFailureRxGlue;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.mortar.PopupPresenter;
import com.squareup.register.widgets.Confirmation;
import com.squareup.register.widgets.ConfirmationIds;
import com.squareup.request.RequestMessages;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.ActivationService;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.ViewPresenter;

@WithComponent(ActivationRetryScreen.Component.class)
public class ActivationRetryScreen extends InLoggedInOnboardingScope implements LayoutScreen {
  public static final ActivationRetryScreen INSTANCE = new ActivationRetryScreen();
  /**
   * Parceling always restores INSTANCE, so the screen key stays a singleton across state restore.
   */
  public static final Parcelable.Creator<ActivationRetryScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ActivationRetryScreen() {
  }

  @Subcomponent
  public interface Component {
    void inject(ActivationRetryView view);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_RETRY;
  }

  @Override public int screenLayout() {
    return com.squareup.onboardingv1legacy.impl.R.layout.activation_retry_view;
  }

  public static class Presenter extends ViewPresenter<ActivationRetryView> {
    private final OnboardingActivityRunner runner;
    private final ActivationService activationService;
    /**
     * Package-private so that ActivationRetryView can attach its progress and failure view to it.
     */
    final ProgressAndFailurePresenter<SimpleResponse> progressPresenter;
    private final ProgressAndFailureRxGlue<SimpleResponse> rxGlue;

    @Inject
    public Presenter(
        OnboardingActivityRunner runner,
        Res res,
        ActivationService activationService,
        ProgressAndFailureRxGlue.Factory progressAndFailureRxFactory,
        @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.activationService = activationService;

      // Titles the progress presenter uses while the call runs and when it fails.
      RequestMessages messages = new RequestMessages(
          res,
          com.squareup.onboardingv1legacy.impl.R.string.onboarding_apply_progress_title,
          com.squareup.onboardingv1legacy.impl.R.string.onboarding_apply_failure_title
      );
      progressPresenter = new ProgressAndFailurePresenter<>(
          "retryCall",
          messages,
          threadEnforcer,
          new ProgressAndFailurePresenter.ViewListener<SimpleResponse>() {
            @Override public void onProgressViewDismissed(SimpleResponse successResponse) {
            }

            // Dismissing the failure view with retry re-sends the call; dismissing it without
            // retry does nothing here.
            @Override public void onFailureViewDismissed(boolean retry) {
              if (retry) {
                retry();
              }
            }
          }
      );
      // rxGlue drives progressPresenter from the request stream, so retry() never touches the
      // presenter directly.
      rxGlue = progressAndFailureRxFactory.forSimpleResponse(progressPresenter);
    }

    private void retry() {
      // Each call, whether from the button or from a failure-dialog retry, sends a new request;
      // the composed transform shows progress while it is in flight.
      activationService.retry("")
          .receivedResponse()
          .compose(rxGlue.showRetrofitProgress())
          .subscribe(rxGlue.handler(
              (SimpleResponse successResponse) -> runner.onRetrySucceeded(),
              (SimpleResponse failureResponse, String failureTitle, String failureMessage) -> {
                // The Kotlin function type of the failure handler requires Unit as its return
                // value.
                runner.onActivationCallFailed();
                return Unit.INSTANCE;
              }));
    }

    final PopupPresenter<Confirmation, Boolean> confirmLaterPopupPresenter =
        new PopupPresenter<Confirmation, Boolean>() {
          @Override protected void onPopupResult(Boolean result) {
            // Only an explicit true result moves on; a false or null result does nothing.
            if (Boolean.TRUE.equals(result)) {
              runner.onRetryLater();
            }
          }
        };

    void onRestartTapped() {
      retry();
    }

    void onLaterTapped() {
      ConfirmationIds ids = new ConfirmationIds(
          com.squareup.onboardingv1legacy.impl.R.string.onboarding_shipping_confirm_have_reader_title,
          com.squareup.onboardingv1legacy.impl.R.string.onboarding_shipping_confirm_later,
          com.squareup.common.strings.R.string.continue_label,
          com.squareup.common.strings.R.string.cancel
      );
      // Shown in the ConfirmationPopup that ActivationRetryView attaches; its answer arrives in
      // onPopupResult above.
      confirmLaterPopupPresenter.show(ids);
    }
  }
}
