/*
 * Input to the code-entry workflow: toolbar title and the raw phone number.
 */
package com.squareup.balance.twofactorauth.entercode

import com.squareup.ui.model.resources.TextModel

data class EnterTwoFactorCodeProps(
  val toolbarTitle: TextModel<CharSequence>,
  val phoneNumber: String
)
