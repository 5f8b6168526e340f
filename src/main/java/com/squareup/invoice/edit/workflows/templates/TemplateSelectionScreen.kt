/*
 * Renders a template picker made of an action bar, a helper label, a hairline, a scrolling list of
 * checkable rows with one row per template, and an apply button. The screen keeps no state of its
 * own: each row's checkmark comes from comparing its template with selectedTemplate, and choices
 * leave only through the callbacks. So the parent must send a new rendering with the chosen
 * template before the check moves. Back and the X button both call onCancel, a row tap calls
 * onSelected, and apply calls onNext.
 */
package com.squareup.invoice.edit.workflows.templates

import android.view.View
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.ViewFactory

/** Rendering that allows the seller to choose between different templates for an invoice */
internal data class TemplateSelectionScreen(
  val selectedTemplate: InvoiceTemplate,
  val allTemplates: List<InvoiceTemplate>,
  val onSelected: (InvoiceTemplate) -> Unit,
  val onCancel: () -> Unit,
  val onNext: () -> Unit
) : MarketScreen, LayerViewRendering<TemplateSelectionScreen> {

  // Each update gets the latest rendering, so the checkmark, the list and the callbacks follow it.
  override val viewFactory: ViewFactory<TemplateSelectionScreen> = mosaicViewFactory<TemplateSelectionScreen>(
    com.squareup.noho.R.style.Theme_Noho
  ) { rendering, _ ->

    setBackHandler { rendering.onCancel() }

    blueprint {
      vertical {
        nohoActionBar {
          // The X up button ends the screen the same way as system back, so both paths reach the
          // same onCancel handling.
          setUpButton(UpIcon.X) { rendering.onCancel() }
          setTitle(string(R.string.select_a_template))
        }

        // The label's side padding uses the same card gutter as the rows below, so the text lines
        // up with the row labels.
        label {
          text = string(R.string.select_a_template_helper_message)
          customOnce {
            // left, top, right, bottom
            setPadding(
              FourDimenModel.absolute(
                dimen(com.squareup.noho.R.dimen.noho_gutter_card_horizontal),
                32.dp,
                dimen(com.squareup.noho.R.dimen.noho_gutter_card_horizontal),
                dimen(com.squareup.noho.R.dimen.noho_gap_16)
              )
            )
          }
        }

        horizontalHairline()

        extend {
          val templatesRecycler =
            RecyclerUiModel<MosaicUpdateContext.MosaicItemParams, InvoiceTemplate>(createParams())
              .locals(locals)
          // The recycler config sets the edge extension and a single row spec that matches every
          // InvoiceTemplate, so every item in the data source gets a checkable row.
          templatesRecycler.config = {

            extension(
              EdgesExtensionSpec<InvoiceTemplate>().apply {
                default = 8
              }
            )

            // One checkable row per template.
            val templateRow = BinderRowSpec<InvoiceTemplate, InvoiceTemplate, NohoCheckableRow>(
              { it is InvoiceTemplate },
              { creatorContext ->
                NohoCheckableRow(creatorContext.context).apply { type = CheckType.CHECK }
              }
            )
            templateRow.bind { _, template, row ->
              row.isChecked = template == rendering.selectedTemplate
              row.label = template.template_name
              // A new listener is attached on every bind, so a recycled row reports the template
              // it now shows. The debounce keeps a burst of taps from firing onSelected several
              // times.
              row.setOnClickListener(object : DebouncedOnClickListener() {
                override fun doClick(view: View) {
                  rendering.onSelected(template)
                }
              })

              // Passing one dimension gives the same gutter on all four sides of the row.
              row.setPadding(
                FourDimenModel.of(
                  ResourceDimen(com.squareup.noho.R.dimen.noho_gutter_card_horizontal)
                )
              )
            }
            row(templateRow)
          }
          // The data source is rebuilt from allTemplates on each update. An empty list shows no
          // rows, but the apply button still appears.
          templatesRecycler.data = rendering.allTemplates.toDataSource()
          add(templatesRecycler)
        }

        add(
          ButtonUiModel(createParams()).apply {
            text = string(com.squareup.common.strings.R.string.apply)
            // onNext takes no template, so the parent must already hold the pick reported through
            // onSelected.
            onClick = { rendering.onNext() }
          }
        )
      }
    }
  }
}
