package com.squareup.redeemrewards

import com.squareup.protos.client.rolodex.Contact
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Lets the user search for and pick a contact to redeem a reward for, or switch to
 * redeeming by code.
 */
data class ChooseContactForRewardScreen(
  val title: String,

  val searchTerm: String,

  val isLoading: Boolean,

  val onClose: () -> Unit,
  val onSearchTermChanged: (String) -> Unit,
  val onContactClicked: (Contact) -> Unit,
  val onUseCodeClicked: () -> Unit
) : LayerRendering {
  companion object {
    /**
     * Derived from the class, so every instance shares one key; the view builder binds this key to
     * the choose-contact layout and coordinator.
     */
    internal val KEY: Screen.Key<*, *> = ChooseContactForRewardScreen::class.asLegacyScreenKey()
  }
}
