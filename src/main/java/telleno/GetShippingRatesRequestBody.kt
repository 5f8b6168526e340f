/*
 * Holds the box, carrier, both addresses, location, optional shipment options and version for a
 * rate request.
 */
package telleno

data class GetShippingRatesRequestBody(
    val box: ShippingBox,
    val carrier: ShippingCarrier,
    val destination: ShippingLabelAddress,
    val locationId: String,
    val origin: ShippingLabelAddress,
    val shipmentOptions: ShipmentOptions?,
    val version: Int
)
