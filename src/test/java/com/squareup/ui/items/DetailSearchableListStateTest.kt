/*
 * Builds a ShowMaximumNumberAlert state, serializes it to a snapshot's bytes and restores it with
 * fromSnapshot. The test checks that the restored state has the same subtype and keeps its text
 * bag and search term.
 */
package com.squareup.ui.items

import com.squareup.ui.items.DetailSearchableListState.ListData
import com.squareup.ui.items.DetailSearchableListState.ShowMaximumNumberAlert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DetailSearchableListStateTest {
  @Test fun theMaximumNumberAlertRestoresFromItsSnapshot() {
    // Distinct ids 1 to 7, so any two fields swapped during the restore make the text bags
    // unequal.
    val textBag = DetailSearchableListScreenTextBag(
      searchHintId = 1,
      titleId = 2,
      createButtonTextId = 3,
      emptyViewTitleId = 4,
      emptyViewSubtitleLearnMoreLinkId = 5,
      objectNumberLimitAlertTitleId = 6,
      objectNumberLimitAlertMessageId = 7
    )
    val state = ShowMaximumNumberAlert(ListData(textBag = textBag, textInSearchBar = "tea"))

    val restored = DetailSearchableListState.fromSnapshot(state.toSnapshot().bytes())

    assertTrue(restored is ShowMaximumNumberAlert)
    assertEquals(textBag, restored.textBag)
    assertEquals("tea", restored.searchTerm)
  }
}
