/*
 * Turns moments in the loyalty enrollment flow into event objects and hands each one to the
 * analytics logger. These moments are the enrollment screen being shown, declined or timed out, a
 * sign-up, a new sale, the status screen and a buyer status. Every public method follows one path:
 * it checks the feature flag and returns without building anything when the flag is off. Otherwise
 * it builds a private event data class, taking the program token from the loyalty settings and the
 * other fields from the caller's arguments. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.squareup.loyalty.enrollment

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v2.AppEvent
import com.squareup.loyalty.LoyaltySettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW

import javax.inject.Inject

/**
 * Logs analytics events tracked during the loyalty program enrollment flow with the new
 * ES2 API available in [Analytics.logEvent].
 *
 * Logging these events is gated behind [Features.Feature.LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW].
 */
class LoyaltyEnrollmentAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val features: Features,
  private val loyaltySettings: LoyaltySettings
) {

  /**
   * This class and the four after it have identical nullable fields and pass the same
   * "loyalty_checkout" name to AppEvent; only the class itself tells them apart.
   */
  private data class EnrollmentScreenShown(
    val loyalty_checkout_program_token: String?,
    val loyalty_checkout_bill_server_token: String?,
    val loyalty_checkout_order_id: String?
  ) : AppEvent("loyalty_checkout")

  private data class NoThanksToEnrollmentScreen(
    val loyalty_checkout_program_token: String?,
    val loyalty_checkout_bill_server_token: String?,
    val loyalty_checkout_order_id: String?
  ) : AppEvent("loyalty_checkout")

  private data class NewSale(
    val loyalty_checkout_program_token: String?,
    val loyalty_checkout_bill_server_token: String?,
    val loyalty_checkout_order_id: String?
  ) : AppEvent("loyalty_checkout")

  private data class EnrollmentScreenTimeout(
    val loyalty_checkout_program_token: String?,
    val loyalty_checkout_bill_server_token: String?,
    val loyalty_checkout_order_id: String?
  ) : AppEvent("loyalty_checkout")

  private data class SignUp(
    val loyalty_checkout_program_token: String?,
    val loyalty_checkout_bill_server_token: String?,
    val loyalty_checkout_order_id: String?
  ) : AppEvent("loyalty_checkout")

  /**
   * Adds the new-enrollment flag, the post-transaction balance and the account token to the usual
   * bill, order and program tokens. Its field order differs from the argument order used in
   * statusScreenShown, which is harmless because that call uses named arguments.
   */
  private data class StatusScreenShown(
    val loyalty_checkout_is_new_enrollment: Boolean,
    val loyalty_checkout_post_txn_loyalty_balance: Int,
    val loyalty_checkout_loyalty_account_token: String?,
    val loyalty_checkout_bill_server_token: String?,
    val loyalty_checkout_order_id: String?,
    val loyalty_checkout_program_token: String?
  ) : AppEvent("loyalty_checkout")

  /**
   * Has no bill or order fields, so it can be built from an account token alone.
   */
  private data class SendBuyerStatus(
    val loyalty_checkout_loyalty_account_token: String?,
    val loyalty_checkout_program_token: String?
  ) : AppEvent("loyalty_checkout")

  fun enrollmentScreenShown(
    billServerToken: String?,
    orderId: String?
  ) {
    // The flag is read on every call rather than once at construction, so switching it takes
    // effect on the next event. A null billServerToken or orderId is passed through unchanged.
    if (!features.isEnabled(LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW)) return
    // The program token is read from loyaltySettings when the event fires, so the event carries
    // whatever program is configured at that moment, not at injection time.
    analytics.logEvent(
        EnrollmentScreenShown(
            loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId,
            loyalty_checkout_bill_server_token = billServerToken,
            loyalty_checkout_order_id = orderId
        )
    )
  }

  fun noThanksToEnrollmentScreen(
    billServerToken: String?,
    orderId: String?
  ) {
    if (!features.isEnabled(LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW)) return
    analytics.logEvent(
        NoThanksToEnrollmentScreen(
            loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId,
            loyalty_checkout_bill_server_token = billServerToken,
            loyalty_checkout_order_id = orderId
        )
    )
  }

  fun newSale(
    billServerToken: String?,
    orderId: String?
  ) {
    if (!features.isEnabled(LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW)) return
    analytics.logEvent(
        NewSale(
            loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId,
            loyalty_checkout_bill_server_token = billServerToken,
            loyalty_checkout_order_id = orderId
        )
    )
  }

  fun enrollmentScreenTimeout(
    billServerToken: String?,
    orderId: String?
  ) {
    if (!features.isEnabled(LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW)) return
    analytics.logEvent(
        EnrollmentScreenTimeout(
            loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId,
            loyalty_checkout_bill_server_token = billServerToken,
            loyalty_checkout_order_id = orderId
        )
    )
  }

  fun signUp(
    billServerToken: String?,
    orderId: String?
  ) {
    if (!features.isEnabled(LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW)) return
    analytics.logEvent(
        SignUp(
            loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId,
            loyalty_checkout_bill_server_token = billServerToken,
            loyalty_checkout_order_id = orderId
        )
    )
  }

  /**
   * postTransactionLoyaltyBalance goes into the event with no range check; for example, a balance
   * of 0 or -5 is placed in the event exactly as given.
   */
  fun statusScreenShown(
    isNewEnrollment: Boolean,
    postTransactionLoyaltyBalance: Int,
    loyaltyAccountToken: String?,
    billServerToken: String?,
    orderId: String?
  ) {
    if (!features.isEnabled(LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW)) return
    analytics.logEvent(
        StatusScreenShown(
            loyalty_checkout_is_new_enrollment = isNewEnrollment,
            loyalty_checkout_post_txn_loyalty_balance = postTransactionLoyaltyBalance,
            loyalty_checkout_loyalty_account_token = loyaltyAccountToken,
            loyalty_checkout_bill_server_token = billServerToken,
            loyalty_checkout_order_id = orderId,
            loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId
        )
    )
  }

  /**
   * Unlike the other methods, this one takes no bill or order identifiers. When the flag is on, a
   * null account token still produces an event, with only the program token filled in.
   */
  fun sendBuyerStatus(loyaltyAccountToken: String?) {
    if (!features.isEnabled(LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW)) return
    analytics.logEvent(
        SendBuyerStatus(
            loyalty_checkout_loyalty_account_token = loyaltyAccountToken,
            loyalty_checkout_program_token = loyaltySettings.loyaltyProgramId
        )
    )
  }
}
