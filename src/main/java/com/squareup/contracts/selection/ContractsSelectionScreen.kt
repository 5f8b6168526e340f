/*
 * Draws the contract picker as a vertical stack: an action bar, a query field, a scrolling list
 * and a Save button. ContractsSelectionScreenBinding reads a ContractsSelectionScreen rendering
 * and passes its state and callbacks to private helpers. toDataSource builds the list rows from
 * that rendering. A scroll listener calls onLoadMoreContracts as the user nears the end of the
 * list.
 */
package com.squareup.contracts.selection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.contracts.impl.R
import com.squareup.contracts.preview.ContractRow
import com.squareup.cycler.DataSource
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.R as NohoR
import com.squareup.noho.UpIcon
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.ui.DismissableMessageView
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicBinding
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow1.ui.TextController

/**
 * Holds the list state and user callbacks for the contract picker. Contracts whose token is in
 * selectedContractTokens or lockedContractTokens are flagged on their rows.
 */
data class ContractsSelectionScreen(
  val showLoading: Boolean,
  val contracts: List<ContractMetadata>,
  val selectedContractTokens: List<String>,
  val lockedContractTokens: List<String>,
  val query: TextController?,
  val showDashboardPrompt: Boolean,
  val onContractClicked: (contractMetadata: ContractMetadata) -> Unit,
  val onLoadMoreContracts: () -> Unit,
  val onDashboardPromptDismissed: () -> Unit,
  val onPreviewClicked: () -> Unit,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
) : LayerRendering

/**
 * Row id for the dashboard prompt, which the list uses as its stable id.
 */
private const val PROMPT_ROW_ID = 1

/**
 * Number of rows from the end at which scrolling starts asking for more contracts.
 */
private const val NEAR_END_OF_LIST_THRESHOLD = 10

/**
 * The system back gesture and the action bar's X button both call onBack.
 */
val ContractsSelectionScreenBinding = mosaicBinding<ContractsSelectionScreen> { rendering, _ ->
  backHandler = { rendering.onBack() }
  blueprint {
    vertical {
      // The Preview action is shown only when at least one contract is selected.
      actionBar(
          rendering.onBack,
          rendering.selectedContractTokens.isNotEmpty(),
          rendering.onPreviewClicked
      )
      queryField(rendering.query)
      contractsList(rendering)
      bottomButton(rendering.onSave)
    }
  }
}

private fun <P> BlueprintContext<P>.actionBar(
  onBack: () -> Unit,
  showPreview: Boolean,
  onPreviewClicked: () -> Unit
) {
  nohoActionBar {
    title = string(R.string.attach_a_contract)
    setUpButton(UpIcon.X) { onBack() }

    if (showPreview) {
      setActionButton(
          NohoActionButtonStyle.SECONDARY,
          string(CommonStringsR.string.preview)
      ) { onPreviewClicked() }
    }
  }
}

private fun <P> BlueprintContext<P>.queryField(text: TextController?) =
  workflowEdit {
    hint = string(R.string.query_hint)
    textController = text

    // Focus is requested once, when the field is first created, not on every re-render.
    customOnce { requestFocus() }
  }

private fun <P> VerticalBlock<P>.contractsList(rendering: ContractsSelectionScreen) {
  extend {
    // Row ids double as stable ids, so each row type must give each row a distinct id.
    val recycler = RecyclerUiModel<_, Rows>(createParams()).locals(locals)
    recycler.config = {
      stableId { it.id.toLong() }

      row<Rows.DashboardEditPromptRow, DismissableMessageView> { create(DashboardPromptCreator) }

      row<Rows.ContractRow, ContractRow> { create(ContractRowCreator) }

      mosaicRow<Rows, Rows.NoResultsRow>(fun MosaicRowSpec<Rows, Rows.NoResultsRow>.() {
        model(NoResultsRowModelBuilder())
      })

      mosaicRow<Rows, Rows.LoadingRow>(fun MosaicRowSpec<Rows, Rows.LoadingRow>.() {
        model(LoadingRowModelBuilder(this))
      })
    }
    // The data is rebuilt from the current rendering every time it is rendered.
    recycler.data = rendering.toDataSource()
    // More contracts are asked for once the last visible row is near the end of the list.
    recycler.customOnce {
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // The cast assumes the recycler is set up with a LinearLayoutManager.
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          // For example, with 50 items the check passes once the last visible position reaches 40.
          // It runs on every scroll callback, so onLoadMoreContracts can be called many times
          // while the user stays in that range.
          if (layoutManager.findLastVisibleItemPosition() >=
              layoutManager.itemCount - NEAR_END_OF_LIST_THRESHOLD
          ) {
            rendering.onLoadMoreContracts()
          }
        }
      })
    }
    add(recycler)
  }
}

private fun <P> VerticalBlock<P>.bottomButton(onSave: () -> Unit) {
  horizontalHairline()

  // Pads the Save button horizontally by the card gutter and vertically by a 12-step gap.
  inset(
      dimen(NohoR.dimen.noho_gutter_card_horizontal),
      dimen(NohoR.dimen.noho_gap_12)
  ) {
    add(ButtonUiModel(createParams()).apply {
      text = string(CommonStringsR.string.save)
      onClick = { onSave() }
    })
  }
}

/** Rows: optional dashboard prompt, then contracts (or an empty state), then a loading row. */
private fun ContractsSelectionScreen.toDataSource(): DataSource<Rows> = ArrayList<Rows>().apply {
  if (showDashboardPrompt) {
    add(Rows.DashboardEditPromptRow(onDashboardPromptDismissed))
  }

  // While loading, contract rows are shown instead of the empty state.
  if (contracts.isNotEmpty() || showLoading) {
    // A contract is marked selected or locked by matching its contract_token against each token
    // list.
    val contractRows = contracts.map { metadata ->
      Rows.ContractRow(
          metadata,
          selectedContractTokens.any { it == metadata.contract_token },
          lockedContractTokens.any { it == metadata.contract_token },
          { onContractClicked(metadata) }
      )
    }
    addAll(contractRows)
  } else {
    add(Rows.NoResultsRow)
  }

  // The loading row always comes last, after the contracts or the empty state.
  if (showLoading) {
    add(Rows.LoadingRow)
  }
}.toDataSource()
