package com.squareup.debitcard

import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.receiving.FailureMessage
import io.reactivex.Single

/**
 * Links the debit card that instant deposits go to, and resends its verification email. Each call
 * answers with one [State]; a failed call is a State too, never an error signal.
 */
interface DebitCardSettings {
  fun linkCard(linkCardRequest: LinkCardRequest): Single<State>

  fun resendEmail(): Single<State>

  /**
   * The outcome of one call. A link call sets [linkCardState]; a resend call sets
   * [resendEmailState]. [failureMessage] is set on failures only.
   */
  data class State(
    val linkCardState: LinkCardState? = null,
    val resendEmailState: ResendEmailState? = null,
    val failureMessage: FailureMessage? = null,
    val linkingUnsupported: Boolean = false,
    val requiresUpgrade: Boolean = false,
    val isHandled: Boolean = false
  )

  enum class LinkCardState {
    SUCCESS,
    PENDING,
    FAILURE
  }

  enum class ResendEmailState {
    SENT,
    ALREADY_VERIFIED,
    FAILURE
  }
}
