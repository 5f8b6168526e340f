/*
 * Binds the order hub detail view and redraws it from each screen rendering it observes: the
 * search bar, the action bar, the filter dropdown, and exactly one content state chosen from the
 * order list, the empty message, a loading spinner, or a search error, instructions or spinner
 * view. bindViews must run before any rendering is handled, and the latest rendering is kept in a
 * field that click listeners read when they fire. Paging works like this: scroll events feed a
 * relay, and each rendering that can load more pushes a one-shot stream, which sends one load
 * request through the newest screen. The top-level helpers turn a map of filters to orders into
 * recycler rows and build a fulfillment's title and its missing-time check.
 */
package com.squareup.ui.orderhub.detail

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.AppletSelection
import com.squareup.container.DropDownContainer
import com.squareup.coordinators.Coordinator
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.Badgeable
import com.squareup.marin.widgets.MarinVerticalCaretView
import com.squareup.noho.ClearPlugin
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.NohoRow
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.modelextensions.hasAllVoidPayments
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.isFinished
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderDisplayStateData
import com.squareup.settings.server.Features
import com.squareup.thread.Main
import com.squareup.time.CurrentTime
import com.squareup.ui.LinkSpan
import com.squareup.ui.LoadMoreRow
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.DetailState
import com.squareup.ui.orderhub.DetailState.OrderDetailState
import com.squareup.ui.orderhub.OrderQuickActionStatus
import com.squareup.ui.orderhub.SortState
import com.squareup.ui.orderhub.badge.OrderHubBadgePresenter
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.search.OrderSearchWorkflow.SearchRendering.SearchDisplayState
import com.squareup.ui.orderhub.util.modelextensions.OrderPaymentStatus
import com.squareup.ui.orderhub.util.modelextensions.getDisplayName
import com.squareup.ui.orderhub.util.modelextensions.displayStateColor
import com.squareup.ui.orderhub.util.modelextensions.getTypeNameShortRes
import com.squareup.ui.orderhub.util.modelextensions.isFinished
import com.squareup.ui.orderhub.util.modelextensions.nameRes
import com.squareup.ui.orderhub.util.modelextensions.paymentStatus
import com.squareup.ui.orderhub.util.modelextensions.primaryAction
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.rx2.withLatestFrom
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Row creators get this instance and use its internal members to fill and style rows. screens is
 * the stream of renderings, and attach casts each one to OrderHubDetailScreen.
 */
