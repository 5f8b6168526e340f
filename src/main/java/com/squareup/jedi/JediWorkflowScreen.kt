/*
 * Carries one help screen's rendering: its flags, header, screen data and the callbacks through
 * which the view reports back-button taps, inputs, link taps and search changes to its workflow.
 */
package com.squareup.jedi

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

class JediWorkflowScreen(
  val loading: Boolean = false,
  val canGoBack: Boolean = false,
  val actionBarHeader: String? = null,
  val onActionBarBackButtonClicked: (Unit) -> Unit,
  val onJediInput: (JediInput) -> Unit,
  val onLinkTapped: (String) -> Unit,
  val firstScreen: Boolean = false,
  val screenData: JediHelpScreenData,

  // Notify workflow screen when the search text changed.
  val onSearchTextChanged: (String) -> Unit,
  val onSearchCleared: (Unit) -> Unit
) : LayerRendering {
  /**
   * Not set by the constructor, so it must be assigned before anything invokes it; reading it
   * earlier throws UninitializedPropertyAccessException.
   */
  lateinit var onMessagingTapped: (Unit) -> Unit

  companion object {
    /**
     * One key shared by every instance, derived from the class.
     */
    val KEY: Screen.Key<*, *> = JediWorkflowScreen::class.asLegacyScreenKey()
  }
}
