package com.squareup.invoice.edit.workflows.editpaymentconditions

import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.Workflow

/**
 * Workflow for editing an invoice's payment conditions.
 */
interface EditPaymentConditionsWorkflow :
    Workflow<EditPaymentConditionsProps, EditPaymentConditionsOutput, LayerViewRendering<*>>
