/*
 * Response body that holds a list of shipping label response bodies.
 */
package telleno

data class SearchLabelResponseBody (
    val labels: List<ShippingLabelResponseBody>
)
