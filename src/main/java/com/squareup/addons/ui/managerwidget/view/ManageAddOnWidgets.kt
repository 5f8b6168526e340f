package com.squareup.addons.ui.managerwidget.view

import android.view.View
import com.squareup.addons.ui.managerwidget.R

/**
 * Finds the first [ManageAddOnWidget] in a view hierarchy or throws.
 */
@Throws(IllegalArgumentException::class)
fun View.findManageAddOnWidget(): ManageAddOnWidget =
    findViewById(R.id.manage_addon_widget)
    ?: throw IllegalArgumentException("No ${ManageAddOnWidget::class.simpleName} found.")
