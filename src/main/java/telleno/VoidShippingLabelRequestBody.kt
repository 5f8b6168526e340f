/*
 * Body for voiding a shipping label, sending a location ID and an integer version.
 */
package telleno

data class VoidShippingLabelRequestBody(
  val locationId: String,
  val version: Int
)