class OrderHubDetailCoordinator(
  internal val res: Res,
  internal val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  internal val currentTime: CurrentTime,
  private val locale: Locale,
  private val dateAndTimeFormatter: DateAndTimeFormatter,
  private val badgePresenter: OrderHubBadgePresenter,
  private val actionBarNavigationHelper: ActionBarNavigationHelper,
  private val appletSelection: AppletSelection,
  private val mainScheduler: Scheduler,
  private val recyclerFactory: RecyclerFactory,
  private val features: Features,
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {
  /**
   * Gets one Boolean on every scroll callback, true when the last visible row is within
   * NEAR_END_OF_LIST_THRESHOLD of the end.
   */
  private val onScrollPositionIsAtEndOfList: PublishRelay<Boolean> = PublishRelay.create()
  /**
   * Emits only when the value turns true. The stream true, true, false, true gives two Units: once
   * when the end zone is first reached and again after leaving and coming back. Because each
   * subscriber gets its own distinctUntilChanged, its first true passes through.
   */
  private val onScrollToEndOfList: Observable<Unit> = onScrollPositionIsAtEndOfList
    .distinctUntilChanged()
    .filter { it }
    .map { Unit }

  /**
   * The lateinit views are assigned in bindViews. Reading one before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mainView: View
  private lateinit var actionBar: ActionBarView
  private lateinit var filtersRecyclerView: RecyclerView
  /**
   * Nullable because the layout may not contain the stub; updateViews skips the update when it is
   * null.
   */
  private var upsellStub: WorkflowViewStub? = null
  /**
   * Holds the latest rendering, assigned in updateViews. Listeners read it when they fire, so a
   * click always calls the newest rendering's handlers.
   */
  internal lateinit var screen: OrderHubDetailScreen
  private lateinit var detailContainer: View
  private lateinit var notSyncingContainer: View
  private lateinit var ordersRecycler: Recycler<OrderDetailRow>
  private lateinit var swipeRefresh: SwipeRefreshLayout
  private lateinit var notSyncingTitle: TextView
  private lateinit var notSyncingMessage: TextView
  private lateinit var searchBar: NohoEditRow
  /**
   * When the layout has this button, the search bar can be hidden; see isSearchBarHideable.
   */
  private var searchRevealButton: ImageView? = null
  private lateinit var messageView: NohoMessageView
  private lateinit var searchInstructionsMessage: TextView
  private lateinit var searchErrorMessage: TextView
  private  lateinit var searchSpinner: ProgressBar
  private  lateinit var loadingSpinner: ProgressBar
  /**
   * Set in the NOT_SEARCHING and SHOW_RESULTS branches of updateViews.
   */
  private var shouldDisplayRecycler = false
  private lateinit var dropDownTitle: TextView
  private lateinit var dropDownContainer: DropDownContainer
  private lateinit var filtersContainer: View
  /**
   * Resolved from the theme's textColorPrimary in bindViews. It is 0 until then, and the redesign
   * uses it for display state text.
   */
  internal var defaultTextColor = 0

  private lateinit var filtersAdapter: DetailFiltersAdapter

  /**
   * Copied from each rendering. When it is false, setDisplayStatesOrQuickActions shows only the
   * fulfillment time caret.
   */
  private var isOverviewDetail = true
  /**
   * Carries one-shot "scrolled to end" streams. switchOnNext in attach subscribes only to the most
   * recent one.
   */
  private val onReadyToLoadMoreOrders: PublishRelay<Observable<Unit>> = PublishRelay.create()
  /**
   * Copied from each rendering. Quick action buttons appear only when it is true.
   */
  private var isQuickActionsEnabled: Boolean = false
  /**
   * Holds the selected-applet subscription. Each set call disposes the previous one, so at most
   * one is active, and detach clears it.
   */
  private val appletSubscription = SerialDisposable()

  /**
   * True exactly when the layout has a reveal button. This decides whether the search bar and the
   * filters container may be hidden while searching.
   */
  private val isSearchBarHideable: Boolean
    get() = searchRevealButton != null

  /**
   * bindViews runs first so that every view exists before the first rendering reaches updateViews.
   */
  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    screens
      .observeOn(mainScheduler)
      .map {
        // Throws ClassCastException if the unwrapped rendering is not an OrderHubDetailScreen.
        it.unwrapLayerRendering as OrderHubDetailScreen
      }
      .subscribeWith(view) { updateViews(it) }
    // Each rendering that can page pushes a fresh one-shot stream, and switchOnNext drops the
    // previous one, so at most one LoadMoreCompletedOrders is sent per arming. withLatestFrom
    // sends it through the newest screen's handler, not the one current when the stream was armed.
    Observable.switchOnNext(onReadyToLoadMoreOrders)
      .withLatestFrom(screens)
      .subscribeWith(view, LoadMoreCompletedOrdersHandler)
  }

  /**
   * Undoes the takeView done in bindViews and stops the applet subscription.
   */
  override fun detach(view: View) {
    badgePresenter.dropView(actionBar as Badgeable)
    appletSubscription.set(null)
  }

  private fun bindViews(view: View) {
    mainView = view
    detailContainer = view.findViewById(R.id.orderhub_detail_container)
    notSyncingContainer = view.findViewById(R.id.orderhub_detail_warning_container)
    notSyncingMessage = view.findViewById(R.id.orderhub_detail_orders_not_syncing_message)
    notSyncingTitle = view.findViewById(R.id.orderhub_detail_orders_not_syncing_title)
    messageView = view.findViewById(R.id.orderhub_detail_message_view)
    searchBar = view.findViewById(R.id.orderhub_detail_search)
    upsellStub = view.findViewById(R.id.orderhub_upsell_stub_detail)
    swipeRefresh = view.findViewById(R.id.orderhub_detail_swipe_refresh)
    // The clear button shows only while the bar has focus. Clearing reports focus lost, hides the
    // keyboard and moves focus to the root view so the bar really loses it.
    searchBar.addPlugin(
      ClearPlugin(
        view.context,
        visibility = setOf(ClearPlugin.Visibility.FOCUSED),
        onClear = {
          screen.searchRendering.onChangedSearchFocus.invoke(false)
          searchBar.hideSoftKeyboard()
          mainView.requestFocus()
        }
      )
    )
    // Only gaining focus is reported here. Losing focus is reported by the clear plugin's onClear.
    searchBar.setOnFocusChangeListener { editText, hasFocus ->
      if (hasFocus) {
        screen.searchRendering.onChangedSearchFocus.invoke(true)
      }
    }
    // Consumes only the key-down of Enter. Every other key, including Enter's key-up, returns
    // false so the edit text handles it as usual.
    searchBar.setOnKeyListener { editText, keyCode, keyEvent ->
      if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
        screen.searchRendering.onPressedEnter.invoke()
        true
      } else {
        false
      }
    }
    searchRevealButton = view.findViewById(R.id.orderhub_reveal_search_icon)
    // Shows the bar and focuses it. On later renderings setupSearchBar keeps the bar visible only
    // in a search context or when the bar is not hideable.
    searchRevealButton?.setOnClickListener {
      searchBar.visibility = View.VISIBLE
      searchBar.focusAndShowKeyboard()
    }
    searchSpinner = view.findViewById(R.id.orderhub_search_results_spinner)
    loadingSpinner = view.findViewById(R.id.orderhub_loading_spinner)
    searchErrorMessage = view.findViewById(R.id.orderhub_detail_search_error_message)
    searchInstructionsMessage = view.findViewById(R.id.orderhub_detail_search_instructions)
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    // Paired with dropView in detach.
    badgePresenter.takeView(actionBar as Badgeable)
    filtersContainer = view.findViewById(R.id.orderhub_detail_filters_container)
    dropDownContainer = view.findViewById(R.id.orderhub_detail_filters_dropdown_container)
    dropDownTitle = view.findViewById(R.id.orderhub_detail_filters_title)
    val dropDownArrow = view.findViewById<MarinVerticalCaretView>(R.id.orderhub_detail_filters_dropdown_arrow)
    dropDownContainer.setDropDownListener(DropDownArrowListener(dropDownArrow))
    // Reads textColorPrimary's resource id from the current theme so Res can load that color.
    val typedValue = TypedValue()
    view.context.theme.resolveAttribute(
      android.R.attr.textColorPrimary,
      typedValue,
      true
    )
    defaultTextColor = res.getColor(typedValue.resourceId)
    filtersAdapter = DetailFiltersAdapter(res)
    filtersRecyclerView = view.findViewById(R.id.orderhub_detail_filters_recycler_view)
    filtersRecyclerView.addItemDecoration(
      NohoEdgeDecoration(
        mainView.resources
      )
    )
    filtersRecyclerView.adapter = filtersAdapter
    // Built last because its row creators and listeners use views and fields assigned above.
    createOrdersRecycler(mainView)
  }

  private fun createOrdersRecycler(coordinatorView: View) {
    val recyclerView: RecyclerView =
      coordinatorView.findViewById(R.id.orderhub_detail_orders_recycler_view)
    // The flag is read once here, so the row layout stays fixed for this recycler even if the flag
    // changes later.
    val useRedesign = features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN)
    val orderRowLayout = if (useRedesign) {
      R.layout.orderhub_detail_order_redesign_row
    } else {
      R.layout.orderhub_detail_order_row
    }
    // Stable ids and content equality let the recycler diff updates, so only changed order rows
    // are rebound and animated.
    ordersRecycler = recyclerFactory.adopt<OrderDetailRow>(recyclerView) {
      stableId(OrderRowIdFunction)
      compareItemsContent(OrderDetailRowEquality)
      row<OrderDetailRow.Spacer, View> {
        create(SpacerRowCreator)
        edges(SpacerEdges)
      }
      row<OrderDetailRow.SortByHeader, View> {
        create(SortByHeaderRowCreator(R.layout.orderhub_sort_header, this@OrderHubDetailCoordinator))
        edges(SortByHeaderEdges)
      }
      row<OrderDetailRow.OrderRow, View> {
        create(OrderRowCreator(orderRowLayout, this@OrderHubDetailCoordinator, useRedesign))
        edges(OrderRowEdges)
      }
      row<OrderDetailRow.FilterHeader, View> {
        create(FilterHeaderCreator(R.layout.orderhub_detail_header_row, this@OrderHubDetailCoordinator))
        edges(FilterHeaderEdges)
      }
      // Section headers are plain NohoRows styled inline: an all-caps label, the accessory-size
      // minimum height and the filter's short name. edges = 0 gives them no edge decoration.
      row<OrderDetailRow.SectionHeader, NohoRow>(IsSectionHeader, NohoRowFactory) {
        bind { _, header, row ->
          row.labelAppearanceId =
            com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_AllCapsSubHeader_Label
          row.minHeight =
            row.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_row_accessory_size)
          row.label = header.filter.getFilterNameShort(res)
        }
        edges = 0
      }
      // The load-more row is an extra item rather than a data row, so it is not produced by
      // asOrderDetailRows.
      extraItem<OrderDetailRow.LoadMore, LoadMoreRow> {
        create(LoadMoreRowCreator)
      }
      // Any row type that sets no edges of its own uses this default.
      extension(EdgesExtensionSpec<OrderDetailRow>().apply { default = 10 })
    }
    ordersRecycler.view.itemAnimator = DefaultItemAnimator()
    ordersRecycler.view.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int
        ) {
          super.onScrolled(recyclerView, dx, dy)
          // The cast assumes the adopted recycler uses a LinearLayoutManager and throws otherwise.
          val linearLayoutManager = ordersRecycler.view.layoutManager as LinearLayoutManager
          val itemCount = linearLayoutManager.itemCount
          val lastItemDisplayed = linearLayoutManager.findLastVisibleItemPosition()
          // Reports whether the last visible item is close to the end of the list.
          val atEnd = itemCount - lastItemDisplayed <= NEAR_END_OF_LIST_THRESHOLD
          onScrollPositionIsAtEndOfList.accept(atEnd)
        }
      }
    )
  }

  /**
   * Fills one order row's status area. It first hides and disables everything because row views
   * are reused and would otherwise keep the previous order's state. At most one of these is then
   * shown: the error text, the quick action controls, or the display state text.
   */
  internal fun setDisplayStatesOrQuickActions(
    displayStateTextView: TextView,
    quickActionButton: NohoButton,
    quickActionSpinner: ProgressBar,
    quickActionFailureLabel: NohoLabel,
    order: Order,
    quickActionStatus: OrderQuickActionStatus?,
    setFulfillmentTimeCaret: View,
    canShowFulfillmentTimeCaret: Boolean,
    orderErrorListPrint: List<String>
  ) {
    displayStateTextView.setGone()
    quickActionButton.setGone()
    quickActionSpinner.setGone()
    quickActionFailureLabel.setGone()
    quickActionButton.isEnabled = false
    setFulfillmentTimeCaret.setGone()
    setFulfillmentTimeCaret.isEnabled = false
    // The caret does not depend on isOverviewDetail, so it can appear even when the early return
    // below follows.
    if (canShowFulfillmentTimeCaret && order.primaryFulfillment.hasNoFulfillmentTime()) {
      showAddFulfillmentTimeCaret(order, setFulfillmentTimeCaret)
    }
    if (!isOverviewDetail) {
      return
    }

    // A printing error means the order's id is in the list passed in for this row.
    val hasPrintingError = orderErrorListPrint.contains(order.id)
    // A voiding error means every payment on the order is void while the display state is still
    // STARTED.
    val hasVoidingError = order.hasAllVoidPayments &&
      order.orderDisplayStateData?.state == OrderDisplayStateData.OrderDisplayState.STARTED

    when {
      hasPrintingError && hasVoidingError -> {
        displayStateTextView.setVisible()
        displayStateTextView.text = displayStateTextView.context.getString(R.string.orderhub_detail_error_two_issues)
        displayStateTextView.setTextColor(res.getColor(R.color.orderhub_text_color_error))
      }
      hasPrintingError -> {
        displayStateTextView.setVisible()
        displayStateTextView.text = displayStateTextView.context.getString(R.string.orderhub_detail_error_printing_order)
        displayStateTextView.setTextColor(res.getColor(R.color.orderhub_text_color_error))
      }
      hasVoidingError -> {
        displayStateTextView.setVisible()
        displayStateTextView.text = displayStateTextView.context.getString(R.string.orderhub_detail_error_void_order)
        displayStateTextView.setTextColor(res.getColor(R.color.orderhub_text_color_error))
      }
      else -> {
        // True only when quick actions are enabled and the order as a whole is not finished.
        val atLeastOneUnfinishedFulfillment =
          isQuickActionsEnabled && !order.isFinished
        // Counts the distinct states among the unfinished fulfillments. Two unfinished
        // fulfillments in the same state give a set of size 1, which is true. No unfinished
        // fulfillments give 0, and mixed states give 2 or more, and both of those are false.
        val uniqueFulfillmentStatus = order.fulfillments
          .filterNot { it.isFinished }
          .mapTo(mutableSetOf()) { it.state }
          .size == 1
        val orderPrimaryAction = order.primaryAction
        // The quick action button is used only when all three conditions hold. Otherwise the code
        // falls back to status text below.
        if (uniqueFulfillmentStatus && atLeastOneUnfinishedFulfillment && orderPrimaryAction != null) {
          updateQuickActionButton(
            order = order,
            orderPrimaryAction = orderPrimaryAction,
            quickActionButton = quickActionButton,
            quickActionSpinner = quickActionSpinner,
            quickActionFailureLabel = quickActionFailureLabel,
            quickActionStatus = quickActionStatus
          )
        } else {
          val stateText: String?
          val textColor: Int
          // This case is reached when quick actions would apply but the order has no primary
          // action. Only a READY managed delivery shows "awaiting courier"; every other order
          // returns here with the text left hidden.
          if (atLeastOneUnfinishedFulfillment && uniqueFulfillmentStatus) {
            if (order.orderDisplayStateData?.state == OrderDisplayStateData.OrderDisplayState.READY && order.primaryFulfillment.type == Fulfillment.FulfillmentType.MANAGED_DELIVERY) {
              stateText = res.getString(R.string.orderhub_quick_actions_awaiting_courier)
              textColor = res.getColor(R.color.orderhub_text_color_completed)
            } else {
              return
            }
          } else {
            // A null display state becomes an empty string, but the text view is still made
            // visible.
            val displayState = order.displayState()?.evaluate(displayStateTextView.context)?.toString()
            stateText = displayState ?: ""
            // The redesign uses the theme's primary text color. The older layout colors the text
            // by the order's display state at the current time.
            textColor = if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN)) {
              defaultTextColor
            } else {
              res.getColor(order.displayStateColor(currentTime.zonedDateTime()))
            }
          }
          displayStateTextView.setVisible()
          displayStateTextView.text = stateText
          displayStateTextView.setTextColor(textColor)
        }
      }
    }
  }

  /**
   * Returns the fulfillment display name, or a phrase that combines it with the payment status.
   * The phrase is used only when the unpaid-orders feature is on, a display name exists, the state
   * is not AWAITING_PAYMENT and the payment status is known. The result is null when the order has
   * no display state data.
   */
  private fun Order.displayState(): TextModel<CharSequence>? {
    val fulfillmentModel =
      orderDisplayStateData?.getDisplayName()

    if (features.isEnabled(Features.Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS) && fulfillmentModel != null) {
      // Orders awaiting payment show only their fulfillment status.
      if (orderDisplayStateData?.state != OrderDisplayStateData.OrderDisplayState.AWAITING_PAYMENT && paymentStatus != OrderPaymentStatus.UNKNOWN) {
        return PhraseModel(R.string.orderhub_order_status_fulfillment_and_payment)
          .with("fulfillment_status", fulfillmentModel)
          .with("payment_status", paymentStatus.toStringRes())
      }
    }
    return fulfillmentModel
  }

  /**
   * The listener captures this order, and when clicked it sends the event through the screen that
   * is current at click time.
   */
  private fun showAddFulfillmentTimeCaret(
    order: Order,
    setFulfillmentTimeCaret: View
  ) {
    setFulfillmentTimeCaret.setVisible()
    setFulfillmentTimeCaret.setOnClickListener {
      val eventHandler = screen.onEvent
      eventHandler(OrderHubDetailScreen.Event.SetFulfillmentTime(order))
    }
    setFulfillmentTimeCaret.isEnabled = true
  }

  /**
   * Loading takes precedence over an error if a status reports both. While loading, only the
   * spinner shows, and the button stays hidden and disabled from the reset in the caller.
   */
  private fun updateQuickActionButton(
    order: Order,
    orderPrimaryAction: Action,
    quickActionButton: NohoButton,
    quickActionSpinner: ProgressBar,
    quickActionFailureLabel: NohoLabel,
    quickActionStatus: OrderQuickActionStatus?
  ) {
    when {
      quickActionStatus?.isLoading == true -> {
        quickActionSpinner.setVisible()
      }
      quickActionStatus?.hasError == true -> {
        // The failure label appears only if the action type maps to a name resource. The retry
        // button shows either way and sends the same QuickActionSelected event as the normal
        // button.
        orderPrimaryAction.type?.nameRes?.let {
          quickActionFailureLabel.setVisible()
          quickActionFailureLabel.text = res.phrase(R.string.orderhub_quick_actions_failed_action)
            .put("action", res.getString(it))
            .format()
            .toString()
        }
        quickActionButton.isEnabled = true
        quickActionButton.setVisible()
        quickActionButton.text = res.getString(R.string.orderhub_quick_actions_retry)
        quickActionButton.setOnClickListener {
          val eventHandler = screen.onEvent
          eventHandler(OrderHubDetailScreen.Event.QuickActionSelected(order))
        }
      }
      else -> {
        quickActionButton.isEnabled = true
        quickActionButton.setVisible()
        // A missing action type or name leaves the button visible with empty text.
        quickActionButton.text = orderPrimaryAction.type?.nameRes?.let {
          res.getString(it)
        }.orEmpty()
        quickActionButton.setOnClickListener {
          val eventHandler = screen.onEvent
          eventHandler(OrderHubDetailScreen.Event.QuickActionSelected(order))
        }
      }
    }
  }

  /**
   * Runs for every rendering on the main scheduler. It first saves the per-rendering flags and the
   * screen, then lays out the search bar, action bar and filters, and finally picks one content
   * state from the search display state.
   */
  private fun updateViews(screen: OrderHubDetailScreen) {
    swipeRefresh.isRefreshing = screen.data.refreshOrders
    swipeRefresh.setOnRefreshListener { screen.onEvent(OrderHubDetailScreen.Event.RefreshOrders) }
    isOverviewDetail = screen.data.isOverviewDetail
    this.screen = screen
    isQuickActionsEnabled = screen.data.isQuickActionsEnabled
    // Throws ClassCastException unless the detail state is an OrderDetailState.
    val detailState: OrderDetailState = screen.data.detailState as DetailState.OrderDetailState
    val selectedFilter: Filter = detailState.selectedFilter
    val searchRendering = screen.searchRendering
    // The back handler is replaced on each rendering so it acts on the current screen.
    mainView.setBackHandler(GoBackAction(screen))
    // Hidden first on every rendering; setupFiltersContainer shows it again only when the view is
    // not the overview detail.
    filtersContainer.visibility = View.GONE
    upsellStub?.update(screen.upsellRendering, ViewEnvironment())
    // A search context means any search display state other than NOT_SEARCHING.
    setupSearchBar(
      isSearchEnabled = searchRendering.isSearchEnabled,
      isInSearchContext = searchRendering.searchDisplayState != SearchDisplayState.NOT_SEARCHING,
      searchText = searchRendering.searchEditText,
      selectedFilter = selectedFilter
    )
    setupActionBarAndFiltersContainer(screen)

    when (searchRendering.searchDisplayState) {
      SearchDisplayState.NOT_SEARCHING -> {
        // With no orders, the initial load shows the spinner and a finished load shows the empty
        // message, and the sync banner may appear with it.
        if (detailState.filteredOrders.isEmpty()) {
          shouldDisplayRecycler = false
          if (detailState.loadingInitialState) {
            displayLoadingView()
          } else {
            setupEmptyOrdersView(detailState)
          }
        } else {
          // This branch does not itself make the recycler visible; displayRecyclerView does that,
          // and it checks this flag.
          shouldDisplayRecycler = true
          setupOrderListDisplay(
            ordersToDisplay = detailState.filteredOrders,
            isLoadingMoreOrders = detailState.loadingMoreOrders,
            orderDetailState = detailState,
            canLoadMoreOrders = detailState.canLoadMoreOrders,
            isSearching = false,
            shouldDisplaySectionHeaders = detailState.shouldDisplaySectionHeaders,
            canShowFulfillmentCaret = detailState.canShowFulfillmentCaret,
            currentSortState = detailState.sortState,
            errorList = screen.data.ordersWithPrinterErrors
          )
        }
      }
      SearchDisplayState.SHOW_RESULTS -> {
        shouldDisplayRecycler = true
        // Search results are wrapped as a single section under the selected filter, and paging is
        // turned off for them.
        setupOrderListDisplay(
          ordersToDisplay = mapOf(selectedFilter to searchRendering.searchResults),
          isLoadingMoreOrders = false,
          orderDetailState = detailState,
          canLoadMoreOrders = false,
          isSearching = true,
          shouldDisplaySectionHeaders = detailState.shouldDisplaySectionHeaders,
          canShowFulfillmentCaret = detailState.canShowFulfillmentCaret,
          currentSortState = detailState.sortState,
          errorList = screen.data.ordersWithPrinterErrors
        )
      }
      // The no-results and error states share the searchErrorMessage view, each with its own text
      // and link.
      SearchDisplayState.NO_SEARCH_RESULTS -> {
        setupNoOrdersForSearchMessage(
          selectedFilter = selectedFilter,
          numberOfDaysSearched = searchRendering.numberOfDaysSearched
        )
      }
      SearchDisplayState.ERROR -> {
        setupSearchErrorMessage()
      }
      // The loading and typing states both show the search spinner.
      SearchDisplayState.LOADING ->
        displaySearchLoadingView()
      SearchDisplayState.TYPING ->
          displaySearchLoadingView()
      SearchDisplayState.SHOW_INFO_TEXT -> {
        setupSearchInfoMessage(searchRendering.numberOfDaysSearched)
      }
      else -> {
      }
    }
  }

  /**
   * Shows the empty-orders message and shows or hides the sync banner based on syncingError. Both
   * title and subtitle insert the selected filter's short name in lowercase.
   */
  private fun setupEmptyOrdersView(orderDetailState: OrderDetailState) {
    if (orderDetailState.syncingError != null) {
      setupOrdersNotSyncingBanner(orderDetailState)
    } else {
      setNotSyncingViewsVisibility(false)
    }
    displayMessageView()
    setTextInMessageView(
      subtitleMessage = res.phrase(R.string.orderhub_message_no_orders_subtitle)
        .put("order_type", orderDetailState.selectedFilter.getFilterNameShortLowerCased(res, locale))
        .format(),
      titleMessage = res.phrase(R.string.orderhub_message_no_orders_title)
        .put("order_type", orderDetailState.selectedFilter.getFilterNameShortLowerCased(res, locale))
        .format()
    )
  }

  private fun setupNoOrdersForSearchMessage(
    selectedFilter: Filter,
    numberOfDaysSearched: Int
  ) {
    val context = mainView.context
    // The phrase's transactions_link placeholder becomes clickable text. The link calls the
    // current screen's transactions handler, and the order type and number of days searched are
    // filled in.
    searchErrorMessage.text = LinkSpan.Builder(context)
      .pattern(R.string.orderhub_message_no_orders_found_for_search, "transactions_link")
      .clickableText(R.string.orderhub_message_transactions_link_text)
      .clickableSpan(object : LinkSpan(res.getColor(R.color.orderhub_link_color)) {
        override fun onClick(widget: View) {
          screen.searchRendering.onClickedTransactionsLink.invoke()
        }
      })
      .asPhrase()
      .put("order_type", selectedFilter.getFilterNameShortLowerCased(res, locale))
      .put("number_of_days", numberOfDaysSearched)
      .format()
    // Without LinkMovementMethod the text view would not deliver clicks to the link span.
    searchErrorMessage.movementMethod = LinkMovementMethod.getInstance()
    displaySearchErrorMessageView()
  }

  private fun setupSearchErrorMessage() {
    val context = mainView.context
    // The retry link is the only placeholder here, so the builder returns the text directly
    // instead of a phrase.
    searchErrorMessage.text = LinkSpan.Builder(context)
      .pattern(R.string.orderhub_message_search_error, "retry_link")
      .clickableText(R.string.orderhub_message_search_error_retry_cta)
      .clickableSpan(object : LinkSpan(res.getColor(R.color.orderhub_link_color)) {
        override fun onClick(widget: View) {
          screen.searchRendering.onClickedRetrySearch.invoke()
        }
      })
      .asCharSequence()
    searchErrorMessage.movementMethod = LinkMovementMethod.getInstance()
    displaySearchErrorMessageView()
  }

  private fun setupSearchInfoMessage(numberOfDaysSearched: Int) {
    val context = mainView.context
    // Same transactions link as the no-results message, but only the number of days is filled in,
    // and the instructions view is shown.
    searchInstructionsMessage.text = LinkSpan.Builder(context)
      .pattern(R.string.orderhub_message_search_instructions, "transactions_link")
      .clickableText(R.string.orderhub_message_transactions_link_text)
      .clickableSpan(object : LinkSpan(res.getColor(R.color.orderhub_link_color)) {
        override fun onClick(widget: View) {
          screen.searchRendering.onClickedTransactionsLink.invoke()
        }
      })
      .asPhrase()
      .put("number_of_days", numberOfDaysSearched)
      .format()
    searchInstructionsMessage.movementMethod = LinkMovementMethod.getInstance()
    displaySearchInstructionsView()
  }

  /**
   * Updates the recycler rows, then arms a load-more request if paging is possible. The sync
   * banner is shown above the list whenever there is a syncing error.
   */
  private fun setupOrderListDisplay(
    ordersToDisplay: Map<Filter, List<Order>>,
    isLoadingMoreOrders: Boolean,
    orderDetailState: OrderDetailState,
    canLoadMoreOrders: Boolean,
    isSearching: Boolean,
    shouldDisplaySectionHeaders: Boolean,
    canShowFulfillmentCaret: Boolean,
    currentSortState: SortState,
    errorList: List<String>
  ) {
    updateRecycler(
      ordersToDisplay,
      isLoadingMoreOrders, orderDetailState.orderQuickActionStatusMap,
      isSearching, orderDetailState.selectedFilter,
      shouldDisplaySectionHeaders,
      canShowFulfillmentCaret,
      currentSortState,
      errorList
    )

    // A stream is armed only when more orders exist and none are loading, so a rendering that is
    // still loading arms nothing. Because the relay does not replay, a user who is already at the
    // end must scroll again before a load is requested.
    if (canLoadMoreOrders && !isLoadingMoreOrders) {
      onReadyToLoadMoreOrders.accept(
        onScrollToEndOfList.take(1)
      )
    }
    setupOrdersNotSyncingBanner(orderDetailState)
  }

  private fun setupActionBarAndFiltersContainer(screen: OrderHubDetailScreen) {
    // The overview detail shows the selected filter's name with no applet navigation. Any other
    // detail shows the applet name, applet navigation and the filters dropdown.
    if (screen.data.isOverviewDetail) {
      setUpActionBar(
        showApplet = false,
        title = (screen.data.detailState as OrderDetailState).selectedFilter.getFilterName(res)
      )
    } else {
      val title = mainView.resources.getString(R.string.orderhub_applet_name)
      setUpActionBar(showApplet = true, title = title)
      setupFiltersContainer(screen)
    }
  }

  private fun updateRecycler(
    orders: Map<Filter, List<Order>>,
    isLoadingMoreOrders: Boolean,
    orderQuickActionStatusMap: Map<String, OrderQuickActionStatus>,
    isSearching: Boolean,
    filter: Filter,
    shouldDisplaySectionHeaders: Boolean,
    canShowFulfillmentCaret: Boolean,
    sortState: SortState,
    errorList: List<String>
  ) {
    // The filter header row is added only while searching with a hideable search bar, which is
    // when the filters container is hidden.
    val filterToDisplay = if (isSearchBarHideable && isSearching) filter else null
    ordersRecycler.update(
      RecyclerUpdateFunction(
        orders,
        orderQuickActionStatusMap,
        filterToDisplay,
        shouldDisplaySectionHeaders,
        canShowFulfillmentCaret,
        sortState,
        errorList,
        isLoadingMoreOrders,
        this
      )
    )
  }

  private fun setUpActionBar(
    showApplet: Boolean,
    title: String
  ) {
    // Every rendering that takes this path subscribes again. The SerialDisposable disposes the
    // previous subscription, so the action bar is rebuilt on each selected-applet emission from
    // only one source.
    if (showApplet) {
      appletSubscription.set(
        appletSelection
          .selectedApplet()
          .observeOn(mainScheduler)
          .subscribe {
            actionBarNavigationHelper.makeActionBarForAppletActivationScreen(
              actionBar.presenter,
              title,
              it
            )
          }
      )
    } else {
      appletSubscription.set(null)
      actionBar.presenter.setTitleNoUpButton(title)
    }
  }

  /**
   * If search is disabled, the bar and the reveal button are both gone. If it is enabled, the bar
   * shows in a search context or when it is not hideable, and the reveal button shows only outside
   * a search context. For example, a hideable bar that is not searching shows the button and hides
   * the bar.
   */
  private fun setupSearchBar(
    isSearchEnabled: Boolean,
    isInSearchContext: Boolean,
    searchText: WorkflowEditableText?,
    selectedFilter: Filter
  ) {
    if (!isSearchEnabled) {
      searchBar.visibility = View.GONE
      searchRevealButton?.visibility = View.GONE
    } else {
      searchBar.visibility = if (isInSearchContext || !isSearchBarHideable) View.VISIBLE else View.GONE
      searchRevealButton?.visibility = if (isInSearchContext) View.GONE else View.VISIBLE
      searchBar.hint = res.phrase(R.string.orderhub_search_hint)
        .put("filter", selectedFilter.getFilterNameShortLowerCased(res, locale))
        .format()
      // Throws IllegalArgumentException if search is enabled but the rendering has no search text.
      searchBar.setWorkflowText(requireNotNull(searchText))
    }
  }

  private fun setTextInMessageView(
    subtitleMessage: CharSequence,
    titleMessage: CharSequence
  ) {
    messageView.setTitle(titleMessage)
    messageView.setMessage(subtitleMessage)
  }

  /**
   * Shows the banner only when there is a syncing error. The message includes the last sync date
   * when one is known. The title is the no-internet text for a connection error and the
   * server-issues text for any other failure.
   */
  private fun setupOrdersNotSyncingBanner(detailState: OrderDetailState) {
    if (detailState.syncingError != null) {
      setNotSyncingViewsVisibility(true)
      notSyncingMessage.text = if (detailState.lastSyncDate != null) {
        res.phrase(R.string.orderhub_detail_orders_not_syncing_message_last_sync_date)
          .put(
            "last_synced",
            dateAndTimeFormatter.format(detailState.lastSyncDate.toOffsetDateTime())
          )
          .format()
      } else {
        res.getString(R.string.orderhub_detail_orders_not_syncing_message)
      }
      notSyncingTitle.text = if (detailState.syncingError is ResultState.Failure.ConnectionError) {
        res.getString(R.string.orderhub_detail_orders_not_syncing_title_no_internet)
      } else {
        res.getString(R.string.orderhub_detail_orders_not_syncing_server_issues)
      }
    } else {
      setNotSyncingViewsVisibility(false)
    }
  }

  private fun setNotSyncingViewsVisibility(visible: Boolean) {
    notSyncingContainer.setVisibleOrGone(visible)
  }

  /**
   * Each display method below makes exactly one content view visible and hides the rest. The
   * swipe-refresh layout shows and hides together with the orders recycler.
   */
  private fun displayMessageView() {
    swipeRefresh.setGone()
    ordersRecycler.view.setGone()
    messageView.setVisible()
    searchInstructionsMessage.setGone()
    searchErrorMessage.setGone()
    searchSpinner.setGone()
    loadingSpinner.setGone()
  }

  /**
   * Does nothing unless the last rendering that set the flag had orders or search results to
   * show.
   */
  internal fun displayRecyclerView() {
    // Uses the same visibility pattern as the other display methods, with the recycler and swipe
    // refresh shown.
    if (shouldDisplayRecycler) {
      swipeRefresh.setVisible()
      ordersRecycler.view.setVisible()
      messageView.setGone()
      searchInstructionsMessage.setGone()
      searchErrorMessage.setGone()
      searchSpinner.setGone()
      loadingSpinner.setGone()
    }
  }

  private fun displaySearchInstructionsView() {
    swipeRefresh.setGone()
    ordersRecycler.view.setGone()
    messageView.setGone()
    searchInstructionsMessage.setVisible()
    searchErrorMessage.setGone()
    searchSpinner.setGone()
    loadingSpinner.setGone()
  }

  private fun displaySearchErrorMessageView() {
    swipeRefresh.setGone()
    ordersRecycler.view.setGone()
    messageView.setGone()
    searchInstructionsMessage.setGone()
    searchErrorMessage.setVisible()
    searchSpinner.setGone()
    loadingSpinner.setGone()
  }

  /**
   * Used for both the LOADING and TYPING search states.
   */
  private fun displaySearchLoadingView() {
    swipeRefresh.setGone()
    ordersRecycler.view.setGone()
    messageView.setGone()
    searchInstructionsMessage.setGone()
    searchErrorMessage.setGone()
    searchSpinner.setVisible()
    loadingSpinner.setGone()
  }

  /**
   * The initial-load spinner, separate from the search spinner.
   */
  private fun displayLoadingView() {
    swipeRefresh.setGone()
    ordersRecycler.view.setGone()
    messageView.setGone()
    searchInstructionsMessage.setGone()
    searchErrorMessage.setGone()
    searchSpinner.setGone()
    loadingSpinner.setVisible()
  }

  /**
   * Hides the filters container only when a hideable search bar is in a search context. Any open
   * dropdown is closed on each rendering, before the toggle listener is set again.
   */
  private fun setupFiltersContainer(screen: OrderHubDetailScreen) {
    val searchRendering = screen.searchRendering
    val isSearchEnabled = searchRendering.isSearchEnabled
    val isInSearchContext =
      isSearchEnabled && searchRendering.searchDisplayState != SearchDisplayState.NOT_SEARCHING

    val shouldHideFiltersContainer = isInSearchContext && isSearchBarHideable
    filtersContainer.visibility = if (shouldHideFiltersContainer) View.GONE else View.VISIBLE
    filtersAdapter.setData(screen)

    if (dropDownContainer.isDropDownVisible) {
      dropDownContainer.closeDropDown()
    }
    filtersContainer.setOnClickListener(
      object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          dropDownContainer.toggleDropDown()
        }
      }
    )
    // The title comes from the overview state's selected filter, not from the detail state used
    // elsewhere.
    dropDownTitle.text =
      screen.data.overviewState.selectedFilter.getFilterName(res)
  }

  /**
   * Holds the injected dependencies, including the main-thread scheduler, so that create only
   * needs the rendering stream for each new coordinator.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
    private val currentTime: CurrentTime,
    private val locale: Locale,
    private val dateAndTimeFormatter: DateAndTimeFormatter,
    private val badgePresenter: OrderHubBadgePresenter,
    private val actionBarNavigationHelper: ActionBarNavigationHelper,
    private val appletSelection: AppletSelection,
    @Main private val mainScheduler: Scheduler,
    private val recyclerFactory: RecyclerFactory,
    private val features: Features
  ) {
    fun create(screens: Observable<Screen<*, *>>): OrderHubDetailCoordinator {
      return OrderHubDetailCoordinator(
        res,
        relativeDateAndTimeFormatter,
        currentTime,
        locale,
        dateAndTimeFormatter,
        badgePresenter,
        actionBarNavigationHelper,
        appletSelection,
        mainScheduler,
        recyclerFactory,
        features,
        screens
      )
    }
  }

  private companion object {
    /**
     * The number of positions from the end at which the scroll listener reports the list as at its
     * end.
     */
    const val NEAR_END_OF_LIST_THRESHOLD = 10
  }
}

