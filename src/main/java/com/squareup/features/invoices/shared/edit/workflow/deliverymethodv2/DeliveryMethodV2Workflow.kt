/*
 * Declares the delivery-method workflow type: DeliveryMethodV2Props in, DeliveryMethodV2Output
 * out, and a rendering that maps each POS layer to a legacy screen.
 */
package com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2

import com.squareup.container.PosLayering
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Props
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface DeliveryMethodV2Workflow :
    Workflow<DeliveryMethodV2Props, DeliveryMethodV2Output, Map<PosLayering, Screen<*, *>>> {
  companion object {
    /**
     * Constant props with EMAIL as the method, null for the second field, three false flags and
     * zero.
     */
    val IGNORED_PROPS =
      DeliveryMethodV2Props(
          DeliveryMethodV2.EMAIL,
          null,
          false,
          false,
          false,
          0
      )
  }
}
