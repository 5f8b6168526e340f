/*
 * Binds SettingsLegacyWorkflowFactory to RealSettingsLegacyWorkflowFactory, so activity-scoped
 * requests for the interface receive the real implementation.
 */
package com.squareup.settingsv2.legacy

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(ActivityScope::class)
abstract class SettingsLegacyWorkflowFactoryModule {
  @Binds
  abstract fun bindSettingsLegacyWorkflowFactory(
    realSettingsLegacyWorkflowFactory: RealSettingsLegacyWorkflowFactory,
  ): SettingsLegacyWorkflowFactory
}
