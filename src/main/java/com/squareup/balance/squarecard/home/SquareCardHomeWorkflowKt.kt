@file:JvmName("SquareCardHomeWorkflowKt")

package com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.home.SquareCardHomeState.ScreenState

/**
 * Returns a copy of this state with its screen state replaced by [screenState], keeping the
 * current private card details state.
 */
internal operator fun SquareCardHomeState.plus(screenState: ScreenState) =
  copy(screenState = screenState)
