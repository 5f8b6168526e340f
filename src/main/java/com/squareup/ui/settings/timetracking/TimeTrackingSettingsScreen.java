/*
 * Describes the time-tracking settings screen inside the settings applet. It names the layout to
 * inflate and the section it belongs to, and it gets its coordinator from the settings applet
 * component reached through the view. Data pairs the time-tracking settings state with a flag for
 * showing a back button.
 */
package com.squareup.ui.settings.timetracking;

import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.permissions.TimeTrackingSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;

public class TimeTrackingSettingsScreen extends InSettingsAppletScope implements
    LayoutScreen, InSection, CoordinatorProvider {
  public static final TimeTrackingSettingsScreen INSTANCE =
      new TimeTrackingSettingsScreen();

  /**
   * The creator rebuilds this screen as the shared INSTANCE, so a screen restored from a parcel is
   * the same object as the one that was shown.
   */
  public static final Parcelable.Creator<TimeTrackingSettingsScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.time_tracking_settings;
  }

  @Override public Class<?> getSection() {
    return TimeTrackingSection.class;
  }

  /**
   * The RealSettingsAppletScopeComponent is looked up from the view, so the view must belong to
   * that component's scope when the coordinator is requested.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, RealSettingsAppletScopeComponent.class)
        .timeTrackingSettingsCoordinator();
  }

  public static final class Data {
    final TimeTrackingSettings.State timeTrackingSettingsState;
    final boolean showBackButton;

    public Data(TimeTrackingSettings.State timeTrackingSettingsState, boolean showBackButton) {
      this.timeTrackingSettingsState = timeTrackingSettingsState;
      this.showBackButton = showBackButton;
    }
  }
}
