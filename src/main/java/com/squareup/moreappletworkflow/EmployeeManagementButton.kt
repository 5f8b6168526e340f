/*
 * Holds the text and click handler for an employee management button.
 */
package com.squareup.moreappletworkflow

import com.squareup.ui.model.resources.TextModel

data class EmployeeManagementButton(val text : TextModel<CharSequence>, val onClick: () -> Unit)
