/*
 * Input to the manage-add-on workflow: which add-on to manage.
 */
package com.squareup.addons.ui.managerwidget.workflow

import com.squareup.addons.model.AddOnIdentifier

data class ManageAddOnProps(
  val identifier: AddOnIdentifier
)
