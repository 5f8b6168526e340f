/*
 * Defines the flow key for the where question screen. It is one shared instance, is inflated from
 * intent_where_view, and is logged under ACTIVATION_INTENT_WHERE. Unlike the how screen, it does
 * not lock orientation. Its coordinator is looked up through the view's Dagger component.
 */
package com.squareup.ui.onboarding.intent;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.ui.onboarding.InLoggedInOnboardingScope;

public final class IntentWhereScreen extends InLoggedInOnboardingScope implements LayoutScreen,
    CoordinatorProvider {
  public static final IntentWhereScreen INSTANCE = new IntentWhereScreen();

  private IntentWhereScreen() {
  }

  /**
   * Unparceling gives back INSTANCE, so the restored key is the same object the runner uses.
   */
  public static final Parcelable.Creator<IntentWhereScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  public interface Component {
    IntentWhereCoordinator intentWhereCoordinator();
  }

  @Override public int screenLayout() {
    return R.layout.intent_where_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ACTIVATION_INTENT_WHERE;
  }

  @Override public IntentWhereCoordinator provideCoordinator(View view) {
    return Components.component(view, IntentWhereScreen.Component.class).intentWhereCoordinator();
  }
}
