/*
 * Carries the error message and the step the error belongs to.
 */
package com.squareup.balance.twofactorauth.common

import com.squareup.ui.model.resources.TextModel

data class ErrorScreenProps(
  val forScreen: ForScreen,
  val message: TextModel<CharSequence>
)
