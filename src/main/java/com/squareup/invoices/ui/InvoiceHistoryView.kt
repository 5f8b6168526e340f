/*
 * Shows the invoice history screen: a filter drop-down, a search field and a paged list of
 * invoices that can switch between loading, error and list states. Dagger injects the presenter
 * and helpers when the view is constructed. On attach, the view finds its child views, hands the
 * list adapter lambdas that call back into the presenter, wires the click, focus and text
 * listeners, and only then registers itself with the presenter. The presenter then drives the
 * screen through the open methods, such as adding invoices, changing the list state and toggling
 * search. Scroll events reach the presenter as a stream of near-end-of-list signals used for
 * paging.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.applet.BadgePresenter
import com.squareup.container.DropDownContainer
import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.InvoiceHistoryViewConfiguration
import com.squareup.invoices.ListState
import com.squareup.invoices.applet.impl.R
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinVerticalCaretView
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketTextView
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.LoadMoreState
import com.squareup.ui.XableEditText
import com.squareup.util.Views
import com.squareup.util.getScreenSize
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Most public methods are open and are the calls the presenter makes to update the screen. They
 * rely on the views and adapter that are set up in onAttachedToWindow.
 */
internal open class InvoiceHistoryView(
  context: Context,
  attrs: AttributeSet,
) : LinearLayout(context, attrs) {
  @Inject internal lateinit var presenter: InvoiceHistoryPresenter
  @Inject internal lateinit var scopeRunner: InvoicesAppletScopeRunner
  @Inject internal lateinit var viewConfiguration: InvoiceHistoryViewConfiguration
  @Inject internal lateinit var badgePresenter: BadgePresenter

  /**
   * Receives a true or false value on every scroll callback. onNearEndOfList removes repeated
   * values before anything subscribes.
   */
  private val onIsNearEndOfList = PublishRelay.create<Boolean>()
  private lateinit var recyclerAdapter: InvoiceRecyclerAdapter
  private lateinit var actionBar: ActionBarView
  private lateinit var invoiceList: RecyclerView
  private lateinit var errorCreateButton: MarketButton
  private lateinit var animator: SquareViewAnimator
  private lateinit var dropDownArrow: MarinVerticalCaretView
  private lateinit var dropDownTitle: TextView
  private lateinit var filterOptionsContainer: LinearLayout
  private lateinit var dropDownView: InvoiceFilterDropDownView
  private lateinit var searchEditText: XableEditText
  private lateinit var searchButton: View
  private lateinit var filterDropdownContainer: View
  private lateinit var progressBar: ProgressBar

  /**
   * Read once in init from the platform's medium animation time and used as the duration of each
   * search and filter fade.
   */
  private val fadeInDuration: Int
  /**
   * Pixel size of the marin minimum height. It sets the drop-down title's right padding.
   */
  private val minHeight: Int

  init {
    // Injection has to happen here, in construction, so the injected fields are set before
    // onAttachedToWindow reads them.
    val component = Components.component(context, InvoiceHistoryScreen.Component::class.java)
    component.inject(this)

    resources.run {
      fadeInDuration = getInteger(android.R.integer.config_mediumAnimTime)
      minHeight = getDimensionPixelSize(com.squareup.marin.R.dimen.marin_min_height)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // This must run first, because every later step touches the lateinit view fields, and reading
    // one before it is assigned throws.
    bindViews()

    badgePresenter.takeView(actionBar)

    // Most arguments are lambdas, so the adapter reads presenter values such as the search term
    // and state when it calls them, not once at configure time. The money formatter is the
    // exception: it is read once here.
    recyclerAdapter = InvoiceRecyclerAdapter().apply {
      configure(
        viewConfiguration.shouldShowCreateButton,
        { presenter.searchTermString },
        { presenter.state },
        { presenter.canShowEstimatesBanner() },
        { presenter.canShowAnalytics() },
        {
          presenter.onCreateClicked(
            viewConfiguration.shouldShowBottomSheet
          )
        },
        { invoice -> presenter.onInvoiceClicked(invoice) },
        { presenter.hasNeverCreatedEstimate() },
        { presenter.hasInvoicesAppInstalled() },
        { presenter.hasNeverCreatedInvoice() },
        { presenter.formatHeaderDate(it) },
        {
          presenter.getCreateButtonText(
            viewConfiguration.shouldShowBottomSheet
          )
        },
        presenter.moneyFormatter,
        { stateFilter ->
          presenter.setState(stateFilter)
        },
        { invoice -> presenter.getCustomerTitle(invoice) },
        { presenter.onEstimatesBannerClosed() },
        { presenter.onEstimatesBannerClicked() },
      )
    }

    invoiceList.adapter = recyclerAdapter
    val layoutManager = LinearLayoutManager(context)
    invoiceList.run {
      setLayoutManager(layoutManager)
      // The adapter itself supplies the sticky section headers.
      addItemDecoration(StickyHeaderDecoration(recyclerAdapter))
      addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
          override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
          ) {
            super.onScrolled(recyclerView, dx, dy)
            // With 50 items, a last visible position of 40 gives 50 > 50, which is false, and
            // position 41 gives 51 > 50, which is true. On an empty list,
            // findLastVisibleItemPosition returns -1, so -1 + 10 > 0 and an empty list counts as
            // near the end.
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            // Near the end once the last visible row is within ten rows of the item count.
            @Suppress("MagicNumber")
            onIsNearEndOfList.accept(lastVisibleItemPosition + 10 > totalItemCount)
          }
        },
      )
    }

    // The error state's create button follows the same configuration flag as the adapter's create
    // row. When hidden it uses GONE, so it takes no layout space.
    if (viewConfiguration.shouldShowCreateButton) {
      Views.setVisible(errorCreateButton)
      errorCreateButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            presenter.onCreateClicked(viewConfiguration.shouldShowBottomSheet)
          }
        },
      )
    } else {
      Views.setGone(errorCreateButton)
    }

    // Keeps the existing left padding, removes vertical padding and sets the right padding to
    // twice the minimum height. For example, a 48 px minimum gives 96 px.
    dropDownTitle.setPadding(dropDownTitle.paddingLeft, 0, minHeight * 2, 0)
    dropDownTitle.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          presenter.filterDropDownClicked()
        }
      },
    )

    // Keeps the caret in step with the drop-down: up while it opens, down while it hides.
    dropDownView.setDropDownListener(object : DropDownContainer.DropDownListenerAdapter() {
      override fun onDropDownOpening(dropDownContentContainer: View) {
        dropDownArrow.animateArrowUp()
      }

      override fun onDropDownHiding(dropDownContentContainer: View) {
        dropDownArrow.animateArrowDown()
      }
    })

    searchButton.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          // The presenter is told search started before the field takes focus and shows the
          // keyboard.
          presenter.searchClicked()
          searchEditText.focusAndShowKeyboard()
        }
      },
    )

    searchEditText.run {
      onFocusChangeListener = OnFocusChangeListener { _, focused ->
        if (focused) {
          presenter.searchClicked()
        } else {
          // Focus lost because the user is leaving the history screen does not count as exiting
          // search, so the search state is kept across that navigation.
          if (!presenter.isLeavingHistoryScreen) {
            presenter.searchExitClicked()
          }
        }
      }
      setOnButtonClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            // The field's clear button closes search with the animated path and then tells the
            // presenter.
            setSearch(false, true)
            presenter.searchExitClicked()
          }
        },
      )
      addTextChangedListener(
        object : EmptyTextWatcher() {
          override fun afterTextChanged(s: Editable) {
            // Characters at or below a space, including control characters, are trimmed from both
            // ends before the term is published, so "  rent " becomes "rent".
            scopeRunner.searchTerm.accept(s.toString().trim { it <= ' ' })
          }
        },
      )
      setOnEditorActionListener(
        object : DebouncedOnEditorActionListener() {
          override fun doOnEditorAction(
            v: TextView,
            actionId: Int,
            event: KeyEvent?,
          ): Boolean {
            // Done only hides the keyboard and consumes the action. Any other action returns false
            // so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
              Views.hideSoftKeyboard(searchEditText)
              return true
            }
            return false
          }
        },
      )
    }

    // Registered last because the presenter's calls back into this view use the adapter and
    // listeners set up above.
    presenter.takeView(this)
    // The back handler is only installed when app refresh is enabled.
    if (presenter.appRefreshEnabled()) {
      setBackHandler(presenter::onBackPressed)
    }
  }

  override fun onDetachedFromWindow() {
    // Releases the badge presenter and the presenter that were registered during attach.
    badgePresenter.dropView(actionBar)
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  open fun getActionBar(): ActionBarView = actionBar

  open fun showProgressBarForLoadingDraftInvoice(visible: Boolean) {
    progressBar.visibility = if (visible) View.VISIBLE else View.GONE
  }

  // Emits each time the list scrolls from not near its end to near its end.
  open fun onNearEndOfList(): Observable<Unit> =
    onIsNearEndOfList.distinctUntilChanged()
      .filter { it }
      .map { Unit }

  /**
   * In combination mode the filter drop-down shows with a search button, and the field opens on
   * demand. Otherwise the search field is always shown and the drop-down and button are hidden.
   */
  open fun showFilterDropDownAndSearchIfPossible() {
    if (useCombinationFilterSearch()) {
      filterDropdownContainer.visibility = View.VISIBLE
      searchEditText.visibility = View.GONE
      searchButton.visibility = View.VISIBLE
    } else {
      filterDropdownContainer.visibility = View.GONE
      searchEditText.visibility = View.VISIBLE
      searchButton.visibility = View.GONE
    }
  }

  open fun hideFilterDropDownAndSearch() {
    filterDropdownContainer.visibility = View.GONE
    searchEditText.visibility = View.GONE
    searchButton.visibility = View.GONE
  }

  open fun clearInvoices() {
    recyclerAdapter.clearItems()
  }

  open fun addInvoicesToList(invoices: List<DisplayDetails>) {
    recyclerAdapter.addItems(invoices)
  }

  open fun changeLoadingRowState(loadMoreState: LoadMoreState) {
    recyclerAdapter.changeLoadingState(loadMoreState)
  }

  open fun refreshAnalyticsRow(metrics: List<GetMetricsResponse.Metric>) {
    recyclerAdapter.updateAnalyticsRow(metrics)
  }

  open fun setFilterTitle(filterTitle: String) {
    dropDownTitle.text = filterTitle
  }

  open fun setSearchBarHint(
    @StringRes hint: Int,
  ) {
    searchEditText.setHint(resources.getString(hint))
  }

  /**
   * Rows are appended in list order after any rows the container already holds. Headers and
   * filters can be interleaved.
   */
  fun addDropdownRows(rows: List<InvoiceDropdownRow>) {
    for (row in rows) {
      when (row) {
        is InvoiceDropdownRow.Header -> addHeaderRow(row.isRecurring)
        is InvoiceDropdownRow.Filter -> addFilterRow(row.genericListFilter)
      }
    }
  }

  private fun addHeaderRow(isRecurring: Boolean) {
    // The header label depends on the section: invoices, or recurring series when isRecurring is
    // true.
    Views.inflate<MarketTextView>(R.layout.invoice_state_filter_dropdown_header, this).apply {
      if (!isRecurring) {
        setText(R.string.titlecase_invoices)
      } else {
        setText(R.string.titlecase_recurring_series)
      }
      filterOptionsContainer.addView(this)
    }
  }

  private fun addFilterRow(stateFilter: GenericListFilter) {
    // Each inflated row captures its own filter, so a click reports exactly that filter to the
    // presenter.
    Views.inflate<TextView>(com.squareup.features.invoices.widgets.R.layout.dropdown_item, this).apply {
      setText(stateFilter.title)
      setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            presenter.onDisplayStateSelected(stateFilter)
          }
        },
      )
      filterOptionsContainer.addView(this)
    }
  }

  open fun clearSearchTextFocus() {
    searchEditText.clearFocus()
  }

  /**
   * When withFlourish is false, visibility switches at once with no focus or keyboard change. When
   * it is true, the incoming view fades in, and focus and the keyboard follow the search state.
   */
  open fun setSearch(
    showSearchField: Boolean,
    withFlourish: Boolean,
  ) {
    if (!withFlourish) {
      setSearchImmediately(showSearchField)
    } else {
      if (showSearchField) {
        if (useCombinationFilterSearch()) {
          searchEditText.run {
            visibility = View.VISIBLE

            // Alpha is set to zero before the animation starts, so the fade begins from fully
            // transparent instead of flashing at full opacity.
            alpha = 0f
            ViewCompat.animate(this)
              .alpha(1f)
              .setDuration(fadeInDuration.toLong())
              .setListener(null)
          }

          filterDropdownContainer.visibility = View.GONE
        }

        searchEditText.run {
          focusAndShowKeyboard()
          // The cursor goes to the end of any existing text so typing continues the current term.
          requestFocus()

          val editTextLen = text.length
          setSelection(editTextLen, editTextLen)
        }
      } else {
        if (useCombinationFilterSearch()) {
          filterDropdownContainer.run {
            alpha = 0f
            visibility = View.VISIBLE
            ViewCompat.animate(this)
              .alpha(1f)
              .setDuration(fadeInDuration.toLong())
              .setListener(null)
          }

          searchEditText.visibility = View.GONE
        }

        searchEditText.run {
          Views.hideSoftKeyboard(this)
          // Clearing the text also runs the text watcher, which publishes an empty search term.
          setText(null)
          clearFocus()
        }
      }
    }
  }

  open fun changeListState(listState: ListState) {
    // The when is exhaustive over ListState, so each state maps to one animator child.
    val viewId = when (listState) {
      ListState.SHOW_LOADING -> R.id.invoice_history_progress_bar
      ListState.SHOW_ERROR -> R.id.invoices_list_error
      ListState.SHOW_INVOICES -> R.id.invoice_list
    }

    animator.setDisplayedChildById(viewId)
  }

  /**
   * Unlike the animated path, this only sets visibility, text and selection. It never touches
   * focus or the keyboard.
   */
  private fun setSearchImmediately(isSearching: Boolean) {
    if (isSearching) {
      searchEditText.run {
        val editTextLen = text.length
        setSelection(editTextLen, editTextLen)
      }
      if (useCombinationFilterSearch()) {
        searchEditText.visibility = View.VISIBLE
        filterDropdownContainer.visibility = View.GONE
      }
    } else {
      searchEditText.setText(null)
      if (useCombinationFilterSearch()) {
        searchEditText.visibility = View.GONE
        filterDropdownContainer.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Combination mode applies only when the merchant has created an invoice before and the screen
   * is not master-detail. It is re-checked on every call, so the answer can change between calls.
   */
  private fun useCombinationFilterSearch(): Boolean {
    return !presenter.hasNeverCreatedInvoice() && !getScreenSize().isMasterDetail
  }

  /**
   * Every id must exist in the inflated layout, since each field is lateinit and used without null
   * checks.
   */
  private fun bindViews() {
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar)
    invoiceList = Views.findById(this, R.id.invoice_list)
    errorCreateButton = Views.findById(this, R.id.error_create_button)
    animator = Views.findById(this, R.id.invoice_history_animator)
    dropDownArrow = Views.findById(this, R.id.invoice_filter_drop_down_arrow)
    dropDownTitle = Views.findById(this, R.id.invoice_filter_title)
    filterOptionsContainer = Views.findById(this, R.id.invoice_filter_options_container)
    dropDownView = Views.findById(this, R.id.invoice_filter_dropdown)
    searchEditText = Views.findById(this, R.id.invoice_search)
    searchButton = Views.findById(this, R.id.invoice_search_activator)
    filterDropdownContainer = Views.findById(this, R.id.invoice_filter_container)
    progressBar = Views.findById(this, R.id.progress_bar_load_invoice)
  }
}