/**
 * Each section becomes a Spacer, then a SectionHeader when section headers are enabled, then one
 * row per order. The quick action status is looked up by order id and is null when absent. After
 * flattening, the filter header and then the sort header are each inserted at index 1. One section
 * with both headers gives Spacer, SortByHeader, FilterHeader, SectionHeader, then the orders. With
 * an empty map, inserting at index 1 into the empty list throws IndexOutOfBoundsException.
 */
internal fun Map<Filter, List<Order>>.asOrderDetailRows(
  orderQuickActionStatusMap: Map<String, OrderQuickActionStatus>,
  filterHeader: Filter? = null,
  shouldDisplaySectionHeaders: Boolean,
  canShowFulfillmentCaret: Boolean,
  sortState: SortState,
  errorList: List<String>
): DataSource<OrderDetailRow> {
  return flatMap { (section, orders) ->
    mutableListOf<OrderDetailRow>(OrderDetailRow.Spacer).apply {
      if (shouldDisplaySectionHeaders) {
        add(OrderDetailRow.SectionHeader(section))
      }
      addAll(
        orders.map { order ->
          OrderDetailRow.OrderRow(
            order = order,
            quickActionStatus = orderQuickActionStatusMap[order.id],
            isFulfillmentTime = sortState.isFulfillmentTime,
            canShowFulfillmentCaret = canShowFulfillmentCaret,
            orderErrorListPrint = errorList
          )
        }
      )
    }
  }.toMutableList().apply {
    filterHeader?.let {
      add(1, OrderDetailRow.FilterHeader(it))
    }
    if (sortState is SortState.Sorting) {
      add(1, OrderDetailRow.SortByHeader(sortState.sortName, sortState.inputSort))
    }
  }.toDataSource()
}

