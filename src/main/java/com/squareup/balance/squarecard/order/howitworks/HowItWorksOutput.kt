/*
 * Results the how-it-works step reports: going back or continuing onward.
 */
package com.squareup.balance.squarecard.order.howitworks

sealed class HowItWorksOutput {
  object BackFromHowItWorks : HowItWorksOutput()
  object ContinueFromHowItWorks : HowItWorksOutput()
}
