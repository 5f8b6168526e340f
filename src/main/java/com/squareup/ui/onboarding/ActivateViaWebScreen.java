/*
 * Defines a singleton onboarding screen that sends the merchant to finish activating their account
 * on the web, along with the screen's presenter. When the view loads, the presenter picks the
 * title and message based on whether the payment settings allow card processing. On a fresh load,
 * with no saved state, it has ActivationUrlHelper load and open the activation URL. The view's
 * buttons call back into the presenter, which logs an analytics action and then either reopens the
 * URL or tells the onboarding runner that the merchant chose to do it later.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.onboarding.ActivationUrlHelper;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;
import com.squareup.util.Urls;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(ActivateViaWebScreen.Component.class)
public final class ActivateViaWebScreen extends InLoggedInOnboardingScope implements LayoutScreen {

  public static final ActivateViaWebScreen INSTANCE = new ActivateViaWebScreen();

  public static final Parcelable.Creator<ActivateViaWebScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ActivateViaWebScreen() {
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_ACTIVATE_VIA_WEB;
  }

  @Override
  public int screenLayout() {
    return R.layout.activate_via_web_view;
  }

  @Subcomponent
  public interface Component {
    void inject(ActivateViaWebView view);
  }

  public static class Presenter extends ViewPresenter<ActivateViaWebView> {
    private final OnboardingActivityRunner runner;
    private final Res res;
    private final AccountStatusSettings settings;
    private final Analytics analytics;
    /**
     * This field is package-visible so that ActivateViaWebView can attach its progress and failure
     * view to the helper.
     */
    final ActivationUrlHelper urlHelper;

    @Inject
    public Presenter(final OnboardingActivityRunner runner, AccountStatusSettings settings,
        ActivationUrlHelper urlHelper, Res res, Analytics analytics) {
      this.runner = runner;
      this.settings = settings;
      this.urlHelper = urlHelper;
      this.res = res;
      this.analytics = analytics;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // The domain is taken from the privacy policy URL in the support settings and fills the
      // "domain" placeholder in the non-payment subtitle.
      String domain = Urls.extractDomain(settings.getSupportSettings().getPrivacyPolicyUrl());

      ActivateViaWebView view = getView();
      if (!settings.getPaymentSettings().eligibleForSquareCardProcessing()) {
        view.configureRegisterWorld(
            res.phrase(R.string.accept_credit_subtitle_non_payment)
                .put("domain", domain)
                .format());
      } else {
        view.configurePayment(res.getString(R.string.accept_credit_subtitle_no_free_reader));
      }

      // Immediately open the activation URL on first load, not when state is restored.
      if (savedInstanceState == null) {
        urlHelper.loadAndOpen();
      }
    }

    void onActivateViaWebContinued() {
      analytics.logAction(RegisterActionName.ONBOARDING_CONTINUE_TO_WEB);

      urlHelper.loadAndOpen();
    }

    void onActivateViaWebLater() {
      analytics.logAction(RegisterActionName.ONBOARDING_LATER_IN_WEB);
      runner.onActivateViaWebLater();
    }
  }
}
