/*
 * Result of voiding a shipping label, reporting only whether it succeeded.
 */
package telleno

data class VoidShippingLabelResponseBody(
  val success: Boolean
)
