/*
 * Verifies card details during Square Card activation by sending a finish-activation request built
 * from the props, while showing a loading screen. render runs a worker from finishCardActivation,
 * which turns the service result into a completed or failed output. The worker's action logs
 * analytics for that result and then emits the output. The progress screen's event handler instead
 * logs a cancel click and emits a cancel output. Which success or failure event is logged depends
 * on whether the props came from a swipe or from manual entry.
 */
package com.squareup.balance.squarecard.activate.cardinfo.verify

import androidx.annotation.VisibleForTesting
import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Loading
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.activate.ActivateSquareCardAnalytics
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoOutput.VerificationFailed
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoOutput.VerificationFailed.VerificationFailureReason
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoOutput.VerificationFailed.VerificationFailureReason.GENERIC
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoOutput.VerificationFailed.VerificationFailureReason.INCORRECT_INFO
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoProps.CardReaderSwipe
import com.squareup.balance.squarecard.activate.cardinfo.verify.VerifySquareCardInfoProps.ManualEntry
import com.squareup.balance.squarecard.impl.R
import com.squareup.protos.client.bizbank.FinishCardActivationRequest
import com.squareup.protos.client.bizbank.FinishCardActivationResponse
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Responsible for verifying card information entered during card activation.
 */
class VerifySquareCardInfoWorkflow @Inject constructor(
    private val analytics: ActivateSquareCardAnalytics,
    private val bizbankService: BizbankService,
) : StatelessWorkflow<VerifySquareCardInfoProps, VerifySquareCardInfoOutput, Screen<*, *>>() {

    override fun render(
        renderProps: VerifySquareCardInfoProps,
        context: RenderContext
    ): Screen<*, *> {
        // The worker is built from the props of the current render; its result is handled in an
        // action that logs analytics before emitting the output.
        context.runningWorker(finishCardActivation(renderProps)) { output: VerifySquareCardInfoOutput ->
            action {
                logCardActivationAnalytics(output, props)
                setOutput(output)
            }
        }

        return BizBankProgressScreen(
            data = Loading(
                message = R.string.card_activation_confirming_card
            ),
            onEvent = context.eventHandler { _: BizBankProgressScreen.Event ->
                analytics.logCardValidationCancelClick()
                // Every event from the progress screen, whatever its type, is treated as a cancel
                // and ends the workflow with VerificationCanceled.
                setOutput(VerifySquareCardInfoOutput.VerificationCanceled)
            }
        ).asLegacyScreen()
    }

    private fun finishCardActivation(
        props: VerifySquareCardInfoProps,
    ): Worker<VerifySquareCardInfoOutput> {
        // The builder sets only one card source, either swipe track data or manual CVV plus
        // expiration, and sets the activation token in both cases.
        val request =
            FinishCardActivationRequest.Builder()
                .apply {
                    if (props is CardReaderSwipe) {
                        card_track_data(props.card)
                    } else if (props is ManualEntry) {
                        manual_entry_cvv_expiration(FinishCardActivationRequest.ActivationCvvExpiration.Builder()
                            .cvv(props.cardInfoDetails.cvv)
                            .expiration_mmyy(props.cardInfoDetails.expiration)
                            .build())
                    }
                }
                .activation_token(props.activationToken)
                .build()

        // successOrFailure splits the reply into success or failure. On success, a null is_pin_set
        // becomes false, so isPinSet = false means either that no PIN is set or that the server
        // did not say.
        return bizbankService.finishCardActivation(request)
            .successOrFailure()
            .map { successOrFailure ->
                when (successOrFailure) {
                    is HandleSuccess ->
                        VerifySquareCardInfoOutput.VerificationCompleted(
                            isPinSet = successOrFailure.response.is_pin_set ?: false)

                    is ShowFailure -> VerificationFailed(successOrFailure.toFailureReason())
                }
            }
            .asWorker()
    }

    private fun ShowFailure<FinishCardActivationResponse>.toFailureReason(): VerificationFailureReason {
        // Only a Rejected reply whose result is INCORRECT_CARD_INFO maps to INCORRECT_INFO. A
        // non-Rejected failure, any other result, or a null result gives GENERIC; for example, a
        // Rejected reply with a null result gives GENERIC.
        val reason = when ((received as? Rejected<FinishCardActivationResponse>)?.response?.result) {
            FinishCardActivationResponse.Result.INCORRECT_CARD_INFO -> INCORRECT_INFO
            else -> GENERIC
        }
        return reason
    }

    @VisibleForTesting
    internal fun logCardActivationAnalytics(
        output: VerifySquareCardInfoOutput,
        props: VerifySquareCardInfoProps
    ) {
        // VerificationCanceled logs nothing here, because its click is already logged by the
        // screen's event handler.
        if (output is VerifySquareCardInfoOutput.VerificationCompleted) {
            logCardActivationSuccess(props)
        } else if (output is VerificationFailed) {
            logCardActivationFailure(props)
        }
    }

    /**
     * The event logged matches how the card was entered: a swipe logs the swipe event and manual
     * entry logs the manual event.
     */
    private fun logCardActivationSuccess(props: VerifySquareCardInfoProps) {
        if (props is CardReaderSwipe) {
            analytics.logSwipeCardEntrySuccess()
        } else if (props is ManualEntry) {
            analytics.logManualEntrySuccess()
        }
    }

    /**
     * Failure logging mirrors logCardActivationSuccess, choosing the swipe or the manual failure
     * event from the props subtype.
     */
    private fun logCardActivationFailure(props: VerifySquareCardInfoProps) {
        if (props is CardReaderSwipe) {
            analytics.logSwipeCardEntryFailure()
        } else if (props is ManualEntry) {
            analytics.logManualEntryFailure()
        }
    }
}
