/*
 * Renders a full-screen editor for invoice payment conditions: an action bar with back and save, a
 * subtitle row, and a multi-line text field bound to workflow-owned editable text. The rendering
 * only carries the text and two callbacks, so typed edits flow through WorkflowEditableText while
 * saving or leaving is decided by whoever built the rendering.
 */
package com.squareup.invoice.edit.workflows.editpaymentconditions

import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.R
import com.squareup.noho.UpIcon
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setMaxLength
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.ViewFactory

data class EditPaymentConditionsScreen(
  val paymentConditions: WorkflowEditableText,
  val onSave: () -> Unit,
  val onBack: () -> Unit
) : LayerViewRendering<EditPaymentConditionsScreen> {

  override val viewFactory: ViewFactory<EditPaymentConditionsScreen> =
    mosaicViewFactory<EditPaymentConditionsScreen>(
        R.style.Theme_Noho,
    ) { rendering, _ ->
      setBackHandler { rendering.onBack() }

      blueprint {
        vertical {
          nohoActionBar {
            setTitle(string(com.squareup.common.invoices.R.string.payment_conditions_title))
            setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
            // Save passes onSave straight through as the button command; the text is not checked
            // or changed here before saving.
            setActionButton(
                style = NohoActionButtonStyle.SECONDARY,
                label = string(com.squareup.common.strings.R.string.save),
                command = rendering.onSave
            )
          }

          inset(
              horizontalInset = dimen(R.dimen.noho_gutter_card_horizontal),
              verticalInset = dimen(R.dimen.noho_gap_8),
          ) {
            vertical {
              // A label row above the text field, showing the payment conditions subtitle.
              add(RowUiModel(createParams()).apply {
                label = string(
                    com.squareup.invoice.edit.workflows.impl.R.string.invoice_payment_conditions_subtitle
                )
              })
              workflowEdit {
                id = com.squareup.invoice.edit.workflows.impl.R.id.edit_payment_conditions_field
                workflowEditableText = rendering.paymentConditions
                // Turns the edit field into a multi-line box nine lines tall, capped at 2000
                // characters, and gives it focus with the keyboard shown.
                customOnce {
                  setSingleLine(false)
                  setMaxLength(VALUE_MAX_LENGTH)
                  setLines(PAYMENT_CONDITION_LINES)
                  focusAndShowKeyboard()
                  // Hide the keyboard once the field loses focus.
                  setOnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus) {
                      view.hideSoftKeyboard()
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

  private companion object {
    /**
     * Visible height of the edit field, in lines of text.
     */
    const val PAYMENT_CONDITION_LINES = 9
    /**
     * Highest number of characters the edit field accepts.
     */
    const val VALUE_MAX_LENGTH = 2000
  }
}
