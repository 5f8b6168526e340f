/*
 * Runs tender selection as a two-state workflow. While Selecting, it renders a SelectTenderScreen
 * whose rows come from looking up each offered key in the tender option map and applying that
 * option's strategies to the display data. Once a tender is picked, it renders that option's child
 * workflow instead. The state is saved as a Parcelable snapshot, so a restored workflow resumes
 * inside the same tender's workflow. Only results other than Canceled reach the parent.
 */
package com.squareup.checkoutflow.selecttender

import android.os.Parcelable
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.selecttender.RealSelectTenderWorkflow.SelectTenderState
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderOptionValue
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Shows the tenders' rows, as the tender option map draws them from the sale's display data, and
 * runs the picked tender's workflow for the amount to collect. A tender that is backed out of
 * shows the selection again; one that ends otherwise ends this workflow.
 */
@ContributesBinding(ActivityScope::class)
class RealSelectTenderWorkflow @Inject constructor(
  private val tenderOptionMap: TenderOptionMap,
  private val analytics: Analytics
) : StatefulWorkflow<SelectTenderProps, SelectTenderState, SelectTenderOutput,
  Map<PosLayering, Screen<*, *>>>(),
  SelectTenderWorkflow {

  sealed class SelectTenderState : Parcelable {
    @Parcelize
    object Selecting : SelectTenderState()

    /** The tender under [key] runs its workflow. */
    @Parcelize
    data class InTenderOption(val key: TenderOption.TenderOptionKey) : SelectTenderState()
  }

  /**
   * With no snapshot, the workflow starts on the tender list.
   */
  override fun initialState(
    props: SelectTenderProps,
    snapshot: Snapshot?
  ): SelectTenderState = snapshot?.toParcelable<SelectTenderState>() ?: SelectTenderState.Selecting

  override fun snapshotState(state: SelectTenderState): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: SelectTenderProps,
    renderState: SelectTenderState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (renderState) {
    SelectTenderState.Selecting -> {
      val sink = context.actionSink
      // The same display data feeds every row's strategies and the split button. While a split is
      // already under way, canSplitTender is false.
      val displayData = renderProps.displayData
      SelectTenderScreen(
        rows = renderProps.tenderOptions.map { key ->
          val option = tenderOptionMap.getTenderOption(key)
          SelectTenderScreen.TenderRow(
            title = option.titleStrategy(displayData),
            value = when (val value = option.valueStrategy(displayData)) {
              // Label and action values both show as plain text beside the title. Only
              // NoTenderOptionValue leaves the row with no value.
              TenderOptionValue.NoTenderOptionValue -> null
              is TenderOptionValue.TenderOptionLabelValue -> value.text
              is TenderOptionValue.TenderOptionActionValue -> value.text
            },
            isEnabled = option.isEnabledStrategy(displayData),
            onClick = { sink.send(selectTender(key)) }
          )
        },
        canSplitTender = !displayData.isSplitTender,
        onSplitTender = { sink.send(finish(SelectTenderOutput.SplitTender)) },
        onClose = { sink.send(finish(SelectTenderOutput.Closed)) }
      ).asLegacyScreen().toPosLayer(PosLayering.BODY)
    }
    is SelectTenderState.InTenderOption -> context.renderChild(
      tenderOptionMap.getTenderOption(renderState.key).workflow,
      TenderOptionInput(
        renderProps.displayData.amountToCollect,
        renderProps.displayData.isSplitTender
      ),
      renderState.key.key
    ) { result -> tenderOptionEnded(result) }
  }

  private fun selectTender(
    key: TenderOption.TenderOptionKey
  ) = action("selectTender") {
    val option = tenderOptionMap.getTenderOption(key)
    // The tap is logged before the option decides what selecting it does, so it is logged even
    // when the result is Canceled.
    analytics.logTap(option.tapName)
    // LaunchWorkflow moves to InTenderOption, which renders the option's workflow on the next
    // render pass. HandleResult skips the workflow, and the state stays Selecting.
    when (val selected = option.onTenderSelected()) {
      TenderSelectedAction.LaunchWorkflow -> state = SelectTenderState.InTenderOption(key)
      is TenderSelectedAction.HandleResult -> {
        // A Canceled result emits nothing, so the list stays up. Any other result goes straight to
        // the parent.
        if (selected.result != TenderOptionResult.Canceled) {
          setOutput(SelectTenderOutput.TenderOptionFinished(selected.result))
        }
      }
    }
  }

  private fun tenderOptionEnded(
    result: TenderOptionResult
  ): WorkflowAction<SelectTenderProps, SelectTenderState, SelectTenderOutput> =
    action("tenderOptionEnded") {
      // The state goes back to Selecting for every result. A canceled child therefore shows the
      // list again, and for any other result the parent gets the output while this workflow is
      // already back on the list.
      state = SelectTenderState.Selecting
      if (result != TenderOptionResult.Canceled) {
        setOutput(SelectTenderOutput.TenderOptionFinished(result))
      }
    }

  /**
   * Split and close change no state; they only pass their output to the parent.
   */
  private fun finish(output: SelectTenderOutput) = action("finish") { setOutput(output) }
}
