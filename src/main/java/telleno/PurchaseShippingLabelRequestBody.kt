/*
 * Request body for buying a shipping label from a box, carrier, both addresses, line items,
 * service level and optional shipment options.
 */
package telleno

data class PurchaseShippingLabelRequestBody(
    val box: ShippingBox,
    val carrier: ShippingCarrier,
    val destination: ShippingLabelAddress,
    val lineItems: List<GetPackageWeightRequestBody.LineItem>,
    val locationId: String,
    val origin: ShippingLabelAddress,
    val serviceLevel: String,
    val shipmentOptions: ShipmentOptions?,
    val version: Int
)
