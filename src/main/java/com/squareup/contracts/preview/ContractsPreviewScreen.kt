/*
 * Renders the contract preview card: an action bar above a recycler list built from the rendering.
 * The system back button and the X up button both call onBack. toDataSource turns the rendering
 * into rows: a lone spinner row while busy, otherwise an instructions label followed by one
 * tappable row per contract. Each contract row's click handler is a closure built in toDataSource,
 * so tapping a row calls onContractClicked with that row's own contract. Rows are matched across
 * updates by the stable ids taken from Rows.id.
 */
package com.squareup.contracts.preview

import android.view.View
import com.squareup.contracts.impl.R
import com.squareup.cycler.DataSource
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.spinnerGlyph
import com.squareup.noho.R as NohoR
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicBinding

/**
 * Rendering for the preview card. isBusy replaces the whole list with a loading spinner, and the
 * two callbacks are invoked from list taps and from back or up navigation.
 */
internal data class ContractsPreviewScreen(
  val isBusy: Boolean,
  val contracts: List<ContractMetadata>,
  val onContractClicked: (ContractMetadata) -> Unit,
  val onBack: () -> Unit
) : LayerRendering

val ContractsPreviewScreenBinding = mosaicBinding<ContractsPreviewScreen> { rendering, _ ->
  backHandler = { rendering.onBack() }

  blueprint {
    vertical {
      nohoActionBar {
        setTitle(string(R.string.preview_contracts))
        setUpButton(UpIcon.X) { rendering.onBack() }
      }

      extend {
        add(
          RecyclerUiModel<_, Rows>(createParams())
            .locals(locals)
            .apply {
              // Stable ids come from Rows.id, which hashes the contract, so two rows holding equal
              // metadata get the same id.
              config = {
                stableId { it.id.toLong() }

                extension(EdgesExtensionSpec<Rows>().apply { default = 10 })

                row<Rows.ContractRow, ContractRow> {
                  create { context ->
                    view = ContractRow(context)
                    bind { _, row ->
                      view.contract = row.contract
                      // A new listener is set on every bind, so a recycled view always forwards to
                      // the onClick of the row it currently shows.
                      view.setOnClickListener(object : DebouncedOnClickListener() {
                        override fun doClick(view: View) {
                          row.onClick()
                        }
                      })
                    }
                  }
                }

                mosaicRow<Rows, Rows.InstructionsRow>(fun MosaicRowSpec<Rows, Rows.InstructionsRow>.() {
                  model { _, _ ->
                    label {
                      text = string(R.string.preview_instructions)
                      customOnce {
                        setPadding(
                          FourDimenModel.of(
                            dimen(NohoR.dimen.noho_gutter_card_horizontal),
                            dimen(NohoR.dimen.noho_gap_12)
                          )
                        )
                      }
                    }
                  }
                })

                mosaicRow<Rows, Rows.LoadingRow>(fun MosaicRowSpec<Rows, Rows.LoadingRow>.() {
                  // Keeps the row spec in a local because inside the spinnerGlyph block this
                  // refers to the spinner model, not the spec whose edges must change.
                  val rowSpec = this
                  model { _, _ ->
                    spinnerGlyph {
                      // The loading row spans the full width of the list.
                      rowSpec.edges = 0
                      customOnce {
                        setPadding(
                          FourDimenModel.of(
                            dimen(NohoR.dimen.noho_gutter_card_horizontal),
                            dimen(NohoR.dimen.noho_gap_12)
                          )
                        )
                      }
                    }
                  }
                })
              }
              data = rendering.toDataSource()
            }
        )
      }
    }
  }
}

private fun ContractsPreviewScreen.toDataSource(): DataSource<Rows> {
  // While busy the contracts are not listed at all, and only the spinner row is shown.
  if (isBusy) {
    return listOf(Rows.LoadingRow).toDataSource()
  }
  val rows = mutableListOf<Rows>()
  // The instructions label always comes first, so an empty contracts list still yields a one-row
  // list.
  rows.add(Rows.InstructionsRow)
  rows.addAll(contracts.map { contract -> Rows.ContractRow(contract) { onContractClicked(contract) } })
  return rows.toDataSource()
}
