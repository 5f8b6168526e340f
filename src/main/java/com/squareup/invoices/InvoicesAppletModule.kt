/*
 * Dagger module, contributed to the activity scope, that pulls in the shared invoice-editing
 * workflow modules. It also supplies one boolean preference, qualified with ShowEstimatesBanner
 * and read from the LoggedInSettings preference store.
 */
package com.squareup.invoices

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.AdditionalRecipientsModule
import com.squareup.features.invoices.shared.edit.workflow.AutomaticRemindersModule
import com.squareup.features.invoices.shared.edit.workflow.ChooseDateModule
import com.squareup.features.invoices.shared.edit.workflow.DeliveryMethodV2Module
import com.squareup.features.invoices.shared.edit.workflow.EditDetailsModule
import com.squareup.features.invoices.shared.edit.workflow.FileAttachmentsModule
import com.squareup.features.invoices.shared.edit.workflow.FileViewerModule
import com.squareup.features.invoices.shared.edit.workflow.PaymentScheduleModule
import com.squareup.invoices.qualifier.ShowEstimatesBanner
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

/**
 * Each included module's bindings become part of whatever graph installs this one, so they all
 * reach the activity scope through the ContributesTo below.
 */
@Module(
  includes = [
    AdditionalRecipientsModule::class,
    AutomaticRemindersModule::class,
    ChooseDateModule::class,
    DeliveryMethodV2Module::class,
    EditDetailsModule::class,
    FileAttachmentsModule::class,
    FileViewerModule::class,
    PaymentScheduleModule::class
  ]
)
@ContributesTo(ActivityScope::class)
object InvoicesAppletModule {

  @Provides
  @ShowEstimatesBanner
  fun provideShowEstimatesBannerPreference(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    // Defaults to true when the key has never been written, so the banner counts as shown until
    // false is stored; renaming the key would ignore values already saved under it.
    return preferences.getBoolean("invoices-show-estimates-banner", true)
  }
}
