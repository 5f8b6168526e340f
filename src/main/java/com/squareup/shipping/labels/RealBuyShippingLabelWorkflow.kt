/*
 * Each step's request runs as a worker keyed by the step's name. Its answer fills in
 * ShippingLabelDetails and moves State to the next step, until REVIEWING waits for the user to
 * buy. A failed request or an empty answer sets failed, which stops the worker; the buy button
 * then retries the same step. render rebuilds the purchase request from the details each time, and
 * the request exists only once box, weight, service and ship-from address are all set. The
 * workflow outputs either a cancel or a successful purchase.
 */
package com.squareup.shipping.labels

import com.squareup.address.Address
import com.squareup.container.PosLayering
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single
import javax.inject.Inject
import telleno.GetPackageWeightRequestBody
import telleno.GetShippingRatesRequestBody
import telleno.PurchaseShippingLabelRequestBody
import telleno.ShipmentOptions
import telleno.ShippingBox
import telleno.ShippingCarrier
import telleno.ShippingLabelAddress
import telleno.ShippingLabelsService
import telleno.WeightUnit

/**
 * Fills in and buys the shipping label that [ShippingLabelDetails] describe. The ship-to address
 * is validated first (an invalid one is refused); the business address is the ship-from address;
 * the carrier is UPS when a UPS account is linked, else USPS; its first standard box, the items'
 * estimated weight and the cheapest rate complete the label, which
 * [ShippingLabelsService.purchaseShippingLabel] buys. The bought label opens in the browser, where
 * it prints.
 */
