package com.squareup.shipping.labels

import com.squareup.container.PosLayering
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject
import telleno.GetPackageWeightRequestBody
import telleno.PurchaseShippingLabelRequestBody
import telleno.ShipmentOptions
import telleno.ShippingBox
import telleno.ShippingCarrier
import telleno.ShippingLabelAddress
import telleno.ShippingLabelsService

/**
 * Buys the shipping label that [ShippingLabelDetails] describe through
 * [ShippingLabelsService.purchaseShippingLabel].
 */
class RealBuyShippingLabelWorkflow @Inject constructor(
  private val shippingLabelsService: ShippingLabelsService
) : StatefulWorkflow<ShippingLabelDetails, RealBuyShippingLabelWorkflow.State, ShippingLabelOutput,
  Map<PosLayering, Screen<*, *>>>(),
  BuyShippingLabelWorkflow {

  enum class State {
    REVIEWING,
    PURCHASING,
    FAILED
  }

  override fun initialState(
    props: ShippingLabelDetails,
    snapshot: Snapshot?
  ): State = State.REVIEWING

  override fun render(
    renderProps: ShippingLabelDetails,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val request = renderProps.toPurchaseRequest()
    if (renderState == State.PURCHASING && request != null) {
      context.runningWorker(
        shippingLabelsService.purchaseShippingLabel(renderProps.orderDetails.orderId, request)
          .successOrFailure()
          .asWorker(),
        "purchase"
      ) { result ->
        action {
          when (result) {
            is SuccessOrFailure.HandleSuccess -> setOutput(ShippingLabelOutput.SuccessfullyPurchased)
            is SuccessOrFailure.ShowFailure -> state = State.FAILED
          }
        }
      }
    }
    val screen = BuyShippingLabelScreen(
      details = renderProps,
      purchaseFailed = renderState == State.FAILED,
      onBuy = if (request == null || renderState == State.PURCHASING) {
        null
      } else {
        context.eventHandler { state = State.PURCHASING }
      },
      onCancel = context.eventHandler { setOutput(ShippingLabelOutput.LabelPurchaseCancelled) }
    )
    return PosLayering.bodyScreen(screen.asLegacyScreen())
  }

  override fun snapshotState(state: State): Snapshot? = null

  /** The purchase request, or null while a box, weight, service or ship-from address is missing. */
  private fun ShippingLabelDetails.toPurchaseRequest(): PurchaseShippingLabelRequestBody? {
    val box = box ?: return null
    val weight = weight ?: return null
    val service = selectedService ?: return null
    val origin = shipFromAddress ?: return null
    val shipmentOptions = declaredValue?.let {
      ShipmentOptions(
        confirmDeliveryWithSignature = isSignatureRequired,
        declaredValue = ShipmentOptions.DeclaredValue(it.value.toString(), it.currencyCode.name),
        residentialDelivery = isShipToResidentialAddress
      )
    }
    return PurchaseShippingLabelRequestBody(
      box = ShippingBox(weight.unit, weight.value, box.type.id, box.dimensions, box.name),
      carrier = service.carrier(),
      destination = shipToAddress.toLabelAddress(),
      lineItems = selectedItems.map { GetPackageWeightRequestBody.LineItem(it.id, it.quantity) },
      locationId = orderDetails.locationId,
      origin = origin.toLabelAddress(),
      serviceLevel = service.serviceId,
      shipmentOptions = shipmentOptions,
      version = orderDetails.orderVersion
    )
  }

  /** The carrier whose name the service id or name starts with; UNKNOWN when none does. */
  private fun ShippingService.carrier(): ShippingCarrier =
    ShippingCarrier.values().firstOrNull { carrier ->
      carrier != ShippingCarrier.UNKNOWN &&
        (serviceId.startsWith(carrier.name, ignoreCase = true) ||
          name.startsWith(carrier.value, ignoreCase = true))
    } ?: ShippingCarrier.UNKNOWN

  private fun ShippingAddress.toLabelAddress(): ShippingLabelAddress =
    ShippingLabelAddress(
      addressLine1 = addressDetails.street,
      addressLine2 = addressDetails.apartment.ifEmpty { null },
      administrativeDistrictLevel1 = addressDetails.state,
      country = addressDetails.country?.name ?: "",
      locality = addressDetails.city,
      postalCode = addressDetails.postalCode,
      name = name,
      phoneNumber = phone
    )
}
