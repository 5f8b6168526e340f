/*
 * Two outcomes of the confirmation screen: going back or pressing its primary button.
 */
package com.squareup.balance.squarecard.cancelbizbank.confirm

sealed class ConfirmBizbankStatusOutput {
    object OnBackFromConfirmStatus : ConfirmBizbankStatusOutput()
    object OnActionFromConfirmStatus : ConfirmBizbankStatusOutput()
}
