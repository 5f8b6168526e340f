// Part of the back-end stand-in: the order hub's shipping labels and packing slips. Each account's
// bought labels are kept by order; a packing slip is kept as plain text, one section a package,
// and served at the URL its creation answers. Boxes and rates come from a small catalogue here; a
// bought label is recorded on the order's next unlabeled shipment (voiding undoes it) and served as text.
package com.squareup.fakeserver

import com.squareup.orders.model.Order
import java.util.UUID
import kotlin.math.ceil
import telleno.AmountCurrency
import telleno.GetPackageWeightRequestBody
import telleno.GetPackageWeightResponseBody
import telleno.GetShippingAccountsResponseBody
import telleno.GetShippingRatesRequestBody
import telleno.GetShippingRatesResponseBody
import telleno.GetShippingRatesResponseBody.ShippingRate
import telleno.GetStandardBoxesResponseBody
import telleno.GetStandardBoxesResponseBody.StandardBoxInfo
import telleno.PackingSlipsRequestBody
import telleno.PackingSlipsResponseBody
import telleno.PurchaseShippingLabelRequestBody
import telleno.ShipmentOptions
import telleno.ShippingBox
import telleno.ShippingCarrier
import telleno.ShippingLabelAddress
import telleno.ShippingLabelConstants.SHIPPING_LABEL_METADATA_KEY
import telleno.ShippingLabelResponseBody
import telleno.ShippingLabelsService.Companion.API_ENDPOINT
import telleno.ValidateAddressResponseBody
import telleno.VoidShippingLabelRequestBody
import telleno.VoidShippingLabelResponseBody
import telleno.WeightUnit

object ShippingLabelEndpoints : Endpoints {
  /** What the stand-in takes one unit of any line item to weigh, in ounces (1 lb). */
  private const val OUNCES_PER_ITEM = 16f

  /** The standard boxes each carrier offers, in inches. */
  private val BOXES = listOf(
    StandardBoxInfo("usps-small-flat", "Small flat rate box", 2f, 6f, 9f, "in", false, ShippingCarrier.USPS),
    StandardBoxInfo("usps-medium-flat", "Medium flat rate box", 6f, 9f, 11f, "in", false, ShippingCarrier.USPS),
    StandardBoxInfo("ups-small", "Small express box", 2f, 11f, 13f, "in", false, ShippingCarrier.UPS),
    StandardBoxInfo("ups-medium", "Medium express box", 3f, 11f, 16f, "in", false, ShippingCarrier.UPS),
    StandardBoxInfo("fedex-small", "Small shipping box", 2f, 11f, 12f, "in", false, ShippingCarrier.FEDEX)
  )

  /** One carrier's service, priced in cents: [base] plus [perPound] for each pound begun. */
  private class Service(
    val carrier: ShippingCarrier,
    val level: String,
    val name: String,
    val base: Long,
    val perPound: Long,
    val days: Int
  )

  private val SERVICES = listOf(
    Service(ShippingCarrier.USPS, "USPS_PRIORITY", "USPS Priority Mail", 850, 150, 2),
    Service(ShippingCarrier.USPS, "USPS_GROUND_ADVANTAGE", "USPS Ground Advantage", 525, 95, 4),
    Service(ShippingCarrier.UPS, "UPS_GROUND", "UPS Ground", 1050, 120, 4),
    Service(ShippingCarrier.UPS, "UPS_SECOND_DAY_AIR", "UPS 2nd Day Air", 1995, 250, 2),
    Service(ShippingCarrier.FEDEX, "FEDEX_GROUND", "FedEx Ground", 1025, 115, 4),
    Service(ShippingCarrier.FEDEX, "FEDEX_EXPRESS_SAVER", "FedEx Express Saver", 1850, 225, 3)
  )

  class Store {
    private val labels = HashMap<String, LinkedHashMap<String, ShippingLabelResponseBody>>()
    /** Label ids by "account/order/fulfillment uid". */
    private val byFulfillment = HashMap<String, String>()
    private val voided = HashMap<String, MutableList<String>>()
    private val slips = HashMap<String, String>()

