/*
 * Pairs each carrier with a string; FEDEX and UNKNOWN use mixed case.
 */
package telleno

enum class ShippingCarrier(val value: String) {
    UPS("UPS"),
    USPS("USPS"),
    FEDEX("FedEx"),
    DHL("DHL"),
    UNKNOWN("Unknown")
}
