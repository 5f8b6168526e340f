/*
 * Defines the settings-applet screen key for passcode settings. It names its layout, places itself
 * in PasscodesSection and fetches its coordinator from the settings applet component reached
 * through the view. One shared INSTANCE stands for the screen, and Data bundles what is needed to
 * draw it.
 */
package com.squareup.ui.settings.passcodes;

import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;

/**
 * The screen for managing all passcode settings.
 */
public class PasscodesSettingsScreen extends InSettingsAppletScope implements LayoutScreen,
    InSection, CoordinatorProvider {

  /**
   * The key holds no state, so one shared instance serves every navigation to this screen, and
   * CREATOR is built from this same instance.
   */
  public static final PasscodesSettingsScreen INSTANCE = new PasscodesSettingsScreen();
  public static final Parcelable.Creator<PasscodesSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /** Data needed to render the screen. */
  public static final class Data {
    /**
     * These fields are package-private and final, so only code in this package reads them, and a
     * Data value never changes after construction.
     */
    final PasscodesSettings.State passcodeSettingsState;
    final boolean showBackButton;
    final boolean isSettingsV2;

    public Data(PasscodesSettings.State passcodeSettingsState, boolean showBackButton,
        boolean isSettingsV2) {
      this.passcodeSettingsState = passcodeSettingsState;
      this.showBackButton = showBackButton;
      this.isSettingsV2 = isSettingsV2;
    }
  }

  @Override public int screenLayout() {
    return R.layout.passcodes_settings;
  }

  @Override public Class<?> getSection() {
    return PasscodesSection.class;
  }

  /**
   * Works only when the view's context can reach a RealSettingsAppletScopeComponent; the
   * coordinator comes from that component and is not constructed here.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, RealSettingsAppletScopeComponent.class)
        .passcodeSettingsCoordinator();
  }
}
