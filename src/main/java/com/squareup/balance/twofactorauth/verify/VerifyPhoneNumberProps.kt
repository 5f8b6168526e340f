/*
 * Carries a toolbar title and a phone number into the phone verification step.
 */
package com.squareup.balance.twofactorauth.verify

import com.squareup.ui.model.resources.TextModel

internal data class VerifyPhoneNumberProps(
  val toolbarTitle: TextModel<CharSequence>,
  val phoneNumber: String
)
