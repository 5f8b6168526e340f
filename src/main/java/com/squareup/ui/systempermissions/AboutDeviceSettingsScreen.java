/*
 * Card screen that explains which device settings to enable. It carries no state, so parceling
 * restores a fresh instance. It names the layout, the analytics name and the Dagger subcomponent
 * that injects its view. The parent component exposes that subcomponent, which adds the card
 * action bar module.
 */
package com.squareup.ui.systempermissions;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.marin.widgets.MarinCardActionBarModule;
import com.squareup.marin.widgets.MarinCardActionBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Subcomponent;

/**
 * This tells the user about the device settings
 * to enable when we need device permissions.
 */
@CardScreen @WithComponent(AboutDeviceSettingsScreen.Component.class)
public final class AboutDeviceSettingsScreen extends InMainActivityScope implements LayoutScreen {

  public static final Parcelable.Creator<AboutDeviceSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new AboutDeviceSettingsScreen());

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SYSTEM_PERMISSIONS_ENABLE_SETTINGS;
  }

  @Override public int screenLayout() {
    return com.squareup.common.bootstrap.R.layout.about_device_settings_view;
  }

  @Subcomponent(modules = MarinCardActionBarModule.class)
  public interface Component extends MarinCardActionBarView.Component {
    void inject(AboutDeviceSettingsView view);
  }

  public interface ParentComponent {
    Component aboutDeviceSettingsScreenComponent();
  }
}
