package com.squareup.balance.squarecard.activate.cardinfo.failed

/**
 * @param isIncorrectCardInfo if true, the user will be aware that the failure was due to them
 * having incorrect card info.
 */
data class VerifySquareCardInfoFailedProps(
  val isIncorrectCardInfo: Boolean
)
