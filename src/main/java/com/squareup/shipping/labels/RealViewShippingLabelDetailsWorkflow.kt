/*
 * State moves from Loading to Loaded or LoadFailed, and Loaded goes to Voiding when void is
 * clicked. Voiding either outputs Unit or returns to Loaded with voidFailed. The workers run only
 * while render sees their state, so each request is tied to one state and ends when the state
 * changes. Output Unit means done, whether closed or voided.
 */
package com.squareup.shipping.labels

import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject
import telleno.SearchShippingLabelsRequestBody
import telleno.ShippingLabelResponseBody
import telleno.ShippingLabelsService
import telleno.VoidShippingLabelRequestBody

/**
 * Loads the label of one fulfillment through [ShippingLabelsService.searchShippingLabels] and
 * shows it; its tracking page and the label itself (to print) open in the browser. Until the order
 * is finished, the label can be voided through [ShippingLabelsService.voidShippingLabel].
 */
class RealViewShippingLabelDetailsWorkflow @Inject constructor(
  private val shippingLabelsService: ShippingLabelsService,
  private val browserLauncher: BrowserLauncher
) : StatefulWorkflow<ViewShippingLabelDetailsInput, RealViewShippingLabelDetailsWorkflow.State, Unit,
  LayerRendering>(),
  ViewShippingLabelDetailsWorkflow {

  /**
   * Only Loaded carries a label to show. Voiding keeps the label so that a failed void can return
   * to it.
   */
  sealed class State {
    object Loading : State()
    object LoadFailed : State()
    data class Loaded(
      val label: ShippingLabelResponseBody,
      val voidFailed: Boolean = false
    ) : State()
    data class Voiding(val label: ShippingLabelResponseBody) : State()
  }

  override fun initialState(
    props: ViewShippingLabelDetailsInput,
    snapshot: Snapshot?
  ): State = State.Loading

  override fun render(
    renderProps: ViewShippingLabelDetailsInput,
    renderState: State,
    context: RenderContext
  ): LayerRendering {
    // The key "label" keeps one search running across renders while the state stays Loading.
    if (renderState == State.Loading) {
      context.runningWorker(
        shippingLabelsService.searchShippingLabels(
          renderProps.orderId,
          renderProps.fulfillmentId,
          SearchShippingLabelsRequestBody(renderProps.locationId, renderProps.orderVersion)
        ).successOrFailure().asWorker(),
        "label"
      ) { result ->
        action {
          // LoadFailed is final here, with no retry; the screen shows no tracking or void, and
          // only close works.
          state = when (result) {
            is SuccessOrFailure.HandleSuccess -> State.Loaded(result.response)
            is SuccessOrFailure.ShowFailure -> State.LoadFailed
          }
        }
      }
    }
    // The void request starts on entering Voiding and stops with any state change.
    if (renderState is State.Voiding) {
      context.runningWorker(
        shippingLabelsService.voidShippingLabel(
          renderProps.orderId,
          renderProps.fulfillmentId,
          VoidShippingLabelRequestBody(renderProps.locationId, renderProps.orderVersion)
        ).successOrFailure().asWorker(),
        "void"
      ) { result ->
        action {
          // A successful call counts only when its body reports success; any other answer counts
          // as a failed void.
          if (result is SuccessOrFailure.HandleSuccess && result.response.success) {
            setOutput(Unit)
          } else {
            // Going back to Loaded shows the label again, now with the void marked failed.
            state = State.Loaded(renderState.label, voidFailed = true)
          }
        }
      }
    }
    // The label is null in every state but Loaded, including Voiding, so no button can act on a
    // label during a void.
    val loaded = renderState as? State.Loaded
    val label = loaded?.label
    return ViewShippingLabelDetailsScreen(
      label = label,
      loadFailed = renderState == State.LoadFailed,
      voidFailed = loaded?.voidFailed == true,
      onViewTracking = context.eventHandler {
        // A missing or empty tracking URL makes the click do nothing.
        label?.trackingUrl?.takeIf { it.isNotEmpty() }?.let { browserLauncher.launchBrowser(it) }
      },
      onPrint = label?.labelUrls?.firstOrNull()?.let { labelUrl ->
        context.eventHandler { browserLauncher.launchBrowser(labelUrl.url) }
      },
      onVoid = if (label == null || renderProps.isOrderFinished) {
        // A finished order, or no loaded label, hides void.
        null
      } else {
        // Clicking void only switches state; the next render starts the void worker.
        context.eventHandler { state = State.Voiding(label) }
      },
      onClose = context.eventHandler { setOutput(Unit) }
    )
  }

  /**
   * There is no snapshot, so a restore loads the label again.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