    /** Keeps [label], as bought for the fulfillment [fulfillmentUid] when one is given. */
    @Synchronized
    fun addLabel(account: String, label: ShippingLabelResponseBody, fulfillmentUid: String? = null) {
      labels.getOrPut("$account/${label.orderId}") { LinkedHashMap() }[label.id] = label
      if (fulfillmentUid != null) byFulfillment["$account/${label.orderId}/$fulfillmentUid"] = label.id
    }

    /**
     * The order's label of id [labelId], else the label bought for the fulfillment of uid [labelId].
     */
    @Synchronized
    fun label(account: String, orderId: String, labelId: String): ShippingLabelResponseBody? {
      val ofOrder = labels["$account/$orderId"] ?: return null
      return ofOrder[labelId] ?: byFulfillment["$account/$orderId/$labelId"]?.let { ofOrder[it] }
    }

    /** The label bought for the fulfillment of uid [fulfillmentUid], without falling back. */
    @Synchronized
    fun labelOf(account: String, orderId: String, fulfillmentUid: String): ShippingLabelResponseBody? =
      byFulfillment["$account/$orderId/$fulfillmentUid"]?.let { labels["$account/$orderId"]?.get(it) }

    /** Any account's label of id [id]. */
    @Synchronized
    fun label(id: String): ShippingLabelResponseBody? = labels.values.firstNotNullOfOrNull { it[id] }

    /** Forgets the label of id [labelId], noting it among the account's voided ones. */
    @Synchronized
    fun void(account: String, orderId: String, labelId: String) {
      labels["$account/$orderId"]?.remove(labelId)
      byFulfillment.values.remove(labelId)
      voided.getOrPut(account) { mutableListOf() } += labelId
    }

    /** The ids of the account's voided labels, oldest first. */
    @Synchronized
    fun voided(account: String): List<String> = voided[account].orEmpty().toList()

    @Synchronized
    fun addSlip(id: String, text: String) {
      slips[id] = text
    }

