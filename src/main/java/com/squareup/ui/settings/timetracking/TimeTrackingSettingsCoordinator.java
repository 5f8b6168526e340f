/*
 * Drives the time tracking settings screen. On attach it binds the action bar, the enable switch
 * and its description, subscribes to the scope runner's screen data on the main scheduler, and
 * routes switch changes and back presses to the scope runner. Each emission rebuilds the action
 * bar, with or without a back arrow, and sets the switch state and the description text. The
 * description links to the dashboard timecards page, and the dashboard host for that link is
 * chosen once in the constructor from the server URL. The subscription is disposed when the view
 * detaches.
 */
package com.squareup.ui.settings.timetracking;

import android.view.View;

import com.squareup.coordinators.Coordinator;
import com.squareup.http.Endpoints;
import com.squareup.http.Server;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.UpIcon;
import com.squareup.settingsapplet.R;
import com.squareup.thread.Main;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Coordinator for the Time Tracking Settings screen.
 */
public class TimeTrackingSettingsCoordinator extends Coordinator {
  /**
   * Chosen once at construction: the staging dashboard host when the server URL maps to STAGING,
   * otherwise the production host.
   */
  private final String dashboardBaseUrl;
  private View view;
  private Res res;
  private TimeTrackingSettingsScopeRunner scopeRunner;
  private Scheduler mainScheduler;
  private NohoActionBar actionBar;
  private NohoCheckableRow timeTrackingSettingsEnableSwitch;
  private MessageView timeTrackingSettingsEnableSwitchDescription;

  @Inject TimeTrackingSettingsCoordinator(
      Res res,
      TimeTrackingSettingsScopeRunner scopeRunner,
      @Main Scheduler mainScheduler,
      Server server) {
    this.res = res;
    this.scopeRunner = scopeRunner;
    this.mainScheduler = mainScheduler;
    this.dashboardBaseUrl = Endpoints.Server.STAGING.equals(Endpoints.getServerFromUrl(
        server.getUrl())) ?
        "dashboard-staging.example" : "dashboard.example";
  }

  @Override public void attach(View view) {
    // Stored first because getTimeTrackingSwitchDescription needs the view's context.
    this.view = view;
    super.attach(view);
    // Must run before the subscription and listeners below, since showScreenData and
    // setOnCheckedChange use the bound fields.
    bindViews(view);
    // The lambda creates the subscription and it is disposed on detach; observeOn moves the view
    // updates onto the main scheduler.
    Rx2Views.disposeOnDetach(view,
        () -> scopeRunner.timeTrackingSettingsScreenData()
            .observeOn(mainScheduler)
            .subscribe(timeTrackingSettingsScreenData -> showScreenData(timeTrackingSettingsScreenData))
    );
    // Each toggle is passed to the scope runner, which logs it and changes the setting.
    timeTrackingSettingsEnableSwitch.setOnCheckedChange((noho, isChecked) ->
        scopeRunner.onTimeTrackingSettingsSwitchChanged(isChecked));
    // A hardware back press takes the same path as the action bar's back arrow.
    HandlesBack.Helper.setBackHandler(view,
        () -> scopeRunner.onTimeTrackingSettingsBackClicked());
  }

  private void bindViews(final View view) {
    actionBar = (NohoActionBar) Views.findById(view, R.id.time_tracking_settings_action_bar);
    timeTrackingSettingsEnableSwitch = Views.findById(view,
        R.id.time_tracking_settings_enable_switch);
    timeTrackingSettingsEnableSwitchDescription = Views.findById(view,
        R.id.time_tracking_settings_enable_switch_description);
  }

  private void showScreenData(TimeTrackingSettingsScreen.Data screenData) {
    // The action bar config is rebuilt on every emission, so a change in showBackButton is picked
    // up.
    actionBar.setConfig(getActionBarConfig(screenData.showBackButton));
    actionBar.setVisibility(View.VISIBLE);

    timeTrackingSettingsEnableSwitch.setChecked(screenData.timeTrackingSettingsState.timeTrackingEnabled);
    timeTrackingSettingsEnableSwitchDescription.setText(getTimeTrackingSwitchDescription());
  }

  private NohoActionBar.Config getActionBarConfig(boolean showBackButton) {
    NohoActionBar.Config.Builder act = new NohoActionBar.Config.Builder()
        .setTitle(new ResourceString(R.string.time_tracking_settings_section_title))
        .setTitleCentered(true);

    // With no back button the up button is hidden, and the only way out is the back handler set in
    // attach.
    if (showBackButton) {
      act.setUpButton(UpIcon.BACK_ARROW, () -> {
        scopeRunner.onTimeTrackingSettingsBackClicked();
        // The up-button callback must return Unit, so the lambda returns Unit.INSTANCE after
        // handling the click.
        return Unit.INSTANCE;
      });
    } else {
      act.hideUpButton();
    }

    return act.build();
  }

  private CharSequence getTimeTrackingSwitchDescription() {
    // The link_to_dashboard key in the pattern is replaced by the clickable text, which opens the
    // timecards URL.
    return new LinkSpan.Builder(view.getContext())
        .pattern(R.string.time_tracking_settings_enable_switch_description, "link_to_dashboard")
        .url(getUrl(com.squareup.common.strings.R.string.dashboard_timecards_relative_url))
        .clickableText(R.string.employee_management_passcode_description_link_text)
        .asCharSequence();
  }

  private String getUrl(int relativeUrlResId) {
    // The phrase fills base_url with the chosen dashboard host and link_relative_url with the
    // resolved relative path, then formats the result to a plain string.
    return res.phrase(com.squareup.common.strings.R.string.square_relative_url)
        .put("base_url", dashboardBaseUrl)
        .put("link_relative_url", res.getString(relativeUrlResId))
        .format()
        .toString();
  }

}
