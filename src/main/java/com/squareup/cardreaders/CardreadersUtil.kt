package com.squareup.cardreaders

import com.squareup.cardreader.WirelessConnection
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import io.reactivex.Observable

/**
 * The reader with [identifier] in the latest state, or null when there is none. The result is
 * left unchecked for nullness, so a caller that needs a reader fails where it reads a null one.
 */
fun Observable<Cardreaders.CardreadersState>.getCardreader(identifier: CardreaderIdentifier) =
  blockingFirst().allCardreaders.stream()
    .filter { it.identifier == identifier }
    .findFirst()
    .orElse(null)

/** The identifier of the Bluetooth reader at this connection, as one remembered from before. */
fun WirelessConnection.asCardreaderIdentifier(): BleCardreaderIdentifier =
  BleCardreaderIdentifier(address, name)

/** The identifier of the Bluetooth reader at this connection, as one a scan just found. */
fun WirelessConnection.asNewlyDiscoveredCardreaderIdentifier(): BleCardreaderIdentifier =
  BleCardreaderIdentifier(address, name, isDiscovered = true)