    @Synchronized
    fun slip(id: String): String? = slips[id]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    // No UPS account is ever linked here: the stand-in serves none of the UPS linking routes.
    server.route("GET", "$API_ENDPOINT/accounts", authenticated = true) {
      Reply.json(GetShippingAccountsResponseBody(ups = null))
    }
    server.route("GET", "$API_ENDPOINT/boxes", authenticated = true) { request ->
      val name = request.queryParam("carrier") ?: throw BadRequest("no carrier")
      val carrier = ShippingCarrier.values()
        .firstOrNull { it.value.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
      val boxes = BOXES.filter { it.carrier == carrier }
      if (boxes.isEmpty()) throw BadRequest("no standard boxes for carrier $name")
      Reply.json(GetStandardBoxesResponseBody(boxes))
    }
    server.route("POST", "$API_ENDPOINT/package-weight/{order_id}", authenticated = true) { request ->
      val body = request.json<GetPackageWeightRequestBody>()
      val items: List<GetPackageWeightRequestBody.LineItem>? = body.lineItems
      if (items.isNullOrEmpty()) throw BadRequest("no line items")
      if (items.any { it.quantity < 1 }) throw BadRequest("a line item's quantity must be at least 1")
      val unit = WeightUnit.values().firstOrNull { it.value == body.weightUnit }
        ?: throw BadRequest("unknown weight unit ${body.weightUnit}")
      val ounces = items.sumOf { it.quantity } * OUNCES_PER_ITEM
      Reply.json(GetPackageWeightResponseBody(if (unit == WeightUnit.OUNCES) ounces else ounces / 16f))
    }
    server.route("POST", "$API_ENDPOINT/validate-address", authenticated = true) { request ->
      val address = request.json<ShippingLabelAddress>()
      val problem = addressProblem(address)
      Reply.json(ValidateAddressResponseBody(
        candidates = if (problem == null) listOf(normalized(address)) else emptyList(),
        valid = problem == null,
        message = problem
      ))
    }
    server.route("POST", "$API_ENDPOINT/rates/{order_id}", authenticated = true) { request ->
      val body = request.json<GetShippingRatesRequestBody>()
      addressProblem(body.destination)?.let { throw BadRequest(it) }
      Reply.json(GetShippingRatesResponseBody(rates(body.carrier, body.box)))
    }
    server.route("POST", "$API_ENDPOINT/purchase-label/{order_id}", authenticated = true) { request ->
      val account = request.session!!.account
      val orderId = request.pathParam("order_id")
      val purchase = request.json<PurchaseShippingLabelRequestBody>()
      addressProblem(purchase.destination)?.let { throw BadRequest(it) }
      val order = OrderHubEndpoints.store(server).order(account, orderId)
        ?: return@route Reply.error(404, "no order $orderId")
      if (purchase.version != order.version) {
        return@route Reply.error(409, "order $orderId is at version ${order.version}")
      }
      val rate = rates(purchase.carrier, purchase.box).firstOrNull { it.serviceLevel == purchase.serviceLevel }
        ?: throw BadRequest("unknown service level ${purchase.serviceLevel} for ${purchase.carrier}")
      val fulfillment = order.fulfillments.firstOrNull {
        it.type == Order.FulfillmentType.SHIPMENT && it.state == Order.Fulfillment.State.RESERVED &&
          SHIPPING_LABEL_METADATA_KEY !in it.metadata
      } ?: throw BadRequest("order $orderId has no accepted shipment without a label")
      val id = UUID.randomUUID().toString()
      // The tracking number is the first 18 hex digits of the label's UUID, upper-cased, with the
      // same shape for every carrier. Real carriers each use their own format; UPS numbers, for
      // example, start with 1Z.
      val trackingNumber = id.replace("-", "").take(18).uppercase()
      val label = ShippingLabelResponseBody(
        id = id,
        box = purchase.box,
        destination = normalized(purchase.destination),
        labelUrls = listOf(ShippingLabelResponseBody.LabelUrl("4x6", "${base(request)}/labels/$id")),
        negotiatedRate = rate.negotiatedRate,
        orderId = orderId,
        origin = purchase.origin,
        serviceLevel = rate.serviceLevel,
        serviceLevelTranslation = rate.serviceLevelTranslation,
        shipmentOptions = purchase.shipmentOptions
          ?: ShipmentOptions(false, ShipmentOptions.DeclaredValue("0", rate.negotiatedRate.currency), false),
        shippingPartner = purchase.carrier,
        standardRate = rate.standardRate,
        trackingNumber = trackingNumber,
        trackingUrl = "${base(request)}/tracking/$trackingNumber"
      )
      val labeled = fulfillment.newBuilder()
        .metadata(fulfillment.metadata + (SHIPPING_LABEL_METADATA_KEY to id))
        .shipment_details(
          (fulfillment.shipment_details?.newBuilder() ?: Order.FulfillmentShipmentDetails.Builder())
            .carrier(purchase.carrier.value)
            .tracking_number(trackingNumber)
            .tracking_url(label.trackingUrl)
            .shipping_type(rate.serviceLevelTranslation)
            .build()
        )
        .state(Order.Fulfillment.State.PREPARED)
        .build()
      updateFulfillment(server, account, order, purchase.version, labeled)?.let { return@route it }
      store(server).addLabel(account, label, fulfillment.uid)
      Reply.json(label)
    }
    server.route(
      "POST", "$API_ENDPOINT/search-label/{order_id}/{fulfillment_id}", authenticated = true
    ) { request ->
      val account = request.session!!.account
      val orderId = request.pathParam("order_id")
      val fulfillmentId = request.pathParam("fulfillment_id")
      val recorded = OrderHubEndpoints.store(server).order(account, orderId)?.fulfillments
        ?.firstOrNull { it.uid == fulfillmentId }?.metadata?.get(SHIPPING_LABEL_METADATA_KEY)
      val label = store(server).label(account, orderId, recorded ?: fulfillmentId)
      label?.let { Reply.json(it) } ?: Reply.error(404, "no label for order $orderId")
    }
    server.route(
      "POST", "$API_ENDPOINT/void-label/{order_id}/{fulfillment_id}", authenticated = true
    ) { request ->
      val account = request.session!!.account
      val orderId = request.pathParam("order_id")
      val fulfillmentId = request.pathParam("fulfillment_id")
      val body = request.json<VoidShippingLabelRequestBody>()
      val order = OrderHubEndpoints.store(server).order(account, orderId)
        ?: return@route Reply.error(404, "no order $orderId")
      val fulfillment = order.fulfillments.firstOrNull { it.uid == fulfillmentId }
        ?: return@route Reply.error(404, "no fulfillment $fulfillmentId in order $orderId")
      val labelId = fulfillment.metadata[SHIPPING_LABEL_METADATA_KEY]
        ?: store(server).labelOf(account, orderId, fulfillmentId)?.id
      if (labelId == null || store(server).label(account, orderId, labelId)?.id != labelId) {
        return@route Reply.error(404, "no label for fulfillment $fulfillmentId")
      }
      if (fulfillment.state != Order.Fulfillment.State.PREPARED) {
        throw BadRequest("fulfillment $fulfillmentId has shipped or ended: its label can't be voided")
      }
      val unlabeled = fulfillment.newBuilder()
        .metadata(fulfillment.metadata - SHIPPING_LABEL_METADATA_KEY)
        .shipment_details(
          fulfillment.shipment_details?.newBuilder()
            ?.carrier(null)?.tracking_number(null)?.tracking_url(null)?.shipping_type(null)?.build()
        )
        .state(Order.Fulfillment.State.RESERVED)
        .build()
      updateFulfillment(server, account, order, body.version, unlabeled)?.let { return@route it }
      store(server).void(account, orderId, labelId)
      Reply.json(VoidShippingLabelResponseBody(success = true))
    }
    // The label is served as a few lines of plain text, although its URL is listed under the 4x6
    // size. A carrier label is a printable image or PDF with a barcode.
    server.route("GET", "$API_ENDPOINT/labels/{id}") { request ->
      val label = store(server).label(request.pathParam("id"))
      if (label == null) Reply.error(404, "no label")
      else Reply(200, "text/plain; charset=utf-8", document(label).toByteArray(Charsets.UTF_8))
    }
    server.route("POST", "$API_ENDPOINT/pack-slips", authenticated = true) { request ->
      val slips = request.json<PackingSlipsRequestBody>()
      if (slips.data.isEmpty()) throw BadRequest("no packing slips")
      val id = UUID.randomUUID().toString()
      val text = slips.data.mapIndexed { index, slip ->
        (listOf("Order ${slip.orderId}, package ${index + 1} of ${slips.data.size}") +
          slip.lineItemsPacked.map { "${it.quantity} x ${it.lineItemId}" }).joinToString("\n")
      }.joinToString("\n\n")
      store(server).addSlip(id, text)
      Reply.json(PackingSlipsResponseBody(id, "packing-slips-$id.txt", "${base(request)}/pack-slips/$id"))
    }
    server.route("GET", "$API_ENDPOINT/pack-slips/{id}") { request ->
      val text = store(server).slip(request.pathParam("id"))
      if (text == null) Reply.error(404, "no packing slip")
      else Reply(200, "text/plain; charset=utf-8", text.toByteArray(Charsets.UTF_8))
    }
  }

