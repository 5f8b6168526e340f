/*
 * Android settings view that shows employee management options as toggle rows and forwards each
 * change to the injected presenter. The constructor injects the presenter and features.
 * onAttachedToWindow looks up every row by id, wires its listener and then hands the view to the
 * presenter, which pushes state back through the package-private setters. There are two parallel
 * sets of controls: the original passcode, timeout and transaction lock rows, and an "updated" set
 * with three-way passcode access and its own timeout and transaction lock rows. The presenter
 * picks which containers are visible through the visibility setters, and onDetachedFromWindow
 * drops the view again.
 */
package com.squareup.ui.settings.empmanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.Debouncers;
import com.squareup.noho.NohoActionBar;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.PasscodeTimeout;
import com.squareup.settingsapplet.R;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.NameValueRow;
import com.squareup.widgets.list.ToggleButtonRow;

import javax.inject.Inject;

public class EmployeeManagementSettingsView extends LinearLayout implements HasNohoActionBar {
  /**
   * These are filled in the constructor, so they are ready before any child row is looked up in
   * onAttachedToWindow.
   */
  @Inject EmployeeManagementSettingsScreen.Presenter presenter;
  @Inject Features features;

  /**
   * The row fields are only assigned in onAttachedToWindow, so any setter below throws
   * NullPointerException if it is called before the view is attached.
   */
  private ToggleButtonRow guestModeToggle;
  private ToggleButtonRow employeeManagementEnabledToggle;
  private LinearLayout passcodeEmployeeManagementOptions;
  private LinearLayout passcodeEmployeeManagementContainer;
  private LinearLayout learnMoreSection;
  private NameValueRow payrollLearnMore;
  private ToggleButtonRow transactionLockToggle;
  private ToggleButtonRow timeoutToggleNever;
  private ToggleButtonRow timeoutToggle30s;
  private ToggleButtonRow timeoutToggle1m;
  private ToggleButtonRow timeoutToggle5m;

  /**
   * The updated timeout and transaction lock rows call the same presenter methods as the original
   * rows, so both sets drive the same settings.
   */
  private LinearLayout updatedEmployeeManagementContainer;
  private ToggleButtonRow updatedPasscodeToggleNever;
  private ToggleButtonRow updatedPasscodeToggleRestricted;
  private ToggleButtonRow updatedPasscodeToggleAlways;
  private LinearLayout updatedTimeoutContainer;
  private ToggleButtonRow updatedTimeoutToggleNever;
  private ToggleButtonRow updatedTimeoutToggle30s;
  private ToggleButtonRow updatedTimeoutToggle1m;
  private ToggleButtonRow updatedTimeoutToggle5m;
  private ToggleButtonRow updatedTransactionLockToggle;
  private ToggleButtonRow timeTrackingToggle;

  public EmployeeManagementSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is done through the screen's component found from the context, before the view is
    // attached.
    Components.component(context, EmployeeManagementSettingsScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    timeTrackingToggle =
        (ToggleButtonRow) Views.findById(this, R.id.employee_management_track_time_toggle);

    timeTrackingToggle.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeTrackingChanged(isChecked));

    MessageView timeTrackingToggleDescription = (MessageView) Views.findById(this,
        R.id.employee_management_track_time_toggle_description);
    // The description text is chosen once per attach from the TIME_TRACKING_DEVICE_LEVEL flag. A
    // flag change shows up only after the view is attached again.
    if (features.isEnabled(Features.Feature.TIME_TRACKING_DEVICE_LEVEL)) {
      timeTrackingToggleDescription
          .setText(R.string.employee_management_track_time_toggle_description);
    } else {
      timeTrackingToggleDescription
          .setText(R.string.employee_management_track_time_toggle_description_old);
    }

