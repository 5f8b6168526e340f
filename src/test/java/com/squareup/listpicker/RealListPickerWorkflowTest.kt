/*
 * Runs RealListPickerWorkflow in a coroutine scope fed by a fixed model, with no UI. It drives the
 * workflow through the callbacks on its renderings: typing a search, checking a row, then
 * confirming. Outputs go into a channel that the test reads at the end. A helper polls the latest
 * rendering until a predicate holds, because each callback takes effect only after the workflow
 * runtime has processed it.
 */
package com.squareup.listpicker

import com.squareup.listpicker.ListPickerOutput.MultipleListItemsSelected
import com.squareup.listpicker.ListPickerViewModel.Data.MultipleSelection
import com.squareup.listpicker.ListPickerViewModel.SearchViewModel.Enabled
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class RealListPickerWorkflowTest {

  @Test fun searchNarrowsTheRowsAndConfirmGivesTheCheckedItems() = runBlocking {
    // Room starts checked, so the confirmed output must carry it even though the search hides its
    // row.
    val items = listOf("Chair", "Room", "Table").map { name ->
      ListPickerItem.Checkable(FixedText(name), name, name, checked = name == "Room")
    }
    val model = MultipleSelection(
        rightButtonTextModel = FixedText("Save"),
        selectedOptionHelpRenderer = null,
        emptyPickerSearchRowTextModel = FixedText("None"),
        searchEditText = Enabled(FixedText("Search"), FixedText("Add")),
        otherItemTextModel = null,
        sections = listOf(ListPickerViewModelSection.Checkable(items = items))
    )
    val provider = object : ListPickerModelProvider {
      override fun provide(): Observable<ListPickerViewModel> = Observable.just(model)
    }
    // A child Job lets scope.cancel stop the workflow at the end without cancelling runBlocking
    // itself, which would otherwise wait for it forever.
    val scope = CoroutineScope(coroutineContext + Job())
    // An unlimited channel means send never suspends inside the onOutput callback.
    val outputs = Channel<ListPickerOutput>(Channel.UNLIMITED)
    val renderings = renderWorkflowIn(
        RealListPickerWorkflow, scope, MutableStateFlow(provider), onOutput = { outputs.send(it) }
    )
    // Re-reads the current rendering every 10 ms, yielding so the runtime can apply pending
    // actions, and gives up after 5 seconds.
    suspend fun screen(check: (ListPickerScreen) -> Boolean): ListPickerScreen = withTimeout(5_000) {
      while (true) {
        val screen = (renderings.value.rendering.data as ListPickerDataScreen).data
        if (check(screen)) return@withTimeout screen
        yield(); delay(10)
      }
      // The while loop never ends normally; this line only gives the lambda a result type the
      // compiler accepts.
      @Suppress("UNREACHABLE_CODE") error("unreachable")
    }

    // Of the three names, only Table contains "ta", and only when the search ignores case, so the
    // list narrows to one row.
    screen { it.rows.size == 3 }.searchText!!.onTextChanged("ta")
    val narrowed = screen { it.rows.size == 1 }
    (narrowed.rows.single() as ListPickerRowViewModel.Checkable).onClick()
    val confirm = screen { (it.rows.single() as ListPickerRowViewModel.Checkable).isChecked }
    (confirm.selectionMode as SelectionMode.ConfirmButton).onConfirm()

    // The output holds Room, checked from the start, and Table, checked after the search, in the
    // list's original order.
    assertEquals(
        MultipleListItemsSelected(listOf(items[1], items[2])),
        withTimeout(5_000) { outputs.receive() }
    )
    scope.cancel()
  }
}
