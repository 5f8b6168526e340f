package com.squareup.librarylist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.Components
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.util.Views
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The library list: the catalog rows of the current filter, or an empty note when there are none,
 * or a no-results note when a search finds nothing. Taps are reported through [action] to the
 * [presenter], which takes this view while it is attached.
 */
open class LibraryListView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  interface Component {
    fun inject(view: LibraryListView)
  }

  sealed class Action {
    /** The empty note's button, which leads to the items applet. */
    object OpenItemsApplet : Action()

    data class LibraryItemClicked(val view: View, val position: Int) : Action()

    data class LibraryItemLongClicked(val view: View, val position: Int) : Action()
  }

  @Inject lateinit var presenter: LibraryListPresenter

  @JvmField protected var libraryList: ListView? = null
  private var emptyNote: MarinGlyphMessage? = null
  private var noSearchResults: View? = null

  private val actions = PublishRelay.create<Action>()
  val action: Observable<Action> get() = actions

  /** The first visible row and its offset, kept by [cacheListPosition] for the next adapter. */
  private var cachedPosition = -1
  private var cachedTop = 0

  init {
    Components.component(context, Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    val list = findViewById<ListView>(R.id.library_list_view)!!
    list.setOnItemClickListener { _, view, position, _ ->
      actions.accept(Action.LibraryItemClicked(view, position))
    }
    list.setOnItemLongClickListener { _, view, position, _ ->
      actions.accept(Action.LibraryItemLongClicked(view, position))
      true
    }
    libraryList = list
    emptyNote = findViewById(R.id.library_empty_note_glyph_message)
    emptyNote?.setButtonOnClickListener { actions.accept(Action.OpenItemsApplet) }
    noSearchResults = findViewById(R.id.no_search_results)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  /** Shows [adapter]'s rows, at the position [cacheListPosition] kept if there is one. */
  fun setListAdapter(adapter: ListAdapter) {
    val list = libraryList ?: return
    if (list.adapter !== adapter) list.adapter = adapter
    if (cachedPosition >= 0) {
      list.setSelectionFromTop(cachedPosition, cachedTop)
      cachedPosition = -1
    }
  }

  /** Keeps the list's scroll position, to be restored when an adapter is next set. */
  fun cacheListPosition() {
    val list = libraryList ?: return
    cachedPosition = list.firstVisiblePosition
    cachedTop = list.getChildAt(0)?.top ?: 0
  }

  /** Scrolls back to the first row and forgets any kept position. */
  fun resetListPosition() {
    cachedPosition = -1
    libraryList?.setSelection(0)
  }

  fun showLibrary() {
    libraryList?.visibility = View.VISIBLE
    emptyNote?.visibility = View.GONE
    noSearchResults?.visibility = View.GONE
  }

  fun showNoResults() {
    libraryList?.visibility = View.GONE
    emptyNote?.visibility = View.GONE
    noSearchResults?.visibility = View.VISIBLE
  }

  /**
   * Shows the empty note with [glyph] and [title], and [message] when there is one. The button to
   * the items applet shows only when [showItemsAppletButton].
   */
  @JvmOverloads
  fun showEmptyLibraryView(
    glyph: Glyph,
    title: String,
    message: String? = null,
    showItemsAppletButton: Boolean = false
  ) {
    libraryList?.visibility = View.GONE
    noSearchResults?.visibility = View.GONE
    val note = emptyNote ?: return
    note.visibility = View.VISIBLE
    note.setGlyph(glyph)
    note.setTitle(title)
    if (message == null) note.hideMessage() else note.setMessage(message)
    if (showItemsAppletButton) {
      note.setButtonText(R.string.library_go_to_items_applet)
      note.showButton()
    } else {
      note.hideButton()
    }
  }

  fun hideKeyboard() {
    Views.hideSoftKeyboard(this)
  }
}
