/*
 * Declares the singleton modal screen that hosts EnableDeviceSettingsView inside the main activity
 * scope. It names the layout and analytics view name and defines the Dagger subcomponent that
 * injects the view. The private constructor leaves INSTANCE as the only instance, and CREATOR is
 * derived from it.
 */
package com.squareup.ui.systempermissions;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Subcomponent;

@WithComponent(EnableDeviceSettingsScreen.Component.class)
public final class EnableDeviceSettingsScreen extends InMainActivityScope
    implements LayoutScreen, ModalBodyScreen {
  public static final EnableDeviceSettingsScreen INSTANCE = new EnableDeviceSettingsScreen();
  public static final Parcelable.Creator<EnableDeviceSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Subcomponent
  public interface Component {
    /**
     * Called from EnableDeviceSettingsView's constructor through Components.component, which is
     * how the view's presenter and formatter fields get filled.
     */
    void inject(EnableDeviceSettingsView view);
  }

  public interface ParentComponent {
    Component EnableDeviceSettingsScreenComponent();
  }

  private EnableDeviceSettingsScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SYSTEM_PERMISSIONS_ENABLE_SETTINGS;
  }

  @Override public int screenLayout() {
    return com.squareup.common.bootstrap.R.layout.enable_device_settings_view;
  }

  @Override public boolean getHideMaster() {
    return true;
  }
}
