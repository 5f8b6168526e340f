/*
 * Binds the passcode settings screen to a scope runner. On attach it looks up each row, subscribes
 * to the runner's screen data on the main scheduler, and forwards row clicks, checkbox changes and
 * back presses to the runner. Each screen data emission redraws the sections, and the team
 * passcode and require-passcode sections are hidden while passcodes are off. The two top switches
 * use listeners that undo the user's toggle at once and only report the request to the runner, so
 * later screen data decides their checked state. Dashboard links are built from a resource phrase
 * around a base host that is picked once from the server URL.
 */
package com.squareup.ui.settings.passcodes;

import android.view.View;

import com.squareup.analytics.Analytics;
import com.squareup.coordinators.Coordinator;
import com.squareup.http.Endpoints;
import com.squareup.http.Server;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRow;
import com.squareup.noho.UpIcon;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.permissions.analytics.EditTeamPermissionsEvent;
import com.squareup.permissions.analytics.TeamManagementLogger;
import com.squareup.settingsapplet.R;
import com.squareup.settingsv2.legacy.SettingsBackHandler;
import com.squareup.thread.Main;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PasscodesSettingsCoordinator extends Coordinator {
  /**
   * Each listener is a single instance, so showScreenData can detach it, set the checked state,
   * and attach the same object again.
   */
  private final PasscodesSettingsEnableSwitchListener PASSCODES_SETTINGS_ENABLE_SWITCH_LISTENER =
      new PasscodesSettingsEnableSwitchListener();
  private final TeamPasscodeSwitchListener TEAM_PASSCODE_SWITCH_LISTENER =
      new TeamPasscodeSwitchListener();

  private final Analytics analytics;
  /**
   * Host name that getUrl puts into every dashboard link; it is fixed in the constructor.
   */
  private final String dashboardBaseUrl;
  private final TeamManagementLogger logger;
  /**
   * Root view from attach; the two description builders read its context, so they only work after
   * attach.
   */
  private View view;

  private Res res;
  private BrowserLauncher browserLauncher;
  private SettingsBackHandler settingsBackHandler;
  private PasscodesSettingsScopeRunner scopeRunner;
  private Scheduler mainScheduler;
  private NohoActionBar actionBar;
  private NohoCheckableRow passcodeSettingsEnableSwitch;
  private MessageView passcodeSettingsEnableSwitchDescription;
  private NohoLinearLayout passcodesSettingsEnableSection;
  private NohoLinearLayout teamPasscodeSection;
  private NohoCheckableRow teamPasscodeSwitch;
  private NohoRow teamPermissions;
  private NohoRow teamPasscode;
  private MessageView teamPasscodeDescription;
  private NohoLinearLayout requirePasscodeSection;
  private NohoCheckableRow requirePasscodeAfterEachSaleCheck;
  private NohoCheckableRow requirePasscodeWhenBackingOutOfASaleCheck;
  private NohoRow requirePasscodeAfterTimeout;
  private NohoCheckableRow requirePasscodeAfterLogoutCheck;
  private MessageView afterLogoutDescription;

  @Inject PasscodesSettingsCoordinator(
      Res res,
      PasscodesSettingsScopeRunner scopeRunner,
      @Main Scheduler mainScheduler,
      Analytics analytics,
      Server server,
      SettingsBackHandler settingsBackHandler,
      BrowserLauncher browserLauncher,
      TeamManagementLogger logger) {
    this.res = res;
    this.scopeRunner = scopeRunner;
    this.mainScheduler = mainScheduler;
    this.analytics = analytics;
    // The staging dashboard host is chosen only when the server URL resolves to the STAGING
    // server; any other server gets the production host.
    this.dashboardBaseUrl = Endpoints.Server.STAGING == Endpoints.getServerFromUrl(server.getUrl()) ? "dashboard-staging.example" : "dashboard.example";
    this.settingsBackHandler = settingsBackHandler;
    this.browserLauncher = browserLauncher;
    this.logger = logger;
  }

  @Override public void attach(View view) {
    this.view = view;
    super.attach(view);

    // Rows are bound before the subscription below because a screen data emission writes to them.
    bindViews(view);

    // The subscription is disposed when the view detaches, so later emissions do not touch
    // detached views; observeOn moves rendering to the main scheduler.
    Rx2Views.disposeOnDetach(
        view,
        () -> scopeRunner.passcodeSettingsScreenData()
            .observeOn(mainScheduler)
            .subscribe(this::showScreenData));

    teamPasscode.setOnClickListener(view1 -> scopeRunner.onTeamPasscodeClicked());
    // These checkbox listeners are replaced with equivalent ones each time
    // showRequirePasscodeSection renders.
    requirePasscodeAfterEachSaleCheck.setOnCheckedChange(
        (row, value) -> scopeRunner.onRequirePasscodeAfterEachSaleChanged(value));
    requirePasscodeWhenBackingOutOfASaleCheck.setOnCheckedChange(
        (row, value) -> scopeRunner.onRequirePasscodeWhenBackingOutOfASaleChanged(value));
    requirePasscodeAfterTimeout.setOnClickListener(view1 -> scopeRunner.onTimeoutClicked());
    requirePasscodeAfterLogoutCheck.setOnCheckedChange(
        (row, value) -> scopeRunner.onRequirePasscodeAfterLogoutChanged(value));
    // Runs after the listeners are wired; the scope runner decides whether a dialog actually
    // appears.
    scopeRunner.maybeShowCreateTeamPasscodeDialogScreen();

    // Hardware back calls the same runner method as the action bar's up button.
    HandlesBack.Helper.setBackHandler(view, () -> scopeRunner.onPasscodesSettingsBackClicked());
  }

  private void bindViews(View view) {
    actionBar = Views.findById(view, R.id.passcode_settings_action_bar);
    passcodeSettingsEnableSwitch = Views.findById(view, R.id.passcodes_settings_enable_switch);
    passcodeSettingsEnableSwitchDescription =
        Views.findById(view, R.id.passcodes_settings_enable_switch_description);

    passcodesSettingsEnableSection =
        Views.findById(view, R.id.passcodes_settings_enable_section);
    teamPasscodeSection =
        Views.findById(view, R.id.passcodes_settings_team_passcode_section);
    teamPasscodeSwitch =
        Views.findById(view, R.id.passcodes_settings_team_passcode_switch);
    teamPermissions =
        Views.findById(view, R.id.passcodes_settings_team_permissions);
    teamPasscode = Views.findById(view, R.id.passcodes_settings_team_passcode);
    teamPasscodeDescription =
        Views.findById(view, R.id.passcodes_settings_team_passcode_description);
    requirePasscodeSection =
        Views.findById(view, R.id.passcodes_settings_require_passcode_section);
    requirePasscodeAfterEachSaleCheck =
        Views.findById(view, R.id.passcodes_settings_after_each_sale_check);
    requirePasscodeWhenBackingOutOfASaleCheck =
        Views.findById(view, R.id.passcodes_settings_back_out_of_sale_check);
    requirePasscodeAfterTimeout =
        Views.findById(view, R.id.passcodes_settings_after_timeout);
    requirePasscodeAfterLogoutCheck =
        Views.findById(view, R.id.passcodes_settings_after_logout_check);
    afterLogoutDescription =
        Views.findById(view, R.id.passcodes_settings_after_logout_description);
  }

  /**
   * Redraws the screen from one emission; only the action bar and the enable section are shown in
   * every case.
   */
  private void showScreenData(PasscodesSettingsScreen.Data screenData) {
    actionBar.setConfig(
        getActionBarConfig(screenData.showBackButton, screenData.isSettingsV2));
    actionBar.setVisibility(View.VISIBLE);

    passcodesSettingsEnableSection.setVisibility(View.VISIBLE);
    // The listener is removed before setChecked so a programmatic change is not reported to the
    // runner as a user toggle, then it is attached again.
    passcodeSettingsEnableSwitch.setOnCheckedChange(null);
    passcodeSettingsEnableSwitch.setChecked(screenData.passcodeSettingsState.passcodesEnabled);
    passcodeSettingsEnableSwitch.setOnCheckedChange(PASSCODES_SETTINGS_ENABLE_SWITCH_LISTENER);
    passcodeSettingsEnableSwitchDescription.setText(getEnableSwitchDescription());

    // With passcodes off, both dependent sections are hidden without being refreshed; they are
    // drawn in full when passcodes turn on again.
    if (!screenData.passcodeSettingsState.passcodesEnabled) {
      teamPasscodeSection.setVisibility(View.GONE);
      requirePasscodeSection.setVisibility(View.GONE);
    } else {
      showTeamPasscodeSection(screenData);
      showRequirePasscodeSection(screenData);
    }
  }

  private NohoActionBar.Config getActionBarConfig(
      boolean showBackButton,
      boolean isSettingsV2
                                                 ) {
    // Settings V2 uses the security category title and centers it; otherwise the passcode section
    // title is used and setTitleCentered receives false.
    int title = isSettingsV2
        ? R.string.security_settings_category_title
        : R.string.passcode_settings_section_title;

    NohoActionBar.Config.Builder builder =
        new NohoActionBar.Config.Builder().setTitle(new ResourceString(title));

    // Without a back button the up button is hidden, and the back handler set in attach is the
    // only back path left.
    if (showBackButton) {
      builder.setUpButton(UpIcon.BACK_ARROW, () -> {
        scopeRunner.onPasscodesSettingsBackClicked();
        return Unit.INSTANCE;
      });
    } else {
      builder.hideUpButton();
    }

    builder.setTitleCentered(isSettingsV2);

    return builder.build();
  }

  private void showTeamPasscodeSection(PasscodesSettingsScreen.Data screenData) {
    teamPasscodeSection.setVisibility(View.VISIBLE);

    teamPasscodeSwitch.setOnCheckedChange(null);
    teamPasscodeSwitch.setChecked(screenData.passcodeSettingsState.teamPasscodeEnabled);
    teamPasscodeSwitch.setOnCheckedChange(TEAM_PASSCODE_SWITCH_LISTENER);

    // While team passcode is on, the permissions row opens the dashboard permissions page and logs
    // to both analytics and the team management logger.
    if (screenData.passcodeSettingsState.teamPasscodeEnabled) {
      teamPermissions.setVisibility(View.VISIBLE);
      teamPermissions.setOnClickListener(view -> {
        browserLauncher.launchBrowser(
            getUrl(R.string.dashboard_team_permissions_relative_url));
        analytics.logEvent(PasscodesSettingsEvent.forEditPermissionsLinkClicked());
        logger.log(EditTeamPermissionsEvent.INSTANCE);
      });
      // A null passcode means no team passcode has been created yet.
      boolean isTeamPasscodeCreated = screenData.passcodeSettingsState.teamPasscode != null;

      // If a passcode exists but the role lacks shared POS access, the row offers the enable link
      // and the passcode row is hidden. Otherwise the edit link shows, and the passcode row shows
      // either the spaced passcode or a create prompt.
      if (!screenData.passcodeSettingsState.teamPermissionRoleHasSharedPosAccess
          && isTeamPasscodeCreated) {
        teamPermissions.setValue(
            res.getString(
                R.string.passcode_settings_team_permissions_enable_link));

        teamPasscode.setVisibility(View.GONE);
      } else {
        teamPermissions.setValue(
            res.getString(
                R.string.passcode_settings_team_permissions_edit_link));

        // For example, a passcode of 1234 is shown as 1 2 3 4.
        String teamPasscode =
            isTeamPasscodeCreated ? getPasscodeWithSpaces(
                screenData.passcodeSettingsState.teamPasscode) :
                res.getString(R.string.passcode_settings_create_team_passcode);

        this.teamPasscode.setValue(teamPasscode);
        this.teamPasscode.setVisibility(View.VISIBLE);
      }
    } else {
      teamPermissions.setVisibility(View.GONE);
      teamPasscode.setVisibility(View.GONE);
    }

    // The description is rebuilt on every render, whatever the switch state is.
    teamPasscodeDescription.setText(getTeamPasscodeDescription());
  }

  private void showRequirePasscodeSection(PasscodesSettingsScreen.Data screenData) {
    PasscodesSettings.State passcodesState = screenData.passcodeSettingsState;

    requirePasscodeSection.setVisibility(View.VISIBLE);

    requirePasscodeAfterEachSaleCheck.setOnCheckedChange(null);
    requirePasscodeAfterEachSaleCheck.setChecked(passcodesState.requirePasscodeAfterEachSale);
    requirePasscodeAfterEachSaleCheck.setOnCheckedChange(
        (row, value) -> scopeRunner.onRequirePasscodeAfterEachSaleChanged(value));

    requirePasscodeWhenBackingOutOfASaleCheck.setOnCheckedChange(null);
    requirePasscodeWhenBackingOutOfASaleCheck.setChecked(
        passcodesState.requirePasscodeWhenBackingOutOfSale);
    requirePasscodeWhenBackingOutOfASaleCheck.setOnCheckedChange(
        (row, value) -> scopeRunner.onRequirePasscodeWhenBackingOutOfASaleChanged(value));
    // The timeout row shows the label that TimeoutSettingsMapper picks for the current timeout
    // value.
    requirePasscodeAfterTimeout.setValue(res.getString(
        TimeoutSettingsMapper.getDisplayStringId(passcodesState.passcodeTimeout)));

    // The after-logout option appears only when a team passcode is both enabled and created.
    if (passcodesState.teamPasscodeEnabled && passcodesState.teamPasscode != null) {
      requirePasscodeAfterLogoutCheck.setVisibility(View.VISIBLE);
      requirePasscodeAfterLogoutCheck.setOnCheckedChange(null);
      requirePasscodeAfterLogoutCheck.setChecked(passcodesState.requirePasscodeAfterLogout);
      requirePasscodeAfterLogoutCheck.setOnCheckedChange(
          (row, value) -> scopeRunner.onRequirePasscodeAfterLogoutChanged(value));
      afterLogoutDescription.setVisibility(View.VISIBLE);
      afterLogoutDescription.setText(R.string.passcode_settings_after_logout_description);
    } else {
      requirePasscodeAfterLogoutCheck.setVisibility(View.GONE);
      afterLogoutDescription.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the enable switch description by turning the link_to_dashboard placeholder into
   * clickable text that opens the dashboard account page.
   */
  private CharSequence getEnableSwitchDescription() {
    return new LinkSpan.Builder(view.getContext())
        .pattern(R.string.passcode_settings_enable_switch_description, "link_to_dashboard")
        .url(getUrl(com.squareup.common.strings.R.string.dashboard_account_relative_url))
        .clickableText(R.string.employee_management_passcode_description_link_text)
        .asCharSequence();
  }

  private CharSequence getTeamPasscodeDescription() {
    return new LinkSpan.Builder(view.getContext())
        .pattern(R.string.passcode_settings_team_passcode_description, "link_to_dashboard")
        .url(getUrl(R.string.dashboard_employees_relative_url))
        .clickableText(R.string.employee_management_passcode_description_link_text)
        .asCharSequence();
  }

  /**
   * Fills the base_url and link_relative_url placeholders of the shared relative URL phrase with
   * the chosen dashboard host and the given relative path resource.
   */
  private String getUrl(int relative_url) {
    return res.phrase(com.squareup.common.strings.R.string.square_relative_url)
        .put("base_url", dashboardBaseUrl)
        .put("link_relative_url", res.getString(relative_url))
        .format()
        .toString();
  }

  /**
   * Replacing the empty string puts a space before, between and after each character, so 1234
   * becomes " 1 2 3 4 "; trim then drops the two outer spaces.
   */
  private String getPasscodeWithSpaces(String passcode) {
    return passcode.replace("", " ").trim();
  }

  /**
   * Undoes each user toggle by setting the row to the opposite of the new value. The listener is
   * detached during that change so the revert does not call it again.
   */
  abstract class ConsumeSwitchCheckedChangeListener
      implements Function2<NohoCheckableRow, Boolean, Unit> {

    @Override public Unit invoke(NohoCheckableRow nohoCheckableRow, Boolean isOn) {
      nohoCheckableRow.setOnCheckedChange(null);
      nohoCheckableRow.setChecked(!isOn); // Set back to original state
      nohoCheckableRow.setOnCheckedChange(this);
      return Unit.INSTANCE;
    }
  }

  /**
   * Sends the requested passcodes on or off to the runner; the switch shows the new state only
   * once screen data reports it.
   */
  class PasscodesSettingsEnableSwitchListener extends ConsumeSwitchCheckedChangeListener {
    @Override public Unit invoke(NohoCheckableRow nohoCheckableRow, Boolean isOn) {
      // Revert the switch; its state is set again when new screen data arrives.
      super.invoke(nohoCheckableRow, isOn);
      scopeRunner.onPasscodeSettingsSwitchChanged(isOn);
      return Unit.INSTANCE;
    }
  }

  /**
   * Sends the requested team passcode on or off to the runner; the visible state follows the next
   * screen data.
   */
  class TeamPasscodeSwitchListener extends ConsumeSwitchCheckedChangeListener {
    @Override public Unit invoke(NohoCheckableRow nohoCheckableRow, Boolean isOn) {
      // Revert the switch; its state is set again when new screen data arrives.
      super.invoke(nohoCheckableRow, isOn);
      scopeRunner.onTeamPasscodeSwitchChanged(isOn);
      return Unit.INSTANCE;
    }
  }
}
