/*
 * Defines the screen rendering for the list of saved payment methods and the mosaic binding that
 * draws it: an action bar with a back arrow above an inset recycler. The rendering carries the
 * back handler and a data source of sealed row values. The recycler picks a layout for each row
 * subtype: payment options become radio rows, info rows become linkable body text, spacers become
 * blank views of fixed height, and the add-card entry becomes a secondary button. User actions
 * leave the screen only through callbacks held in the rows or the rendering.
 */
package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.squareup.cycler.DataSource
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.mosaic.recycler
import com.squareup.cycler.row
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.mosaic.components.button
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.row
import com.squareup.noho.CheckType
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.R as NohoR
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.edges
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.util.setMarginTopRes
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicBinding

/**
 * Screen showing the list of payment methods on file.
 *
 * @param onBack Handler for back button and action bar's back arrow.
 */
internal data class EditPaymentMethodsOnFileScreen(
  val onBack: () -> Unit,
  val rowDataSource: DataSource<PaymentMethodsOnFileRow>
) : LayerRendering

val EditPaymentMethodsOnFileBinding = mosaicBinding<EditPaymentMethodsOnFileScreen> { rendering, _ ->
  backHandler = { rendering.onBack() }
  blueprint {
    vertical {
      nohoActionBar {
        title = string(R.string.edit_payment_methods_on_file_title)
        setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
      }
      extend {
        inset(dimen(NohoR.dimen.noho_gutter_card_horizontal), dimen(NohoR.dimen.noho_gap_8)) {
          recycler<_, PaymentMethodsOnFileRow> {
            id = R.id.edit_payment_methods_recycler
            config = {
              // Stable ids are derived from each row's identifying content.
              stableId { row ->
                when (row) {
                  is PaymentMethodsOnFileRow.PaymentOptionRow -> (row.instrumentToken ?: "").hashCode()
                  is PaymentMethodsOnFileRow.InfoRow -> row.label.toString().hashCode()
                  is PaymentMethodsOnFileRow.AddCardRow -> row.label.hashCode()
                  is PaymentMethodsOnFileRow.SpacerRow -> row.id
                }.toLong()
              }
              edges { default = 0 }

              mosaicRow<PaymentMethodsOnFileRow, PaymentMethodsOnFileRow.PaymentOptionRow>(fun MosaicRowSpec<PaymentMethodsOnFileRow, PaymentMethodsOnFileRow.PaymentOptionRow>.() {
                edges = 8
                model { _, rowData ->
                  row {
                    label = string(rowData.label)
                    checkType = CheckType.RADIO
                    checked = rowData.isChecked
                    // Selecting a radio passes the row's token, which may be null, to the row's
                    // callback. Nothing here changes checked, so the new selection shows only when
                    // the data source delivers rows with an updated isChecked.
                    onCheckedChange = {
                      rowData.selectedPaymentMethodCallback(rowData.instrumentToken)
                    }
                  }
                }
              })

              mosaicRow<PaymentMethodsOnFileRow, PaymentMethodsOnFileRow.InfoRow>(fun MosaicRowSpec<PaymentMethodsOnFileRow, PaymentMethodsOnFileRow.InfoRow>.() {
                model { _, rowData ->
                  label {
                    type = NohoLabel.Type.BODY_2
                    text = FixedText(rowData.label)
                    // The gap-20 top padding separates the text from the rows above.
                    // LinkMovementMethod is needed for clickable spans in the label text to
                    // respond to taps.
                    customOnce {
                      val gap20 = dimen(NohoR.dimen.noho_gap_20).toOffset(context)
                      setPadding(0, gap20, 0, 0)
                      movementMethod = LinkMovementMethod.getInstance()
                    }
                  }
                }
              })

              row<PaymentMethodsOnFileRow, PaymentMethodsOnFileRow.SpacerRow, View> {
                edges = 8
                // Spacer rows have no model; each one creates a plain full-width View whose height
                // is the noho_gap_20 dimension in pixels.
                create { context ->
                  view = View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      context.resources.getDimensionPixelSize(NohoR.dimen.noho_gap_20)
                    )
                  }
                }
              }

              mosaicRow<PaymentMethodsOnFileRow, PaymentMethodsOnFileRow.AddCardRow>(fun MosaicRowSpec<PaymentMethodsOnFileRow, PaymentMethodsOnFileRow.AddCardRow>.() {
                model { _, rowData ->
                  button {
                    text = string(rowData.label)
                    type = NohoButtonType.SECONDARY
                    onClick = rowData.addCardOnFileCallback
                    custom {
                      // The top margin lives in the view's layout params, so it can only be set
                      // once they exist; it separates the button from the rows above.
                      if (layoutParams != null) {
                        setMarginTopRes(NohoR.dimen.noho_gap_20)
                      }
                    }
                  }
                }
              })
            }
            data = rendering.rowDataSource
          }
        }
      }
    }
  }
}