  /**
   * Why [address] cannot be shipped to, in one sentence, or null when it can: it needs its first
   * line, locality, district and postal code, and in the US a postal code of 5 digits or 5+4.
   */
  private fun addressProblem(address: ShippingLabelAddress?): String? {
    if (address == null) return "The address is missing."
    val missing = listOf(
      "address line 1" to address.addressLine1,
      "locality" to address.locality,
      "administrative district" to address.administrativeDistrictLevel1,
      "postal code" to address.postalCode
    ).filter { (_, value) -> value.clean().isEmpty() }.map { it.first }
    if (missing.isNotEmpty()) {
      val named = if (missing.size == 1) missing[0]
      else missing.dropLast(1).joinToString(", ") + " and " + missing.last()
      return "The address has no $named."
    }
    val postalCode = address.postalCode.clean()
    if (address.country.clean().uppercase() == "US" && !Regex("\\d{5}(-\\d{4})?").matches(postalCode)) {
      return "Postal code $postalCode is not valid for US."
    }
    return null
  }

  /** [address] trimmed, with its district and country in upper case. */
  private fun normalized(address: ShippingLabelAddress): ShippingLabelAddress = ShippingLabelAddress(
    addressLine1 = address.addressLine1.clean(),
    addressLine2 = address.addressLine2?.trim()?.ifEmpty { null },
    administrativeDistrictLevel1 = address.administrativeDistrictLevel1.clean().uppercase(),
    country = address.country.clean().uppercase(),
    locality = address.locality.clean(),
    postalCode = address.postalCode.clean(),
    name = address.name?.trim(),
    phoneNumber = address.phoneNumber?.trim()
  )

