/*
 * Holds the failure message that the failure step is given to display.
 */
package com.squareup.banklinking.resendemail

import com.squareup.receiving.FailureMessage

data class ResendEmailFailureProps(
  val failureMessage: FailureMessage
)
