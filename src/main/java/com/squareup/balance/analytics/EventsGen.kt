/*
 * Defines a fixed catalog of analytics events for the balance area as read-only properties of one
 * singleton object, so callers share the same Event instances instead of building them inline.
 * Every entry is an Event made from an action, VIEW or CLICK, and four strings in a fixed order.
 * The first string is "Balance" in all of them and the third is never null, while the second and
 * fourth are null in some entries. Kotlin creates all the properties together when the object is
 * first accessed.
 */
package com.squareup.balance.analytics

/**
 * Most property names join the action with the non-null strings, spaces removed. For example,
 * CLICK, "Balance", "Check Deposit", "Amount", "Continue" gives
 * clickBalanceCheckDepositAmountContinue. Entries are grouped by their second string.
 */
object EventsGen {
  val viewBalanceBalanceHomeHomepage =
    Event(Action.VIEW, "Balance", "Balance Home", "Homepage", null)
  /**
   * In the Check Deposit entries, views usually leave the fourth string null and clicks name the
   * control in it. Scan Check alone has seven entries, told apart only by action and fourth
   * string.
   */
  val viewBalanceCheckDepositTransferMaxAmountReached =
    Event(Action.VIEW, "Balance", "Check Deposit", "Transfer Max Amount Reached", null)
  val clickBalanceCheckDepositAmountContinue =
    Event(Action.CLICK, "Balance", "Check Deposit", "Amount", "Continue")
  val clickBalanceCheckDepositEndorseContinue =
    Event(Action.CLICK, "Balance", "Check Deposit", "Endorse", "Continue")
  val clickBalanceCheckDepositScanCheckFront =
    Event(Action.CLICK, "Balance", "Check Deposit", "Scan Check", "Front")
  val clickBalanceCheckDepositScanCheckBack =
    Event(Action.CLICK, "Balance", "Check Deposit", "Scan Check", "Back")
  val clickBalanceCheckDepositScanCheckManual =
    Event(Action.CLICK, "Balance", "Check Deposit", "Scan Check", "Manual")
  /**
   * This VIEW still fills the fourth string. It differs from the Retake click below only by action
   * and by "Retake Photo" versus "Retake".
   */
  val viewBalanceCheckDepositScanCheckRetakePhoto =
    Event(Action.VIEW, "Balance", "Check Deposit", "Scan Check", "Retake Photo")
  val clickBalanceCheckDepositScanCheckRetake =
    Event(Action.CLICK, "Balance", "Check Deposit", "Scan Check", "Retake")
  val clickBalanceCheckDepositScanCheckDismiss =
    Event(Action.CLICK, "Balance", "Check Deposit", "Scan Check", "Dismiss")
  val clickBalanceCheckDepositScanCheckSubmitDeposit =
    Event(Action.CLICK, "Balance", "Check Deposit", "Scan Check", "Submit Deposit")
  /**
   * The third strings "Transfer Complete" and "Transfer Error" recur under Instant Transfer,
   * Standard Transfer and Debit Card Pay In below. The second string is what separates these
   * entries.
   */
  val viewBalanceCheckDepositTransferComplete =
    Event(Action.VIEW, "Balance", "Check Deposit", "Transfer Complete", null)
  val viewBalanceCheckDepositTransferError =
    Event(Action.VIEW, "Balance", "Check Deposit", "Transfer Error", null)
  /**
   * Entries with a null second string sit directly under "Balance". This one and the next two
   * share the third string "Homepage" and differ only by the fourth.
   */
  val viewBalanceHomepageSquareCheckingUpsell =
    Event(Action.VIEW, "Balance", null, "Homepage", "Square Checking Upsell ")
  val clickBalanceHomepageSquareCheckingUpsellContinue =
    Event(Action.CLICK, "Balance", null, "Homepage", "Square Checking Upsell Continue")
  val clickBalanceHomepageSquareCheckingUpsellDismiss =
    Event(Action.CLICK, "Balance", null, "Homepage", "Square Checking Upsell Dismiss")
  /**
   * Only the No Fees step has clicks here; the other two steps are logged as views alone.
   */
  val viewBalanceCheckingOnboardingExistingSCIntroducingChecking =
    Event(Action.VIEW, "Balance", "Checking Onboarding Existing SC", "Introducing Checking", null)
  val viewBalanceCheckingOnboardingExistingSCNewFeatures =
    Event(Action.VIEW, "Balance", "Checking Onboarding Existing SC", "New Features", null)
  val viewBalanceCheckingOnboardingExistingSCNoFees =
    Event(Action.VIEW, "Balance", "Checking Onboarding Existing SC", "No Fees", null)
  val clickBalanceCheckingOnboardingExistingSCNoFeesToS =
    Event(Action.CLICK, "Balance", "Checking Onboarding Existing SC", "No Fees", "ToS")
  val clickBalanceCheckingOnboardingExistingSCNoFeesVisitChecking =
    Event(Action.CLICK, "Balance", "Checking Onboarding Existing SC", "No Fees", "Visit Checking")
  /**
   * The first click sits under the third string "Square Checking", while Keep and Close sit under
   * "Close Checking".
   */
  val clickBalanceCheckingOffboardingSquareCheckingCloseChecking =
    Event(Action.CLICK, "Balance", "Checking Offboarding", "Square Checking", "Close Checking")
  val clickBalanceCheckingOffboardingCloseCheckingKeep =
    Event(Action.CLICK, "Balance", "Checking Offboarding", "Close Checking", "Keep")
  val clickBalanceCheckingOffboardingCloseCheckingClose =
    Event(Action.CLICK, "Balance", "Checking Offboarding", "Close Checking", "Close")
  val viewBalanceCheckingOffboardingCheckingClosed =
    Event(Action.VIEW, "Balance", "Checking Offboarding", "Checking Closed", null)
  val clickBalanceCheckingOffboardingCheckingClosedFinish =
    Event(Action.CLICK, "Balance", "Checking Offboarding", "Checking Closed", "Finish")
  val clickBalanceCheckingOffboardingFeedbackSend =
    Event(Action.CLICK, "Balance", "Checking Offboarding", "Feedback", "Send")
  /**
   * These savings entries all leave the second string null. Their third string varies between
   * Homepage, Savings Explainer and Savings Overview.
   */
  val clickBalanceHomepageSavingsUpsell =
    Event(Action.CLICK, "Balance", null, "Homepage", "Savings Upsell")
  val clickBalanceHomepageSavingsLineCTA =
    Event(Action.CLICK, "Balance", null, "Homepage", "Savings Line CTA")
  val clickBalanceSavingsExplainerStartSaving =
    Event(Action.CLICK, "Balance", null, "Savings Explainer", "Start Saving")
  val clickBalanceHomepageSavingsActiveAccount =
    Event(Action.CLICK, "Balance", null, "Homepage", "Savings Active Account")
  val clickBalanceSavingsOverviewViewDashboard =
    Event(Action.CLICK, "Balance", null, "Savings Overview", "View Dashboard")
  /**
   * Showing and hiding the account number are two separate events, one per toggle direction, not
   * one event carrying a value.
   */
  val viewBalanceAccountAndRoutingHomepageFullAccountNumber =
    Event(Action.VIEW, "Balance", "Account And Routing", "Homepage", "Full Account Number")
  val clickBalanceAccountAndRoutingHomepageShowAccountNumberOn =
    Event(Action.CLICK, "Balance", "Account And Routing", "Homepage", "Show Account Number On")
  val clickBalanceAccountAndRoutingHomepageShowAccountNumberOff =
    Event(Action.CLICK, "Balance", "Account And Routing", "Homepage", "Show Account Number Off")
  val clickBalanceAccountAndRoutingHomepageCopyAccountNumber =
    Event(Action.CLICK, "Balance", "Account And Routing", "Homepage", "Copy Account Number")
  val clickBalanceAccountAndRoutingHomepageCopyRoutingNumber =
    Event(Action.CLICK, "Balance", "Account And Routing", "Homepage", "Copy Routing Number")
  /**
   * Verify Mobile Phone has Required and Optional variants, each with its own entries, and only
   * Optional has Secure Later. Each error view (Invalid Phone Number, Invalid Verification Code,
   * Server Error) pairs with a Try Again click.
   */
  val viewBalanceCheckingFAVerifyMobilePhoneRequired =
    Event(Action.VIEW, "Balance", "Checking 2FA", "Verify Mobile Phone Required", null)
  val clickBalanceCheckingFAVerifyMobilePhoneRequiredSendCode =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Verify Mobile Phone Required", "Send Code")
  val clickBalanceCheckingFAVerifyMobilePhoneRequiredClose =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Verify Mobile Phone Required", "Close")
  val viewBalanceCheckingFAEnterVerificationCode =
    Event(Action.VIEW, "Balance", "Checking 2FA", "Enter Verification Code", null)
  val clickBalanceCheckingFAEnterVerificationCodeVerify =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Enter Verification Code", "Verify")
  val viewBalanceCheckingFASuccess =
    Event(Action.VIEW, "Balance", "Checking 2FA", "Success", null)
  val viewBalanceCheckingFAVerifyMobilePhoneOptional =
    Event(Action.VIEW, "Balance", "Checking 2FA", "Verify Mobile Phone Optional", null)
  val clickBalanceCheckingFAVerifyMobilePhoneOptionalSendCode =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Verify Mobile Phone Optional", "Send Code")
  val clickBalanceCheckingFAVerifyMobilePhoneOptionalSecureLater =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Verify Mobile Phone Optional", "Secure Later")
  val clickBalanceCheckingFAVerifyMobilePhoneOptionalClose =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Verify Mobile Phone Optional", "Close")
  val viewBalanceCheckingFAInvalidPhoneNumber =
    Event(Action.VIEW, "Balance", "Checking 2FA", "Invalid Phone Number", null)
  val clickBalanceCheckingFAInvalidPhoneNumberTryAgain =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Invalid Phone Number", "Try Again")
  val viewBalanceCheckingFAInvalidVerificationCode =
    Event(Action.VIEW, "Balance", "Checking 2FA", "Invalid Verification Code", null)
  val clickBalanceCheckingFAInvalidVerificationCodeTryAgain =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Invalid Verification Code", "Try Again")
  val viewBalanceCheckingFAServerError =
    Event(Action.VIEW, "Balance", "Checking 2FA", "Server Error", null)
  val clickBalanceCheckingFAServerErrorTryAgain =
    Event(Action.CLICK, "Balance", "Checking 2FA", "Server Error", "Try Again")
  val viewBalanceBalanceHeaderHomepage =
    Event(Action.VIEW, "Balance", "Balance Header", "Homepage", null)
  /**
   * Add Money Selection offers Debit Card Pay In and Check Deposit as fourth strings. These match
   * the second strings of those groups elsewhere in this object.
   */
  val clickBalanceTransferInHomepageAddMoney =
    Event(Action.CLICK, "Balance", "Transfer In", "Homepage", "Add Money")
  val clickBalanceTransferInAddMoneySelectionDebitCardPayIn =
    Event(Action.CLICK, "Balance", "Transfer In", "Add Money Selection", "Debit Card Pay In")
  val clickBalanceTransferInAddMoneySelectionCheckDeposit =
    Event(Action.CLICK, "Balance", "Transfer In", "Add Money Selection", "Check Deposit")
  /**
   * Two clicks carry the fourth string "Instant Transfer": this one under Homepage and one under
   * Configure Details below. Both are distinct from the "Instant Transfer" group that follows.
   */
  val clickBalanceTransferOutHomepageInstantTransfer =
    Event(Action.CLICK, "Balance", "Transfer Out", "Homepage", "Instant Transfer")
  val clickBalanceInstantTransferConfirmDetailsSubmitTransfer =
    Event(Action.CLICK, "Balance", "Instant Transfer", "Confirm Details", "Submit Transfer")
  val viewBalanceInstantTransferTransferComplete =
    Event(Action.VIEW, "Balance", "Instant Transfer", "Transfer Complete", null)
  val viewBalanceInstantTransferTransferError =
    Event(Action.VIEW, "Balance", "Instant Transfer", "Transfer Error", null)
  val clickBalanceTransferOutHomepageTransferToBank =
    Event(Action.CLICK, "Balance", "Transfer Out", "Homepage", "Transfer To Bank")
  val clickBalanceTransferOutConfigureDetailsInstantTransfer =
    Event(Action.CLICK, "Balance", "Transfer Out", "Configure Details", "Instant Transfer")
  val clickBalanceTransferOutConfigureDetailsStandardTransfer =
    Event(Action.CLICK, "Balance", "Transfer Out", "Configure Details", "Standard Transfer")
  val clickBalanceStandardTransferConfirmDetailsSubmitTransfer =
    Event(Action.CLICK, "Balance", "Standard Transfer", "Confirm Details", "Submit Transfer")
  val viewBalanceStandardTransferTransferComplete =
    Event(Action.VIEW, "Balance", "Standard Transfer", "Transfer Complete", null)
  val viewBalanceStandardTransferTransferError =
    Event(Action.VIEW, "Balance", "Standard Transfer", "Transfer Error", null)
  /**
   * Debit Card Pay In submits from "Configure Details", not from "Confirm Details" as the two
   * other transfer groups do.
   */
  val clickBalanceDebitCardPayInConfigureDetailsSubmitTransfer =
    Event(Action.CLICK, "Balance", "Debit Card Pay In", "Configure Details", "Submit Transfer")
  val viewBalanceDebitCardPayInTransferComplete =
    Event(Action.VIEW, "Balance", "Debit Card Pay In", "Transfer Complete", null)
  val viewBalanceDebitCardPayInTransferError =
    Event(Action.VIEW, "Balance", "Debit Card Pay In", "Transfer Error", null)
}
