/*
 * Runs a card-ordering flow as a workflow with two states. In the first state it renders a prep
 * child workflow and prefetches stamps. When prep finishes with card settings, it moves to the
 * collecting state and also renders a second child that gathers the order details. Outputs from
 * both children become either state changes or this workflow's own outputs: missing owner name,
 * failure, back, or success. State is written to a snapshot as parcel bytes and read back in
 * initialState; if there are no bytes, the flow falls back to the fetching state.
 */
package com.squareup.balance.squarecard.order

import android.os.Parcel
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.customization.stamps.OrderSquareCardStampRequester
import com.squareup.balance.squarecard.order.OrderSquareCardOutput.BackFromOrderSquareCard
import com.squareup.balance.squarecard.order.OrderSquareCardOutput.CardOrderedSuccessfully
import com.squareup.balance.squarecard.order.OrderSquareCardOutput.CardOrderingFailed
import com.squareup.balance.squarecard.order.OrderSquareCardOutput.MissingOwnerName
import com.squareup.balance.squarecard.order.OrderSquareCardState.CollectingOrderInformation
import com.squareup.balance.squarecard.order.OrderSquareCardState.FetchingCustomizationSettings
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoOutput.BackFromOrderSquareCardCollectingInfo
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoOutput.ExitOrderFlow
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoOutput.FinishOrderSquareCardCollectingInfo
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoProps
import com.squareup.balance.squarecard.order.collect.OrderSquareCardCollectingInfoWorkflow
import com.squareup.balance.squarecard.order.manager.CheckingRebrandSquareCardStateManager
import com.squareup.balance.squarecard.order.manager.DefaultOrderSquareCardStateManager
import com.squareup.balance.squarecard.order.prep.CardOrderingPrepOutput
import com.squareup.balance.squarecard.order.prep.CardOrderingPrepProps
import com.squareup.balance.squarecard.order.prep.CardOrderingPrepWorkflow
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * The collecting-info workflow arrives as a Provider and is fetched with get() on each render in
 * the collecting state, not when this class is built.
 */
internal class OrderSquareCardWorkflow @Inject constructor(
  private val stampsRequester: OrderSquareCardStampRequester,
  private val checkingRebrand: CheckingRebrand,
  private val cardOrderingPrepWorkflow: CardOrderingPrepWorkflow,
  private val cardOrderingCollectingInfoWorkflow: Provider<OrderSquareCardCollectingInfoWorkflow>
) : StatefulWorkflow<OrderSquareCardProps, OrderSquareCardState, OrderSquareCardOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * A single shared instance, so repeated renders in the fetching state keep one running worker.
   * It starts fetching when first run and cancels outstanding requests once a render stops running
   * it, for example after moving to CollectingOrderInformation.
   */
  private val stampsPrefetchWorker = object : LifecycleWorker() {
    override fun onStarted() {
      stampsRequester.fetchStamps()
    }

    override fun onStopped() {
      stampsRequester.cancelRequests()
    }
  }

  override fun initialState(
    props: OrderSquareCardProps,
    snapshot: Snapshot?
  ): OrderSquareCardState {
    // Restore the parcelled state when the snapshot carries any bytes.
    return snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        // A null snapshot or a zero-length byte array skips this block and yields
        // FetchingCustomizationSettings.
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0)
        // The !! throws if the parcel holds a null parcelable instead of a state.
        val state = parcel.readParcelable<OrderSquareCardState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        state
      } ?: OrderSquareCardState.FetchingCustomizationSettings
  }

  /**
   * The state is turned into parcel bytes here, and initialState reads those bytes back, so every
   * state type must be Parcelable.
   */
  override fun snapshotState(state: OrderSquareCardState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: OrderSquareCardProps,
    renderState: OrderSquareCardState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The key is the current state's class name, so each state change gives the prep child a new
    // identity. Its old state is dropped and prep starts over when the flow returns to fetching.
    val screens = context.renderChild(
      cardOrderingPrepWorkflow,
      CardOrderingPrepProps(skipInitialScreen = renderProps.skipInitialScreen),
      key = renderState::class.simpleName!!
    ) { output ->
      action {
        // PrepCompleted is matched by type because it carries cardSettings, while the other
        // outputs are compared by equality. Any other output changes neither state nor output.
        when {
          output is CardOrderingPrepOutput.PrepCompleted ->
            state = CollectingOrderInformation(output.cardSettings)
          output == CardOrderingPrepOutput.PrepFailedNoOwnerName ->
            setOutput(MissingOwnerName)
          output == CardOrderingPrepOutput.PrepFailed ->
            setOutput(CardOrderingFailed)
          output == CardOrderingPrepOutput.ExitWithoutError ->
            setOutput(BackFromOrderSquareCard)
        }
      }
    }

    return when (renderState) {
      is FetchingCustomizationSettings -> {
        // Prefetches stamps while in this state; requests are cancelled once the worker stops.
        context.runningWorker(stampsPrefetchWorker)

        screens
      }
      is CollectingOrderInformation -> {
        // The prep screens are included in both states. In the merged map, a layer key that both
        // children use takes the collecting child's screen.
        screens + context.renderChild(
          cardOrderingCollectingInfoWorkflow.get(),
          OrderSquareCardCollectingInfoProps(
            cardSettings = renderState.cardSettings,
            cardStateManager = if (checkingRebrand.isActive()) {
              CheckingRebrandSquareCardStateManager
            } else DefaultOrderSquareCardStateManager
          )
        ) { output ->
          when (output) {
            ExitOrderFlow -> action { setOutput(BackFromOrderSquareCard) }
            // Backing out of collection either leaves the whole flow or returns to prep, depending
            // on the props at render time.
            BackFromOrderSquareCardCollectingInfo -> backOrFinish(props = renderProps)
            FinishOrderSquareCardCollectingInfo -> action { setOutput(CardOrderedSuccessfully) }
          }
        }
      }
    }
  }

  /**
   * If skipInitialScreen is true, back exits the flow. Otherwise the state returns to
   * FetchingCustomizationSettings, which changes the prep child's key and restarts both prep and
   * the stamp prefetch.
   */
  private fun backOrFinish(props: OrderSquareCardProps) = action {
    if (props.skipInitialScreen) {
      setOutput(BackFromOrderSquareCard)
    } else {
      state = FetchingCustomizationSettings
    }
  }
}
