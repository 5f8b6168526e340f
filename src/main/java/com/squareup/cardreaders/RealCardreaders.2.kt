package com.squareup.cardreaders

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreaders.Cardreader.Connected.ConnectedMagstripe
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.Cardreader.Disconnected.Connecting
import com.squareup.cardreaders.Cardreader.Disconnected.Idle
import com.squareup.cardreaders.Cardreader.Disconnected.Searching
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.TamperState.NotTampered
import com.squareup.cardreaders.TamperState.Tampered
import com.squareup.cardreaders.WhatChanged.BATTERY
import com.squareup.cardreaders.WhatChanged.CONNECTION_STATE
import com.squareup.cardreaders.WhatChanged.FIRMWARE_UPDATE
import com.squareup.cardreaders.WhatChanged.READER_ERROR
import com.squareup.cardreaders.WhatChanged.SECURE_SESSION
import com.squareup.cardreaders.WhatChanged.TAMPERED
import com.squareup.util.rx2.mapNotNull

import io.reactivex.Observable

private fun CardreaderIdentifier.showWhenDisconnected(): Boolean =
  this is BleCardreaderIdentifier

/**
 * BLE readers are listed even when Idle; other readers are hidden while Idle. A null state is
 * never shown.
 */
private fun CardreaderIdentifier.shouldDisplayInState(
  state: Cardreader?
): Boolean =
  state != null && (showWhenDisconnected() || state !is Disconnected.Idle)

/**
 * @return a sequence of pairing states for the [cardreader]
 */
fun BehaviorRelay<CardreadersState>.toPairingStateForReader(
  cardreader: BleCardreaderIdentifier
): BtOperationResult<Observable<PairingState>> {
  // The result is always Success. mapNotNull drops Idle, Searching and absent readers, so the
  // stream emits only Connecting or Connected.
  return BtOperationResult.Success(mapNotNull {
    when (it.allCardreaders.find { it.identifier == cardreader }) {
      is ConnectedMagstripe, is ConnectedSmart -> PairingState.Connected
      is Connecting -> PairingState.Connecting
      is Idle, is Searching, null -> null
    }
  })
}

/**
 * Finds what changed from [old] to [new] and returns a set of [WhatChanged] scenarios.
 *
 * @return a set of [WhatChanged] scenarios that represent what changed from [old] to [new]
 */
fun findChangeReasons(
  old: Cardreader,
  new: Cardreader
): Set<WhatChanged> {
  val reasons = mutableSetOf<WhatChanged>()
  // Only the NotTampered to Tampered step counts; staying Tampered or going back to NotTampered
  // adds nothing.
  if (old.tamperState() == NotTampered && new.tamperState() is Tampered) {
    reasons += TAMPERED
  }
  // Only errors present in new but not in old count, so a cleared error alone does not report
  // READER_ERROR.
  if ((new.errors() - old.errors()).isNotEmpty()) {
    reasons += READER_ERROR
  }
  if (old.batteryState() != new.batteryState()) {
    reasons += BATTERY
  }
  // This compares the runtime subclass, so a move between Idle, Searching, Connecting or a
  // Connected type counts even if other fields match.
  if (old::class != new::class) {
    reasons += CONNECTION_STATE
  }
  if (old.secureSessionReadiness() != new.secureSessionReadiness()) {
    reasons += SECURE_SESSION
  }
  if (old.fwupState() != new.fwupState()) {
    reasons += FIRMWARE_UPDATE
  }
  return reasons.toSet()
}
