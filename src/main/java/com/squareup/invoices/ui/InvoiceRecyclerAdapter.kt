/*
 * Feeds a RecyclerView with invoice rows grouped under sticky date headers. Optional top rows
 * (estimates banner, create button, analytics summary) come first, and a load more row comes last
 * while loadMoreState is not NO_MORE. The host calls configure first, and the adapter calls the
 * lambdas it supplies again on every count, type lookup and bind, so search term, filter and
 * banner eligibility are read fresh each time. Positions are never stored: topRowCount and
 * getItemViewType derive the layout from invoiceList, loadMoreState and those lambdas, and getRow
 * maps a position back to an invoice by subtracting topRowCount. The mutators change state first
 * and then send the matching RecyclerView notification.
 */
package com.squareup.invoices.ui

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.InvoiceDisplayState
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.applet.R as AppletR
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketFont
import com.squareup.phrase.Phrase
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.LoadMoreRow
import com.squareup.ui.LoadMoreState
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.Times
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import java.util.Date

/**
 * Serves both the row adapter and the sticky header adapter from the same derived layout, so
 * header ids and view types must agree on which positions hold invoices.
 */
internal class InvoiceRecyclerAdapter() :
    RecyclerView.Adapter<InvoiceRecyclerAdapter.ViewHolder>(),
    StickyHeaderAdapter<InvoiceRecyclerAdapter.HeaderViewHolder> {

  /**
   * Because it is a data class with only invoice in its constructor, equals and hashCode depend on
   * invoice alone; headerDate is derived from invoice.sortDate when the row is built and does not
   * affect them.
   */
  data class InvoiceRow(internal val invoice: DisplayDetails) {
    val headerDate: Date = Times.Iso8601ToNormalizedDate(invoice.sortDate.date_string)
  }

  /**
   * Every lateinit callback below is set only by configure, so configure must run before the
   * adapter is counted or bound; otherwise reading one throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var onCreateClicked: () -> Unit
  private lateinit var onInvoiceClicked: (DisplayDetails) -> Unit
  private lateinit var createButtonText: () -> CharSequence
  private lateinit var hasNeverCreatedEstimate: () -> Boolean
  private lateinit var hasInvoicesAppInstalled: () -> Boolean
  private lateinit var formatHeaderDate: (Date) -> String
  private lateinit var searchTermString: () -> String
  private lateinit var currentState: () -> GenericListFilter
  private lateinit var canShowEstimatesBanner: () -> Boolean
  private lateinit var canShowAnalytics: () -> Boolean
  private lateinit var hasNeverCreatedInvoice: () -> Boolean
  private lateinit var moneyFormatter: Formatter<Money>
  private lateinit var getCustomerTitle: (Invoice) -> String
  /**
   * Copied once in configure, unlike the lambdas, so a later change in the host is not seen until
   * configure runs again.
   */
  private var shouldShowCreateButton = false

  private lateinit var setState: (InvoiceStateFilter) -> Unit
  private lateinit var onEstimatesBannerClosed: () -> Unit
  private lateinit var onEstimatesBannerClicked: () -> Unit

  /**
   * Backing data for invoice rows only; its index is the adapter position minus topRowCount.
   */
  private val invoiceList = mutableListOf<InvoiceRow>()
  /**
   * Starts at NO_MORE, so no load more row exists until changeLoadingState moves to another state.
   */
  private var loadMoreState: LoadMoreState = LoadMoreState.NO_MORE
  /**
   * Kept here so that an analytics row created or recycled later can be bound with the latest
   * values.
   */
  private var metrics = emptyList<GetMetricsResponse.Metric>()

  /**
   * Any non-empty term, including whitespace, counts as searching.
   */
  private val isSearching: Boolean
    get() = searchTermString() != ""

  private val isViewingArchive: Boolean get() = currentState() == InvoiceStateFilter.ARCHIVED

  /**
   * Number of rows shown before all invoice rows, such as the estimates banner, the create button
   * and the analytics row. With no invoices, these are the null state rows instead.
   */
  private val topRowCount: Int
    get() = when {
      // With no invoices, the list shows only the empty-state rows: one row when searching,
      // viewing the archive or hiding the create button, otherwise two (null state plus create
      // button).
      invoiceList.isEmpty() -> {
        when {
          isSearching || isViewingArchive || !shouldShowCreateButton -> NO_SEARCH_RESULTS_ROW_COUNT
          else -> CREATE_BUTTON_ROW_COUNT + NULL_STATE_ROW_COUNT
        }
      }
      // Searching with results hides every top row, so invoices start at position 0.
      isSearching -> {
        0
      }
      else -> when {
        // Each top row adds one. Example: analytics allowed, banner allowed and create button
        // shown gives 1 + 1 + 1 = 3, so the first invoice is at position 3.
        canShowAnalyticsRow() && canShowEstimatesBanner() -> {
          if (shouldShowCreateButton)
            ESTIMATES_BANNER_ROW_COUNT + CREATE_BUTTON_ROW_COUNT + ANALYTICS_ROW_COUNT
          else ESTIMATES_BANNER_ROW_COUNT + ANALYTICS_ROW_COUNT
        }

        canShowAnalyticsRow() ->
          if (shouldShowCreateButton) CREATE_BUTTON_ROW_COUNT + ANALYTICS_ROW_COUNT
          else ANALYTICS_ROW_COUNT

        canShowEstimatesBanner() ->
          if (shouldShowCreateButton) ESTIMATES_BANNER_ROW_COUNT + CREATE_BUTTON_ROW_COUNT
          else ESTIMATES_BANNER_ROW_COUNT

        shouldShowCreateButton -> CREATE_BUTTON_ROW_COUNT

        else -> 0
      }
    }

  /**
   * Analytics are hidden during a search even when the host allows them.
   */
  private fun canShowAnalyticsRow() = canShowAnalytics() && !isSearching

  /**
   * Returns null for any non-invoice position, which callers using !! must avoid.
   */
  private fun getRow(position: Int): InvoiceRow? {
    if (getItemViewType(position) != INVOICE_ROW) {
      // The row isn't a normal invoice in the list.
      return null
    }
    // Example: with topRowCount 2, position 5 maps to invoiceList[3].
    return invoiceList[position - topRowCount]
  }

  init {
    // Stable ids let RecyclerView match rows across notifyDataSetChanged calls, using the ids from
    // getItemId.
    setHasStableIds(true)
  }

  /**
   * Invoice rows get an id based on their content; all other rows use their position.
   */
  override fun getItemId(position: Int): Long =
    if (getItemViewType(position) != INVOICE_ROW) position.toLong()
    else getRow(position)?.hashCode()?.toLong() ?: position.toLong()

  /**
   * Appends invoices to the end of the list.
   */
  fun addItems(invoices: List<DisplayDetails>) {
    // Taken before the rows are added, so it is the position right after the last invoice row,
    // ahead of any load more row.
    val insertFrom = topRowCount + invoiceList.size
    // Wraps each DisplayDetails in an InvoiceRow here, so headerDate is parsed once per invoice
    // rather than on every header lookup.
    invoiceList.addAll(invoices.map(::InvoiceRow))
    // Only the new range is announced; rows before insertFrom keep their positions.
    notifyItemRangeInserted(insertFrom, invoices.size)
  }

  /**
   * Replaces all items in the list.
   */
  fun replaceItems(invoices: List<DisplayDetails>) {
    // Clearing before adding keeps no rows from the old list.
    invoiceList.clear()
    invoiceList.addAll(invoices.map(::InvoiceRow))
    // A full refresh is used because the top rows can change when the list moves between empty and
    // non-empty.
    notifyDataSetChanged()
  }

  /**
   * Clears the invoice list and notifies a data changed
   */
  fun clearItems() {
    // A full refresh is needed because an empty list switches to the empty-state rows.
    invoiceList.clear()
    notifyDataSetChanged()
  }

  /**
   * Stores every callback the adapter reads during counting and binding; it sends no notification,
   * so callers must refresh the list themselves when the layout should change.
   */
  fun configure(
    shouldShowCreateButton: Boolean,
    searchTermString: () -> String,
    currentState: () -> GenericListFilter,
    canShowEstimatesBanner: () -> Boolean,
    canShowAnalytics: () -> Boolean,
    onCreateClicked: () -> Unit,
    onInvoiceClicked: (DisplayDetails) -> Unit,
    hasNeverCreatedEstimate: () -> Boolean,
    hasInvoicesAppInstalled: () -> Boolean,
    hasNeverCreatedInvoice: () -> Boolean,
    formatHeaderDate: (Date) -> String,
    createButtonText: () -> CharSequence,
    moneyFormatter: Formatter<Money>,
    setState: (InvoiceStateFilter) -> Unit,
    getCustomerTitle: (Invoice) -> String,
    onEstimatesBannerClosed: () -> Unit,
    onEstimatesBannerClicked: () -> Unit
  ) {
    this.shouldShowCreateButton = shouldShowCreateButton
    this.searchTermString = searchTermString
    this.currentState = currentState
    this.canShowEstimatesBanner = canShowEstimatesBanner
    this.canShowAnalytics = canShowAnalytics
    this.onCreateClicked = onCreateClicked
    this.onInvoiceClicked = onInvoiceClicked
    this.hasNeverCreatedEstimate = hasNeverCreatedEstimate
    this.hasInvoicesAppInstalled = hasInvoicesAppInstalled
    this.hasNeverCreatedInvoice = hasNeverCreatedInvoice
    this.formatHeaderDate = formatHeaderDate
    this.createButtonText = createButtonText
    this.moneyFormatter = moneyFormatter
    this.setState = setState
    this.getCustomerTitle = getCustomerTitle
    this.onEstimatesBannerClosed = onEstimatesBannerClosed
    this.onEstimatesBannerClicked = onEstimatesBannerClicked
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    // Click listeners are attached once here rather than in bind, so recycled holders keep them.
    return when (viewType) {
      CREATE_BUTTON_ROW ->
        ButtonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.invoices_create_invoice_button, parent, false) as MarketButton
        ).apply {
          // The debounced listener ignores rapid repeat taps, so onCreateClicked is not fired
          // twice by a double tap.
          button.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              onCreateClicked()
            }
          })
        }

      // The invoice listener has no fixed invoice; it reads the DisplayDetails that
      // InvoiceViewHolder.bind stores in the view tag, so it always acts on the row currently
      // bound.
      INVOICE_ROW ->
        InvoiceViewHolder(SmartLineRow.inflateForListView(parent)).apply {
          row.setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              onInvoiceClicked(view.tag as DisplayDetails)
            }
          })
        }
      // LoadMoreRow is built in code, not inflated, so LoadMoreViewHolder sets its layout params
      // itself.
      LOAD_MORE_ROW -> LoadMoreViewHolder(LoadMoreRow(parent.context))
      NULL_STATE_ROW -> NullViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(AppletR.layout.invoice_null_state, parent, false)
      )
      NO_SEARCH_RESULTS -> NoSearchResultViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(R.layout.no_invoice_search_results, parent, false)
      )
      ANALYTICS_ROW ->
        AnalyticsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.invoice_mobile_analytics_row, parent, false)
        )
      ESTIMATES_BANNER_ROW -> EstimatesBannerViewHolder(
          LayoutInflater.from(parent.context)
              .inflate(R.layout.estimates_banner, parent, false)
      )
      else -> throw IllegalStateException("Cannot understand viewtype $viewType")
    }
  }

  /**
   * Dispatches on holder type rather than view type; each holder class matches exactly one view
   * type from onCreateViewHolder.
   */
  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    // NoSearchResultViewHolder falls through, as it takes no data here.
    when (holder) {
      is AnalyticsViewHolder -> holder.bind(metrics)
      is LoadMoreViewHolder -> holder.bind()
      is ButtonViewHolder -> holder.bind()
      is InvoiceViewHolder -> holder.bind(position)
      is NullViewHolder -> holder.bind()
      is EstimatesBannerViewHolder -> holder.bind(
          hasCreatedEstimates = !hasNeverCreatedEstimate(), hasInvoicesAppInstalled =
          hasInvoicesAppInstalled()
      )
    }
  }

  /**
   * The load more row, when shown, is counted as the last item of the list.
   */
  override fun getItemCount(): Int {
    // Adds one trailing row for every loadMoreState other than NO_MORE.
    val hasLoadingIndicator = if (showLoading()) 1 else 0
    return topRowCount + invoiceList.size + hasLoadingIndicator
  }

  override fun getItemViewType(position: Int): Int {

    // With an empty list, the allowed positions match topRowCount exactly, and any other position
    // throws rather than guessing a row.
    if (invoiceList.isEmpty()) {
      return when {
        isSearching || isViewingArchive -> when (position) {
          0 -> NO_SEARCH_RESULTS
          else -> throw IllegalStateException(
              "Got position $position when searching with no results"
          )
        }
        !shouldShowCreateButton -> when (position) {
          0 -> NULL_STATE_ROW
          else -> throw IllegalStateException("Got position $position when hiding create button")
        }
        // For a merchant with no invoices yet, the explanation comes first and the create button
        // follows; otherwise the button leads.
        hasNeverCreatedInvoice() -> {
          when (position) {
            0 -> NULL_STATE_ROW
            1 -> CREATE_BUTTON_ROW
            else -> throw IllegalStateException(
                "Got position $position when creating invoice for the first time"
            )
          }
        }
        else -> {
          when (position) {
            0 -> CREATE_BUTTON_ROW
            1 -> NULL_STATE_ROW
            else -> throw IllegalStateException(
                "Got position $position when not searching with no results"
            )
          }
        }
      }
    } else {
      // Top rows appear in a fixed order: banner, then create button, then analytics. Each branch
      // checks both the position and topRowCount so that a slot is only claimed when that row is
      // counted.
      if (!isSearching) {
        if (canShowEstimatesBanner()) {
          // Example with all three top rows and 4 invoices: 0 banner, 1 create, 2 analytics, 3 to
          // 6 invoices, 7 load more.
          return if (shouldShowCreateButton) {
            when {
              position == 0 && topRowCount >= 1 -> ESTIMATES_BANNER_ROW
              position == 1 && topRowCount >= 2 -> CREATE_BUTTON_ROW
              position == 2 && topRowCount >= 3 && canShowAnalyticsRow() ->
                ANALYTICS_ROW
              // The load more row sits right after the last invoice; when loadMoreState is
              // NO_MORE, getItemCount stops before this position, so it is never asked for.
              position == invoiceList.size + topRowCount -> LOAD_MORE_ROW
              else -> INVOICE_ROW
            }
          } else {
            when {
              position == 0 && topRowCount >= 1 -> ESTIMATES_BANNER_ROW
              position == 1 && topRowCount >= 2 && canShowAnalyticsRow() ->
                ANALYTICS_ROW
              position == invoiceList.size + topRowCount -> LOAD_MORE_ROW
              else -> INVOICE_ROW
            }
          }
        }

        // Reached only when the banner is not shown. Example without analytics: topRowCount is 1,
        // so position 1 falls through to INVOICE_ROW.
        if (shouldShowCreateButton) {
          return when {
            position == 0 && topRowCount >= 1 -> CREATE_BUTTON_ROW
            position == 1 && topRowCount >= 2 && canShowAnalyticsRow() ->
              ANALYTICS_ROW
            position == invoiceList.size + topRowCount -> LOAD_MORE_ROW
            else -> INVOICE_ROW
          }
        } else {
          return when {
            position == 0 && topRowCount >= 1 && canShowAnalyticsRow() ->
              ANALYTICS_ROW
            position == invoiceList.size + topRowCount -> LOAD_MORE_ROW
            else -> INVOICE_ROW
          }
        }
      }

      // While searching with results, topRowCount is 0, so the load more row is at
      // invoiceList.size.
      return when {
        position == invoiceList.size -> LOAD_MORE_ROW
        else -> INVOICE_ROW
      }
    }
  }

  /**
   * Stores the metrics before notifying, so the rebind reads the new values.
   */
  fun updateAnalyticsRow(metrics: List<GetMetricsResponse.Metric>) {
    this.metrics = metrics
    if (canShowAnalyticsRow() && topRowCount > 0) {
      // Refreshes every top row rather than locating the analytics row, since its position depends
      // on which other top rows are shown.
      notifyItemRangeChanged(0, topRowCount)
    }
  }

  fun changeLoadingState(loadMoreState: LoadMoreState) {
    // Taken before the state changes, so it is the index of the old last row.
    var moveRowTo = itemCount - 1
    if (this.loadMoreState == loadMoreState) {
      // Ignore no-op changes.
      return
    }
    val oldState = this.loadMoreState
    this.loadMoreState = loadMoreState
    // Example with 1 top row and 5 invoices while loading: itemCount is 7, so the load more row at
    // 6 is removed. From NO_MORE, itemCount is 6 and the new row is inserted at 6.
    if (loadMoreState == LoadMoreState.NO_MORE) {
      notifyItemRemoved(moveRowTo)
    } else if (oldState == LoadMoreState.NO_MORE) {
      // We're going from no load row to showing one, so we need to account for the original
      // position being one lower because it doesn't exist yet.
      notifyItemInserted(moveRowTo + 1)
    } else {
      // Moving between two showing states keeps the row in place and only rebinds it with the new
      // state.
      notifyItemChanged(moveRowTo)
    }
  }

  /**
   * Rows other than invoice rows and the load more row get no header (-1).
   */
  override fun getHeaderId(position: Int) =
    when (getItemViewType(position)) {
      NULL_STATE_ROW -> {
        -1L
      }
      CREATE_BUTTON_ROW -> {
        -1L
      }
      LOAD_MORE_ROW -> {
        // Gives the load more row the previous invoice's header id, so it stays under the last
        // date header instead of starting a new section.
        getRow(position - 1)!!.headerDate.hashCode()
            .toLong()
      }
      NO_SEARCH_RESULTS -> {
        -1L
      }
      ANALYTICS_ROW -> {
        -1L
      }
      ESTIMATES_BANNER_ROW -> {
        -1L
      }
      else -> {
        // Invoices on the same headerDate share one id, so the sticky header library draws one
        // header per date.
        getRow(position)!!.headerDate.hashCode()
            .toLong()
      }
    }

  override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
    return HeaderViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.invoices_list_header_row, parent, false)
    )
  }

  override fun onBindHeaderViewHolder(
    viewholder: HeaderViewHolder,
    position: Int
  ) {
    // Only called for positions that map to invoice rows; getRow's !! throws for any other row.
    viewholder.textView.text = formatHeaderDate(getRow(position)!!.headerDate)
  }

  /**
   * The load more row exists for every state except NO_MORE.
   */
  private fun showLoading(): Boolean = loadMoreState != LoadMoreState.NO_MORE

  open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  inner class ButtonViewHolder(button: View) : ViewHolder(button) {
    /**
     * The inflated layout root must be a MarketButton; otherwise this cast throws
     * ClassCastException when the holder is created.
     */
    val button: MarketButton = button as MarketButton
    /**
     * Reads the label through the lambda on every bind, so a changed label shows up on the next
     * rebind.
     */
    fun bind() = button.setText(createButtonText())
  }

  class NoSearchResultViewHolder(marketText: View) : ViewHolder(marketText) {
    val marketText: TextView = marketText as TextView
  }

  inner class InvoiceViewHolder(itemView: View) : ViewHolder(itemView) {
    val row: SmartLineRow = itemView as SmartLineRow
    fun bind(position: Int) {
      // Destructuring takes the InvoiceRow's only component, the DisplayDetails; invoice.invoice
      // is the underlying proto used for the text fields.
      val (invoice) = getRow(position)!!
      val invoiceDetails = invoice.invoice
      // As a when expression it must cover every DisplayDetails subtype; recurring series and
      // single invoices use different display-state mappings but give the same title and color
      // pair.
      val (title, color) =
        when (invoice) {
          is DisplayDetails.Recurring -> SeriesDisplayState.forSeriesDisplayState(
              invoice.details
                  .display_state
          ).let { it.title to it.displayColor }
          is DisplayDetails.Invoice -> InvoiceDisplayState.forInvoiceDisplayState(
              invoice.details
                  .display_state
          ).let { it.title to it.displayColor }
        }

      row.apply {
        setTitleText(getCustomerTitle(invoiceDetails))
        setSubtitleText("#${invoiceDetails.merchant_invoice_number}")
        setSubtitleVisible(true)
        setValueText(moneyFormatter.format(invoiceDetails.cart.amounts.total_money))
        setValueColor(com.squareup.marin.R.color.marin_dark_gray)
        setPreserveValueText(true)
        setValueVisible(true)
        setChevronVisibility(ChevronVisibility.VISIBLE)
        setValueSubtitleText(title)
        setValueSubtitleColor(color)
        setValueSubtitleVisible(true)
        // The click listener from onCreateViewHolder reads this tag, so the tag must be set on
        // every bind.
        tag = invoice
      }
    }
  }

  inner class NullViewHolder(view: View) : ViewHolder(view) {
    private val image: ImageView = Views.findById(view, AppletR.id.null_state_image)
    private val title: MessageView = Views.findById(view, AppletR.id.null_state_title)
    private val message: MessageView = Views.findById(view, AppletR.id.null_state_message)

    fun bind() {
      image.setImageResource(AppletR.drawable.no_invoices)
      // The same layout serves both cases: a first-time message when no invoice was ever created,
      // otherwise a message about the current filter being empty.
      if (hasNeverCreatedInvoice()) {
        title.setText(AppletR.string.invoice_no_invoice_null_state_title)
        message.setText(AppletR.string.invoice_no_invoice_null_state_subtitle)
      } else {
        title.setText(AppletR.string.invoice_no_invoices_for_filter_title)
        message.setText(AppletR.string.invoice_no_invoices_for_filter_message)
      }
    }
  }

  inner class LoadMoreViewHolder(loadMoreRow: LoadMoreRow) : ViewHolder(loadMoreRow as View) {
    init {
      // Fills the list width, since a view built in code has no layout params from a parent.
      loadMoreRow.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
      )
      // The row's state comes from loadMoreState at creation and again on every bind.
      loadMoreRow.setLoadMore(loadMoreState)
    }

    fun bind() = (itemView as LoadMoreRow).setLoadMore(loadMoreState)
  }

  inner class EstimatesBannerViewHolder(view: View) : ViewHolder(view) {
    private val title: TextView = Views.findById(view, R.id.banner_title)
    private val message: TextView = Views.findById(view, R.id.banner_message)
    private val downloadAppButton: TextView = Views.findById(view, R.id.banner_download_app)
    private val closeButton: View = Views.findById(view, R.id.banner_close_button)

    fun bind(
      hasCreatedEstimates: Boolean,
      hasInvoicesAppInstalled: Boolean
    ) {
      // After the host handles the close, the full refresh recounts topRowCount, so the layout
      // picks up any change in canShowEstimatesBanner.
      closeButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onEstimatesBannerClosed()
          notifyDataSetChanged()
        }
      })

      // Example: app installed and no estimates created gives the has-estimates title, message id
      // -1 and the view-in-app button text.
      val titleId =
        if (hasCreatedEstimates || hasInvoicesAppInstalled)
          R.string.estimate_banner_title_has_estimates
        else
          R.string.estimate_banner_title_no_estimates
      val messageId =
        when {
          hasInvoicesAppInstalled -> -1
          hasCreatedEstimates -> R.string.estimate_banner_message_has_estimates
          else -> R.string.estimate_banner_message_no_estimates
        }
      val buttonTextId =
        when {
          hasInvoicesAppInstalled -> R.string.estimate_banner_view_in_invoices_app
          else -> R.string.estimate_banner_download_invoices_app
        }

      title.setText(titleId)
      Views.setTextAndVisibility(message, messageId)
      downloadAppButton.setText(buttonTextId)
      downloadAppButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          onEstimatesBannerClicked()
        }
      })
    }
  }

  /**
   * The inflated layout root must be a LinearLayout; otherwise this cast throws ClassCastException
   * when the holder is created.
   */
  inner class AnalyticsViewHolder(linearLayout: View) : ViewHolder(linearLayout) {
    private val linearLayout: LinearLayout = linearLayout as LinearLayout

    fun bind(metrics: List<GetMetricsResponse.Metric>) {
      // With no metrics yet, the views are left as they are; updateAnalyticsRow later rebinds
      // them.
      if (metrics.isEmpty()) {
        return
      }
      val span =
        FontSpan(
            itemView.context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
        )
      val headerText = Views.findById<TextView>(
          linearLayout,
          R.id.paid_header
      )
      val resources = linearLayout.resources

      // The period is fixed at 30 days in the header text.
      val lastMonth = Phrase.from(resources, R.string.last_days)
          .put("number", 30.toString())
          .format()
          .toString()

      val paidString = resources.getString(AppletR.string.invoice_display_state_paid)

      val headerString = "$paidString - $lastMonth"
      val spannableString = SpannableStringBuilder(headerString)
      // The medium-weight span covers only the paid label, leaving the period text in the regular
      // weight.
      spannableString.setSpan(
          span, 0, paidString.length,
          0
      )
      headerText.setText(
          spannableString, TextView.BufferType.SPANNABLE
      )

      // first throws NoSuchElementException when no metric has the type, so a non-empty list must
      // hold paid, outstanding and draft metrics.
      val paidMetric = metrics.first { it.metric_type == MetricType.PAID_MONEY }
      val paidText = Views.findById<TextView>(
          linearLayout,
          R.id.paid_amount
      )
      paidText.text = moneyFormatter.format(paidMetric.value.money_value)

      val outstandingMetric = metrics.first { it.metric_type == MetricType.OUTSTANDING_MONEY }
      val outstandingText = Views.findById<TextView>(
          linearLayout,
          R.id.outstanding_amount
      )
      outstandingText.text = moneyFormatter.format(outstandingMetric.value.money_value)

      val draftMetric = metrics.first { it.metric_type == MetricType.DRAFT_MONEY }
      val draftText = Views.findById<TextView>(
          linearLayout,
          R.id.draft_amount
      )
      draftText.text = moneyFormatter.format(draftMetric.value.money_value)

      // Tapping a metric block switches the list to the matching filter through setState.
      Views.findById<LinearLayout>(
          linearLayout,
          R.id.paid_container
      ).setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          setState(InvoiceStateFilter.PAID)
        }
      })
      Views.findById<LinearLayout>(
          linearLayout, R.id.draft_container
      ).setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          setState(InvoiceStateFilter.DRAFT)
        }
      })
      Views.findById<LinearLayout>(
          linearLayout,
          R.id.outstanding_container
      ).setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          setState(InvoiceStateFilter.ALL_OUTSTANDING)
        }
      })
    }
  }

  /**
   * The header layout root must be a TextView; otherwise this cast throws ClassCastException.
   */
  class HeaderViewHolder(itemView: View) : ViewHolder(itemView) {
    val textView: TextView = itemView as TextView
  }

  companion object {
    /**
     * View type ids (the _ROW values) and row counts (_ROW_COUNT) are separate sets that happen to
     * share small numbers; each view type id must stay unique.
     */
    private const val CREATE_BUTTON_ROW = 0
    private const val CREATE_BUTTON_ROW_COUNT = 1
    private const val INVOICE_ROW = 1
    private const val LOAD_MORE_ROW = 2
    private const val LOAD_MORE_ROW_COUNT = 1
    private const val NULL_STATE_ROW = 3
    private const val NULL_STATE_ROW_COUNT = 1
    private const val NO_SEARCH_RESULTS = 4
    private const val NO_SEARCH_RESULTS_ROW_COUNT = 1
    private const val ANALYTICS_ROW = 5
    private const val ANALYTICS_ROW_COUNT = 1
    private const val ESTIMATES_BANNER_ROW = 6
    private const val ESTIMATES_BANNER_ROW_COUNT = 1
  }
}
