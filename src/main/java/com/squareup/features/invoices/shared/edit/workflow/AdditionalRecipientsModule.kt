/*
 * Tells Dagger which concrete classes to supply wherever the additional-recipients screen's view
 * builder or workflow interface is injected.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsWorkflow
import com.squareup.invoices.workflow.edit.additionalrecipients.RealAdditionalRecipientsViewBuilder
import com.squareup.invoices.workflow.edit.additionalrecipients.RealAdditionalRecipientsWorkflow
import dagger.Binds
import dagger.Module

@Module
abstract class AdditionalRecipientsModule {

  @Binds
  abstract fun bindViewFactory(
    real: RealAdditionalRecipientsViewBuilder
  ): AdditionalRecipientsViewBuilder

  /**
   * The Real workflow must itself be injectable, or this binding fails when the graph is built.
   */
  @Binds
  abstract fun bindWorkflow(
    real: RealAdditionalRecipientsWorkflow
  ): AdditionalRecipientsWorkflow
}
