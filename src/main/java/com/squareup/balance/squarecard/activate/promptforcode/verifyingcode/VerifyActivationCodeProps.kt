package com.squareup.balance.squarecard.activate.promptforcode.verifyingcode

/** The activation code the seller entered, to be checked with the server. */
data class VerifyActivationCodeProps(val code: String)
