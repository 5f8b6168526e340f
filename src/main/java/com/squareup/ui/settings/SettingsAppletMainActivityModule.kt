/*
 * Activity-level Dagger bindings: the merchant profile badge and settings badge join the
 * ActivityScope-qualified Scoped set, and the real workflow runner and test print implementations
 * are bound to their interfaces.
 */
package com.squareup.ui.settings

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.print.TestPrint
import com.squareup.ui.settings.merchantprofile.MerchantProfileBadge
import com.squareup.ui.settings.printerstations.station.RealTestPrint
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
internal abstract class SettingsAppletMainActivityModule {

  @Binds
  @ForScope(ActivityScope::class)
  @IntoSet
  abstract fun bindMerchantProfileBadge(merchantProfileBadge: MerchantProfileBadge): Scoped

  @Binds
  @ForScope(ActivityScope::class)
  @IntoSet
  abstract fun bindSettingsBadge(settingsBadge: SettingsBadge): Scoped

  /**
   * This binding is how RealSettingsAppletWorkflowRunner, single per activity scope, is reached
   * through SettingsAppletWorkflowRunner.
   */
  @Binds
  abstract fun provideSettingsAppletWorkflowRunner(
    runner: RealSettingsAppletWorkflowRunner
  ): SettingsAppletWorkflowRunner

  @Binds
  abstract fun provideTestPrint(testPrint: RealTestPrint): TestPrint
}
