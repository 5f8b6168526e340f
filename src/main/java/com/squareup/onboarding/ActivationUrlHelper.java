/*
 * Fetches the onboarding activation URL through ActivationServiceHelper and opens it in the
 * browser, with a ProgressAndFailurePresenter showing progress and failure. The constructor
 * connects that presenter to an Rx glue object. loadAndOpen() sends the server response through
 * the glue, and a retry on the failure view calls loadAndOpen() again. takeView() and dropView()
 * pass views on to the presenter.
 */
package com.squareup.onboarding;

import com.squareup.caller.ProgressAndFailurePresenter;
import com.squareup.caller.ProgressAndFailureRxGlue;
import com.squareup.request.RequestMessages;
import com.squareup.server.activation.ActivationUrl;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import javax.inject.Inject;

/** Retrieves and launches the browser for the onboarding web link CTA. */
public class ActivationUrlHelper {

  private final ActivationServiceHelper activationService;
  private final ProgressAndFailurePresenter<ActivationUrl> progressPresenter;
  private final ProgressAndFailureRxGlue<ActivationUrl> progressGlue;
  private final BrowserLauncher browserLauncher;

  @Inject ActivationUrlHelper(Res res, ActivationServiceHelper activationService,
      BrowserLauncher browserLauncher, ProgressAndFailureRxGlue.Factory progressAndFailureRxFactory,
      @Main ThreadEnforcer threadEnforcer) {
    this.activationService = activationService;
    this.browserLauncher = browserLauncher;
    // Res is used only here, to look up the loading text and the failure text shown while the URL
    // is fetched.
    RequestMessages messages = new RequestMessages(res, com.squareup.common.strings.R.string.loading,
        com.squareup.onboardingv1legacy.impl.R.string.onboarding_get_web_link_fail);
    // This must be built before progressGlue because the glue is created from this presenter. The
    // listener refers back to this helper so that a retry can start the request again.
    this.progressPresenter = new ProgressAndFailurePresenter<>("activationUrl", messages,
        threadEnforcer, new ProgressAndFailurePresenter.ViewListener<ActivationUrl>() {
          @Override public void onFailureViewDismissed(boolean retryClicked) {
            if (retryClicked) {
              loadAndOpen();
            }
          }

          // Nothing needs to happen here because the handler passed in loadAndOpen() has already
          // launched the browser.
          @Override public void onProgressViewDismissed(ActivationUrl successResponse) {
            // no op
          }
        });
    this.progressGlue = progressAndFailureRxFactory.forSimpleResponse(progressPresenter);
  }

  /**
   * Fetches an activation URL from the server and opens the browser. If loading fails, the
   * failure view offers a retry.
   */
  public void loadAndOpen() {
    activationService.activationUrl()
        .receivedResponse()
        .compose(progressGlue.showRetrofitProgress())
        .subscribe(progressGlue.handler(
            activationResult -> browserLauncher.launchBrowser(activationResult.activation_url)));
  }

  /** Attaches the progress and failure view. */
  public void takeView(ProgressAndFailurePresenter.View view) {
    progressPresenter.takeView(view);
  }

  /** Detaches the progress and failure view. */
  public void dropView(ProgressAndFailurePresenter.View view) {
      progressPresenter.dropView(view);
  }
}
