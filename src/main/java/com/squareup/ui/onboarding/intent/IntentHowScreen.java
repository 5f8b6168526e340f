/*
 * Defines the flow key for the how question screen. It is one shared instance, is inflated from
 * intent_how_view, is logged under ACTIVATION_INTENT_HOW, and is locked to sensor portrait on
 * phones but unlocked on tablets. Its coordinator comes from the Dagger component found through
 * the view, so the enclosing scope must provide Component.
 */
package com.squareup.ui.onboarding.intent;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.LocksOrientation;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.onboarding.InLoggedInOnboardingScope;
import com.squareup.workflow.pos.Orientation;

public final class IntentHowScreen extends InLoggedInOnboardingScope implements LayoutScreen,
    LocksOrientation, CoordinatorProvider {
  public static final IntentHowScreen INSTANCE = new IntentHowScreen();

  private IntentHowScreen() {
  }

  /**
   * Unparceling gives back INSTANCE, so a restored history holds the same object that the runner
   * passes to flow.set.
   */
  public static final Parcelable.Creator<IntentHowScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  public interface Component {
    IntentHowCoordinator intentHowCoordinator();
  }

  @Override
  public int screenLayout() {
    return R.layout.intent_how_view;
  }

  @Override
  public Orientation getOrientationForPhone() {
    return Orientation.SENSOR_PORTRAIT;
  }

  @Override
  public Orientation getOrientationForTablet() {
    return Orientation.UNLOCKED;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_INTENT_HOW;
  }

  @Override
  public IntentHowCoordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).intentHowCoordinator();
  }
}
