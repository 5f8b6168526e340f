/*
 * Builds the presenter for the passcode unlock screen by gathering its nine dependencies from
 * injection providers. A caller makes the factory with create, passing one provider per
 * dependency, and then calls get each time it needs a presenter. get asks every provider for a
 * value and hands all of them to newInstance, which calls the presenter constructor directly. The
 * factory holds no other state, so each presenter it returns is separate.
 */
package com.squareup.ui.permissions;

import com.squareup.merchantimages.CuratedImage;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.PasscodesSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.EmployeeManagementSettings;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.timecards.api.TimecardsLauncher;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EnterPasscodeToUnlockScreen_Presenter_Factory implements Factory<EnterPasscodeToUnlockScreen.Presenter> {
  /**
   * Each provider below is asked for a value once per call to get and never at construction time,
   * so a provider may still be unready when the factory is built.
   */
  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<PasscodesSettings> passcodesSettingsProvider;

  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<CuratedImage> curatedImageProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<TimecardsLauncher> timecardsLauncherProvider;

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public EnterPasscodeToUnlockScreen_Presenter_Factory(
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Flow> flowProvider,
      Provider<CuratedImage> curatedImageProvider, Provider<Features> featuresProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<TimecardsLauncher> timecardsLauncherProvider) {
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.passcodesSettingsProvider = passcodesSettingsProvider;
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.flowProvider = flowProvider;
    this.curatedImageProvider = curatedImageProvider;
    this.featuresProvider = featuresProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.timecardsLauncherProvider = timecardsLauncherProvider;
  }

  @Override
  public EnterPasscodeToUnlockScreen.Presenter get() {
    // Values are pulled in constructor-parameter order on every call. Whether two presenters share
    // a dependency instance depends on how that provider is scoped, not on this code.
    return newInstance(
        passcodeEmployeeManagementProvider.get(),
        passcodesSettingsProvider.get(),
        employeeManagementSettingsProvider.get(),
        settingsProvider.get(),
        flowProvider.get(),
        curatedImageProvider.get(),
        featuresProvider.get(),
        tutorialCoreProvider.get(),
        timecardsLauncherProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor, taking the same nine providers in the same
   * order.
   */
  public static EnterPasscodeToUnlockScreen_Presenter_Factory create(
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider,
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Flow> flowProvider,
      Provider<CuratedImage> curatedImageProvider, Provider<Features> featuresProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<TimecardsLauncher> timecardsLauncherProvider) {
    return new EnterPasscodeToUnlockScreen_Presenter_Factory(
        passcodeEmployeeManagementProvider,
        passcodesSettingsProvider,
        employeeManagementSettingsProvider,
        settingsProvider,
        flowProvider,
        curatedImageProvider,
        featuresProvider,
        tutorialCoreProvider,
        timecardsLauncherProvider);
  }

  /**
   * Builds a presenter from ready values without any providers. The argument order must match the
   * presenter constructor exactly, because several parameters are settings objects that are easy
   * to swap by mistake. No null checks are made here.
   */
  public static EnterPasscodeToUnlockScreen.Presenter newInstance(
      PasscodeEmployeeManagement passcodeEmployeeManagement, PasscodesSettings passcodesSettings,
      EmployeeManagementSettings employeeManagementSettings, AccountStatusSettings settings,
      Flow flow, CuratedImage curatedImage, Features features, TutorialCore tutorialCore,
      TimecardsLauncher timecardsLauncher) {
    return new EnterPasscodeToUnlockScreen.Presenter(
        passcodeEmployeeManagement,
        passcodesSettings,
        employeeManagementSettings,
        settings,
        flow,
        curatedImage,
        features,
        tutorialCore,
        timecardsLauncher);
  }
}
