/*
 * Request body listing packing slips to create, with forceRecreate defaulting to false.
 */
package telleno

data class PackingSlipsRequestBody (
    val forceRecreate: Boolean = false,
    val data: List<PackingSlipRequest>
)
