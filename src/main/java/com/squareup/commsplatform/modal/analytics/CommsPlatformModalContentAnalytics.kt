/*
 * Declares the analytics events a modal content flow reports: view, close-button and back-press
 * events for its empty and loading screens; view, continue and dismiss events for an intro dialog;
 * and view, navigation, link and dismiss events for single slides. Every call carries the
 * placement id. Dialog events add the set of message unit tokens. Slide events add one token, an
 * implicit-trigger flag, the slide index and the slide count.
 */
package com.squareup.commsplatform.modal.analytics

/**
 * Analytics for modal content screens.
 */
interface CommsPlatformModalContentAnalytics {

  fun logViewedEmptyScreen(placementId: String)
  fun logTappedXForEmptyScreen(placementId: String)
  fun logBackPressedForEmptyScreen(placementId: String)

  fun logViewedLoadingScreen(placementId: String)
  fun logTappedXForLoadingScreen(placementId: String)
  fun logBackPressedForLoadingScreen(placementId: String)

  fun logViewedIntroDialog(
    placementId: String,
    messageUnitTokens: Set<String>
  )

  fun logTappedContinueForIntroDialog(
    placementId: String,
    messageUnitTokens: Set<String>
  )

  fun logTappedDismissForIntroDialog(
    placementId: String,
    messageUnitTokens: Set<String>
  )

  /**
   * These five slide arguments recur in each slide event below, so implementations can log them in
   * one shared shape.
   */
  fun logViewedSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int
  )

  fun logTappedDoneForSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int
  )

  /**
   * Takes the same slide arguments plus the tapped link.
   */
  fun logTappedLinkForSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int,
    link: String
  )

  fun logTappedNextForSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int
  )

  fun logSwipedNextForSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int
  )

  fun logSwipedBackForSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int
  )

  fun logTappedDismissForSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int
  )

  fun logTappedXForSlide(
    placementId: String,
    messageUnitToken: String,
    triggeredImplicitly: Boolean,
    slideIndex: Int,
    slidesCount: Int
  )

  fun logDismissedIntroDialog(
    placementId: String,
    messageUnitTokens: Set<String>
  )

  /**
   * Takes triggeredImplicitly before messageUnitToken, unlike the other slide events, so
   * positional arguments must follow this order.
   */
  fun logDismissedSlide(
    placementId: String,
    triggeredImplicitly: Boolean,
    messageUnitToken: String,
    slideIndex: Int,
    slidesCount: Int
  )
}
