package com.squareup.messages.ui.home.renderer

import com.squareup.common.toolbar.view.ToolbarButton
import com.squareup.messages.ui.common.views.R

/** Shows the close icon. */
internal object CloseButton : ToolbarButton.Button(drawableRes = R.drawable.icon_action_close)
