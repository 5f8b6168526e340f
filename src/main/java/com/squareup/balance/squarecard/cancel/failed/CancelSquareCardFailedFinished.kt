/*
 * Marker value emitted as output when the cancel-failed screen is dismissed.
 */
package com.squareup.balance.squarecard.cancel.failed

internal object CancelSquareCardFailedFinished
