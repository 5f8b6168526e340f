/*
 * Builds the overflow buttons for the edit invoice flow from the editing context and emits them
 * once as a single-value Observable. Each button carries an EventKey so that the handler can tell
 * which action was chosen. The list depends on whether the invoice is a draft or new.
 */
package com.squareup.invoices.editv2.overflow

import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

data class EditInvoiceOverflowDialogData(
  val buttonData: List<SectionElement>
) {
  enum class EventKey {
    SAVE_AS_DRAFT,
    DELETE_DRAFT,
  }

  class Factory @Inject constructor(
    private val res: Res
  ) {
    fun create(editInvoiceContext: EditInvoiceContext): Observable<EditInvoiceOverflowDialogData> {
      // A draft gets a save-and-close button plus a delete button that asks for confirmation
      // first.
      return if (editInvoiceContext.isDraft) {
        // A recurring series uses different confirmation text from a single draft.
        val deleteConfirmMessage = if (editInvoiceContext.isEditingSeries) {
          R.string.invoice_edit_delete_draft_recurring_confirm
        } else {
          R.string.invoice_edit_delete_draft_confirm
        }
        Observable.just(
            EditInvoiceOverflowDialogData(
                listOf(
                    SectionElement.ButtonData(
                        res.getString(R.string.invoice_edit_save_and_close),
                        EventKey.SAVE_AS_DRAFT
                    ),
                    SectionElement.ConfirmButtonData(
                        res.getString(R.string.invoice_edit_delete_draft),
                        res.getString(deleteConfirmMessage),
                        EventKey.DELETE_DRAFT
                    )
                )
            )
        )
      } else {

        Observable.just(
            EditInvoiceOverflowDialogData(
                if (editInvoiceContext.isNew) {
                  listOf(
                      SectionElement.ButtonData(
                          res.getString(R.string.invoice_edit_save_as_draft),
                          EventKey.SAVE_AS_DRAFT
                      )
                  )
                } else {
                  listOf()
                }
            )
        )
      }
    }
  }
}