/**
 * Builds the row title from the short type name plus optional info. The info is a formatted
 * relative time for pickup, delivery and managed delivery, the shipping type for shipments, and
 * null for other types. When the info is null or empty, only the short type name is returned.
 */
internal fun Fulfillment.getTitle(
  res: Res,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  now: ZonedDateTime
): String {
  val info = when (type) {
    FulfillmentType.PICKUP -> {
      val date = pickupDetails?.pickupAt
      relativeDateAndTimeFormatter.formatTitle(date, now)
    }
    FulfillmentType.DELIVERY -> {
      val date = deliveryDetails?.deliverAt
      relativeDateAndTimeFormatter.formatTitle(date, now)
    }
    FulfillmentType.SHIPMENT -> {
      shipmentDetails?.shippingType
    }
    FulfillmentType.MANAGED_DELIVERY -> {
      val date = managedDeliveryDetails?.pickupAt
      relativeDateAndTimeFormatter.formatTitle(date, now)
    }
    else -> null
  }
  return if (info.isNullOrEmpty()) {
    res.getString(getTypeNameShortRes())
  } else {
    res.phrase(R.string.orderhub_detail_order_title_format)
        .put("fulfillment_type", res.getString(getTypeNameShortRes()))
        .put("info", info)
        .format().toString()
  }
}

/**
 * True when a timed fulfillment type has no time set. Shipments and all other types always return
 * false, and managed delivery checks its pickup time.
 */
internal fun Fulfillment.hasNoFulfillmentTime(): Boolean {
  return when (type) {
    FulfillmentType.PICKUP -> {
      pickupDetails?.pickupAt == null
    }
    FulfillmentType.DELIVERY -> {
      // Dine-in delivery fulfillments never count as missing a time
      !isDineIn && deliveryDetails?.deliverAt == null
    }
    FulfillmentType.SHIPMENT -> false
    FulfillmentType.MANAGED_DELIVERY -> {
      managedDeliveryDetails?.pickupAt == null
    }
    else -> false
  }
}
