// Part of the back-end stand-in: the order hub's shipping labels and packing slips. Each account's
// bought labels are kept by order; a packing slip is kept as plain text, one section a package,
// and served at the URL its creation answers.
package com.squareup.fakeserver

import java.util.UUID
import telleno.AmountCurrency
import telleno.PackingSlipsRequestBody
import telleno.PackingSlipsResponseBody
import telleno.PurchaseShippingLabelRequestBody
import telleno.ShipmentOptions
import telleno.ShippingLabelResponseBody
import telleno.ShippingLabelsService.Companion.API_ENDPOINT

object ShippingLabelEndpoints : Endpoints {
  class Store {
    private val labels = HashMap<String, LinkedHashMap<String, ShippingLabelResponseBody>>()
    private val slips = HashMap<String, String>()

    @Synchronized
    fun addLabel(account: String, label: ShippingLabelResponseBody) {
      labels.getOrPut("$account/${label.orderId}") { LinkedHashMap() }[label.id] = label
    }

    /** The order's label of id [labelId], else the order's last one bought. */
    @Synchronized
    fun label(account: String, orderId: String, labelId: String): ShippingLabelResponseBody? {
      val ofOrder = labels["$account/$orderId"] ?: return null
      return ofOrder[labelId] ?: ofOrder.values.lastOrNull()
    }

    @Synchronized
    fun addSlip(id: String, text: String) {
      slips[id] = text
    }

    @Synchronized
    fun slip(id: String): String? = slips[id]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "$API_ENDPOINT/purchase-label/{order_id}", authenticated = true) { request ->
      val orderId = request.pathParam("order_id")
      val purchase = request.json<PurchaseShippingLabelRequestBody>()
      val id = UUID.randomUUID().toString()
      val trackingNumber = id.replace("-", "").take(18).uppercase()
      val rate = AmountCurrency(0, "USD")
      val label = ShippingLabelResponseBody(
        id = id,
        box = purchase.box,
        destination = purchase.destination,
        labelUrls = listOf(ShippingLabelResponseBody.LabelUrl("4x6", "${base(request)}/labels/$id")),
        negotiatedRate = rate,
        orderId = orderId,
        origin = purchase.origin,
        serviceLevel = purchase.serviceLevel,
        serviceLevelTranslation = purchase.serviceLevel,
        shipmentOptions = purchase.shipmentOptions
          ?: ShipmentOptions(false, ShipmentOptions.DeclaredValue("0", rate.currency), false),
        shippingPartner = purchase.carrier,
        standardRate = rate,
        trackingNumber = trackingNumber,
        trackingUrl = "${base(request)}/tracking/$trackingNumber"
      )
      store(server).addLabel(request.session!!.account, label)
      Reply.json(label)
    }
    server.route(
      "POST", "$API_ENDPOINT/search-label/{order_id}/{fulfillment_id}", authenticated = true
    ) { request ->
      val orderId = request.pathParam("order_id")
      val label = store(server).label(request.session!!.account, orderId, request.pathParam("fulfillment_id"))
      label?.let { Reply.json(it) } ?: Reply.error(404, "no label for order $orderId")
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

  private fun base(request: Request): String = "http://${request.header("host") ?: "localhost"}$API_ENDPOINT"
}
