/*
 * Defines a toolbar button singleton that shows the back-arrow action icon.
 */
package com.squareup.messages.ui.conversation.toolbar

import com.squareup.common.toolbar.view.ToolbarButton
import com.squareup.messages.ui.common.views.R

internal object BackButton : ToolbarButton.Button(R.drawable.icon_action_back)
