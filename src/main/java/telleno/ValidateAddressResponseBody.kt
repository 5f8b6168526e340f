/*
 * Address validation result with a validity flag, an optional message and candidate addresses.
 */
package telleno

data class ValidateAddressResponseBody(
  val candidates: List<ShippingLabelAddress>,
  val valid: Boolean,
  val message: String?
)
