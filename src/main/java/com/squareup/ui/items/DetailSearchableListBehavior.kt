package com.squareup.ui.items

import com.squareup.api.items.Item
import com.squareup.workflow.WorkflowAction
import io.reactivex.Observable

/**
 * Our detail-searchable screen represents having a top-level list of objects of several different
 * types. Some screens may want to let the user filter the list to only show certain types of
 * objects, and some might not. Others may want to let the user add objects to the list and some
 * might not. Each screen that implements detail-searchable may have its own restrictions.
 */
interface DetailSearchableListBehavior {
  val textBag: DetailSearchableListScreenTextBag
  /**
   * Defaults to a no-op, so the learn-more link does nothing unless a screen overrides it.
   */
  val onClickLearnMoreLinkInEmptyState: () -> Unit
    get() = { }

  /**
   * Called with the current search term. Each screen decides how the term filters its objects.
   */
  fun list(searchTerm: String): Observable<DetailSearchableListData>

  /**
   * An optional limit on the maximum number of objects from the list that can be selected for
   * detailed viewing.
   */
  val objectNumberLimit: Int?

  /** The types of objects that the user will be able to create. Null by default. */
  val itemTypes: List<Item.Type>?
    get() = null

  /**
   * True if this screen - with its unique restrictions - should show the header allowing the
   * user to create a new object from this feature.
   */
  val shouldShowCreateFromSearchButton: Boolean

  /**
   * Relevant only if [itemTypes] is null or has one item.
   */
  fun handlePressingCreateButton(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.CreateButtonPressed,
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult>

  /**
   * This method gets passed the currently showing list and the event, and returns the action
   * to apply for the selected object.
   */
  fun handleSelectingObjectFromList(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult>

  /**
   * The %s is filled with the search term, so "kic" gives ".*(\\s|^|-|\\()kic.*". The leading and
   * trailing .* let the pattern match the whole text. The term is inserted as is.
   */
  companion object {
    /**
     * A helpful search pattern: searches for objects with a word that starts with a particular
     * search term. The term must follow the start of the text, whitespace, `-` or `(`.
     *
     * Ex: query `'k-b'` matches `'K-body swings'`.
     *     query `'ick'` does not match `'Sick Kicks!'` because the search term doesn't match
     * the beginning of the word `'Kicks'`, but `'kic'` does match the beginning word 'Kicks'.
     */
    const val wordPrefixSearchRegex = ".*(\\s|^|-|\\()%s.*"
  }
}
