/*
 * Request body for a label search by location id and version.
 */
package telleno

data class SearchLabelRequestBody (
    val locationId: String,
    val version: Int
)
