/*
 * Dagger bindings for the settings applet. The email collection controller joins the
 * ForSettingsApplet Bundler set, and the passcodes and time tracking scope runners join the
 * ForSettingsApplet Scoped set; these qualified sets are what ForSettingsAppletBundler and
 * ForSettingsAppletScoped receive. The same controller type also satisfies both the email
 * collection dialog and screen controller interfaces. A provider assembles
 * SettingsSectionPresenter.CoreParameters from navigation, back handling, action bar config, save
 * notification, device, bus and the authenticator's logging-out signal.
 */
package com.squareup.ui.settings

import com.squareup.account.LegacyAuthenticator
import com.squareup.badbus.BadBus
import com.squareup.crm.settings.emailcollection.EmailCollectionConfirmationDialog
import com.squareup.crm.settings.emailcollection.EmailCollectionSectionController
import com.squareup.crm.settings.emailcollection.EmailCollectionSettingsScreen
import com.squareup.settingsv2.legacy.SaveSettingsNotifier
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.settingsv2.legacy.SettingsBackHandler
import com.squareup.ui.settings.passcodes.PasscodesSettingsScopeRunner
import com.squareup.ui.settings.timetracking.TimeTrackingSettingsScopeRunner
import com.squareup.util.Device
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import flow.Flow
import mortar.Scoped
import mortar.bundler.Bundler

@Module
internal abstract class RealSettingsAppletModule {

  @ForSettingsApplet
  @Binds
  @IntoSet
  abstract fun bindEmailCollectionSettingsControllerBundler(
    controller: EmailCollectionSectionController
  ): Bundler

  @ForSettingsApplet
  @Binds
  @IntoSet
  abstract fun bindPasscodesSettingsScopeRunner(
    passcodesSettingsScopeRunner: PasscodesSettingsScopeRunner
  ): Scoped

  @ForSettingsApplet
  @Binds
  @IntoSet
  abstract fun bindTimeTrackingSettingsScopeRunner(
    timeTrackingSettingsScopeRunner: TimeTrackingSettingsScopeRunner
  ): Scoped

  /**
   * Both controller interfaces resolve to EmailCollectionSectionController, the same type added to
   * the bundler set above.
   */
  @Binds
  abstract fun provideEmailCollectionDialogController(
    controller: EmailCollectionSectionController
  ): EmailCollectionConfirmationDialog.Controller

  @Binds
  abstract fun provideEmailCollectionSettingsController(
    controller: EmailCollectionSectionController
  ): EmailCollectionSettingsScreen.Controller

  companion object {

    @Provides
    fun provideCoreSettingsSectionParams(
      flow: Flow,
      settingsBackHandler: SettingsBackHandler,
      settingsActionBarConfig: SettingsActionBarConfig,
      saveSettingsNotifier: SaveSettingsNotifier,
      device: Device,
      authenticator: LegacyAuthenticator,
      badBus: BadBus
    ): SettingsSectionPresenter.CoreParameters {
      // onLoggingOut() is read once per provision and handed over as-is; CoreParameters takes its
      // arguments positionally, so this order must match its declaration.
      val loggingOut = authenticator.onLoggingOut()
      return SettingsSectionPresenter.CoreParameters(
        flow,
        settingsBackHandler,
        settingsActionBarConfig,
        saveSettingsNotifier,
        loggingOut,
        device,
        badBus
      )
    }
  }
}
