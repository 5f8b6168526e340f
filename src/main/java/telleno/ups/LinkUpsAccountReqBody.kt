/*
 * Body sent by both the UPS link-account and create-account calls: contact details, billing and
 * shipping addresses and terms acceptance, plus nullable account validation info and black-box
 * data.
 */
package telleno.ups

import telleno.ShippingLabelAddress

data class LinkUpsAccountReqBody(
  val acceptTermsAndConditions: Boolean,
  val billingAddress: ShippingLabelAddress,
  val companyName: String,
  val email: String,
  val enablePrescriptionDrugShipping: Boolean,
  val name: String,
  val phoneNumber: String,
  val shippingAddress: ShippingLabelAddress,
  val accountValidationInfo: AccountValidationInfo?,
  val iovationBlackBoxData: String?
)
