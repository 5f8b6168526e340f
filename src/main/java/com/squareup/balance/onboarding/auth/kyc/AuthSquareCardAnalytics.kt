/*
 * Turns each identity-verification step of the card onboarding flow into a named analytics event.
 * Every public method takes no arguments and forwards one fixed description string from the
 * private constants below to the injected logger. Screens shown are sent as impressions and
 * buttons pressed are sent as clicks. The class holds no state, so the methods may be called in
 * any order and any number of times.
 */
package com.squareup.balance.onboarding.auth.kyc

import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import javax.inject.Inject

class AuthSquareCardAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) {

    fun logPersonalInfoScreen() {
        logImpression(IDV_PERSONAL_INFO_SCREEN)
    }

    fun logPersonalInfoContinueClicked() {
        logClick(IDV_PERSONAL_INFO_CONTINUE)
    }

    fun logSsnInfoScreen() {
        logImpression(IDV_SSN_SCREEN)
    }

    fun logSsnInfoContinueClicked() {
        logClick(IDV_SSN_CONTINUE)
    }

    fun logIdvMissingFieldDialogScreen() {
        logImpression(IDV_MISSING_INFO_SCREEN)
    }

    fun logIdvFailedScreen() {
        logImpression(IDV_FAILED_SCREEN)
    }

    fun logIdvFailedTryAgainClicked() {
        logClick(IDV_FAILED_TRY_AGAIN)
    }

    fun logIdvFailedCloseClicked() {
        logClick(IDV_FAILED_CLOSE)
    }

    /**
     * Sends the Cancel Ordering event from the cancel-verification dialog, not the close event
     * from the failed screen.
     */
    fun logCancelIdvCloseClicked() {
        logClick(IDV_CANCEL_CANCEL)
    }

    fun logCancelIdvTryAgainClicked() {
        logClick(IDV_CANCEL_TRY_AGAIN)
    }

    fun logIdvRejectedScreen() {
        logImpression(IDV_REJECTED_SCREEN)
    }

    /**
     * Both private helpers pass the description straight through, so every event reaches the
     * logger with no extra fields.
     */
    private fun logClick(description: String) {
        analyticsLogger.logClick(description)
    }

    private fun logImpression(description: String) {
        analyticsLogger.logImpression(description)
    }
}

/**
 * These event names are private to the file, so other code can record these events only through
 * the methods above.
 */
private const val IDV_PERSONAL_INFO_SCREEN = "IDV: Personal Information Page"
private const val IDV_PERSONAL_INFO_CONTINUE = "IDV: Personal Information Continue"

private const val IDV_SSN_SCREEN = "IDV: SSN Page"
private const val IDV_SSN_CONTINUE = "IDV: SSN Continue"

private const val IDV_MISSING_INFO_SCREEN = "IDV: Information Invalid"

private const val IDV_FAILED_SCREEN = "IDV: Unable To Verify Personal Information"
private const val IDV_FAILED_TRY_AGAIN = "IDV: Unable To Verify Try Again"
private const val IDV_FAILED_CLOSE = "IDV: Unable To Verify Close"

private const val IDV_CANCEL_CANCEL = "IDV: Cancel Verification Cancel Ordering"
private const val IDV_CANCEL_TRY_AGAIN = "IDV: Cancel Verification Try Again"

private const val IDV_REJECTED_SCREEN = "IDV: Not Eligible For Square Card"
