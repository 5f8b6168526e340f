/*
 * Holds a carrier and a service level, either of which may be null.
 */
package telleno

data class SearchShippingRatesResponseBody(
    val carrier: String?,
    val serviceLevel: String?,
)
