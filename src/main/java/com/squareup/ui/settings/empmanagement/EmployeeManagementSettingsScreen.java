/*
 * Shows and edits the employee management settings inside the settings applet. The screen is a
 * singleton, and its Parcelable creator restores the same instance. The Presenter reacts to each
 * toggle or option change from EmployeeManagementSettingsView. It resets the control to the stored
 * value, asks EmployeePermissionEnforcer for access or an employee login where needed, and only in
 * the success callback writes the new value. After each write, updateView redraws every control
 * from the stored settings. Depending on USE_UPDATED_GUEST_ACCESS, it shows either the original
 * passcode controls or the updated ones. saveSettings sends the stored settings to the server.
 */
package com.squareup.ui.settings.empmanagement;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.permissions.EmployeeManagementEvent;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.PasscodeTimeout;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

/**
 * Displays settings for the employee management section
 */
@WithComponent(EmployeeManagementSettingsScreen.Component.class)
public final class EmployeeManagementSettingsScreen
    extends InSettingsAppletScope
    implements LayoutScreen, InSection {
  /**
   * Because the constructor is private, this is the only instance, and CREATOR hands it back when
   * the screen is restored.
   */
  public static final EmployeeManagementSettingsScreen INSTANCE =
      new EmployeeManagementSettingsScreen();
  public static final Parcelable.Creator<EmployeeManagementSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private EmployeeManagementSettingsScreen() {
  }

  @Override public Class<?> getSection() {
    return EmployeeManagementSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_EMPLOYEE_MANAGEMENT;
  }

  @Override
  public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.employee_management_settings_view;
  }

  @Subcomponent
  public interface Component {
    void inject(EmployeeManagementSettingsView view);
  }

  /**
   * State lives in EmployeeManagementSettings and PasscodeEmployeeManagement, not in the
   * presenter. The view is only a mirror, refreshed by updateView.
   */
  static class Presenter extends SettingsSectionPresenter<EmployeeManagementSettingsView> {
    private final EmployeeManagementSettings employeeManagementSettings;
    private final PasscodeEmployeeManagement passcodeEmployeeManagement;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final Analytics analytics;
    private final Flow flow;
    private final Features features;

    @Inject Presenter(
        SettingsSectionPresenter.CoreParameters coreParameters,
        EmployeeManagementSettings employeeManagementSettings,
        PasscodeEmployeeManagement passcodeEmployeeManagement,
        EmployeePermissionEnforcer employeePermissionEnforcer,
        Analytics analytics,
        Features features) {
      super(coreParameters);
      this.employeeManagementSettings = employeeManagementSettings;
      this.passcodeEmployeeManagement = passcodeEmployeeManagement;
      this.employeePermissionEnforcer = employeePermissionEnforcer;
      this.analytics = analytics;
      // The flow comes from the core parameters and is used to go to the upsell screen.
      flow = coreParameters.getFlow();
      this.features = features;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // The view is filled only after the parent has loaded.
      updateView();
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return EmployeeManagementSettingsScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(EmployeeManagementSection.TITLE_ID);
    }

    @Override public void saveSettings() {
      employeeManagementSettings.saveSettingsToServer();
    }

    void onTimeTrackingChanged(boolean isTimecardEnabled) {
      // When the payroll upsell applies and the section cannot be shown for passcode management,
      // the toggle is forced back off and the user is sent to the upsell screen. Nothing is stored
      // in that case.
      if (employeeManagementSettings.canSeePayrollUpsell()
          && !passcodeEmployeeManagement.canShowEmployeeManagementSettingsSection()) {
        getView().setTimeTrackingToggle(false);
        analytics.logTap(RegisterTapName.EMPLOYEE_MANAGEMENT_TRACK_TIME_UPSELL);

        flow.set(EmployeesUpsellScreen.FROM_TIME_TRACK_TOGGLE);
      } else {
        // Time tracking needs no permission check here, so the value is stored at once.
        employeeManagementSettings.setBoolean(EmployeeManagementSettings.FieldName.TIME_TRACKING,
            isTimecardEnabled);
        updateView();
        analytics.logEvent(EmployeeManagementEvent.forTimeTrackingToggle(isTimecardEnabled,
            features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)));
      }
    }

    void onPasscodeAccessToggleChanged(final EmployeeManagementSettings.PasscodeAccess access) {
      EmployeeManagementSettings.PasscodeAccess passcodeAccess
          = employeeManagementSettings.getPasscodeAccess();
      // The view is first reset to the stored option. If permission is refused, the control keeps
      // showing the old value; on success, updateView shows the new one.
      getView().setUpdatedPasscodeOption(passcodeAccess);
      // Choosing the option that is already stored does nothing further.
      if (passcodeAccess == access) {
        return;
      }
      // Switching to no passcode needs MANAGE_EMPLOYEES. Any other option needs SETTINGS, as the
      // two branches below show.
      if (access == EmployeeManagementSettings.PasscodeAccess.NO_PASSCODE){
        employeePermissionEnforcer.runWhenAccessGranted(Permission.MANAGE_EMPLOYEES,
            new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            onUpdatedGuessModeSuccess(access);
          }
        });
      } else if (passcodeEmployeeManagement.getCurrentEmployeeToken() == null) {
        employeePermissionEnforcer.loginEmployee(
            new EmployeePermissionEnforcer.EmployeePasscodeUnlockWhen(Permission.SETTINGS) {
              @Override public void success() {
                onUpdatedGuessModeSuccess(access);
              }
            });
      } else {
        employeePermissionEnforcer.runWhenAccessGranted(Permission.SETTINGS,
            new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            onUpdatedGuessModeSuccess(access);
          }
        });
      }
    }

    void onEmployeeManagementEnabledChanged(final boolean newSetting) {
      boolean passcodeEmployeeManagementEnabled =
          employeeManagementSettings.isPasscodeEmployeeManagementEnabled();

      // reset the toggle button to its default state until the passcode is handled
      getView().setPasscodeEmployeeManagementEnabledToggle(passcodeEmployeeManagementEnabled);

      // Turning it on from off always asks for an employee login. Every other case only checks
      // MANAGE_EMPLOYEES.
      if (!passcodeEmployeeManagementEnabled && newSetting) {
        // Passcode employee management is being turned on, so an employee has to log in first
        employeePermissionEnforcer.loginEmployee(
            new EmployeePermissionEnforcer.EmployeePasscodeUnlockWhen(Permission.MANAGE_EMPLOYEES) {
              @Override public void success() {
                onEmployeeManagementEnabledSuccess(newSetting);
              }
            });
      } else {
        employeePermissionEnforcer.runWhenAccessGranted(
            Permission.MANAGE_EMPLOYEES, new EmployeePermissionEnforcer.When() {
              @Override public void success() {
                onEmployeeManagementEnabledSuccess(newSetting);
              }
            });
      }
    }

    void onGuestModeChanged(final boolean newSetting) {
      boolean guestModeEnabled = employeeManagementSettings.isGuestModeEnabled();

      getView().setGuestModeEnabled(guestModeEnabled); // reset our toggle to its default state

      // A guest who turns guest mode off while it is on must log in with a passcode and the
      // SETTINGS permission. Every other case only checks SETTINGS.
      if (guestModeEnabled && !newSetting
          && passcodeEmployeeManagement.isCurrentEmployeeAGuest()) {
        employeePermissionEnforcer.loginEmployee(
            new EmployeePermissionEnforcer.EmployeePasscodeUnlockWhen(Permission.SETTINGS) {
          @Override public void success() {
            onGuestModeSuccess(newSetting);
          }
        });
      } else {
        employeePermissionEnforcer.runWhenAccessGranted(Permission.SETTINGS,
            new EmployeePermissionEnforcer.When() {
          @Override public void success() {
            onGuestModeSuccess(newSetting);
          }
        });
      }
    }

    void onTimeoutChanged(PasscodeTimeout timeout) {
      // The timeout is stored without any permission check.
      employeeManagementSettings.setTimeout(timeout);
      updateView();

      // PasscodeEmployeeManagement is told of a user interaction after the change.
      passcodeEmployeeManagement.onUserInteraction();

      analytics.logEvent(EmployeeManagementEvent.forTimeoutChange(timeout,
          features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)));
    }

    void onTransactionLockModeChanged(boolean isTransactionLockEnabled) {
      // Transaction lock mode is stored directly, with no permission check.
      employeeManagementSettings.setBoolean(EmployeeManagementSettings.FieldName.TRANSACTION_LOCK,
          isTransactionLockEnabled);
      updateView();

      analytics.logEvent(EmployeeManagementEvent.forTransactionLockModeChange(isTransactionLockEnabled,
          features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)));
    }

    void onPayrollUpsellClicked() {
      analytics.logTap(RegisterTapName.PAYROLL_LEARN_MORE);
      flow.set(EmployeesUpsellScreen.FROM_LEARN_MORE);
    }

    /**
     * The Learn more link is shown exactly when the payroll upsell applies.
     */
    boolean canSeeLearnMore() {
      return employeeManagementSettings.canSeePayrollUpsell();
    }

    void updateView() {
      EmployeeManagementSettingsView view = getView();
      // With no view attached there is nothing to draw, and the stored settings are left as they
      // are.
      if (view == null) {
        return;
      }

      view.setTimeTrackingToggle(employeeManagementSettings.isTimecardEnabled());

      // This toggle and the settings below it follow PasscodeEmployeeManagement.isEnabled. The
      // change handler, by contrast, reads EmployeeManagementSettings.
      view.setPasscodeEmployeeManagementEnabledToggle(passcodeEmployeeManagement.isEnabled());
      // Both containers need isAllowed, and the feature flag chooses between them. For example,
      // with isAllowed true and the flag on, this one is hidden and the updated one is shown. With
      // isAllowed false, both are hidden.
      view.setPasscodeEmployeeManagementContainerVisibility(passcodeEmployeeManagement.isAllowed()
          && !features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS));
      view.setPasscodeEmployeeManagementSettingsVisibility(passcodeEmployeeManagement.isEnabled());

      view.setGuestModeEnabled(employeeManagementSettings.isGuestModeEnabled());
      view.setTimeoutOption(employeeManagementSettings.getTimeout());

      view.setTransactionLockToggle(employeeManagementSettings.isTransactionLockModeEnabled());

      view.setLearnMoreVisibility(canSeeLearnMore());

      view.setUpdatedPasscodeEmployeeManagementContainerVisibility(passcodeEmployeeManagement.isAllowed()
          && features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS));
      EmployeeManagementSettings.PasscodeAccess passcodeAccess =
          employeeManagementSettings.getPasscodeAccess();

      // The timeout choice is shown for every passcode access option except NO_PASSCODE.
      view.setUpdatedTimeoutContainerVisibility(
          passcodeAccess != EmployeeManagementSettings.PasscodeAccess.NO_PASSCODE);
      // The transaction lock toggle is shown only when the passcode is always required.
      view.setUpdatedTransactionLockToggleVisibilty(
          passcodeAccess == EmployeeManagementSettings.PasscodeAccess.ALWAYS_REQUIRE_PASSCODE);
      view.setUpdatedPasscodeOption(passcodeAccess);
      view.setUpdatedTimeoutOption(employeeManagementSettings.getTimeout());
      view.setUpdatedTransactionLockToggle(employeeManagementSettings.isTransactionLockModeEnabled());
    }

    /**
     * This runs only after the permission or login check succeeds.
     */
    private void onEmployeeManagementEnabledSuccess(boolean newSetting) {
      EmployeeManagementSettingsView view = getView();
      // The view is checked for null here, as in updateView.
      if (view != null) {
        view.setPasscodeEmployeeManagementEnabledToggle(newSetting);
      }

      employeeManagementSettings.setBoolean(
          EmployeeManagementSettings.FieldName.PASSCODE_EMPLOYEE_MANAGEMENT, newSetting);

      updateView();
      analytics.logEvent(
          EmployeeManagementEvent.forPasscodeEmployeeManagementEnabledToggle(newSetting,
              features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)));
    }

    /**
     * This runs after the SETTINGS check or login succeeds, and writes the guest mode flag.
     */
    private void onGuestModeSuccess(boolean newSetting) {
      EmployeeManagementSettingsView view = getView();
      if (view != null) {
        view.setGuestModeEnabled(newSetting);
      }
      employeeManagementSettings.setBoolean(EmployeeManagementSettings.FieldName.GUEST_MODE,
          newSetting);
      updateView();
      analytics.logEvent(EmployeeManagementEvent.forGuestModeToggle(newSetting,
          features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)));
    }

    /**
     * This stores the passcode access choice and logs it. The refresh then shows the timeout and
     * transaction lock controls that fit the new option.
     */
    private void onUpdatedGuessModeSuccess(EmployeeManagementSettings.PasscodeAccess access) {
      employeeManagementSettings.setPasscodeAccess(access);
      analytics.logEvent(EmployeeManagementEvent.forPasscodeAccessToggle(access,
          features.isEnabled(Features.Feature.USE_UPDATED_GUEST_ACCESS)));
      updateView();
    }
  }
}
