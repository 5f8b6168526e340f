/*
 * Sends each request body through a service call and publishes every success-or-failure outcome on
 * one shared stream for any number of observers.
 */
package com.squareup.onboarding

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.server.StandardResponse

import io.reactivex.Observable

/** Sends bodies through [bodyToServiceCall] and shares the results through [responses]. */
class ShareableReceivedResponse<I : Any, T : SimpleResponse>(
  private val bodyToServiceCall: (I) -> StandardResponse<T>
) {

  /**
   * PublishRelay never terminates, so one call's result doesn't end the stream, and subscribers
   * only see results emitted after they subscribe.
   */
  private val responsesRelay: PublishRelay<SuccessOrFailure<T>> = PublishRelay.create()
  val responses: Observable<SuccessOrFailure<T>> = responsesRelay

  fun send(body: I) {
    bodyToServiceCall(body)
      .successOrFailure()
      .subscribe(responsesRelay)
  }
}
