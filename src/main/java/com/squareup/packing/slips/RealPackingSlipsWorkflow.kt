/*
 * Drives the packing slip screen from READY, to CREATING when print is pressed, and on to FAILED
 * if the service call fails. Each render rebuilds the requests from the input and shows their
 * count. A successful call opens the returned URL and emits Success with the slip count, while
 * cancel emits Canceled. Nothing is saved in snapshots, so a restored workflow starts again at
 * READY.
 */
package com.squareup.packing.slips

import com.squareup.receiving.SuccessOrFailure
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject
import telleno.PackingSlipRequest
import telleno.PackingSlipsRequestBody
import telleno.ShippingLabelsService

/**
 * Creates the packing slips of an order through [ShippingLabelsService.createPackSlip]: one slip
 * for each shipping label's items and one for the items still pending. The slips come back as a
 * document, opened in the browser, where it prints.
 */
class RealPackingSlipsWorkflow @Inject constructor(
  private val shippingLabelsService: ShippingLabelsService,
  private val browserLauncher: BrowserLauncher
) : StatefulWorkflow<PackingSlipsInput, PackingSlipsScreen.Status, PackingSlipsOutput, LayerRendering>(),
  PackingSlipsWorkflow {

  override fun initialState(
    props: PackingSlipsInput,
    snapshot: Snapshot?
  ): PackingSlipsScreen.Status = PackingSlipsScreen.Status.READY

  override fun render(
    renderProps: PackingSlipsInput,
    renderState: PackingSlipsScreen.Status,
    context: RenderContext
  ): LayerRendering {
    val requests = renderProps.packingSlipRequests()
    // The worker runs only while the state is CREATING. Once the state becomes FAILED, render
    // stops asking for it and it ends. Pressing print again starts a fresh call.
    if (renderState == PackingSlipsScreen.Status.CREATING) {
      val body = PackingSlipsRequestBody(data = requests)
      // The "create" key keeps one running call across re-renders in the CREATING state, rather
      // than starting a new one each time.
      context.runningWorker(
        shippingLabelsService.createPackSlip(body).successOrFailure().asWorker(), "create"
      ) { result ->
        action {
          when (result) {
            is SuccessOrFailure.HandleSuccess -> {
              browserLauncher.launchBrowser(result.response.packSlipUrl)
              // The count reported matches the number of requests sent, and so the number shown on
              // screen.
              setOutput(PackingSlipsOutput.Success(requests.size))
            }
            is SuccessOrFailure.ShowFailure -> state = PackingSlipsScreen.Status.FAILED
          }
        }
      }
    }
    return PackingSlipsScreen(
      numberOfPackingSlips = requests.size,
      status = renderState,
      onPrint = context.eventHandler {
        // With no requests, print leaves the state at READY, so no empty call is ever made.
        if (requests.isNotEmpty()) state = PackingSlipsScreen.Status.CREATING
      },
      onCancel = context.eventHandler { setOutput(PackingSlipsOutput.Canceled) }
    )
  }

  override fun snapshotState(state: PackingSlipsScreen.Status): Snapshot? = null

  /** One request for each shipping label's line items and one for the pending line items. */
  private fun PackingSlipsInput.packingSlipRequests(): List<PackingSlipRequest> {
    // Each shipping label's line items become one list; the map's keys are dropped.
    val labelled = fulfillmentDataList.filterShippingLabelFulfillmentData()
      .mapShippingLabelLineItems()
      .values
    val pending = fulfillmentDataList.filterPendingItemFulfillmentData()
      .flatMap { it.lineItemsData.mapPackingSlipLineItems() }
    // All pending items share one list. Empty lists are dropped, so an order with two labelled
    // packages and nothing pending gives two requests, and an order with no items gives none.
    return (labelled + listOf(pending))
      .filter { it.isNotEmpty() }
      .map { lineItems ->
        PackingSlipRequest(destination, origin, locationId, orderId, orderVersion, lineItems)
      }
  }
}
