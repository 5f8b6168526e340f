/*
 * Defines the open tickets settings screen as a single navigation key. It names the layout to
 * show, its settings section and its analytics name, and its Component lets the
 * OpenTicketsSettingsView receive injection. The private constructor leaves INSTANCE as the only
 * screen object created here.
 */
package com.squareup.ui.settings.opentickets;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;

import dagger.Subcomponent;

@WithComponent(OpenTicketsSettingsScreen.Component.class)
public final class OpenTicketsSettingsScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {

  public static final OpenTicketsSettingsScreen INSTANCE = new OpenTicketsSettingsScreen();
  public static final Parcelable.Creator<OpenTicketsSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private OpenTicketsSettingsScreen() {
  }

  @Override public Class<?> getSection() {
    return OpenTicketsSection.class;
  }

  @Override public int screenLayout() {
    return R.layout.open_tickets_settings_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_OPEN_TICKET;
  }

  @Subcomponent
  public interface Component {
    void inject(OpenTicketsSettingsView view);
  }
}
