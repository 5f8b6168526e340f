/*
 * Drives a searchable list screen by subscribing to a stream of DetailSearchableListScreen values
 * and, on each one, refreshing the search bar, action bar, empty view and recycler in that order.
 * The recycler reads the screen's listDataSource through a wrapping DataSource that may put a
 * create-button row first, and builds each object row only when it is requested. Barcodes from the
 * scanner tracker go through a relay, are paired with the latest screen and are sent as
 * BarcodeScanned events. Search text changes are debounced with a delayed Runnable. Drag moves are
 * shifted by the number of leading static rows before they are sent as ObjectMoved.
 */
package com.squareup.ui.items

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.dragHandle
import com.squareup.cycler.enableMutations
import com.squareup.cycler.isEmpty
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.items.unit.ui.RecyclerViewTopSpacingDecoration
import com.squareup.itemsapplet.impl.R
import com.squareup.librarylist.LibraryItemListNohoRow
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoRow
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.recycler.RecyclerFactory
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.LinkSpan
import com.squareup.ui.XableEditText
import com.squareup.ui.items.DetailSearchableListRow.CreateButtonRow
import com.squareup.ui.items.DetailSearchableListRow.DetailSearchableObjectRow
import com.squareup.ui.items.DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableLibraryItemListNohoRow
import com.squareup.ui.items.DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableNohoRow
import com.squareup.ui.items.DetailSearchableListRow.FooterRow
import com.squareup.ui.items.DetailSearchableListScreen.Event.BarcodeScanned
import com.squareup.ui.items.DetailSearchableListScreen.Event.CreateButtonPressed
import com.squareup.ui.items.DetailSearchableListScreen.Event.Exit
import com.squareup.ui.items.DetailSearchableListScreen.Event.FinishTypingInSearchBar
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectMoved
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectSelected
import com.squareup.ui.items.DetailSearchableListScreen.Event.SetupItemGrid
import com.squareup.ui.photo.ItemPhoto
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Device
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Rx2Tuples
import com.squareup.util.Strings
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import flow.Flow
import io.reactivex.Observable

/**
 * Also acts as the barcode listener: it registers itself in attach and unregisters in detach, so
 * scans only arrive while the view is attached.
 */
