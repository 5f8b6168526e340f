/*
 * Request body for a shipping label search by location id and version, with the same fields as
 * SearchLabelRequestBody.
 */
package telleno

data class SearchShippingLabelsRequestBody(
    val locationId: String,
    val version: Int
)
