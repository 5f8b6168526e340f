/*
 * Body of the UPS terms call, whose only field is the license string.
 */
package telleno.ups

data class GetUpsTermsResponseBody(
  val license: String
)
