/*
 * Account number, control ID and invoice details, nested optionally in UPS account requests.
 */
package telleno.ups

data class AccountValidationInfo(
  val accountNumber: String,
  val controlId: String,
  val currencyCode: String,
  val invoiceAmount: String,
  val invoiceDate: String,
  val invoiceNumber: String
)
