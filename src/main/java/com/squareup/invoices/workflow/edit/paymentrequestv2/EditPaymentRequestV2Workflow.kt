/*
 * Workflow contract: takes props, emits a result, and renders screens keyed by the layer each
 * screen occupies.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

internal interface EditPaymentRequestV2Workflow :
    Workflow<EditPaymentRequestV2Props, EditPaymentRequestV2Result, Map<PosLayering, Screen<*, *>>>
