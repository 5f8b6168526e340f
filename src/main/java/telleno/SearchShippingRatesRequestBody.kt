/*
 * Holds a location identifier and an integer version for a shipping-rate search.
 */
package telleno

data class SearchShippingRatesRequestBody(
    val locationId: String,
    val version: Int,
)
