/*
 * Binds an invoice history screen rendering to an inflated layout made of an action bar title, a
 * recycler list with sticky headers, a filter dropdown and a search field. Each showRendering call
 * reconfigures the adapter with lambdas that read the latest rendering, replaces its items and
 * re-registers the scroll listener that asks for more rows near the end. It then picks whether the
 * list, the progress bar or the error view is shown. Search and the filter controls are shown in
 * turn by showSearchOrFilters, and all of them are hidden when there are no invoices. Factory
 * builds the runner from injected formatters, and Binding ties it to the layout.
 */
package com.squareup.invoices.history.list

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.squareup.container.DropDownContainer
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.InvoiceHistoryViewConfiguration
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.ui.GenericListFilter
import com.squareup.invoices.ui.InvoiceDropdownRow
import com.squareup.invoices.ui.InvoiceRecyclerAdapter
import com.squareup.invoices.ui.formatHeaderDate
import com.squareup.invoices.ui.getCustomerTitle
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinVerticalCaretView
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketTextView
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.LongForm
import com.squareup.ui.LoadMoreState
import com.squareup.ui.XableEditText
import com.squareup.util.Views
import com.squareup.widgets.SquareViewAnimator
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.control
import com.squareup.workflow1.ui.ViewEnvironment
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * View references are looked up once at construction. The init block wires listeners that do not
 * depend on a rendering, while listeners that call into a rendering are set again on every
 * showRendering call so they use its callbacks.
 */
class InvoiceListLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val dateFormat: DateFormat,
  private val localeProvider: Provider<Locale>,
  private val viewConfiguration: InvoiceHistoryViewConfiguration
) : LayoutRunner<InvoiceListScreen> {
  /**
   * Read from the view on every access rather than cached.
   */
  private val resources: Resources
    get() = view.resources

  /**
   * Presenter of the shared stable action bar, whose config is replaced on every rendering.
   */
  private val actionBar: MarinActionBar = Views.findById<ActionBarView>(
    view,
    com.squareup.containerconstants.R.id.stable_action_bar
  ).presenter
  /**
   * Kept so the previous listener can be removed before a new one is added; null until the first
   * rendering.
   */
  private var invoiceListOnScrollListener: InvoiceListOnScrollListener? = null
  private val recyclerAdapter = InvoiceRecyclerAdapter()
  /**
   * Platform medium animation time in milliseconds, used for both fade-ins in showSearchOrFilters.
   */
  private val fadeInDuration = resources.getInteger(android.R.integer.config_mediumAnimTime)

  /**
   * Switches between the list, the progress bar and the error view by child id, according to the
   * rendering's list state.
   */
  private val animator: SquareViewAnimator = Views.findById(view, R.id.invoice_history_animator)
  private val dropDownArrow: MarinVerticalCaretView =
      Views.findById(view, R.id.invoice_filter_drop_down_arrow)
  private val dropDownTitle: TextView = Views.findById(view, R.id.invoice_filter_title)
  private val dropDownView: InvoiceListInlineFilterDropDownView =
      Views.findById(view, R.id.invoice_filter_dropdown)
  /**
   * Shown only in the error state, and only when the view configuration allows creating invoices.
   */
  private val errorCreateButton: MarketButton = view.findViewById(R.id.error_create_button)
  /**
   * Holds the dropdown's header and filter rows, which addDropdownRows rebuilds from scratch on
   * each rendering.
   */
  private val filterOptionsContainer: LinearLayout =
      Views.findById(view, R.id.invoice_filter_options_container)
  private val filterContainer: LinearLayout = Views.findById(view, R.id.invoice_filter_container)
  private val invoiceListContainer: LinearLayout =
      Views.findById(view, R.id.invoice_history_list_container)
  private val searchButton: View = Views.findById(view, R.id.invoice_search_activator)
  private val searchEditText: XableEditText = Views.findById(view, R.id.invoice_search)
  private val invoiceList: RecyclerView = Views.findById(view, R.id.invoice_list)

  /**
   * The sticky header decoration takes the same adapter that feeds the list, so that adapter
   * supplies both the rows and their headers.
   */
  init {
    invoiceList.adapter = recyclerAdapter
    invoiceList.layoutManager = LinearLayoutManager(view.context)
    invoiceList.addItemDecoration(StickyHeaderDecoration(recyclerAdapter))

    // Add padding to the right side to ensure the arrow is centered.
    val dropdownIconSize = dropDownTitle.resources.getDimensionPixelSize(
        com.squareup.marin.R.dimen.marin_min_height
    )
    // The right padding is twice marin_min_height, and the top and bottom padding are set to zero.
    dropDownTitle.setPadding(
        dropDownTitle.paddingLeft,
        0,
        dropdownIconSize * 2,
        0
    )
    dropDownTitle.setOnClickListener(object : DebouncedOnClickListener() {
      public override fun doClick(view: View) {
        this@InvoiceListLayoutRunner.dropDownView.toggleDropDown()
      }
    })

    // Keeps the caret in step with the dropdown, pointing up while it opens and down while it
    // hides.
    dropDownView.setDropDownListener(object : DropDownContainer.DropDownListenerAdapter() {
      override fun onDropDownOpening(dropDownContentContainer: View) {
        dropDownArrow.animateArrowUp()
      }

      override fun onDropDownHiding(dropDownContentContainer: View) {
        dropDownArrow.animateArrowDown()
      }
    })

    // Switches to search with a fade and the keyboard, and closes the dropdown so it is not left
    // open once the filter title is hidden.
    searchButton.setOnClickListener(object : DebouncedOnClickListener() {
      public override fun doClick(view: View) {
        showSearchOrFilters(
            showSearch = true,
            animate = true
        )
        dropDownView.close()
      }
    })
  }

  /**
   * The title depends on layout. In split screen it is the search hint while searching, otherwise
   * the selected filter's title. Outside split screen it is always the invoice history title.
   */
  override fun showRendering(
    rendering: InvoiceListScreen,
    viewEnvironment: ViewEnvironment
  ) {

    val resources = this.resources
    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setTitleNoUpButton(
                if (rendering.inSplitScreenView) {
                  if (rendering.isSearching) {
                    resources.getString(com.squareup.common.strings.R.string.search_hint)
                  } else {
                    rendering.invoiceListFilterData.selectedFilter.formatTitle(resources)
                  }
                } else resources.getString(R.string.invoice_history_title)
            )
            .build()
    )

    // Most arguments are lambdas that capture this rendering, so the adapter reads the current
    // values when it binds rows. Because configure runs on every rendering, the captured rendering
    // is replaced each time.
    recyclerAdapter.configure(
        viewConfiguration.shouldShowCreateButton,
        { rendering.invoiceListFilterData.searchEditTextController.textValue },
        { rendering.invoiceListFilterData.selectedFilter },
        { rendering.canShowEstimatesBanner },
        { rendering.metrics != null },
        rendering.onCreateNewInvoice,
        rendering.onInvoiceClicked,
        { !rendering.hasEstimates },
        { rendering.hasInvoicesAppInstalled },
        { !rendering.hasInvoices },
        { scheduledAt ->
          scheduledAt.formatHeaderDate(
              localeProvider,
              resources,
              dateFormat
          )
        },
        {
          // Re-evaluated on each call, so the button text follows the currently selected filter.
          getCreateButtonText(isRecurring = rendering.invoiceListFilterData.selectedFilter.isRecurringListFilter)
        },
        moneyFormatter,
        { filter -> rendering.onFilterChanged(filter) },
        { invoice: Invoice ->
          invoice.getCustomerTitle(
              resources
          )
        },
        rendering.onEstimatesBannerClosed,
        rendering.onEstimatesBannerClicked
    )
    // Items are replaced first, and the analytics row is updated only when the rendering carries
    // metrics.
    recyclerAdapter.replaceItems(rendering.displayDetailsList)
    setupListScrollListener(rendering.onFetchMore)
    rendering.metrics?.let { recyclerAdapter.updateAnalyticsRow(it) }

    // The footer state and the visible animator child are chosen together. LOADED and LOADING_NEXT
    // both show the list, but only LOADING_NEXT shows a loading footer at its bottom.
    when (rendering.listState) {
      ListState.LOADED -> {
        recyclerAdapter.changeLoadingState(LoadMoreState.NO_MORE)
        animator.setDisplayedChildById(R.id.invoice_list)
      }
      ListState.LOADING_FROM_BEGINNING -> {
        // Here, change the recyclerAdapter loading state to NO_MORE to remove the loading progress
        // bar at the bottom of the list, which doesn't exist in this screen when the invoice list
        // history is loaded for the first time.
        // Once the list is loaded, the loading view at the bottom might be added when scrolling,
        // by changing the loading state to LOADING
        recyclerAdapter.changeLoadingState(LoadMoreState.NO_MORE)
        animator.setDisplayedChildById(R.id.invoice_history_progress_bar)
      }
      ListState.LOADING_NEXT -> {
        recyclerAdapter.changeLoadingState(LoadMoreState.LOADING)
        animator.setDisplayedChildById(R.id.invoice_list)
      }
      ListState.ERROR -> {
        // The click listener is set on every error rendering so it calls this rendering's create
        // callback.
        if (viewConfiguration.shouldShowCreateButton) {
          Views.setVisible(errorCreateButton)
          errorCreateButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              rendering.onCreateNewInvoice()
            }
          })
        } else {
          Views.setGone(errorCreateButton)
        }
        // Lets the list footer show a retry state, although the animator shows the error view
        // instead of the list.
        recyclerAdapter.changeLoadingState(LoadMoreState.NO_CONNECTION_RETRY)
        animator.setDisplayedChildById(R.id.invoices_list_error)
      }
    }

    // Runs last, after the list state has been applied.
    setupSearchAndDropdown(rendering)
  }

  /**
   * Outside split screen, the dropdown rows and title are rebuilt, and either search or the
   * filters show, depending on isSearching, without animation. In split screen the search field is
   * always shown, and when not searching the keyboard is hidden and focus is cleared.
   */
  private fun setupSearchAndDropdown(rendering: InvoiceListScreen) {
    if (!rendering.inSplitScreenView) {
      // The filters should be drawn as toggleable rows inside the dropdown
      addDropdownRows(rendering.dropdownRows, rendering.onFilterChanged)
      dropDownTitle.text = rendering.invoiceListFilterData.selectedFilter.formatTitle(
          resources
      )
      showSearchOrFilters(
          showSearch = rendering.isSearching,
          animate = false
      )
    } else {
      // The filters should be drawn as a search field
      showSearchOrFilters(
          showSearch = true,
          animate = false
      )
      if (!rendering.isSearching) {
        Views.hideSoftKeyboard(searchEditText)
        searchEditText.clearFocus()
      }
    }

    // Applied after the branch above, so having no invoices overrides whatever it made visible.
    if (!rendering.hasInvoices) {
      hideSearchAndFilters()
    }

    // Binds the rendering's text controller to the inner edit text of the search field on each
    // rendering.
    rendering.invoiceListFilterData.searchEditTextController.control(searchEditText.editText)

    searchEditText.run {
      setHint(resources.getString(rendering.invoiceListFilterData.selectedFilter.searchBarHint))
      // Gaining focus reports that search was clicked. The field's button returns to the filters
      // with a fade and then reports that search was cancelled.
      setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) rendering.onSearchClicked()
      }
      setOnButtonClickListener(object : DebouncedOnClickListener() {
        public override fun doClick(view: View) {
          showSearchOrFilters(
              showSearch = false,
              animate = true
          )
          rendering.onSearchCancelled()
        }
      })
    }
  }

  /**
   * Shows either the search field or the filter controls, never both. The keyboard is shown and
   * focus requested only when animate is true, so the non-animated calls made while rendering do
   * not open the keyboard.
   */
  private fun showSearchOrFilters(
    showSearch: Boolean,
    animate: Boolean
  ) {
    // The search branch hides the filter containers, the title and the search button, then shows
    // the field and, if animating, fades it in from zero alpha.
    if (showSearch) {
      filterOptionsContainer.visibility = View.GONE
      filterContainer.visibility = View.GONE
      dropDownTitle.visibility = View.GONE

      searchEditText.visibility = View.VISIBLE
      if (animate) {
        searchEditText.alpha = 0f
        ViewCompat.animate(searchEditText)
            .alpha(1f)
            .setDuration(fadeInDuration.toLong())
            .setListener(null)
        searchEditText.focusAndShowKeyboard()
      }

      searchButton.visibility = View.GONE
    } else if (!showSearch) {
      filterOptionsContainer.visibility = View.VISIBLE
      filterContainer.visibility = View.VISIBLE
      // Only the filter container fades in. The options container and the title appear at full
      // alpha.
      if (animate) {
        filterContainer.alpha = 0f
        ViewCompat.animate(filterContainer)
            .alpha(1f)
            .setDuration(fadeInDuration.toLong())
            .setListener(null)
      }
      dropDownTitle.visibility = View.VISIBLE

      searchEditText.visibility = View.GONE
      // The field is hidden, the keyboard is closed and focus is dropped, so a hidden field keeps
      // no input focus.
      Views.hideSoftKeyboard(searchEditText)
      searchEditText.clearFocus()

      searchButton.visibility = View.VISIBLE
    }
  }

  /**
   * Hide all the filtering related ui elements, used when there are no invoices
   * to search or filter.
   */
  private fun hideSearchAndFilters() {
    // Unlike showSearchOrFilters, this neither closes the keyboard nor clears focus. It only sets
    // visibility.
    filterOptionsContainer.visibility = View.GONE
    filterContainer.visibility = View.GONE
    dropDownTitle.visibility = View.GONE

    searchEditText.visibility = View.GONE

    searchButton.visibility = View.GONE
  }

  /**
   * Called on every rendering. Removing the old listener first keeps a single listener attached,
   * and that listener uses the latest onFetchMore.
   */
  private fun setupListScrollListener(onFetchMore: () -> Unit) {
    // Unregister any existing listener. Make sure both old and new listeners aren't active.
    invoiceListOnScrollListener?.let {
      invoiceList.removeOnScrollListener(it)
    }

    invoiceListOnScrollListener = InvoiceListOnScrollListener(onFetchMore)
    invoiceListOnScrollListener?.let {
      invoiceList.addOnScrollListener(it)
    }
  }

  /**
   * Recurring text is used only when the selected filter is recurring and no bottom sheet is
   * configured. For example, a recurring filter with a bottom sheet still reads as create invoice.
   */
  private fun getCreateButtonText(isRecurring: Boolean): String {
    return if (isRecurring && !viewConfiguration.shouldShowBottomSheet) {
      resources.getString(R.string.create_recurring_series)
    } else {
      resources.getString(com.squareup.invoices.applet.R.string.create_invoice)
    }
  }

  /**
   * The container is cleared first so repeated renderings do not pile up duplicate rows. Rows are
   * added in list order.
   */
  private fun addDropdownRows(
    rows: List<InvoiceDropdownRow>,
    onFilterChanged: (GenericListFilter) -> Unit
  ) {
    filterOptionsContainer.removeAllViews()

    for (row in rows) {
      when (row) {
        is InvoiceDropdownRow.Header -> addHeaderRow(row.isRecurring)
        is InvoiceDropdownRow.Filter -> addFilterRow(row.genericListFilter, onFilterChanged)
      }
    }
  }

  /**
   * Header title is chosen by isRecurring: the plain invoices title when false, the recurring
   * series title when true.
   */
  private fun addHeaderRow(isRecurring: Boolean) {
    val existingRow =
      Views.inflate<MarketTextView>(R.layout.invoice_state_filter_dropdown_header, invoiceListContainer)
    val title = if (!isRecurring) R.string.titlecase_invoices
    else R.string.titlecase_recurring_series
    existingRow.setText(title)
    filterOptionsContainer.addView(existingRow)
  }

  /**
   * Add a toggleable row to the dropdown.
   * Calls [onFilterChanged] callback whenever it is toggled
   */
  private fun addFilterRow(
    genericListFilter: GenericListFilter,
    onFilterChanged: (GenericListFilter) -> Unit
  ) {
    val row = Views.inflate<TextView>(
        com.squareup.features.invoices.widgets.R.layout.dropdown_item,
        invoiceListContainer
    )
    row.setText(genericListFilter.title)
    row.setOnClickListener(object : DebouncedOnClickListener() {
      public override fun doClick(view: View) {
        // The dropdown closes before the filter change is reported.
        dropDownView.close()
        onFilterChanged(genericListFilter)
      }
    })
    filterOptionsContainer.addView(row)
  }

  /**
   * Checks the distance to the end only when scrolling settles to idle, so a fetch is requested at
   * most once per settle rather than on every scroll frame.
   */
  private class InvoiceListOnScrollListener(
    private val onFetchMore: () -> Unit
  ) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
      recyclerView: RecyclerView,
      newState: Int
    ) {
      super.onScrollStateChanged(recyclerView, newState)
      // The cast relies on the LinearLayoutManager set in init.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        // A fetch is requested when itemCount minus the last visible position is at most the
        // threshold. With 100 items, last visible 90 gives 10, so a fetch is requested, while 89
        // gives 11, so none is.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Let's say we have 100 invoices on the list
        // [0,1,2,...,69,70,71,...,98,99]
        // itemCount would be 100
        // If we are showing invoice 90, let's see how many invoices we have between what's being
        // shown, and the end of the list.
        // findLastVisibleItemPosition() = 90, distance to the end = 9
        // findLastCompletelyVisibleItemPosition() = 89 (even more to the end)
        if (NEAR_END_OF_LIST_THRESHOLD >= layoutManager.itemCount - layoutManager.findLastVisibleItemPosition()) {
          // No guard here against requests already in flight, so onFetchMore may be invoked on
          // successive idle states.
          onFetchMore()
        }
      }
    }
  }

  /**
   * Holds the injected dependencies (a long-form date format among them) and builds one runner per
   * inflated view.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    @LongForm private val dateFormat: DateFormat,
    private val localeProvider: Provider<Locale>,
    private val viewConfiguration: InvoiceHistoryViewConfiguration
  ) {
    fun create(view: View) =
      InvoiceListLayoutRunner(
          view,
          moneyFormatter,
          dateFormat,
          localeProvider,
          viewConfiguration
      )
  }

  /**
   * Binds [InvoiceListScreen] to the invoice history list layout, driven by a runner from [Factory].
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by (
      BasePosViewBuilder.RealLayoutBinding(
          InvoiceListScreen::class.asLegacyScreenKey(),
          R.layout.invoice_history_list_view,
          ScreenHint(),
          InflaterDelegate.Real,
          { screens, viewEnvironment ->
            LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
          }
      ))

  companion object {
    // Maximum number of positions between the last visible item and itemCount that still triggers
    // onFetchMore.
    private const val NEAR_END_OF_LIST_THRESHOLD = 10
  }
}
