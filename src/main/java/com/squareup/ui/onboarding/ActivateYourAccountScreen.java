/*
 * Defines a singleton onboarding screen that asks the merchant to activate their account. The
 * screen supplies its analytics name and layout, and its subcomponent injects
 * ActivateYourAccountView. Its presenter has two actions, continue and later, and each forwards to
 * one OnboardingActivityRunner callback.
 */
package com.squareup.ui.onboarding;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(ActivateYourAccountScreen.Component.class)
public final class ActivateYourAccountScreen extends InLoggedInOnboardingScope
    implements LayoutScreen {

  public static final ActivateYourAccountScreen INSTANCE = new ActivateYourAccountScreen();

  public static final Parcelable.Creator<ActivateYourAccountScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ActivateYourAccountScreen() {
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_ACTIVATE_YOUR_ACCOUNT;
  }

  @Override
  public int screenLayout() {
    return R.layout.activate_your_account_view;
  }

  @Subcomponent
  public interface Component {
    void inject(ActivateYourAccountView view);
  }

  public static class Presenter extends ViewPresenter<ActivateYourAccountView> {
    private final OnboardingActivityRunner runner;

    @Inject
    public Presenter(final OnboardingActivityRunner runner) {
      this.runner = runner;
    }

    /**
     * Neither action touches the view, so both reach the runner even if no view is attached.
     */
    void onContinued() {
      runner.onActivateAccountContinued();
    }

    void onLater() {
      runner.onActivateAccountLater();
    }
  }
}
