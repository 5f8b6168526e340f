/*
 * Renders the deposits report screen as one RecyclerView of title rows, data rows and an optional
 * trailing load-more row, with a spinner and an error message for the loading and failure states.
 * Each rendering's content is stored in screen, and onScreen then rebinds the back handler, action
 * bar and swipe refresh before branching on the snapshot's state. On success the rows are rebuilt
 * in a fixed order and pushed to the recycler. Binding the load-more row asks the screen for the
 * next batch. Row clicks reach screen.onDetail only if detail view is enabled when the click
 * happens.
 */
package com.squareup.transferreports

import android.content.Context
import android.content.res.Resources
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.container.getDevice
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.Debouncers
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.marketfont.MarketFont
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MoneyMath
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.phrase.Phrase
import com.squareup.protos.client.settlements.SettlementReportWrapper
import com.squareup.protos.client.settlements.SettlementType
import com.squareup.protos.common.Money
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.Formatter
import com.squareup.text.ShortForm
import com.squareup.text.Spannables
import com.squareup.transferreports.TransferReportsLayoutRunner.ReportsRow.DataRow
import com.squareup.transferreports.TransferReportsLayoutRunner.ReportsRow.LoadMore
import com.squareup.transferreports.TransferReportsLayoutRunner.ReportsRow.TitleRow
import com.squareup.transferreports.TransferReportsLoader.DepositType
import com.squareup.transferreports.TransferReportsLoader.DepositType.ACTIVE_SALES
import com.squareup.transferreports.TransferReportsLoader.DepositType.ADD_MONEY
import com.squareup.transferreports.TransferReportsLoader.DepositType.INSTANT_DEPOSIT
import com.squareup.transferreports.TransferReportsLoader.DepositType.NEXT_BUSINESS_DAY_DEPOSIT
import com.squareup.transferreports.TransferReportsLoader.DepositType.NO_DEPOSIT
import com.squareup.transferreports.TransferReportsLoader.DepositType.PENDING_DEPOSIT
import com.squareup.transferreports.TransferReportsLoader.DepositType.PENDING_WITHDRAWAL
import com.squareup.transferreports.TransferReportsLoader.DepositType.SAME_DAY_DEPOSIT
import com.squareup.transferreports.TransferReportsLoader.DepositType.SQUARE_CAPITAL
import com.squareup.transferreports.TransferReportsLoader.DepositType.SQUARE_CAPITAL_REFUND
import com.squareup.transferreports.TransferReportsLoader.DepositType.SQUARE_PAYROLL
import com.squareup.transferreports.TransferReportsLoader.DepositType.SQUARE_PAYROLL_REFUND
import com.squareup.transferreports.TransferReportsLoader.DepositType.TRANSFER_IN
import com.squareup.transferreports.TransferReportsLoader.DepositType.TRANSFER_OUT
import com.squareup.transferreports.TransferReportsLoader.DepositType.WITHDRAWAL
import com.squareup.transferreports.TransferReportsLoader.PendingSettlements
import com.squareup.transferreports.TransferReportsLoader.SettlementReport
import com.squareup.transferreports.TransferReportsScreen.TransferReportsContent
import com.squareup.transferreports.impl.R
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import java.text.DateFormat
import javax.inject.Inject

/**
 * Built once per inflated view by Factory. The recycler is configured in init, and every rendering
 * after that only changes what is visible and which rows are shown.
 */
class TransferReportsLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val shortDateFormatter: DateFormat,
  private val recyclerFactory: RecyclerFactory
) : LayoutRunner<TransferReportsScreen> {
  /**
   * Registers the transfer_reports_view layout for TransferReportsScreen and builds a runner for
   * each inflated view through Factory.create inside a LayoutRunnerCoordinator.
   */
  class Binding(
    transferReportsLayoutRunnerFactory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      TransferReportsScreen::class.asLegacyScreenKey(),
      R.layout.transfer_reports_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<out Screen<*, *>>, env: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, transferReportsLayoutRunnerFactory::create, env)
      }
    )

  /**
   * The different types of rows that can appear in the recycler view.
   **/
  sealed class ReportsRow {
    // Header rows. They are objects, so each kind appears at most once per row list, and its hash,
    // used for the stable id, stays fixed while the process runs.
    sealed class TitleRow : ReportsRow() {
      // The title row above the current balance.
      object CurrentBalanceTitleRow : TitleRow()

      // The title row above the deposit history.
      object DepositHistoryTitleRow : TitleRow()
    }

    // Data rows.
    sealed class DataRow : ReportsRow() {
      // Shows current active sales.
      data class ActiveSalesRow(
        val activeSalesReport: SettlementReportWrapper,
        val activeSalesMoney: Money
      ) : DataRow()

      // Shows what pending deposits or pending withdrawals exist that have not yet been sent.
      data class PendingSettlementRow(
        val settlementReportWrapper: SettlementReportWrapper,
        val pendingSettlements: PendingSettlements
      ) : DataRow()

      // Deposit history row which displays the history of deposits that have been sent.
      data class DepositHistoryRow(val settlementReport: SettlementReport) : DataRow()
    }

    // Pagination row.
    object LoadMore : ReportsRow()
  }

  /**
   * Injected holder for the runner's dependencies. The ShortForm date formatter is used only for
   * the dates on pending settlement rows.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    @ShortForm private val shortDateFormatter: DateFormat,
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): TransferReportsLayoutRunner {
      return TransferReportsLayoutRunner(
          view, moneyFormatter, shortDateFormatter, recyclerFactory
      )
    }
  }

  /**
   * Set by onScreen before any row data exists. The click, back and load-more lambdas read it when
   * they run, so they always use the latest rendering.
   */
  private lateinit var screen: TransferReportsContent
  /**
   * Copied from each rendering. It is read when a row is bound, to show or hide the chevron, and
   * again when a row is clicked.
   */
  private var detailViewEnabled = false

  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val swipeRefresh: SwipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
  private val dataRecyclerView: RecyclerView = view.findViewById(R.id.data_recycler_view)
  private val spinner: ProgressBar = view.findViewById(R.id.spinner)
  private val errorSection: MarinGlyphMessage = view.findViewById(R.id.error_section)

  private val context: Context = view.context
  private val res: Resources = view.resources
  /**
   * Worked out once from the device screen size when the runner is built. It decides whether the
   * action bar shows a back arrow or hides the up button.
   */
  private val allowBack = getDevice(context).currentScreenSize.isPhoneOrPortraitLessThan10Inches
  /**
   * Shared by every data row: full width, with the tall list row height.
   */
  private val layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      res.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_tall_list_row_height)
  )
  /**
   * Medium-weight span applied to the "+"-prefixed amounts that formatMoney builds.
   */
  private val mediumWeight: CharacterStyle =
    FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0))

  private lateinit var depositHistoryRecycler: Recycler<ReportsRow>

  init {
    // Back does nothing until the first screen is shown.
    setBackHandler(view) { }

    // Runs before any rendering arrives. It throws if the layout did not give the RecyclerView a
    // layout manager.
    setUpHistoryRecycler()
  }

  override fun showRendering(
    rendering: TransferReportsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A rendering with null content is ignored, and the view keeps whatever it last showed.
    val content = rendering.content ?: return
    onScreen(content)
  }

  private fun onScreen(screen: TransferReportsContent) {
    this.screen = screen
    // Replaced on every rendering so that Back calls the current screen's onBack instead of the
    // no-op set in init.
    setBackHandler(view) { screen.onBack() }
    detailViewEnabled = screen.detailViewEnabled
    setUpActionBar()
    setUpSwipeRefresh()

    // Any state other than these three leaves the spinner, error and rows as they were.
    when (screen.reportSnapshot.state) {
      TransferReportsLoader.State.LOADING -> onLoading()
      TransferReportsLoader.State.SUCCESS -> onSuccess()
      TransferReportsLoader.State.FAILURE -> onFailure()
      else -> {
      }
    }
  }

  /**
   * Clearing the recycler removes old rows, and the load-more item with them, so the spinner
   * stands alone.
   */
  private fun onLoading() {
    hideError()
    hideSections()
    showSpinner()
  }

  private fun onFailure() {
    // Rebound on each failure so the retry button reloads through the current screen.
    errorSection.setButtonOnClickListener(Debouncers.debounceRunnable { screen.onReload() })

    hideSpinner()
    hideSections()
    showError()
  }

  /**
   * Rows are built in this order: the current balance title and active sales, then one row per
   * pending settlement, then the history title and one row per deposit. Each block is skipped when
   * its condition is false.
   */
  private fun onSuccess() {
    hideSpinner()
    hideError()

    val snapshot = screen.reportSnapshot
    val showCurrentBalance = screen.showCurrentBalanceAndActiveSales
    val hasPendingSettlements = snapshot.hasPendingSettlements()
    val isHistoryEmpty = snapshot.isHistoryEmpty()

    val dataRows = ArrayList<ReportsRow>()

    if (showCurrentBalance) {
      dataRows.add(ReportsRow.TitleRow.CurrentBalanceTitleRow)
      dataRows.add(
          ReportsRow.DataRow.ActiveSalesRow(
              activeSalesReport = snapshot.activeSalesReport(),
              activeSalesMoney = snapshot.activeSalesMoney()
          )
      )
    }
    // Pairs each pending settlement with the report wrapper at the same index.
    // pendingSettlementReport() must have at least as many entries as pendingSettlementsList, or
    // the lookup throws.
    if (hasPendingSettlements) {
      dataRows.addAll(snapshot.pendingSettlementsList
          .mapIndexed { ix, pendingSettlement ->
            ReportsRow.DataRow.PendingSettlementRow(
                settlementReportWrapper = snapshot.pendingSettlementReport()[ix],
                pendingSettlements = pendingSettlement
            )
          })
    }
    // The history title is added only when there is history to show under it.
    if (!isHistoryEmpty) {
      dataRows.add(ReportsRow.TitleRow.DepositHistoryTitleRow)
      dataRows.addAll(snapshot.settlementReportList.map { pr ->
        ReportsRow.DataRow.DepositHistoryRow(settlementReport = pr)
      })
    }

    depositHistoryRecycler.update {
      data = dataRows.toDataSource()
      // LoadMore is placed after the data only while the snapshot has a next batch token. Setting
      // it to null removes the row once the last batch is loaded.
      extraItem = if (snapshot.hasNextBatchToken()) ReportsRow.LoadMore else null
    }
  }

  private fun setUpActionBar() {
    val builder = actionBar.config.buildUpon()
    builder.setTitle(ResourceString(com.squareup.transferreports.R.string.deposits_report))

    if (allowBack == true) {
      builder.setUpButton(UpIcon.BACK_ARROW) { screen.onBack() }
    } else {
      builder.hideUpButton()
    }

    // The secondary help button is rebuilt with every rendering so it calls the current screen's
    // onHelp.
    builder.setActionButton(
        NohoActionButtonStyle.SECONDARY, ResourceString(R.string.deposits_report_help_button)
    ) { screen.onHelp() }
    actionBar.setConfig(builder.build())
  }

  private fun setUpSwipeRefresh() {
    // The refresh indicator is turned off at once. Progress shows up through the LOADING state of
    // the next rendering.
    swipeRefresh.setOnRefreshListener {
      screen.onReload()
      swipeRefresh.setRefreshing(false)
    }
  }

  /**
   * Empties the recycler's data, which onLoading and onFailure use to hide every row.
   */
  private fun hideSections() {
    depositHistoryRecycler.clear()
  }

  private fun showSpinner() {
    spinner.visibility = View.VISIBLE
  }

  private fun hideSpinner() {
    spinner.visibility = View.GONE
  }

  private fun showError() {
    errorSection.visibility = View.VISIBLE
  }

  private fun hideError() {
    errorSection.visibility = View.GONE
  }

  private fun setUpHistoryRecycler() {
    require(dataRecyclerView.layoutManager != null) {
      "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
    }
    val historyRecyclerConfig = Recycler.Config<ReportsRow>()
    historyRecyclerConfig.mainDispatcher = recyclerFactory.mainDispatcher
    historyRecyclerConfig.backgroundDispatcher = recyclerFactory.backgroundDispatcher

    // Ids come from row hashes. Data rows are data classes, so rows with equal contents get equal
    // ids.
    historyRecyclerConfig.stableId { it.hashCode().toLong() }

    // The title Section row.
    val titleRowSpec = StandardRowSpec<ReportsRow, TitleRow, LinearLayout> { it is TitleRow }
    // Inflates the header layout and looks up its title view once per created view. Binding then
    // only changes the view id and the text.
    titleRowSpec.create { context ->
      val inflatedView = View.inflate(context, R.layout.transfer_reports_title_section, null)
      this.view = inflatedView as LinearLayout
      val titleTextView = this.view
          .findViewById<MarketTextView>(R.id.deposits_report_title)

      bind { _, item ->
        val (viewId, textRes) = when (item) {
          is TitleRow.DepositHistoryTitleRow ->
            R.id.history_row_title to R.string.deposits_report_history_uppercase
          is TitleRow.CurrentBalanceTitleRow ->
            R.id.current_balance_title to R.string.deposits_report_current_balance_uppercase
        }
        // The header's view id shows which title it is showing, because the same view can be
        // rebound from one title kind to the other.
        this.view.id = viewId

        bindTitle(title = res.getText(textRes), titleTextView = titleTextView)
      }
    }
    historyRecyclerConfig.row(titleRowSpec)

    // The data section row.  Either Active Sales, Pending Settlements or Deposit History.
    val dataRowSpec = StandardRowSpec<ReportsRow, DataRow, SmartLineRow> { it is DataRow }
    // Data rows get edges value 10. Every other row falls back to the default of 0 set on
    // edgesSpec below.
    dataRowSpec.edges = 10

    // All three data kinds share one SmartLineRow type, so a view can be reused across kinds. Each
    // bind method therefore sets the value and the subtitle and chevron visibility again.
    dataRowSpec.create { context ->
      val inflatedView = View.inflate(context, com.squareup.widgets.pos.R.layout.smart_line_row, null)
      this.view = inflatedView as SmartLineRow
      this.view.layoutParams = layoutParams

      bind { _, item ->
        when (item) {
          is DataRow.ActiveSalesRow ->
            bindActiveSales(
                activeSalesReport = item.activeSalesReport,
                activeSalesMoney = item.activeSalesMoney,
                activeSalesRow = this.view
            )

          is DataRow.PendingSettlementRow ->
            bindPendingSettlement(
                pendingSettlementReportWrapper = item.settlementReportWrapper,
                pendingSettlements = item.pendingSettlements,
                row = this.view
            )

          is DataRow.DepositHistoryRow ->
            bindsDeposits(settlementReport = item.settlementReport, view = this.view)
        }
      }
    }
    historyRecyclerConfig.row(dataRowSpec)

    // Pagination row.
    val loadMoreSpec = StandardRowSpec<Any, LoadMore, View> { it is LoadMore }
    // Binding this row calls onLoadMore, so the next batch is asked for each time the row is
    // bound, usually when it scrolls into view.
    loadMoreSpec.create { context ->
      val inflatedView = View.inflate(context, R.layout.transfer_reports_load_more_layout, null)
      this.view = inflatedView

      bind { _, _ ->
        screen.onLoadMore()
      }
    }
    historyRecyclerConfig.extraItem(loadMoreSpec)

    val edgesSpec = EdgesExtensionSpec<ReportsRow>()
    edgesSpec.default = 0
    edgesSpec.defStyleRes = R.style.DepositsRecyclerEdges
    historyRecyclerConfig.extension(edgesSpec)

    // Attaches the config to the RecyclerView. It must come after every row spec and extension has
    // been added to the config.
    depositHistoryRecycler = historyRecyclerConfig.setUp(dataRecyclerView)

    depositHistoryRecycler.view.setItemAnimator(DefaultItemAnimator())
  }

  private fun bindTitle(title: CharSequence, titleTextView: MarketTextView) {
    titleTextView.text = title
  }

  /** The Active Sales data row.  */
  private fun bindActiveSales(
    activeSalesReport: SettlementReportWrapper,
    activeSalesMoney: Money,
    activeSalesRow: SmartLineRow
  ) {
    // The chevron and click listener appear only when detail view is enabled and the amount is
    // non-zero. Otherwise the listener is cleared, so a reused view keeps no earlier click action.
    activeSalesRow.id = R.id.active_sales_row
    activeSalesRow.setTitleText(R.string.deposits_report_active_sales)
    activeSalesRow.setSubtitleVisible(false)
    activeSalesRow.setValueText(moneyFormatter.format(activeSalesMoney))
    activeSalesRow.setValueColor(com.squareup.marin.R.color.marin_dark_gray)
    activeSalesRow.setValueVisible(true)
    if (detailViewEnabled && !MoneyMath.isZero(activeSalesMoney)) {
      activeSalesRow.setChevronVisibility(ChevronVisibility.VISIBLE)
      setCurrentBalanceOnClickListener(
          activeSalesRow, ACTIVE_SALES, activeSalesReport
      )
    } else {
      activeSalesRow.setChevronVisibility(ChevronVisibility.GONE)
      activeSalesRow.setOnClickListener(null)
    }
  }

  /** The pending settlement data row.  */
  private fun bindPendingSettlement(
    pendingSettlementReportWrapper: SettlementReportWrapper,
    pendingSettlements: PendingSettlements,
    row: SmartLineRow
  ) {
    val (money, date) = pendingSettlements
    // A negative amount marks a pending withdrawal, and any other amount, zero included, a pending
    // deposit. The phrase chosen here gets its date filled in below.
    val subTitle = if (MoneyMath.isNegative(money)) {
      setCurrentBalanceOnClickListener(
          row, PENDING_WITHDRAWAL, pendingSettlementReportWrapper
      )
      row.setTitleText(R.string.deposits_report_pending_withdrawal)

      Phrase.from(res, R.string.deposits_report_withdrawing_date)
    } else {
      setCurrentBalanceOnClickListener(
          row, PENDING_DEPOSIT, pendingSettlementReportWrapper
      )
      row.setTitleText(R.string.deposits_report_pending_deposit)

      Phrase.from(res, R.string.deposits_report_sending_date)
    }

    // With no date the subtitle is hidden and emptied. With a date, the short date is put into the
    // "date" key of the phrase chosen above.
    when (date) {
      null -> {
        row.setSubtitleVisible(false)
        row.setSubtitleText("")
      }

      else -> {
        row.setSubtitleVisible(true)
        val subtitle = subTitle
            .put("date", shortDateFormatter.format(date))
            .format()
        row.setSubtitleText(subtitle)
      }
    }

    row.setValueText(moneyFormatter.format(money))
    row.setValueColor(com.squareup.marin.R.color.marin_dark_gray)
    row.setSubtitleVisible(date != null)
    row.setValueVisible(true)

    // The click listener is always set for pending rows. Only the chevron follows the flag, and
    // the listener checks the flag again on click.
    if (detailViewEnabled) {
      row.setChevronVisibility(ChevronVisibility.VISIBLE)
    } else {
      row.setChevronVisibility(ChevronVisibility.GONE)
    }
  }

  // Bind the value for the sent and depositing fields.
  private fun bindsDeposits(
    settlementReport: SettlementReport,
    view: SmartLineRow
  ) {
    // Unpacks the report's amount, sent date, settlement type and token. The token is passed on to
    // the detail screen.
    val (money, date, type, token) = settlementReport
    view.setSubtitleVisible(true)

    if (detailViewEnabled) {
      view.setChevronVisibility(ChevronVisibility.VISIBLE)
    } else {
      view.setChevronVisibility(ChevronVisibility.GONE)
    }

    // Get the deposit type and subtitleId.
    val (depositType, titleId) = if (MoneyMath.isNegative(money)) {
      when (type) {
        SettlementType.PAYROLL_TRANSFER -> Pair(
            SQUARE_PAYROLL_REFUND, R.string.deposits_report_square_payroll_refund
        )

        SettlementType.CAPITAL_TRANSFER -> Pair(
            SQUARE_CAPITAL_REFUND, R.string.deposits_report_square_capital_refund
        )

        SettlementType.DIRECT_DEPOSIT_IN -> Pair(
            TRANSFER_IN, R.string.deposits_report_transfer_in
        )

        else -> Pair(
            WITHDRAWAL, R.string.deposits_report_withdrawal
        )
      }
    } else {
      when (type) {
        SettlementType.PAYROLL_TRANSFER -> Pair(
            SQUARE_PAYROLL, R.string.deposits_report_square_payroll
        )

        SettlementType.CAPITAL_TRANSFER -> Pair(
            SQUARE_CAPITAL, R.string.deposits_report_square_capital
        )

        SettlementType.ZERO_AMOUNT_SETTLEMENT -> Pair(
            NO_DEPOSIT, R.string.deposits_report_no_deposit
        )

        SettlementType.STANDARD -> Pair(
            NEXT_BUSINESS_DAY_DEPOSIT, R.string.deposits_report_transfer_out
        )

        SettlementType.SCHEDULED_INSTANT -> Pair(
            SAME_DAY_DEPOSIT, R.string.deposits_report_same_day_deposit
        )

        SettlementType.MANUAL_INSTANT -> Pair(
            INSTANT_DEPOSIT, R.string.deposits_report_instant_deposit
        )

        SettlementType.DEBIT_CARD_PAY_IN -> Pair(
            ADD_MONEY, R.string.deposits_report_transfer_in
        )

        else -> Pair(
            TRANSFER_OUT, R.string.deposits_report_transfer_out
        )
      }
    }

    // History clicks pass the report token, with no wrapper, to the detail screen.
    setHistoryOnClickListener(view, depositType, token)

    // The deposit kind string goes in the subtitle, and the sent date and time go in the title.
    view.setSubtitleText(titleId)

    // The date and time use a fresh SHORT/SHORT instance of the platform's default-locale
    // DateFormat on each bind, not the injected short date formatter.
    val dateString = DateFormat.getDateTimeInstance(
        DateFormat.SHORT, DateFormat.SHORT
    ).format(date)
    view.setTitleText(
        Phrase.from(res, R.string.deposits_report_sent_date_time)
            .put("sent_date_time", dateString)
            .format()
    )

    view.setValueText(formatMoney(money, type))
    view.setValueColor(com.squareup.marin.R.color.marin_dark_gray)
    view.setValueVisible(true)
  }

  /**
   * DIRECT_DEPOSIT_IN amounts are negated, formatted and prefixed with "+" in medium weight. For
   * example, -5 is shown as "+" followed by the formatted 5. DEBIT_CARD_PAY_IN gets the same
   * prefix and weight without the negation. Every other type gets the plain formatted amount.
   */
  private fun formatMoney(
    money: Money,
    settlementType: SettlementType
  ): CharSequence {
    var settlementMoney = when (settlementType) {
      SettlementType.DIRECT_DEPOSIT_IN -> MoneyMath.negate(money)
      else -> money
    }

    var text: CharSequence = moneyFormatter.format(settlementMoney)
    when (settlementType) {
      SettlementType.DIRECT_DEPOSIT_IN,
      SettlementType.DEBIT_CARD_PAY_IN -> text = Spannables.span("+$text", mediumWeight)

      else -> return text
    }

    return text
  }

  /**
   * Pending and active sales rows send their report wrapper with a null token. The flag is checked
   * at click time, so a disabled detail view makes the click do nothing.
   */
  private fun setCurrentBalanceOnClickListener(
    row: SmartLineRow,
    depositType: DepositType,
    settlementReportWrapper: SettlementReportWrapper
  ) {
    row.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      if (detailViewEnabled) {
        screen.onDetail(depositType, settlementReportWrapper, null)
      }
    }))
  }

  /**
   * Mirrors the current-balance listener, but passes the history token with a null wrapper.
   */
  private fun setHistoryOnClickListener(
    row: SmartLineRow,
    depositType: DepositType,
    token: String
  ) {
    row.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      if (detailViewEnabled) {
        screen.onDetail(depositType, null, token)
      }
    }))
  }
}