  /** Gson leaves a missing field null even where the type says otherwise. */
  private fun String?.clean(): String = this?.trim().orEmpty()

  /** [carrier]'s services priced for [box]: standard rates are 20% over negotiated ones. */
  private fun rates(carrier: ShippingCarrier?, box: ShippingBox?): List<ShippingRate> {
    val services = SERVICES.filter { it.carrier == carrier }
    if (services.isEmpty()) throw BadRequest("no services for carrier $carrier")
    if (box == null) throw BadRequest("no box")
    val unit: WeightUnit? = box.weightUnit
    val pounds = when (unit) {
      WeightUnit.POUNDS -> box.weight
      WeightUnit.OUNCES -> box.weight / 16f
      null -> throw BadRequest("no weight unit for the box")
    }
    if (!(pounds > 0f)) throw BadRequest("the box must weigh more than 0")
    // The price depends only on the pounds begun, rounded up: 1.2 lb gives 2, so USPS Priority
    // costs 850 + 150 × 2 = 1150 cents. Origin, destination and box size are ignored, and flat
    // rate boxes are still priced by weight. Real UPS and FedEx ground rates depend on the zone
    // between origin and destination and on dimensional weight, and USPS flat rate boxes cost the
    // same at any allowed weight.
    val started = ceil(pounds.toDouble()).toLong()
    return services.map { service ->
      val negotiated = service.base + service.perPound * started
      ShippingRate(
        businessDaysInTransit = service.days,
        negotiatedRate = AmountCurrency(negotiated, "USD"),
        notices = emptyList(),
        serviceLevel = service.level,
        shippingPartner = service.carrier,
        standardRate = AmountCurrency((negotiated * 6 + 2) / 5, "USD"),
        serviceLevelTranslation = service.name
      )
    }
  }

  /**
   * Stores [order] with [fulfillment] in place of the one of the same uid, at [version]: null when
   * stored, else the reply refusing it.
   */
  private fun updateFulfillment(
    server: FakeServer,
    account: String,
    order: Order,
    version: Int,
    fulfillment: Order.Fulfillment
  ): Reply? {
    val fulfillments = order.fulfillments.map { if (it.uid == fulfillment.uid) fulfillment else it }
    val (stored, updated) = OrderHubEndpoints.store(server)
      .update(account, order.newBuilder().version(version).fulfillments(fulfillments).build())
    return when {
      stored == null -> Reply.error(404, "no order ${order.id}")
      !updated -> Reply.error(409, "order ${order.id} is at version ${stored.version}")
      else -> null
    }
  }

  /** [label] as the plain text its document URL serves. */
  private fun document(label: ShippingLabelResponseBody): String =
    (listOf(
      "Shipping label ${label.id}",
      "Carrier: ${label.shippingPartner.value}",
      "Service: ${label.serviceLevelTranslation}",
      "Tracking number: ${label.trackingNumber}",
      "",
      "From:"
    ) + lines(label.origin) + listOf("", "To:") + lines(label.destination)).joinToString("\n")

  private fun lines(address: ShippingLabelAddress?): List<String> =
    if (address == null) emptyList()
    else listOfNotNull(
      address.name?.takeIf { it.isNotBlank() },
      address.addressLine1,
      address.addressLine2?.takeIf { it.isNotBlank() },
      "${address.locality}, ${address.administrativeDistrictLevel1} ${address.postalCode}",
      address.country
    )

  private fun base(request: Request): String = "http://${request.header("host") ?: "localhost"}$API_ENDPOINT"
}
