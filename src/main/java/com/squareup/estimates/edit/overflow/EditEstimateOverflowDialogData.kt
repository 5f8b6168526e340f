/*
 * Builds the overflow sheet's button list from the estimate's edit state and emits it once. The
 * draft check comes first. A draft gets save-and-close plus a delete button with a confirm step,
 * and a new non-draft estimate gets only save as draft. Any other estimate gets no buttons.
 */
package com.squareup.estimates.edit.overflow

import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

data class EditEstimateOverflowDialogData(val buttonData: List<SectionElement>) {
  class Factory @Inject constructor(private val res: Res) {
    fun create(
      editEstimateContext: EditEstimateContext,
    ): Observable<EditEstimateOverflowDialogData> {
      // Checked before the type test, so a new estimate that is a draft gets the two draft
      // buttons.
      val buttonData = if (editEstimateContext.isDraft) {
        listOf(
            SectionElement.ButtonData(
                title = res.getString(R.string.invoice_edit_save_and_close),
                event = EventKey.SAVE_AS_DRAFT
            ),
            SectionElement.ConfirmButtonData(
                initialText = res.getString(R.string.invoice_edit_delete_draft),
                confirmText = res.getString(
                    com.squareup.invoices.estimates.R.string.confirm_delete_estimate
                ),
                event = EventKey.DELETE_DRAFT
            )
        )
      } else if (editEstimateContext is EditEstimateContext.NewEstimate) {
        // Same event as the draft save-and-close, with a different title.
        listOf(
            SectionElement.ButtonData(
                title = res.getString(R.string.invoice_edit_save_as_draft),
                event = EventKey.SAVE_AS_DRAFT
            ))
      } else {
        // An existing, non-draft estimate gets an empty sheet.
        emptyList()
      }
      // Emits one value and completes, so the list is not rebuilt while shown.
      return Observable.just(EditEstimateOverflowDialogData(buttonData))
    }
  }

  /**
   * Keys used to relay button click events.
   */
  enum class EventKey {
    SAVE_AS_DRAFT,
    DELETE_DRAFT,
  }
}
