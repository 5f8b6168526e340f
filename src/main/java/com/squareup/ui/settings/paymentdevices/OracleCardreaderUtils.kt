package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders.CardreadersState
import io.reactivex.Observable

/**
 * The Bluetooth readers of each cardreaders state as the oracle's saved readers, by address, in
 * the order the state lists them; readers of other kinds are left out.
 */
fun asSavedCardreaders(
  states: Observable<CardreadersState>
): Observable<Map<String, SavedCardReader>> = states.map { state ->
  state.cardreaders
      .mapNotNull { it.identifier as? BleCardreaderIdentifier }
      .associate { identifier ->
        identifier.address to SavedCardReader.Builder()
            .name(identifier.name)
            .macAddress(identifier.address)
            .build()
      }
}
