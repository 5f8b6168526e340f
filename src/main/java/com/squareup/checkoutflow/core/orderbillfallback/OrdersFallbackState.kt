package com.squareup.checkoutflow.core.orderbillfallback

/** Whether orders checkouts currently fall back to bills. */
sealed class OrdersFallbackState {
  object NoOrdersFallbackTimeout : OrdersFallbackState()

  /** Within 24 hours of a server error or of an orders checkout that never completed. */
  data class InOrdersFallbackTimeout(val reasons: Set<FallbackReason>) : OrdersFallbackState() {
    enum class FallbackReason {
      NetworkError,
      AppCrash
    }
  }
}
