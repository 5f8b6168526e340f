/*
 * Wires the edit-estimate workflow into Dagger. It pulls in the shared invoice edit modules for
 * dates, delivery, reminders, payment schedule, attachments, recipients and details. It binds the
 * workflow, view builder and working-order logger interfaces to their estimate implementations,
 * and it supplies the boolean preference behind the create-package tooltip, read from the
 * logged-in settings store under a key private to this file.
 */
package com.squareup.estimates.edit

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.estimates.edit.workflow.EditEstimateViewBuilder
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow
import com.squareup.estimates.edit.workflow.RealEditEstimateViewBuilder
import com.squareup.estimates.edit.workflow.RealEditEstimateWorkflow
import com.squareup.estimates.edit.workflow.packages.ShowCreatePackageTooltip
import com.squareup.features.invoices.shared.edit.workflow.AdditionalRecipientsModule
import com.squareup.features.invoices.shared.edit.workflow.AutomaticRemindersModule
import com.squareup.features.invoices.shared.edit.workflow.ChooseDateModule
import com.squareup.features.invoices.shared.edit.workflow.DeliveryMethodV2Module
import com.squareup.features.invoices.shared.edit.workflow.EditDetailsModule
import com.squareup.features.invoices.shared.edit.workflow.FileAttachmentsModule
import com.squareup.features.invoices.shared.edit.workflow.PaymentScheduleModule
import com.squareup.invoices.order.WorkingOrderLogger
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(
  includes = [
    ChooseDateModule::class,
    DeliveryMethodV2Module::class,
    AutomaticRemindersModule::class,
    PaymentScheduleModule::class,
    FileAttachmentsModule::class,
    AdditionalRecipientsModule::class,
    EditDetailsModule::class,
  ]
)
abstract class EditEstimateWorkflowModule {

  @Binds
  abstract fun bindWorkflow(workflow: RealEditEstimateWorkflow): EditEstimateWorkflow

  @Binds
  abstract fun bindViewFactory(viewFactory: RealEditEstimateViewBuilder): EditEstimateViewBuilder

  @Binds
  abstract fun workingOrderLogger(logger: EstimateWorkingOrderLogger): WorkingOrderLogger

  companion object {

    /**
     * The qualifier keeps this Preference<Boolean> apart from other boolean preferences in the
     * graph, so consumers must request it with the same annotation.
     */
    @ShowCreatePackageTooltip
    @Provides
    fun provideShowCreatePackageTooltip(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> {
      // With a default of true, the tooltip flag reads as set until something writes false under
      // this key.
      return preferences.getBoolean(SHOW_CREATE_PACKAGE_TOOLTIP, true)
    }
  }
}

private const val SHOW_CREATE_PACKAGE_TOOLTIP = "estimate-packages-show-create-package-tooltip"
