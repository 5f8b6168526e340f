/*
 * Shows one of three help states (loading, error or panel results) based on the latest screen
 * data. The update method stores the input handler and pushes the data into a BehaviorSubject.
 * While the view is attached, a subscription fades each child in or out by data type, then fills
 * the list, search bar and banner for panel data, or the error view for error data. Because the
 * subject keeps its last value, data pushed before attach is rendered as soon as the view
 * attaches. Search submissions and clear clicks are forwarded through two relays that callers
 * observe.
 */
package com.squareup.jedi.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.jedi.JediComponentInputHandler
import com.squareup.jedi.JediHelpScreenData
import com.squareup.jedi.JediHelpScreenData.JediHelpErrorScreenData
import com.squareup.jedi.JediHelpScreenData.JediHelpLoadingScreenData
import com.squareup.jedi.JediHelpScreenData.JediHelpPanelScreenData
import com.squareup.jedi.impl.R
import com.squareup.jedi.ui.components.JediBannerComponentItem.BannerState
import com.squareup.text.KeyEvents
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.ui.EmptyView
import com.squareup.ui.XableEditText
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Renders Jedi Help UI: a search bar, a progress bar, an error view, a banner and the list of
 * help components. Which of them are shown depends on the latest screen data passed to [update].
 *
 * When the user submits a query, [searchText] emits a non-blank string.
 */
