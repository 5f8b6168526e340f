/*
 * Singleton Flow screen for the activation quiz, inside the logged-in onboarding scope. It reports
 * the ACTIVATION_QUIZ analytics name, inflates confirm_identity_view and restores from a parcel to
 * the same INSTANCE. Its Component only injects ConfirmIdentityView.
 */
package com.squareup.ui.onboarding;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.WithComponent;

@WithComponent(ConfirmIdentityScreen.Component.class)
public class ConfirmIdentityScreen extends InLoggedInOnboardingScope implements LayoutScreen {

  public static final ConfirmIdentityScreen INSTANCE = new ConfirmIdentityScreen();

  public static final Parcelable.Creator<ConfirmIdentityScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private, so INSTANCE, and the CREATOR that returns it, are the only source of this screen.
   */
  private ConfirmIdentityScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_QUIZ;
  }

  @Override public int screenLayout() {
    return R.layout.confirm_identity_view;
  }

  public interface Component {
    void inject(ConfirmIdentityView confirmIdentityView);
  }
}
