/*
 * Binds BuyerTerminalSettingsStore in activity scope to one object that reports no paired terminal
 * and ignores pairing changes.
 */
package com.squareup.common.buyerterminalsettings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@ContributesBinding(
  scope = ActivityScope::class,
)
object NoOpBuyerTerminalSettingsStore : BuyerTerminalSettingsStore {
  override fun get(): BuyerTerminalSettings {
    return BuyerTerminalSettings.NoPairedBuyerTerminal
  }

  /**
   * Emits false once and then completes, so collectors see no change even after pair().
   */
  override fun paired(): Flow<Boolean> {
    return flowOf(false)
  }

  override fun pair(pairedBuyerTerminal: BuyerTerminalSettings.PairedBuyerTerminal) {
  }

  override fun unpair() {
  }
}
