/*
 * Three outcomes of the step that turns bizbank off: abort, success or failure.
 */
package com.squareup.balance.squarecard.cancelbizbank.canceling

sealed class CancelingBizbankOutput {
    object Abort : CancelingBizbankOutput()
    object Success : CancelingBizbankOutput()
    object Failure : CancelingBizbankOutput()
}
