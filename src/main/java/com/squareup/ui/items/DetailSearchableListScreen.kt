/*
 * Carries the list state, the search-bar text and an event callback to the view for one rendering.
 * The view sends user actions back through onEvent, which passes at most one event per rendering
 * on to the handler.
 */
package com.squareup.ui.items

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.WorkflowEditableText

class DetailSearchableListScreen(
  val state: DetailSearchableListState.ShowList,
  val searchBarWorkflowEditableText: WorkflowEditableText,
  private val eventHandler: (Event) -> Unit
) : LayerRendering {
  // Only the first event emitted from this rendering is forwarded to the handler.
  private var acceptingEvent = true

  /**
   * A term made only of whitespace, such as "  ", counts as not searching.
   */
  val isSearching: Boolean get() = !state.searchTerm.isBlank()

  /**
   * Each read builds a new lambda, but all of them share one acceptingEvent flag.
   */
  val onEvent: (Event) -> Unit get() = { event: Event ->
    if (acceptingEvent) {
      // The flag is cleared before the handler runs, so an event sent again from inside the
      // handler is dropped too.
      acceptingEvent = false
      eventHandler(event)
    }
  }

  companion object {
    val KEY: Screen.Key<*, *> = DetailSearchableListScreen::class.asLegacyScreenKey()
  }

  sealed class Event {
    data class CreateButtonPressed(val prePopulatedName: String?) : Event()
    data class ObjectSelected(val selectedObject: DetailSearchableObject) : Event()
    data class BarcodeScanned(val barcode: String) : Event()
    data class ObjectMoved(val fromIndex: Int, val toIndex: Int) : Event()
    object Exit : Event()
    object SetupItemGrid : Event()
    object FinishTypingInSearchBar : Event()
  }
}
