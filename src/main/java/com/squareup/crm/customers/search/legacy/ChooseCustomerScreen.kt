/*
 * Describes one frame of the choose-customer layer for the view to draw: title, message, editable
 * search text, customer rows and flags for progress versus content, plus callbacks for reaching
 * the end of the list and going back.
 */
package com.squareup.crm.customers.search.legacy

import com.squareup.analytics.RegisterViewName
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

data class ChooseCustomerScreen(
  val title: TextModel<String>,
  val message: TextModel<String>,
  val closeIcon: UpIcon,
  val searchText: WorkflowEditableText,
  val rows: List<ChooseCustomerRow>,
  val showProgressView: Boolean,
  val showContent: Boolean,
  val onEndOfList: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering {
  /**
   * Each frame reports the same analytics view name, whatever the search text or rows.
   */
  override val loggedName: String
    get() = RegisterViewName.CRM_CHOOSE_CUSTOMER.value
}
