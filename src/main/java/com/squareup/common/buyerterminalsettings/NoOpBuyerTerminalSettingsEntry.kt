/*
 * Binds the buyer terminal settings entry visibility in activity scope to an entry that is never
 * visible.
 */
package com.squareup.common.buyerterminalsettings

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(
  scope = ActivityScope::class,
)
class NoOpBuyerTerminalSettingsEntry @Inject constructor() : BuyerTerminalSettingsEntryVisibility {
  override val isVisible = false
}
