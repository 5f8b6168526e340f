/*
 * A Mortar-scoped runner behind the time tracking settings screen. It merges the time tracking
 * state with the back-button flag into screen data, and it handles the screen's back action and
 * switch changes. Entering and exiting the scope do nothing, so its only state is the injected
 * collaborators.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.analytics.Analytics;
import com.squareup.permissions.TimeTrackingSettings;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.permissions.analytics.ToggleTimeTrackingEvent;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.settingsv2.legacy.SettingsBackHandler;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

public class TimeTrackingSettingsScopeRunner implements Scoped {
  private final TimeTrackingSettings timeTrackingSettings;
  private final Analytics analytics;
  private final SettingsActionBarConfig settingsActionBarConfig;
  private final SettingsBackHandler settingsBackHandler;
  private final TeamManagementLogger logger;

  @Inject TimeTrackingSettingsScopeRunner(
      TimeTrackingSettings timeTrackingSettings,
      Analytics analytics,
      SettingsActionBarConfig settingsActionBarConfig,
      SettingsBackHandler settingsBackHandler,
      TeamManagementLogger logger) {
    this.timeTrackingSettings = timeTrackingSettings;
    this.analytics = analytics;
    this.settingsActionBarConfig = settingsActionBarConfig;
    this.settingsBackHandler = settingsBackHandler;
    this.logger = logger;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }

  /**
   * Get data needed to render a screen.
   */
  public Observable<TimeTrackingSettingsScreen.Data> timeTrackingSettingsScreenData() {
    // combineLatest emits nothing until both sources have emitted, then emits again whenever
    // either changes; for example, a state followed by a back flag of true yields Data(state,
    // true).
    return Observable.combineLatest(timeTrackingSettings.state(),
        settingsActionBarConfig.getShouldShowBackButtonForCategory(),
        TimeTrackingSettingsScreen.Data::new
    );
  }

  public void onTimeTrackingSettingsBackClicked() {
    // The screen class tells the back handler which screen is being left.
    settingsBackHandler.goBackFrom(TimeTrackingSettingsScreen.class);
  }

  /**
   * The toggle is logged to analytics and to the team management logger before the setting
   * changes; Unit is returned for Kotlin-style callers.
   */
  public Unit onTimeTrackingSettingsSwitchChanged(boolean newValue) {
    analytics.logEvent(TimeTrackingSettingsEvent.forTimeTrackingToggle(newValue));
    logger.log(new ToggleTimeTrackingEvent(newValue));
    timeTrackingSettings.enableOrDisableTimeTracking(newValue);
    return Unit.INSTANCE;
  }
}
