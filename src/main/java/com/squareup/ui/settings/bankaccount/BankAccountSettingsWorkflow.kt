package com.squareup.ui.settings.bankaccount

const val EDIT_BANK_ACCOUNT = "Settings Bank Account: Edit Bank Account"

const val CANCEL_VERIFICATION = "Settings Bank Account: Cancel Verification"

/**
 * DISMISS and CONFIRM share the Cancel Verification prefix; keep all three texts distinct.
 */
const val DISMISS = "Settings Bank Account: Cancel Verification Dismiss"

const val CONFIRM = "Settings Bank Account: Cancel Verification Confirm"

const val ADD_BANK_ACCOUNT = "Settings Bank Account: Add Bank Account"

const val CONFIRMATION_TOKEN = "confirmation-token"
