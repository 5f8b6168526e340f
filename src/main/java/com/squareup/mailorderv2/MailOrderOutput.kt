package com.squareup.mailorderv2

/**
 *  Output of the mail order flow
 */
sealed class MailOrderOutput {
  /**
   * Carries no data, unlike MailOrderCompleted, which carries CompanionData.
   */
  object BackFromMailOrder : MailOrderOutput()
  data class MailOrderCompleted(val companionData: CompanionData) : MailOrderOutput()
}
