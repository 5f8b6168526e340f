/*
 * Runs the card disputes flow in two states: a list of disputes filtered by a dispute type, or
 * that list with one dispute's details stacked on top. The list child is rendered in both states,
 * and the detail child only in the details state. Both are wrapped in a back stack on the body
 * layer. State persists through parcel snapshots, and the flow emits Unit when the user backs out
 * of the list.
 */
package com.squareup.balance.squarecard.disputes

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.squarecard.disputes.SquareCardDisputesWorkflowState.DisplayingDisputeDetails
import com.squareup.balance.squarecard.disputes.SquareCardDisputesWorkflowState.DisplayingListOfDisputes
import com.squareup.balance.squarecard.disputes.data.SquareCardDisputeType
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputesDetailOutput
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputesDetailProps
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputesDetailWorkflow
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListOutput.BackFromDisputesList
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListOutput.SelectedDispute
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListOutput.SelectedDisputeType
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListProps
import com.squareup.balance.squarecard.disputes.list.SquareCardDisputesListWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.container.inversion.AsLayerRendering
import com.squareup.dagger.ActivityScope
import com.squareup.user.UserToken
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.workflow1.ui.backstack.BackStackScreen
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = SquareCardDisputesWorkflow::class)
class RealSquareCardDisputesWorkflow @Inject constructor(
  private val squareCardDisputesListWorkflow: SquareCardDisputesListWorkflow,
  private val disputesDetailWorkflow: SquareCardDisputesDetailWorkflow,
  @UserToken private val userToken: String
) : StatefulWorkflow<Unit, SquareCardDisputesWorkflowState, Unit, Map<PosLayering, Screen<*, *>>>(),
    SquareCardDisputesWorkflow {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): SquareCardDisputesWorkflowState {
    // A non-empty snapshot is unmarshalled into a Parcel and its parcelable state is read back,
    // and the parcel is recycled afterward. A missing or empty snapshot starts on the in-progress
    // list.
    return snapshot?.bytes()?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val output = Parcel.obtain()
          output.run {
            val buffer = bytes.toByteArray()
            unmarshall(buffer, 0, buffer.size)
            // unmarshall leaves the read position at the end of the data, so the position is reset
            // to the start before the parcelable is read.
            setDataPosition(0)
            readParcelable<SquareCardDisputesWorkflowState>(Snapshot::class.java.classLoader)!!
          }.also { output.recycle() }
        } ?:
          DisplayingListOfDisputes(SquareCardDisputeType.IN_PROGRESS)
  }

  override fun render(
    renderProps: Unit,
    renderState: SquareCardDisputesWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val disputesListScreen =
      context.renderChild(
          child = squareCardDisputesListWorkflow,
          props = SquareCardDisputesListProps(userToken, renderState.type)
      ) {
        // Picking a type swaps the list filter and drops any open detail. Picking a dispute keeps
        // the current type, so going back returns to the same filtered list.
        action {
          when (it) {
            is BackFromDisputesList -> setOutput(Unit)
            is SelectedDisputeType -> state = DisplayingListOfDisputes(it.type)
            is SelectedDispute -> state = DisplayingDisputeDetails(state.type, it.dispute)
          }
        }
      }

    val overlayScreen = when (renderState) {
      is DisplayingListOfDisputes -> null
      is DisplayingDisputeDetails -> {
        context.renderChild(
            child = disputesDetailWorkflow,
            props = SquareCardDisputesDetailProps(renderState.dispute)
        ) {
          action {
            when (it) {
              // Going back rebuilds the list state from the type kept in the detail state.
              SquareCardDisputesDetailOutput.GoBack -> state =
                  DisplayingListOfDisputes(state.type)
            }
          }
        }
      }
    }

    // The detail screen sits above the list, so it shows as the top of the back stack while the
    // list stays beneath it.
    val screen = if (overlayScreen != null) {
      BackStackScreen(
          disputesListScreen,
          overlayScreen
      )
    } else {
      BackStackScreen(
          disputesListScreen
      )
    }

    return AsLayerRendering(screen).asLegacyScreen()
        .toPosLayer(PosLayering.BODY)
  }

  /**
   * Writes the state in the parcel snapshot format that initialState reads back.
   */
  override fun snapshotState(state: SquareCardDisputesWorkflowState): Snapshot {
    return state.toSnapshot()
  }
}
