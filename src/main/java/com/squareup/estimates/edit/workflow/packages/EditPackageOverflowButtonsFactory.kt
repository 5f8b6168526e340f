/*
 * Builds the package overflow buttons: an optional Duplicate button and a Delete button that needs
 * a confirming tap. Each button carries an EventKey that names its action.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.impl.R
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.util.Res
import javax.inject.Inject

class EditPackageOverflowButtonsFactory @Inject constructor(
  private val res: Res
) {
  /**
   * listOfNotNull drops the null, so the result is [Delete] or [Duplicate, Delete].
   */
  fun create(
    showDuplicate: Boolean
  ): List<SectionElement> = listOfNotNull(
      if (showDuplicate)
        SectionElement.ButtonData(
            title = res.getString(R.string.duplicate),
            event = EventKey.DUPLICATE
        )
      else
        null,
      SectionElement.ConfirmButtonData(
          initialText = res.getString(R.string.delete),
          confirmText = res.getString(R.string.confirm_delete),
          event = EventKey.DELETE
      )
  )

  enum class EventKey {
    DUPLICATE,
    DELETE
  }
}
