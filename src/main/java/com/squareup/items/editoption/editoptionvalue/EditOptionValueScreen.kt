/*
 * Holds what the option-value editor shows: editable name and color text, the name field title,
 * whether to show delete, and callbacks for color change, back and delete.
 */
package com.squareup.items.editoption.editoptionvalue

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

data class EditOptionValueScreen(
        val nameText: WorkflowEditableText,
        val colorText: WorkflowEditableText,
        val nameFieldTitle: String,
        val shouldShowDeleteButton: Boolean,
        val onChangeColor: (String) -> Unit,
        val onBack: () -> Unit,
        val onDelete: () -> Unit
) : LayerRendering
