/*
 * Binds the V2 delivery-method screen's view builder and workflow interfaces to their Real
 * implementations for Dagger.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2ViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2Workflow
import com.squareup.invoices.workflow.edit.deliverymethodv2.RealDeliveryMethodV2ViewBuilder
import com.squareup.invoices.workflow.edit.deliverymethodv2.RealDeliveryMethodV2Workflow
import dagger.Binds
import dagger.Module

@Module
abstract class DeliveryMethodV2Module {

  /**
   * The view builder interface resolves to the injected RealDeliveryMethodV2ViewBuilder.
   */
  @Binds
  abstract fun bindViewFactory(
    real: RealDeliveryMethodV2ViewBuilder
  ): DeliveryMethodV2ViewBuilder

  /**
   * The workflow interface resolves to the injected RealDeliveryMethodV2Workflow.
   */
  @Binds
  abstract fun bindWorkflow(
    real: RealDeliveryMethodV2Workflow
  ): DeliveryMethodV2Workflow
}
