package com.squareup.balance.squarecard.activate.cardinfo.verify

/**
 * The possible outputs of [VerifySquareCardInfoWorkflow].
 */
sealed class VerifySquareCardInfoOutput {

    /**
     * The user canceled the workflow.
     */
    object VerificationCanceled : VerifySquareCardInfoOutput()

    /**
     * The user verified card info.
     *
     * @property isPinSet True if the card already has a Square Card PIN, false otherwise.
     */
    data class VerificationCompleted(val isPinSet: Boolean) : VerifySquareCardInfoOutput()

    /**
     * The server failed to verify the user's card info.
     *
     * @property reason The reason the request failed, see [VerificationFailureReason].
     */
    data class VerificationFailed(
        val reason: VerificationFailureReason
    ) : VerifySquareCardInfoOutput() {
        /**
         * Only a rejected server response whose result is INCORRECT_CARD_INFO maps to
         * INCORRECT_INFO. Network errors, other server results and a missing result all become
         * GENERIC.
         */
        enum class VerificationFailureReason {
            /**
             * If the server determines that the user has entered incorrect card info.
             */
            INCORRECT_INFO,
            /** If we fail to validate the card info for any reason not covered by [INCORRECT_INFO] */
            GENERIC,
        }
    }
}
