/*
 * Binds a DeliveryMethodV2Screen rendering to a Mosaic layout: an action bar with a back arrow
 * above an inset recycler. The recycler draws each entry of the rendering's rowDataSource as
 * either a radio-style method row or a body-text info row. Taps and back presses call back into
 * the rendering's lambdas.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import android.text.method.LinkMovementMethod
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.mosaic.recycler
import com.squareup.features.invoices.shared.edit.workflow.R as InvoicesR
import com.squareup.features.invoices.shared.edit.workflow.impl.R as InvoicesImplR
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.row
import com.squareup.noho.CheckType
import com.squareup.noho.NohoLabel
import com.squareup.noho.R as NohoR
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.mosaic.mosaicBinding

val DeliveryMethodV2Binding: BasePosViewBuilder.Binding =
  mosaicBinding<DeliveryMethodV2Screen> { rendering, _ ->
      backHandler = { rendering.onBack() }
      blueprint {
        vertical {
          nohoActionBar {
            title = string(InvoicesR.string.invoice_delivery_method_title)
            // The up button gets the same onBack as the system back handler, so both exits behave
            // alike.
            setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
          }
          inset(dimen(NohoR.dimen.noho_gutter_card_horizontal), dimen(NohoR.dimen.noho_gap_8)) {
            recycler<_, DeliveryMethodV2Row> {
              id = InvoicesImplR.id.delivery_methods_recycler

              config = {
                stableId {
                  // Each id is a hash of the row's label, so a row keeps its id across renderings
                  // while its label is unchanged; info labels are hashed through toString so the
                  // id follows the text.
                  when (it) {
                    is DeliveryMethodV2Row.MethodRow -> it.label.hashCode().toLong()
                    is DeliveryMethodV2Row.InfoRow -> it.label.toString().hashCode().toLong()
                  }
                }

                extension(EdgesExtensionSpec<DeliveryMethodV2Row>().apply { default = 0 })

                mosaicRow<_, DeliveryMethodV2Row.MethodRow> { _, method ->
                  row {
                    label = string(method.label)
                    checkType = CheckType.RADIO
                    checked = method.isSelected
                    // The new checked value is ignored; the row only tells the rendering it was
                    // picked.
                    onCheckedChange = { method.onDeliveryMethodV2Updated() }
                    custom {
                      // Set on every bind, so the enabled state tracks each new rendering.
                      isEnabled = method.isEnabled
                    }
                  }
                }

                mosaicRow<_, DeliveryMethodV2Row.InfoRow> { _, row ->
                  label {
                    type = NohoLabel.Type.BODY_2
                    text = FixedText(row.label)
                    // Applied once when the view is created; LinkMovementMethod makes links inside
                    // the label text clickable.
                    customOnce {
                      val offset = dimen(NohoR.dimen.noho_gap_16).toOffset(context)
                      setPadding(0, offset, 0, offset)
                      movementMethod = LinkMovementMethod.getInstance()
                    }
                  }
                }
              }

              // Rebound on each rendering, so the rows always reflect the latest screen state.
              data = rendering.rowDataSource
            }
          }
        }
      }
    }
