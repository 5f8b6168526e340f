package com.squareup.messages.ui.common.views

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * A dialog with a [title] and a [description].
 * The dialog has an optional [descriptionAction] if you want to show a supplementary [DescriptionAction.text].
 * The user can confirm the [action] if they want, triggering the [onActionConfirmed].
 * Or they can dismiss the dialog, triggering the [onDismissed] callback.
 */
data class MessagesConfirmingActionDialogRendering(
    val title: TextModel<CharSequence>,
    val description: TextModel<CharSequence>,
    val descriptionAction: DescriptionAction? = null,
    val onDismissed: () -> Unit,
    val action: TextModel<CharSequence>,
    val onActionConfirmed: () -> Unit
) : LayerRendering {

    /**
     * Pairs the supplementary text with its own onClick callback, kept separate from
     * onActionConfirmed and onDismissed.
     */
    data class DescriptionAction(
        val text: TextModel<CharSequence>,
        val onClick: () -> Unit
    )
}
