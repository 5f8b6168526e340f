/*
 * An event handler that does nothing with any home screen event it receives.
 */
package com.squareup.balance.squarecard.home

private val DefaultBodyHandler: (SquareCardHomeScreen.Event) -> Unit = {}
