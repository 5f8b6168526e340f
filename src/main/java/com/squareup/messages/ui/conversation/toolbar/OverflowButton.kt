/*
 * Defines the toolbar overflow button singleton, whose menu expands downward and to the left of
 * the icon.
 */
package com.squareup.messages.ui.conversation.toolbar

import com.squareup.common.toolbar.dialog.model.ExpansionDirection
import com.squareup.common.toolbar.view.ToolbarButton
import com.squareup.messages.ui.conversation.impl.R

internal object OverflowButton : ToolbarButton.Button(R.drawable.icon_action_overflow, ExpansionDirection.DownLeft)
