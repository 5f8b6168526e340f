/*
 * Turns the two instant-deposit service calls, card linking and resending the verification email,
 * into DebitCardSettings.State values and logs each outcome to analytics. Each public method hands
 * off to a private one. That method passes the service Single through successOrFailure() and maps
 * the result to a success or failure handler. Failure handlers build a FailureMessage from the
 * response status, with a string resource as fallback. The link events also report whether the
 * account already has a linked card, which is read from account settings each time it is needed.
 */
package com.squareup.debitcard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.protos.client.instantdeposits.LinkCardResponse
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailRequest
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import io.reactivex.Single
import javax.inject.Inject

/**
 * Wraps calls to [linkDebitCardService] and reports their results to [analytics].
 */
@ContributesBinding(ActivityScope::class)
class RealDebitCardSettings @Inject constructor(
  private val settings: AccountStatusSettings,
  private val linkDebitCardService: LinkDebitCardService,
  private val messageFactory: FailureMessageFactory,
  private val analytics: InstantDepositAnalytics
) : DebitCardSettings {

  override fun linkCard(linkCardRequest: LinkCardRequest): Single<DebitCardSettings.State> {
    return onLinkCard(linkCardRequest)
  }

  override fun resendEmail(): Single<DebitCardSettings.State> {
    return onResendEmail()
  }

  /**
   * The when has no else branch, so it compiles only because HandleSuccess and ShowFailure cover
   * every SuccessOrFailure case, and the map always yields a State.
   */
  private fun onLinkCard(linkCardRequest: LinkCardRequest): Single<DebitCardSettings.State> {
    return linkDebitCardService.linkCard(linkCardRequest)
        .successOrFailure()
        .map { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> onLinkCardSuccess(result.response.state)
            is SuccessOrFailure.ShowFailure -> onLinkCardFailure(result)
          }
        }
  }

  private fun onResendEmail(): Single<DebitCardSettings.State> {
    return linkDebitCardService.resendVerificationEmail(ResendVerificationEmailRequest())
        .successOrFailure()
        .map { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> onResendEmailSuccess(result.response.state)
            is SuccessOrFailure.ShowFailure -> onResendEmailFailure(result)
          }
        }
  }

  /**
   * hasLinkedCard() is queried separately for each analytics call rather than once, so both events
   * read the setting at the moment they fire.
   */
  private fun onLinkCardSuccess(state: LinkCardResponse.State): DebitCardSettings.State {
    analytics.tryToLinkCard(hasLinkedCard(), inError = false)
    analytics.cardLinkSuccess(hasLinkedCard())
    // Only VERIFICATION_PENDING maps to PENDING; any other successful response state, whatever it
    // is, maps to SUCCESS.
    return DebitCardSettings.State(
        if (state == LinkCardResponse.State.VERIFICATION_PENDING) DebitCardSettings.LinkCardState.PENDING else DebitCardSettings.LinkCardState.SUCCESS
    )
  }

  private fun onLinkCardFailure(result: SuccessOrFailure.ShowFailure<LinkCardResponse>): DebitCardSettings.State {
    val failureMessage = messageFactory.get(result, R.string.card_linking_failed) { response ->
      FailureMessage.Parts(response.status)
    }

    // Only a Rejected received value carries a LinkCardResponse whose state can be checked. Any
    // other failure leaves isUnsupported, requiresUpgrade, inError and isHandled all false.
    val isRejected = result.received is ReceivedResponse.Okay.Rejected
    // The && short-circuits, so the cast to Rejected runs only after isRejected is true and cannot
    // throw a ClassCastException.
    val isUnsupported = isRejected &&
        (result.received as ReceivedResponse.Okay.Rejected<LinkCardResponse>).response.state == LinkCardResponse.State.UNSUPPORTED
    val requiresUpgrade = isRejected &&
        (result.received as ReceivedResponse.Okay.Rejected<LinkCardResponse>).response.state == LinkCardResponse.State.CLIENT_UPGRADE_REQUIRED
    // inError mirrors isRejected. For example, a Rejected response with state UNSUPPORTED logs
    // inError true and returns linkingUnsupported true. A non-Rejected failure logs inError false.
    analytics.tryToLinkCard(hasLinkedCard(), inError = isRejected)
    analytics.cardLinkFailure(hasLinkedCard(), failureMessage.title, failureMessage.body)
    return DebitCardSettings.State(DebitCardSettings.LinkCardState.FAILURE, failureMessage = failureMessage, linkingUnsupported = isUnsupported, requiresUpgrade = requiresUpgrade, isHandled = isRejected)
  }

  /**
   * Any state other than SENT, not just an explicit verified one, is reported as ALREADY_VERIFIED.
   */
  private fun onResendEmailSuccess(state: ResendVerificationEmailResponse.VerificationEmailState): DebitCardSettings.State {
    analytics.resendEmailSuccess()
    return DebitCardSettings.State(
        resendEmailState = if (state == ResendVerificationEmailResponse.VerificationEmailState.SENT) DebitCardSettings.ResendEmailState.SENT else DebitCardSettings.ResendEmailState.ALREADY_VERIFIED
    )
  }

  /**
   * Unlike a failed link, a failed resend sets no rejection flags; the State carries only the
   * FAILURE state and the built message.
   */
  private fun onResendEmailFailure(result: SuccessOrFailure.ShowFailure<ResendVerificationEmailResponse>): DebitCardSettings.State {
    val failureMessage = messageFactory.get(
        result, com.squareup.common.strings.R.string.email_resending_failed
    ) { response ->
      FailureMessage.Parts(response.status)
    }

    analytics.resendEmailFailure(failureMessage.title, failureMessage.body)
    return DebitCardSettings.State(resendEmailState = DebitCardSettings.ResendEmailState.FAILURE, failureMessage = failureMessage)
  }

  /**
   * This is read on every call and not cached, so its value can change between the analytics
   * events of a single handler.
   */
  private fun hasLinkedCard(): Boolean {
    return settings.instantDepositsSettings.hasLinkedCard()
  }

}
