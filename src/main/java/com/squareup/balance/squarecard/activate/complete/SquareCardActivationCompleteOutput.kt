package com.squareup.balance.squarecard.activate.complete

/**
 * Event to let ancestor workflows know that the user has indicated that the activation process is
 * complete.
 */
object SquareCardActivationCompleteOutput