    employeeManagementEnabledToggle =
        (ToggleButtonRow) Views.findById(this, R.id.employee_management_enabled_toggle);
    employeeManagementEnabledToggle.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onEmployeeManagementEnabledChanged(isChecked));
    MessageView employeeManagementToggleDescription = (MessageView) Views.findById(this,
        R.id.employee_management_enabled_toggle_description);
    // The pattern string carries a "dashboard" key that the builder fills with the clickable text,
    // which links to the dashboard URL resource.
    employeeManagementToggleDescription.setText(
        new LinkSpan.Builder(getContext())
            .pattern(R.string.employee_management_enabled_toggle_description, "dashboard")
            .url(R.string.employee_management_dashboard_url)
            .clickableText(R.string.employee_management_enabled_toggle_description_dashboard)
            .asCharSequence());

    passcodeEmployeeManagementOptions =
        (LinearLayout) Views.findById(this, R.id.passcode_employee_management_options);
    passcodeEmployeeManagementContainer =
        (LinearLayout) Views.findById(this, R.id.passcode_employee_management_container);

    guestModeToggle =
        (ToggleButtonRow) Views.findById(this, R.id.employee_management_mode_toggle_guest);
    guestModeToggle.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onGuestModeChanged(isChecked));

    timeoutToggleNever = (ToggleButtonRow) Views.findById(this,
        R.id.employee_management_timeout_option_toggle_never);
    // Each timeout listener ignores isChecked and always reports its own timeout. Any
    // checked-change event on a row, including an uncheck, therefore reports that row's value.
    timeoutToggleNever.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.NEVER));
    timeoutToggle30s = (ToggleButtonRow) Views.findById(this,
        R.id.employee_management_timeout_option_toggle_30s);
    timeoutToggle30s.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.TIME_30S));
    timeoutToggle1m = (ToggleButtonRow) Views.findById(this,
        R.id.employee_management_timeout_option_toggle_1m);
    timeoutToggle1m.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.TIME_1M));
    timeoutToggle5m = (ToggleButtonRow) Views.findById(this,
        R.id.employee_management_timeout_option_toggle_5m);
    timeoutToggle5m.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.TIME_5M));

    transactionLockToggle = (ToggleButtonRow) Views.findById(this,
        R.id.employee_management_transaction_lock_mode_toggle);
    // Unlike the timeout rows, this one forwards the new checked state itself.
    transactionLockToggle.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTransactionLockModeChanged(isChecked));

    learnMoreSection = (LinearLayout) Views.findById(this, R.id.employee_management_learn_more);
    payrollLearnMore = (NameValueRow) Views.findById(this, R.id.payroll_learn_more);
    // The click handler is wrapped in a debouncer so that quick repeated taps are collapsed before
    // they reach the presenter.
    payrollLearnMore.setOnClickListener(
        Debouncers.debounceRunnable(presenter::onPayrollUpsellClicked));

    MessageView updatedPasscodeDescription = (MessageView) Views.findById(this,
        R.id.updated_employee_management_passcode_description);
    updatedPasscodeDescription.setText(
        new LinkSpan.Builder(getContext())
            .pattern(R.string.employee_management_passcode_description, "dashboard")
            .url(R.string.employee_management_dashboard_url)
            .clickableText(R.string.employee_management_passcode_description_link_text)
            .asCharSequence());

    updatedEmployeeManagementContainer =
        (LinearLayout) Views.findById(this, R.id.updated_employee_management_container);
    updatedTimeoutContainer = (LinearLayout) Views.findById(this,
        R.id.updated_employee_management_timeout_toggle_container);

    updatedPasscodeToggleNever = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_passcode_toggle_never);
    // As with the timeout rows, the three passcode access listeners ignore isChecked and report a
    // fixed PasscodeAccess value.
    updatedPasscodeToggleNever.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.onPasscodeAccessToggleChanged(
            EmployeeManagementSettings.PasscodeAccess.NO_PASSCODE));
    updatedPasscodeToggleRestricted = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_passcode_toggle_restricted);
    updatedPasscodeToggleRestricted.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.onPasscodeAccessToggleChanged(
            EmployeeManagementSettings.PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS));
    updatedPasscodeToggleAlways = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_passcode_toggle_always);
    updatedPasscodeToggleAlways.setOnCheckedChangeListener(
        (buttonView, isChecked) -> presenter.onPasscodeAccessToggleChanged(
            EmployeeManagementSettings.PasscodeAccess.ALWAYS_REQUIRE_PASSCODE));
    updatedTimeoutToggleNever = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_timeout_toggle_never);
    updatedTimeoutToggleNever.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.NEVER));
    updatedTimeoutToggle30s = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_timeout_toggle_30s);
    updatedTimeoutToggle30s.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.TIME_30S));
    updatedTimeoutToggle1m = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_timeout_toggle_1m);
    updatedTimeoutToggle1m.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.TIME_1M));
    updatedTimeoutToggle5m = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_timeout_toggle_5m);
    updatedTimeoutToggle5m.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTimeoutChanged(EmployeeManagementSettings.Timeout.TIME_5M));
    updatedTransactionLockToggle = (ToggleButtonRow) Views.findById(this,
        R.id.updated_employee_management_transaction_lock_mode_toggle);
    // Both transaction lock rows report to the same presenter method, so each changes one shared
    // setting.
    updatedTransactionLockToggle.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            presenter.onTransactionLockModeChanged(isChecked));
    // This call is last so that every row field is set before the presenter is given the view and
    // begins calling the setters below.
    presenter.takeView(this);
  }

  void setGuestModeEnabled(boolean enabled) {
    guestModeToggle.setChecked(enabled);
  }

  void setPasscodeEmployeeManagementEnabledToggle(boolean enabled) {
    employeeManagementEnabledToggle.setChecked(enabled);
  }

  void setTimeTrackingToggle(boolean enabled) {
    timeTrackingToggle.setChecked(enabled);
  }

  /**
   * Accepts only EmployeeManagementSettings.Timeout. Any other PasscodeTimeout fails checkState. A
   * null option throws NullPointerException from getClass(), because the message arguments are
   * evaluated before the check.
   */
  void setTimeoutOption(PasscodeTimeout option) {
    Preconditions.checkState(option instanceof EmployeeManagementSettings.Timeout,
        "Unknown class value %s", option.getClass());
    EmployeeManagementSettings.Timeout casted = (EmployeeManagementSettings.Timeout) option;
    // All four rows are cleared first, so that at most one ends up checked. For example, TIME_1M
    // clears never, 30s, 1m and 5m, then checks only 1m.
    timeoutToggleNever.setChecked(false);
    timeoutToggle30s.setChecked(false);
    timeoutToggle1m.setChecked(false);
    timeoutToggle5m.setChecked(false);
    switch (casted) {
      case NEVER:
        timeoutToggleNever.setChecked(true);
        break;
      case TIME_30S:
        timeoutToggle30s.setChecked(true);
        break;
      case TIME_1M:
        timeoutToggle1m.setChecked(true);
        break;
      case TIME_5M:
        timeoutToggle5m.setChecked(true);
        break;
      default:
        // Any other timeout leaves every toggle unchecked.
        break;
    }
  }

  void setTransactionLockToggle(boolean enabled) {
    transactionLockToggle.setChecked(enabled);
  }

  /**
   * Same as setTimeoutOption, but for the updated timeout rows. The same type check and
   * clear-then-set order apply.
   */
  void setUpdatedTimeoutOption(PasscodeTimeout option) {
    Preconditions.checkState(option instanceof EmployeeManagementSettings.Timeout,
        "Unknown class value %s", option.getClass());
    EmployeeManagementSettings.Timeout casted = (EmployeeManagementSettings.Timeout) option;
    updatedTimeoutToggleNever.setChecked(false);
    updatedTimeoutToggle30s.setChecked(false);
    updatedTimeoutToggle1m.setChecked(false);
    updatedTimeoutToggle5m.setChecked(false);
    switch (casted) {
      case NEVER:
        updatedTimeoutToggleNever.setChecked(true);
        break;
      case TIME_30S:
        updatedTimeoutToggle30s.setChecked(true);
        break;
      case TIME_1M:
        updatedTimeoutToggle1m.setChecked(true);
        break;
      case TIME_5M:
        updatedTimeoutToggle5m.setChecked(true);
        break;
      default:
        // Any other timeout leaves every toggle unchecked.
        break;
    }
  }

  void setUpdatedTransactionLockToggle(boolean enabled) {
    updatedTransactionLockToggle.setChecked(enabled);
  }

  /**
   * Each row is checked exactly when access equals its value, so one row ends up checked. A null
   * access matches no constant and leaves all three unchecked.
   */
  void setUpdatedPasscodeOption(EmployeeManagementSettings.PasscodeAccess access) {
    updatedPasscodeToggleNever.setChecked(
        access == EmployeeManagementSettings.PasscodeAccess.NO_PASSCODE);
    updatedPasscodeToggleRestricted.setChecked(
        access
            == EmployeeManagementSettings.PasscodeAccess.PASSCODE_FOR_RESTRICTED_ACTIONS);
    updatedPasscodeToggleAlways.setChecked(
        access
            == EmployeeManagementSettings.PasscodeAccess.ALWAYS_REQUIRE_PASSCODE);
  }

  /**
   * The visibility setters use GONE rather than INVISIBLE when false, so hidden sections take up
   * no layout space.
   */
  void setPasscodeEmployeeManagementSettingsVisibility(boolean visibility) {
    Views.setVisibleOrGone(passcodeEmployeeManagementOptions, visibility);
  }

  void setPasscodeEmployeeManagementContainerVisibility(boolean visibility) {
    Views.setVisibleOrGone(passcodeEmployeeManagementContainer, visibility);
  }

  void setLearnMoreVisibility(boolean visibility) {
    Views.setVisibleOrGone(learnMoreSection, visibility);
  }

  void setUpdatedPasscodeEmployeeManagementContainerVisibility(boolean visibility) {
    Views.setVisibleOrGone(updatedEmployeeManagementContainer, visibility);
  }

  void setUpdatedTimeoutContainerVisibility(boolean visibility) {
    Views.setVisibleOrGone(updatedTimeoutContainer, visibility);
  }

  void setUpdatedTransactionLockToggleVisibilty(boolean visibility) {
    Views.setVisibleOrGone(updatedTransactionLockToggle, visibility);
  }

  /**
   * The view is dropped before super runs, so the presenter lets go of the view before detaching
   * finishes.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
