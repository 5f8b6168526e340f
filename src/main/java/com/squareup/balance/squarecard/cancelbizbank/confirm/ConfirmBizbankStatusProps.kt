/*
 * Carries the caller's choice of action bar text for the confirmation screen.
 */
package com.squareup.balance.squarecard.cancelbizbank.confirm

data class ConfirmBizbankStatusProps(
    val actionBarText: Int
)
