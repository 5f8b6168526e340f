/*
 * Declares the custom-field editing workflow type, which takes CustomFieldProps, emits
 * CustomFieldOutput and renders a single layer view.
 */
package com.squareup.features.invoices.shared.edit.workflow.customfield

import com.squareup.invoices.workflow.edit.customfield.CustomFieldOutput
import com.squareup.invoices.workflow.edit.customfield.CustomFieldProps
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.Workflow

interface CustomFieldWorkflow : Workflow<CustomFieldProps, CustomFieldOutput, LayerViewRendering<*>>
