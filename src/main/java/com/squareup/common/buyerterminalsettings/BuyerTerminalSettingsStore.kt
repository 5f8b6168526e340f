package com.squareup.common.buyerterminalsettings

import kotlinx.coroutines.flow.Flow

/** Keeps which buyer terminal, if any, this device is paired with. */
interface BuyerTerminalSettingsStore {
  /** The current pairing. */
  fun get(): BuyerTerminalSettings

  /** Whether a buyer terminal is paired, now and on every change. */
  fun paired(): Flow<Boolean>

  /** Records [pairedBuyerTerminal] as the paired buyer terminal. */
  fun pair(pairedBuyerTerminal: BuyerTerminalSettings.PairedBuyerTerminal)

  /** Forgets the paired buyer terminal. */
  fun unpair()
}
