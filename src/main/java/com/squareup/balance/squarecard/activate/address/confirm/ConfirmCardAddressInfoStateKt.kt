/*
 * Lets `state + screenState` swap only the screen state of a ConfirmCardAddressInfoState, keeping
 * its address.
 */
package com.squareup.balance.squarecard.activate.address.confirm

import com.squareup.balance.squarecard.activate.address.confirm.ConfirmCardAddressInfoState.ConfirmCardAddressInfoScreenState

internal operator fun ConfirmCardAddressInfoState.plus(
  screenState: ConfirmCardAddressInfoScreenState
): ConfirmCardAddressInfoState = copy(screenState = screenState)
