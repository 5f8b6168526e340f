/*
 * The states of the add-phone-number flow: entering a number, submitting it, or showing an error.
 */
package com.squareup.balance.squarecard.addnumber

sealed class AddPhoneNumberState {
  object EnterPhoneNumber : AddPhoneNumberState()

  data class SubmittingPhoneNumber(val phoneNumber: String) : AddPhoneNumberState()

  data class AddPhoneNumberError(val title: String, val message: String) :
      AddPhoneNumberState()
}
