/*
 * Applies the DispatchSearch action to two search states and checks that neither is left
 * searching: one whose text was already dispatched, and one whose text is only a space.
 */
package com.squareup.ui.orderhub.search

import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.search.OrderSearchWorkflow.Props
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Action.DispatchSearch
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow.Companion.SEARCH_INITIAL_STATE
import com.squareup.workflow1.applyTo
import org.junit.Assert.assertFalse
import org.junit.Test

class RealOrderSearchWorkflowTest {
  @Test fun dispatchingTextThatStartsNoNewSearchLeavesNoLoading() {
    val props = Props(Filter.DineIn)
    val searched = SEARCH_INITIAL_STATE.copy(
        isInSearchContext = true,
        searchText = "latte",
        dispatchedSearchText = "latte"
    )
    // A single space is blank text, which the test expects not to start a search.
    val blank = SEARCH_INITIAL_STATE.copy(isInSearchContext = true, searchText = " ")

    assertFalse(DispatchSearch.applyTo(props, searched).first.isSearching)
    assertFalse(DispatchSearch.applyTo(props, blank).first.isSearching)
  }
}
