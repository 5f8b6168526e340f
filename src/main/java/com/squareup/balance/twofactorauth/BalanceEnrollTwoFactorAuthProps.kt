package com.squareup.balance.twofactorauth

import com.squareup.ui.model.resources.TextModel

/**
 * These props determine what the enroll 2fa screen should render and behave like.
 */
data class BalanceEnrollTwoFactorAuthProps(
  val toolbarTitle: TextModel<CharSequence>,
)