class RealBuyShippingLabelWorkflow @Inject constructor(
  private val shippingLabelsService: ShippingLabelsService,
  private val accountStatusSettings: AccountStatusSettings,
  private val browserLauncher: BrowserLauncher
) : StatefulWorkflow<ShippingLabelDetails, RealBuyShippingLabelWorkflow.State, ShippingLabelOutput,
  Map<PosLayering, Screen<*, *>>>(),
  BuyShippingLabelWorkflow {

  /**
   * The steps run in declaration order from VALIDATING through RATING with no user input.
   * REVIEWING waits for onBuy, and only onBuy leads to PURCHASING. REFUSED is reached from
   * initialState or VALIDATING, and nothing leaves it but cancel.
   */
  enum class Step {
    VALIDATING,
    CHOOSING_CARRIER,
    CHOOSING_BOX,
    WEIGHING,
    RATING,
    REVIEWING,
    PURCHASING,
    REFUSED
  }

  /**
   * The label as filled in so far. [failed] tells that [step]'s request failed or answered nothing
   * to choose; [refusal] is the back end's reason for refusing the ship-to address.
   */
  data class State(
    val step: Step,
    val details: ShippingLabelDetails,
    val carrier: ShippingCarrier = ShippingCarrier.USPS,
    val failed: Boolean = false,
    val refusal: String? = null
  )

  override fun initialState(
    props: ShippingLabelDetails,
    snapshot: Snapshot?
  ): State {
    /**
     * A ship-from address in the props wins; only when it is null is the account's business
     * address used.
     */
    val details = props.copy(shipFromAddress = props.shipFromAddress ?: businessAddress())
    /**
     * With neither address, nothing is requested: the label starts refused and the screen explains
     * why.
     */
    return if (details.shipFromAddress == null) {
      State(Step.REFUSED, details)
    } else {
      State(Step.VALIDATING, details)
    }
  }

  override fun render(
    renderProps: ShippingLabelDetails,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Skipping runStep while failed means no worker is declared, so the failed request is not
    // rerun until the retry clears failed.
    if (!renderState.failed) context.runStep(renderState)
    // This is null until every part of the label is filled in, which keeps onBuy off before then.
    val request = renderState.details.toPurchaseRequest(renderState.carrier)
    val screen = BuyShippingLabelScreen(
      details = renderState.details,
      failed = renderState.failed,
      refused = renderState.step == Step.REFUSED,
      refusal = renderState.refusal,
      onBuy = when {
        // Only failed is cleared and the step stays, so the next render reruns that step's request
        // from scratch.
        renderState.failed -> context.eventHandler { state = state.copy(failed = false) }
        // REFUSED and every step before REVIEWING get no button; PURCHASING gets none either, so a
        // second purchase can't start.
        request == null || renderState.step != Step.REVIEWING -> null
        else -> context.eventHandler { state = state.copy(step = Step.PURCHASING) }
      },
      // Once the purchase runs, the label may be bought: it can no longer be cancelled.
      onCancel = context.eventHandler {
        // During PURCHASING, cancel does nothing and no output is emitted.
        if (state.step != Step.PURCHASING) setOutput(ShippingLabelOutput.LabelPurchaseCancelled)
      }
    )
    // The screen takes the body layer only.
    return PosLayering.bodyScreen(screen.asLegacyScreen())
  }

  /** A newer order (a new version) is bought for; what is filled in stays. */
  override fun onPropsChanged(
    old: ShippingLabelDetails,
    new: ShippingLabelDetails,
    state: State
  ): State = state.copy(details = state.details.copy(orderDetails = new.orderDetails))

  /**
   * With no snapshot, a restored workflow starts again from initialState, at VALIDATING or
   * REFUSED.
   */
  override fun snapshotState(state: State): Snapshot? = null

  /** Runs the request of [state]'s step; each answer fills in the details and moves on. */
  private fun RenderContext.runStep(state: State) {
    // Details are read from the state passed in; the actions read this.state instead, so they see
    // the latest details when the answer arrives.
    val details = state.details
    val order = details.orderDetails
    when (state.step) {
      Step.VALIDATING -> request(
        shippingLabelsService.validateAddress(details.shipToAddress.toLabelAddress())
          .successOrFailure(),
        state.step
      ) { answer ->
        if (answer.valid) {
          // A valid address leaves details as they are; only the step moves.
          this.state = this.state.copy(step = Step.CHOOSING_CARRIER)
        } else {
          // The back end's message is kept as refusal, and the view builder shows it in place of
          // its own text.
          this.state = this.state.copy(step = Step.REFUSED, refusal = answer.message)
        }
      }
      Step.CHOOSING_CARRIER -> request(
        shippingLabelsService.getShippingAccounts().successOrFailure(),
        state.step
      ) {
        // The chosen carrier stays in State and is used for the box, the rates and the purchase.
        val carrier = if (it.isUpsConnected()) ShippingCarrier.UPS else ShippingCarrier.USPS
        this.state = this.state.copy(step = Step.CHOOSING_BOX, carrier = carrier)
      }
      // Boxes are asked for by the carrier's wire value, so they match the carrier chosen in the
      // step before.
      Step.CHOOSING_BOX -> request(
        shippingLabelsService.getAvailableStandardBoxes(state.carrier.value).successOrFailure(),
        state.step
      ) { answer ->
        val box = answer.data.firstOrNull()?.let {
          // Only the first box offered is used; its token becomes the box type the purchase
          // request sends as the box id.
          ShippingBoxDetails(
            ShippingBoxType.CarrierBox(it.token),
            ShippingBox.Dimensions(it.depth, it.width, it.height, it.distanceUnit),
            it.name
          )
        }
        // An empty box list counts as a failure, so a retry asks for the boxes again.
        this.state = if (box == null) {
          this.state.copy(failed = true)
        } else {
          this.state.copy(step = Step.WEIGHING, details = this.state.details.copy(box = box))
        }
      }
      // Weight is asked for in pounds for the selected items only, as id and quantity pairs.
      Step.WEIGHING -> request(
        shippingLabelsService.getPackageWeight(
          order.orderId,
          GetPackageWeightRequestBody(
            order.locationId, order.orderVersion, WeightUnit.POUNDS.value, details.lineItems()
          )
        ).successOrFailure(),
        state.step
      ) { answer ->
        val weight = answer.combinedWeight?.let { PackageWeight(it, WeightUnit.POUNDS) }
        // A missing combinedWeight counts as a failure, like an empty box list.
        this.state = if (weight == null) {
          this.state.copy(failed = true)
        } else {
          this.state.copy(step = Step.RATING, details = this.state.details.copy(weight = weight))
        }
      }
      // RATING is only reached after CHOOSING_BOX and WEIGHING have set box and weight, and a null
      // ship-from address starts the flow in REFUSED, so both non-null assertions hold here.
      Step.RATING -> request(
        shippingLabelsService.getAvailableRates(
          order.orderId,
          GetShippingRatesRequestBody(
            box = details.shippingBox()!!,
            carrier = state.carrier,
            destination = details.shipToAddress.toLabelAddress(),
            locationId = order.locationId,
            origin = details.shipFromAddress!!.toLabelAddress(),
            shipmentOptions = details.shipmentOptions(),
            version = order.orderVersion
          )
        ).successOrFailure(),
        state.step
      ) { answer ->
        val service = answer.data.orEmpty().minByOrNull { it.negotiatedRate.amount }?.let {
          // The rate is in cents; the service's price in the currency's units.
          val price = it.negotiatedRate.amount / 100f
          // The cheapest negotiated rate wins, the first of equal ones; for example, an amount of
          // 1299 gives a price of 12.99.
          ShippingService(it.serviceLevel, it.serviceLevelTranslation, price)
        }
        // A null or empty rate list counts as a failure.
        this.state = if (service == null) {
          this.state.copy(failed = true)
        } else {
          val filled = this.state.details.copy(selectedService = service)
          this.state.copy(step = Step.REVIEWING, details = filled)
        }
      }
      // In PURCHASING the request is never null, since onBuy offered PURCHASING only when it
      // existed; if it were null, nothing would run and the step would stay.
      Step.PURCHASING -> details.toPurchaseRequest(state.carrier)?.let { purchase ->
        request(
          shippingLabelsService.purchaseShippingLabel(order.orderId, purchase).successOrFailure(),
          state.step
        ) { label ->
          label.labelUrls.firstOrNull()?.let { browserLauncher.launchBrowser(it.url) }
          // Success is output even when the label has no URL, in which case no browser opens.
          setOutput(ShippingLabelOutput.SuccessfullyPurchased)
        }
      }
      // No request runs here: REVIEWING waits for onBuy, and REFUSED waits for cancel.
      Step.REVIEWING, Step.REFUSED -> Unit
    }
  }

  /** Runs [single] for [step]: a failure marks the step failed, a success goes to [onSuccess]. */
  private fun <T : Any> RenderContext.request(
    single: Single<SuccessOrFailure<T>>,
    step: Step,
    onSuccess: WorkflowAction<ShippingLabelDetails, State, ShippingLabelOutput>.Updater.(T) -> Unit
  ) = runningWorker(single.asWorker(), step.name) { result ->
    action {
      // A failure keeps the step and sets failed, which stops the worker on the next render and
      // enables retry.
      when (result) {
        is SuccessOrFailure.HandleSuccess -> onSuccess(result.response)
        is SuccessOrFailure.ShowFailure -> state = state.copy(failed = true)
      }
    }
  }

  /** The account's business address, or null when it has none. */
  private fun businessAddress(): ShippingAddress? {
    // With no location settings or a blank first address line, there is no usable origin, and
    // initialState refuses the label.
    val merchant = accountStatusSettings.merchantLocationSettings ?: return null
    if (merchant.addressLine1.isNullOrBlank()) return null
    // The name falls back from business name to name to an empty string, and the phone to an empty
    // string.
    return ShippingAddress(
      name = merchant.businessName ?: merchant.name ?: "",
      phone = merchant.phone ?: "",
      addressDetails = Address(
        merchant.addressLine1, merchant.addressLine2, merchant.city, merchant.state,
        merchant.postalCode, merchant.countryCodeOrNull
      )
    )
  }

  /**
   * Both the weight request and the purchase send the same line items.
   */
  private fun ShippingLabelDetails.lineItems() =
    selectedItems.map { GetPackageWeightRequestBody.LineItem(it.id, it.quantity) }

  /**
   * The box the API needs merges the chosen box with the weight, so it is null until both steps
   * have answered.
   */
  private fun ShippingLabelDetails.shippingBox(): ShippingBox? {
    val box = box ?: return null
    val weight = weight ?: return null
    return ShippingBox(weight.unit, weight.value, box.type.id, box.dimensions, box.name)
  }

  /**
   * With no declared value the options are null, so the signature and residential flags travel
   * only together with a declared value.
   */
  private fun ShippingLabelDetails.shipmentOptions() = declaredValue?.let {
    ShipmentOptions(
      confirmDeliveryWithSignature = isSignatureRequired,
      declaredValue = ShipmentOptions.DeclaredValue(it.value.toString(), it.currencyCode.name),
      residentialDelivery = isShipToResidentialAddress
    )
  }

  /**
   * The purchase request of a label by [carrier], or null while a box, weight, service or ship-from
   * address is missing.
   */
  private fun ShippingLabelDetails.toPurchaseRequest(
    carrier: ShippingCarrier
  ): PurchaseShippingLabelRequestBody? {
    // Each missing part returns null at once; render relies on this null to keep buying off.
    val box = shippingBox() ?: return null
    val service = selectedService ?: return null
    val origin = shipFromAddress ?: return null
    return PurchaseShippingLabelRequestBody(
      box = box,
      carrier = carrier,
      destination = shipToAddress.toLabelAddress(),
      lineItems = lineItems(),
      locationId = orderDetails.locationId,
      origin = origin.toLabelAddress(),
      serviceLevel = service.serviceId,
      shipmentOptions = shipmentOptions(),
      version = orderDetails.orderVersion
    )
  }

  /**
   * An empty apartment is sent as null, and a missing country as an empty string.
   */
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
