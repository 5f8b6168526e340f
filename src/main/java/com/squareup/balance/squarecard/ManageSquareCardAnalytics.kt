/*
 * Callbacks that record two clicks and one screen view in card management.
 */
package com.squareup.balance.squarecard

interface ManageSquareCardAnalytics {
  fun logProblemWithActivatedCardClick()
  fun logSquareCardInformationUnavailableScreen()
  fun logActivationCanceledClick()
}
