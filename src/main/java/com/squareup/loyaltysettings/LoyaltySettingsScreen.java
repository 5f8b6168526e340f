/*
 * Singleton navigation key for the loyalty settings screen. It names the layout to inflate, the
 * settings section it belongs to and its analytics name, and it supplies the view's coordinator.
 */
package com.squareup.loyaltysettings;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;

public final class LoyaltySettingsScreen extends InLoyaltySettingsScope implements LayoutScreen, CoordinatorProvider, InSection {

  public static final LoyaltySettingsScreen INSTANCE = new LoyaltySettingsScreen();

  /**
   * Unparceling yields INSTANCE again, so the screen stays a singleton after state is restored.
   */
  public static final Parcelable.Creator<LoyaltySettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private LoyaltySettingsScreen() {

  }

  @Override public int screenLayout() {
    return R.layout.loyalty_settings_screen;
  }

  @Override public Class<?> getSection() {
    return LoyaltySettingsSection.class;
  }

  /**
   * Looks up the coordinator from the LoyaltySettingsScope component reachable from the view, so
   * the view must sit inside that scope.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, LoyaltySettingsScope.Component.class).loyaltySettingsCoordinator();
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_LOYALTY;
  }
}