class DetailSearchableListCoordinator(
  private val screens: Observable<DetailSearchableListScreen>,
  private val recyclerFactory: RecyclerFactory,
  private val res: Res,
  private val itemPhotos: ItemPhoto.Factory,
  private val priceFormatter: PerUnitFormatter,
  private val percentageFormatter: Formatter<Percentage>,
  private val durationFormatter: DurationFormatter,
  private val currencyCode: CurrencyCode,
  private val tileAppearanceSettings: TileAppearanceSettings,
  device: Device,
  private val barcodeScannerTracker: BarcodeScannerTracker,
  private val tutorialCore: TutorialCore,
  private val flow: Flow,
  private val containerConfig: RootContainerConfiguration,
  private val settings: AccountStatusSettings
) : Coordinator(), BarcodeScannerTracker.BarcodeScannedListener {
  /**
   * distinctUntilChanged means the cached flags below are written only when the screen-size answer
   * actually changes.
   */
  private val isPhoneOrPortraitLessThan10Inches =
    device.screenSize.map { it.isPhoneOrPortraitLessThan10Inches() }.distinctUntilChanged()
  private val isTabletObservable =
    device.screenSize.map { it.isTablet() }.distinctUntilChanged()

  /**
   * Read synchronously by updateActionBar and updateActionBarTitle, and false until the first
   * screen-size emission.
   */
  private var isSmallScreen = false
  private var isTablet = false

  /**
   * Delay in milliseconds between the last search-text change and the FinishTypingInSearchBar
   * event.
   */
  private val SEARCH_DELAY_MS = 100L

  /**
   * Bridges the listener callback into Rx; because withLatestFrom is used, barcodes scanned before
   * the first screen arrives are dropped.
   */
  private val barcodeRelay: PublishRelay<String> = PublishRelay.create()
  private lateinit var searchBar: XableEditText
  private lateinit var actionBar: MarinActionBar
  private lateinit var loadingSpinner: View
  private lateinit var emptyView: View
  private lateinit var emptyViewTitle: TextView
  private lateinit var emptyViewSubtitle: MessageView
  private lateinit var recycler: Recycler<DetailSearchableListRow>

  /**
   * Starts empty, so a first screen whose search text is also empty posts no search event.
   */
  private var previousTextInSearchBar = ""
  /**
   * The pending delayed search event, kept so a newer text change can cancel it with
   * removeCallbacks.
   */
  private var kickOffSearchingRunnable: Runnable? = null

  /**
   * Replaced on every updateList so that drag moves use the newest screen and row offset; the
   * recycler's onMove calls it.
   */
  internal var moveHandler: ((Int, Int) -> Unit)? = null

  override fun attach(view: View) {
    super.attach(view)
    bindView(view)

    // Forward barcodes along to the model.
    barcodeRelay.withLatestFrom(screens, Rx2Tuples.toPair())
        .subscribe { (barcode, screen) ->
          screen.onEvent(BarcodeScanned(barcode))
        }
        .disposeOnDetach(view)

    // Must run before the screens subscription, because onScreenUpdate calls recycler.update on
    // the lateinit recycler.
    createRecycler(view)

    // Subscribed before screens so that a size value available at subscription time is cached
    // before the first screen is rendered.
    isPhoneOrPortraitLessThan10Inches.subscribe { isSmallScreen = it }
        .disposeOnDetach(view)
    isTabletObservable.subscribe { isTablet = it }
        .disposeOnDetach(view)

    screens.subscribe { s -> onScreenUpdate(view, s) }
        .disposeOnDetach(view)

    // Paired with removeBarcodeScannedListener in detach, so the tracker does not keep calling
    // this coordinator after the view goes away.
    barcodeScannerTracker.addBarcodeScannedListener(this)

    // The back handler is installed only when app refresh is enabled; otherwise back presses are
    // not routed to onBackPressed here.
    if (containerConfig.isAppRefreshEnabled) {
      view.setBackHandler { onBackPressed() }
    }
  }

  override fun detach(view: View) {
    barcodeScannerTracker.removeBarcodeScannedListener(this)
    super.detach(view)
  }

  /**
   * Null barcodes are ignored; only non-null values reach the relay.
   */
  override fun barcodeScanned(barcode: String?) {
    barcode?.let { barcodeRelay.accept(it) }
  }

  /**
   * Must run before any screen update, because every update method writes to these lateinit views.
   */
  private fun bindView(view: View) {
    searchBar = view.findViewById(R.id.detail_searchable_list_search_bar)
    actionBar = ActionBarView.findIn(view)
    loadingSpinner = view.findViewById(R.id.detail_searchable_list_loading_progress)
    emptyView = view.findById(R.id.detail_searchable_list_empty_view)
    emptyViewTitle = view.findById(R.id.detail_searchable_list_empty_view_title)
    emptyViewSubtitle = view.findById(R.id.detail_searchable_list_empty_view_subtitle)
  }

  private fun createRecycler(coordinatorView: View) {
    val recyclerView: RecyclerView = coordinatorView.findById(
        R.id.detail_searchable_list_recycler_view)

    recycler = recyclerFactory.adopt<DetailSearchableListRow>(recyclerView) {
      // Stable ids let the recycler match rows across updates even though getRecyclerData creates
      // new row objects every time.
      stableId { it.stableId }

      enableMutations {
        dragAndDropEnabled = true
        // A dragged row may be dropped only over a ModifierSetRow target.
        canDropOverItem { target -> target is ModifierSetRow }
        // fromIndex and toIndex are adapter positions that still include static rows; moveHandler
        // subtracts them.
        onMove { fromIndex, toIndex -> moveHandler!!.invoke(fromIndex, toIndex) }
      }

      row<CreateButtonRow, View> {
        create(R.layout.detail_searchable_list_create_button_row) {
          val button: NohoButton = view.findById(R.id.detail_searchable_list_create_button)
          button.tag = R.id.detail_searchable_list_view_add_button

          // The click listener is replaced on each bind so it reports to the row's current screen;
          // the "Shown" tutorial event is posted on every bind.
          bind { _, row ->
            val textBag = row.screen.state.textBag
            button.setText(res.getString(textBag.createButtonTextId))
            button.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(
                view: View
              ) {
                row.screen.onEvent(CreateButtonPressed(null))
                tutorialCore.post("Items Section List Add Button Tapped")
              }
            })

            tutorialCore.post("Items Section List Add Button Shown")
          }
        }
        // Zero edges here override the default of 10 set by the extension below.
        edges = 0
      }

      // Library-style rows use the inflated library list layout and let their row object configure
      // it.
      row<DetailSearchableLibraryItemListNohoRow, View> {
        create(com.squareup.librarylist.R.layout.library_panel_list_noho_row) {
          bind { _, row ->
            row.configureRow(view as LibraryItemListNohoRow)
            view.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(
                view: View
              ) {
                row.screen.onEvent(ObjectSelected(row.searchableObject))
              }
            })
          }
        }
      }

      // Plain noho rows; the icon, if present, serves as the drag handle.
      row<DetailSearchableNohoRow, NohoRow> {
        // The drag handle is attached once, at creation; if the new NohoRow has no simpleIcon view
        // at that point, findViewById returns null and the row gets no handle.
        create { context ->
          view = NohoRow(context)
          view.findViewById<View>(com.squareup.noho.R.id.simpleIcon)
              ?.let { dragHandle(it) }

          bind { _, row ->
            row.configureRow(view)
            view.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(
                view: View
              ) {
                row.screen.onEvent(ObjectSelected(row.searchableObject))
              }
            })
          }
        }
      }

      // The footer is an extra item outside the data, and updateList sets it again on every
      // update.
      extraItem<FooterRow, View> {
        create(R.layout.detail_searchable_list_no_search_results_row) {
          // Display the no-results footer only when searching (not when the list is actually empty).
          val noResultsGroup: LinearLayout = view.findById(R.id.detail_searchable_list_no_results_group)
          val createFromSearchButton: NohoButton = view.findById(
              R.id.detail_searchable_list_create_from_search_button
          )

          bind { _, row ->
            val searchTerm = row.screen.state.searchTerm
            // The title-cased term is used both for the button label and for the
            // CreateButtonPressed event, so both show the same text.
            val searchTermForDisplay = Strings.forceTitleCase(searchTerm)

            // The create-from-search button depends only on the state flag, separately from the
            // no-results group below.
            createFromSearchButton.visibility =
              if (row.screen.state.showCreateFromSearchButton) View.VISIBLE else View.GONE
            createFromSearchButton.text = res.phrase(
                com.squareup.editunit.R.string.standard_units_list_create_custom_unit_with_name
            )
                .put("unit_name", searchTermForDisplay)
                .format()
            createFromSearchButton.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(
                view: View
              ) {
                row.screen.onEvent(CreateButtonPressed(searchTermForDisplay))
              }
            })

            // updateList builds FooterRow with a flag that is true only when the recycler data is
            // empty and the screen is searching.
            noResultsGroup.visibility = if (row.missingResults) View.VISIBLE else View.GONE
          }
        }
        edges = 0
      }

      // Rows that set no edges of their own get edges of 10; the create-button and footer rows set
      // 0.
      extension(EdgesExtensionSpec<DetailSearchableListRow>().apply { default = 10 })
    }

    recyclerView.addItemDecoration(
        RecyclerViewTopSpacingDecoration(
            res.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_detail)
        )
    )

    // Turn off the animation on remove.
    recyclerView.itemAnimator?.removeDuration = 0
  }

  /**
   * updateList runs last, after the search bar and action bar have been updated for the same
   * screen.
   */
  private fun onScreenUpdate(
    view: View,
    screen: DetailSearchableListScreen
  ) {
    updateSearchBar(view, screen)
    updateActionBar(screen)
    updateEmptyView(
        view, screen.state.textBag, screen.state.onClickLearnMoreLink
    )
    updateList(screen)
  }

  /**
   * Builds the subtitle as a phrase in which "learn_more" becomes a clickable link that calls
   * onClickLearnMoreLink, and "create_button" is filled with the create button's label.
   */
  private fun updateEmptyView(
    view: View,
    textBag: DetailSearchableListScreenTextBag,
    onClickLearnMoreLink: () -> Unit
  ) {
    emptyViewTitle.setText(res.getString(textBag.emptyViewTitleId))
    emptyViewSubtitle.setText(
        LinkSpan.Builder(view.context)
            .pattern(
                R.string.items_applet_detail_searchable_list_empty_view_message, "learn_more"
            )
            .url(textBag.emptyViewSubtitleLearnMoreLinkId)
            .clickableText(com.squareup.common.strings.R.string.learn_more_lowercase_more)
            .onClick { onClickLearnMoreLink() }
            .asPhrase()
            .put("create_button", res.getString(textBag.createButtonTextId))
            .format()
    )
  }

  private fun updateSearchBar(
    view: View,
    screen: DetailSearchableListScreen
  ) {
    val textBag = screen.state.textBag
    searchBar.setHint(res.getString(textBag.searchHintId))

    val textInSearchBar = screen.state.textInSearchBar
    // Example: the previous text was "ap" and the new text is "app", so an event is posted; if
    // "appl" arrives within 100 ms, the "app" event is cancelled and only one event fires.
    val differentResultsRightNow = textInSearchBar != previousTextInSearchBar
    val editText = searchBar.editText

    // The editable text is applied on every screen, even when the text is unchanged, while the
    // search event depends on the comparison made above.
    editText.setWorkflowText(screen.searchBarWorkflowEditableText)

    // A new event is posted only when the text differs from the last screen. It replaces any
    // pending one, so at most one is queued and only the newest text reaches
    // FinishTypingInSearchBar.
    if (differentResultsRightNow) {
      kickOffSearchingRunnable?.let { view.removeCallbacks(it) }
      kickOffSearchingRunnable = Runnable {
        screen.onEvent(FinishTypingInSearchBar)
      }
      view.postDelayed(kickOffSearchingRunnable!!, SEARCH_DELAY_MS)
    }

    // Stored after the comparison so that the next screen is compared against this one.
    previousTextInSearchBar = textInSearchBar
  }

  private fun updateList(screen: DetailSearchableListScreen) {
    val recyclerData = getRecyclerData(screen)

    val listDataSource = screen.state.listDataSource
    // A null data source means loading: the spinner shows, the search bar is disabled and no
    // create button is added.
    val loadingListData = listDataSource == null
    val emptyListData = listDataSource?.isEmpty() == true
    val searching = screen.isSearching

    loadingSpinner.visibility = if (loadingListData) View.VISIBLE else View.GONE
    // The empty view is shown only for a loaded, empty list while not searching; during a search,
    // the footer handles the empty case.
    emptyView.visibility =
      if (emptyListData && !searching) View.VISIBLE else View.GONE
    searchBar.isEnabled = !loadingListData

    // Example: a create button at index 0 gives an offset of 1, so a drag from 3 to 5 becomes
    // ObjectMoved(2, 4).
    val numStaticRowsAboveDetailSearchableListObjectRows =
        getNumStaticRowsAboveDetailSearchableListObjectRows(recyclerData)
    moveHandler = { fromIndex: Int, toIndex: Int ->
      screen.onEvent(
          ObjectMoved(
              fromIndex - numStaticRowsAboveDetailSearchableListObjectRows,
              toIndex - numStaticRowsAboveDetailSearchableListObjectRows
          )
      )
    }

    recycler.update {
      data = recyclerData

      // During a search with a non-blank term there is no create-button row, so an empty
      // recyclerData means no matching objects.
      val showNoResults = recyclerData.isEmpty() && searching
      extraItem = FooterRow(screen, res, showNoResults)
    }
  }

  /**
   * Returns a [DataSource] with a possible [CreateButtonRow] at index 0
   * (when the list is loaded and the search term is blank).
   */
  private fun getRecyclerData(screen: DetailSearchableListScreen): DataSource<DetailSearchableListRow> {
    // Rows are not copied: each get converts the source object to a new row on demand.
    val listDataSource = screen.state.listDataSource

    val isSearchTermNonBlank = !screen.state.searchTerm.isBlank()
    // The create button appears only when data has loaded and the search term is blank or
    // whitespace.
    val shouldShowCreateButton = listDataSource != null && !isSearchTermNonBlank

    return object : DataSource<DetailSearchableListRow> {
      /**
       * Example: with the create button shown, index 0 gives CreateButtonRow and index 3 gives the
       * row for listDataSource[2].
       */
      override fun get(index: Int): DetailSearchableListRow =
          if (shouldShowCreateButton) {
            if (index == 0) {
              CreateButtonRow(screen, res)
            } else {
              listDataSource!![index - 1].toDetailSearchableObjectRow(
                  screen, res
              )
            }
          } else {
            listDataSource!![index].toDetailSearchableObjectRow(
                screen, res
            )
          }

      /**
       * Example: 5 objects plus the create button give 6; a null source gives 0, since
       * shouldShowCreateButton is false then.
       */
      override val size: Int get() = (listDataSource?.size ?: 0) + if (shouldShowCreateButton) 1 else 0
    }
  }

  // Counts the rows that come before the first [DetailSearchableObjectRow].
  private fun getNumStaticRowsAboveDetailSearchableListObjectRows(dataSource: DataSource<out DetailSearchableListRow>): Int {
    val size = dataSource.size
    var extraRowCount = 0
    for (index in 0 until size) {
      if (dataSource[index] is DetailSearchableListRow.DetailSearchableObjectRow) {
        return extraRowCount
      }
      extraRowCount++
    }
    return extraRowCount
  }

  private fun updateActionBar(screen: DetailSearchableListScreen) {
    // isNested always returns false, so in this code the up button depends only on the
    // small-screen flag.
    if (isSmallScreen || isNested) {
      actionBar.showUpButton { screen.onEvent(Exit) }
    } else {
      actionBar.hideUpButton()
    }
    updateActionBarTitle(screen.state.textBag)

    // The setup-item-grid button needs both a tablet and the state flag; in every other case it is
    // hidden.
    if (isTablet && screen.state.possiblyShowSetUpItemGridButton) {
      actionBar.setSecondaryButtonEnabled(true)
      actionBar.setSecondaryButtonTextNoGlyph(res.getString(R.string.items_applet_setup_item_grid))
      actionBar.showSecondaryButton { screen.onEvent(SetupItemGrid) }
    } else {
      actionBar.hideSecondaryButton()
    }
  }

  private fun updateActionBarTitle(textBag: DetailSearchableListScreenTextBag) {
    if (isSmallScreen || isNested) {
      // The same title string is used in both branches; only the way the up button shows it
      // differs.
      actionBar.setUpButtonTextBackArrow(res.getString(textBag.titleId))
    } else {
      actionBar.setUpButtonGlyphAndText(null, res.getString(textBag.titleId))
    }
  }

  /**
   * Maps each [DetailSearchableObject] subtype to its [DetailSearchableObjectRow].
   */
  private fun DetailSearchableObject.toDetailSearchableObjectRow(
    screen: DetailSearchableListScreen,
    res: Res
  ): DetailSearchableObjectRow = when (this) {
    is DetailSearchableObject.MeasurementUnit -> UnitRow(
        screen, res, this
    )
    is DetailSearchableObject.Discount -> DiscountRow(
        screen, res, this,
        discountDescription, itemPhotos, priceFormatter, percentageFormatter,
        currencyCode, tileAppearanceSettings
    )
    is DetailSearchableObject.Item -> ItemRow(
        screen, res, this, priceFormatter, itemPhotos, tileAppearanceSettings,
        currencyCode, settings.canMarkVariationAsSoldOut(),
        settings.canAddScheduledAvailability()
    )
    is DetailSearchableObject.Category -> CategoryRow(
        screen, res, this
    )
    is DetailSearchableObject.Option -> OptionRow(
        screen, res, this
    )
    is DetailSearchableObject.Resource -> ResourceRow(
        screen, res, this
    )
    is DetailSearchableObject.Service -> ServiceRow(
        screen, res, this, priceFormatter, durationFormatter,
        itemPhotos, tileAppearanceSettings, currencyCode
    )
    is DetailSearchableObject.ModifierSet -> ModifierSetRow(
        screen, res, this
    )
  }

  /**
   * Called only through the back handler installed in attach when app refresh is enabled.
   */
  internal fun onBackPressed() {
    flow.goBack()
  }

  /**
   * A constant false, read by both action-bar methods.
   */
  private val isNested: Boolean
    get() = false
}
