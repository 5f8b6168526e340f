/*
 * Declares the settings sections list as a singleton screen in the settings applet's master layer;
 * it inflates the sections layout and supplies a Dagger subcomponent for its view.
 */
package com.squareup.ui.settings;

import android.os.Parcelable;

import com.squareup.applet.CanShowBadge;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

@WithComponent(SettingsSectionsScreen.Component.class)
@Master(applet = SettingsApplet.class)
public final class SettingsSectionsScreen extends InSettingsAppletScope implements CanShowBadge,
    LayoutScreen {
  public static final SettingsSectionsScreen INSTANCE = new SettingsSectionsScreen();
  @SuppressWarnings("unused") public static final Parcelable.Creator<SettingsSectionsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Adds no bindings of its own and exposes only what SettingsSectionsView.Component declares.
   */
  @Subcomponent
  public interface Component extends SettingsSectionsView.Component {
  }

  @Override public int screenLayout() {
    return R.layout.settings_sections_view;
  }
}
