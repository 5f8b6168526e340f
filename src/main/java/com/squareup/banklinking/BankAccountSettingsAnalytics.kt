package com.squareup.banklinking

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.SposAppEvent
import javax.inject.Inject

/**
 * The events of bank account linking: a rejected password, and each link that succeeded or failed,
 * told apart by where it started (onboarding, a first account, a change of account). A failure
 * carries the message the merchant saw.
 */
class BankAccountSettingsAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logCheckPasswordFailure() = log(CHECK_PASSWORD_FAILURE)

  fun logOnboardingAddBankAccountSuccess() = log(ONBOARDING_ADD_SUCCESS)

  fun logOnboardingAddBankAccountFailure(message: String) = log(ONBOARDING_ADD_FAILURE, message)

  fun logAddBankAccountSuccess() = log(ADD_SUCCESS)

  fun logAddBankAccountFailure(message: String) = log(ADD_FAILURE, message)

  fun logChangeBankAccountSuccess() = log(CHANGE_SUCCESS)

  fun logChangeBankAccountFailure(message: String) = log(CHANGE_FAILURE, message)

  private fun log(
    name: String,
    message: String? = null
  ) {
    analytics.logEvent(BankAccountEvent(name, message))
  }

  /** One bank account event: [name] says what happened, [message] the failure shown. */
  class BankAccountEvent(
    @JvmField val bank_account_event_name: String,
    message: String?
  ) : SposAppEvent(CATALOG, mobile_event_properties_text = message)

  private companion object {
    const val CATALOG = "bank_account_settings"
    const val CHECK_PASSWORD_FAILURE = "Bank Account: Check Password Failure"
    const val ONBOARDING_ADD_SUCCESS = "Bank Account: Onboarding Add Success"
    const val ONBOARDING_ADD_FAILURE = "Bank Account: Onboarding Add Failure"
    const val ADD_SUCCESS = "Bank Account: Add Success"
    const val ADD_FAILURE = "Bank Account: Add Failure"
    const val CHANGE_SUCCESS = "Bank Account: Change Success"
    const val CHANGE_FAILURE = "Bank Account: Change Failure"
  }
}
