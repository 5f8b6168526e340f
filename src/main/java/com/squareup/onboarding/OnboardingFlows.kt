package com.squareup.onboarding

/** The server-driven flow that sets up an account that does not take cards yet. */
@JvmField
val POS_ONBOARDING = OnboardingFlow("pos_onboarding")

/** The server-driven flow that links the account's bank account. */
@JvmField
val LINK_BANK_ACCOUNT = OnboardingFlow("link_bank_account")
