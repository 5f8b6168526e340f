package com.squareup.messages.ui.home.renderer

import com.squareup.common.toolbar.view.ToolbarButton
import com.squareup.messages.ui.home.impl.R

/** Shows the drawer menu icon. */
internal object DrawerButton : ToolbarButton.Button(drawableRes = R.drawable.icon_drawer_menu)
