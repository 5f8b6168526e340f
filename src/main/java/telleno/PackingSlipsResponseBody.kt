/*
 * Response body that identifies a packing slip by its id, file name and URL.
 */
package telleno

data class PackingSlipsResponseBody(
    val id: String,
    val fileName: String,
    val packSlipUrl: String
    )
