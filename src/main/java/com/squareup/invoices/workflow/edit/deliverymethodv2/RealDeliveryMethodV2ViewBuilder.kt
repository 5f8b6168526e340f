/*
 * Gives the delivery method feature one view builder that registers both its bindings: the row
 * list screen and the loading spinner screen.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2ViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class RealDeliveryMethodV2ViewBuilder @Inject constructor() : BasePosViewBuilder(
  DeliveryMethodV2Binding,
  LoadingBlockedSmsRecipientsBinding,
), DeliveryMethodV2ViewBuilder
