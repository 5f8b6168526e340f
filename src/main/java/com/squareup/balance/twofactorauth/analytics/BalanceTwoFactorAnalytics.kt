/*
 * Wraps the balance analytics logger with one method per two-factor enrollment screen or tap, so
 * flow code logs events without naming them. Each of the twelve methods sends exactly one fixed
 * event and takes no arguments; names starting with logView record screen views, and the rest
 * record clicks.
 */
package com.squareup.balance.twofactorauth.analytics

import com.squareup.balance.analytics.BalanceAnalyticsLogger
import com.squareup.balance.analytics.EventsGen
import javax.inject.Inject

class BalanceTwoFactorAnalytics @Inject constructor(
  private val analyticsLogger: BalanceAnalyticsLogger
) {
  // View Verify Phone Number Required
  fun logViewVerifyPhoneNumber() {
    analyticsLogger.logEvent(EventsGen.viewBalanceCheckingFAVerifyMobilePhoneRequired)
  }

  // Verify Phone Number Required Submit
  fun logVerifyPhoneNumberSubmit() {
    // Submitting the phone number is logged as the send-code click on the verify-phone screen.
    analyticsLogger.logEvent(EventsGen.clickBalanceCheckingFAVerifyMobilePhoneRequiredSendCode)
  }

  // Verify Phone Number Required - Close
  fun logVerifyPhoneNumberClose() {
    analyticsLogger.logEvent(EventsGen.clickBalanceCheckingFAVerifyMobilePhoneRequiredClose)
  }

  // Enter Verification Code
  fun logViewEnterVerificationCode() {
    analyticsLogger.logEvent(EventsGen.viewBalanceCheckingFAEnterVerificationCode)
  }

  // Verify Code
  fun logEnterVerificationCodeVerify() {
    analyticsLogger.logEvent(EventsGen.clickBalanceCheckingFAEnterVerificationCodeVerify)
  }

  // Success
  fun logViewSuccess() {
    analyticsLogger.logEvent(EventsGen.viewBalanceCheckingFASuccess)
  }

  // Invalid Phone Number
  fun logViewInvalidPhoneNumber() {
    analyticsLogger.logEvent(EventsGen.viewBalanceCheckingFAInvalidPhoneNumber)
  }

  // Try Again
  fun logInvalidPhoneNumberTryAgain() {
    // This try-again click belongs to the invalid phone number screen.
    analyticsLogger.logEvent(EventsGen.clickBalanceCheckingFAInvalidPhoneNumberTryAgain)
  }

  // Invalid Code
  fun logViewInvalidVerificationCode() {
    analyticsLogger.logEvent(EventsGen.viewBalanceCheckingFAInvalidVerificationCode)
  }

  // Try Again
  fun logInvalidVerificationCodeTryAgain() {
    // This try-again click belongs to the invalid verification code screen.
    analyticsLogger.logEvent(EventsGen.clickBalanceCheckingFAInvalidVerificationCodeTryAgain)
  }

  // Server Error
  fun logViewServerError() {
    analyticsLogger.logEvent(EventsGen.viewBalanceCheckingFAServerError)
  }

  // Try Again
  fun logServerErrorTryAgain() {
    // This try-again click belongs to the server error screen.
    analyticsLogger.logEvent(EventsGen.clickBalanceCheckingFAServerErrorTryAgain)
  }
}