class JediPanelView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
  /**
   * Triggered with the contents of the search bar when the search action is performed.
   */
  val searchText: Observable<String> get() = searchTextRelay

  /**
   * Triggered when the clear button of the search bar is clicked.
   */
  val searchClear: Observable<Unit> get() = searchClearRelay

  /**
   * Holds the last screen data, so the subscription made in onAttachedToWindow receives it
   * immediately even if update ran earlier.
   */
  private val panelState = BehaviorSubject.create<JediHelpScreenData>()
  private val res: Resources = context.resources
  /**
   * Stays the None handler until the first update call; adapters built from panel data use
   * whichever handler is current when they are created.
   */
  private var inputHandler: JediComponentInputHandler = JediComponentInputHandler.None()
  /**
   * As a BehaviorRelay, it hands a new subscriber the last submitted query, not just later ones.
   */
  private val searchTextRelay = BehaviorRelay.create<String>()
  private val searchClearRelay = BehaviorRelay.create<Unit>()
  private val jediBanner: JediBannerView
  private val jediSearchBar: XableEditText
  private val jediProgressBar: ProgressBar
  private val componentsRecyclerView: RecyclerView
  private val jediErrorView: EmptyView

  init {
    // The layout must be inflated into this view before the findViewById calls below can resolve
    // the children.
    View.inflate(context, R.layout.jedi_panel_view, this)
    jediBanner = findViewById(R.id.jedi_banner)
    jediSearchBar = findViewById(R.id.jedi_search_bar)
    jediProgressBar = findViewById(R.id.jedi_progress_bar)
    componentsRecyclerView = findViewById(R.id.components_recycler)
    jediErrorView = findViewById(R.id.jedi_error)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Each attach creates a new subscription, which is passed to disposeOnDetach; on every attach
    // the subject replays its latest data, so the screen is rebuilt.
    disposeOnDetach {
      panelState.subscribe { panelData ->
        AndroidMainThreadEnforcer.checkMainThread()
        fadeInOrOut(jediSearchBar, panelData is JediHelpPanelScreenData)
        fadeInOrOut(jediProgressBar, panelData is JediHelpLoadingScreenData)
        fadeInOrOut(jediErrorView, panelData is JediHelpErrorScreenData)
        fadeInOrOut(componentsRecyclerView, panelData is JediHelpPanelScreenData)
        // For panel data, the banner is not faded here; maybeShowBanner decides its visibility
        // from whether a banner is present.
        if (panelData !is JediHelpPanelScreenData) fadeInOrOut(jediBanner, false)
        maybeShowSuccess(panelData) // Populate help results
        maybeShowError(panelData) // Populate the error message; we're done
      }
    }
  }

  override fun clearFocus() {
    // Only the search bar's focus is cleared; the LinearLayout's own clearFocus is not called.
    jediSearchBar.clearFocus()
  }

  fun update(
    screenData: JediHelpScreenData,
    inputHandler: JediComponentInputHandler
  ) {
    // The handler is set before onNext because, while the view is attached, the subscriber runs
    // synchronously inside onNext and builds the adapter with this handler.
    this.inputHandler = inputHandler
    panelState.onNext(screenData)
  }

  private fun maybeShowSuccess(screenData: JediHelpScreenData) {
    // Nothing to do here unless panel data is being shown.
    if (screenData !is JediHelpPanelScreenData) {
      return
    }

    // update components
    componentsRecyclerView.adapter = JediComponentsAdapter(
        screenData, inputHandler, this
    )

    maybeShowSearchBar(screenData)
    maybeShowBanner(screenData)
  }

  private fun maybeShowSearchBar(screenData: JediHelpPanelScreenData) {
    // Update searchBar
    if (!screenData.displaySearchBar) {
      // Setting visibility directly overrides the fade-in that the subscriber started for panel
      // data.
      jediSearchBar.visibility = GONE
      return
    }

    jediSearchBar.visibility = VISIBLE

    jediSearchBar.run {
      setHint(res.getString(R.string.search_hint_text))
      setText(screenData.searchText)
    }

    // Both listeners are set again on each panel update, replacing the earlier ones.
    jediSearchBar.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
      ): Boolean {
        // Only the IME search action or a hardware Enter press is handled; returning false for
        // anything else leaves the event to default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !KeyEvents.isKeyboardEnterPress(event)) {
          return false
        }

        // Ignore empty strings when hitting enter
        val searchString = jediSearchBar.text.toString()
        // A blank query is not emitted, but the event is still consumed and the keyboard is still
        // hidden.
        if (!Strings.isBlank(searchString)) {
          searchTextRelay.accept(searchString)
        }

        Views.hideSoftKeyboard(jediSearchBar.editText)
        return true
      }
    })

    jediSearchBar.setOnButtonClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // The clear button empties the text, clears focus and hides the keyboard before notifying
        // observers, so they react to an already-cleared bar.
        jediSearchBar.setText("")
        jediSearchBar.clearFocus()
        Views.hideSoftKeyboard(jediSearchBar.editText)
        searchClearRelay.accept(Unit)
      }
    })
  }

  private fun maybeShowBanner(screenData: JediHelpPanelScreenData) {
    // Without a banner, the banner view is hidden.
    val banner = screenData.banner
    fadeInOrOut(jediBanner, banner != null)
    if (banner == null) return
    jediBanner.setLabel(banner.label())

    val resources = resources
    // Each banner state maps to a colored background; any other state leaves the current
    // background unchanged.
    when (banner.state()) {
      BannerState.ERROR ->
        jediBanner.background = resources.getDrawable(com.squareup.marin.R.drawable.marin_red)
      BannerState.INFO ->
        jediBanner.background = resources.getDrawable(com.squareup.marin.R.drawable.marin_blue)
      BannerState.WARNING ->
        jediBanner.background = resources.getDrawable(com.squareup.marin.R.drawable.marin_dark_gray)
      else -> { }
    }
  }

  private fun maybeShowError(errorScreenData: JediHelpScreenData) {
    // Nothing to do here unless error data is being shown.
    if (errorScreenData !is JediHelpErrorScreenData) return

    // Removing the adapter keeps results from an earlier panel from staying in the list behind the
    // error.
    componentsRecyclerView.adapter = null

    jediErrorView.run {
      setGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
      setGlyphColor(com.squareup.marin.R.color.marin_dark_gray)
      setTitle(errorScreenData.errorMessage)
      setTitleColorRes(com.squareup.marin.R.color.marin_dark_gray)
    }
  }

  private fun fadeInOrOut(
    view: View,
    fadeIn: Boolean
  ) {
    // Every fade uses the platform's short animation duration, so all children animate at the same
    // speed.
    val duration = view.resources.getInteger(android.R.integer.config_shortAnimTime)
    if (fadeIn) Views.fadeIn(view, duration) else Views.fadeOutToGone(view, duration)
  }
}
