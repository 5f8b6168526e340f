/*
 * Declares the card screen for choosing the passcode timeout. It names its layout and fetches its
 * coordinator from the settings applet component found through the view. Data carries the single
 * Timeout whose radio button the coordinator checks.
 */
package com.squareup.ui.settings.passcodes;

import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;

@CardScreen
public class PasscodesTimeoutScreen extends InSettingsAppletScope implements LayoutScreen,
    CoordinatorProvider {

  public static final PasscodesTimeoutScreen INSTANCE = new PasscodesTimeoutScreen();
  public static final Parcelable.Creator<PasscodesTimeoutScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /** Holds configuration of screen. */
  public static final class Data {
    /**
     * PasscodesTimeoutCoordinator turns this value into a radio button id through
     * TimeoutSettingsMapper.getViewId.
     */
    final PasscodesSettings.Timeout timeout;

    public Data(PasscodesSettings.Timeout timeout) {
      this.timeout = timeout;
    }
  }

  @Override public int screenLayout() {
    return R.layout.passcodes_settings_timeout;
  }

  /**
   * The coordinator is looked up for each view, so the view's context must reach a
   * RealSettingsAppletScopeComponent.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, RealSettingsAppletScopeComponent.class)
        .passcodesTimeoutCoordinator();
  }
}
