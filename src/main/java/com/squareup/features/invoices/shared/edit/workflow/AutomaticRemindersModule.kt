/*
 * Maps the automatic-reminders view builder and workflow interfaces to their Real implementations
 * for Dagger injection.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersWorkflow
import com.squareup.invoices.workflow.edit.autoreminders.RealAutomaticRemindersViewBuilder
import com.squareup.invoices.workflow.edit.autoreminders.RealAutomaticRemindersWorkflow
import dagger.Binds
import dagger.Module

@Module
abstract class AutomaticRemindersModule {

  /**
   * Any class requesting AutomaticRemindersViewBuilder receives the injected
   * RealAutomaticRemindersViewBuilder instance.
   */
  @Binds
  abstract fun bindViewFactory(
    real: RealAutomaticRemindersViewBuilder
  ): AutomaticRemindersViewBuilder

  /**
   * Same one-to-one binding for the workflow interface, resolved through the Real class's own
   * injection.
   */
  @Binds
  abstract fun bindWorkflow(
    real: RealAutomaticRemindersWorkflow
  ): AutomaticRemindersWorkflow
}
