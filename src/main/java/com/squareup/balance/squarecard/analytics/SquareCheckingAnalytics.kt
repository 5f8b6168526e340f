/*
 * Declares one logging call for each carousel page view and each carousel button tap.
 */
package com.squareup.balance.squarecard.analytics

interface SquareCheckingAnalytics {

  fun logCarouselFirstPageView()

  fun logCarouselSecondPageView()

  fun logCarouselThirdPageView()

  fun logCarouselTosClick()

  fun logCarouselVisitCheckingClick()
}
