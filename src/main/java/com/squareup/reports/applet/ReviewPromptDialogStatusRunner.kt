package com.squareup.reports.applet

/** Hears which answer the merchant gave the review prompt dialog. */
interface ReviewPromptDialogStatusRunner {
  fun onReviewPromptDialogStatus(status: Status)

  enum class Status {
    RateNowChosen,
    LaterChosen
  }
}
