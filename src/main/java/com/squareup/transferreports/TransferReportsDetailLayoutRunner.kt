/*
 * Renders the detail view of one transfer report as a flat list of ReportsRow values drawn by a
 * Cycler recycler, with a spinner for loading and an error message for failure. showRendering
 * passes the content to onScreen, which stores it in screen, sets the back handler and action bar
 * title, and picks onLoading, onSuccess or onFailure from the snapshot's state. onSuccess empties
 * the shared rows list, appends summary rows chosen by deposit type, then appends card-payment
 * rows grouped by date, and gives a copy of the list to the recycler. The row bindings are
 * registered once in the constructor and read screen and res only when they run, so their
 * callbacks use the most recently shown content. Factory and Binding connect the runner to its
 * layout for the workflow view builder.
 */
package com.squareup.transferreports

import android.content.Context
import android.content.res.Resources
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.card.CardBrands
import com.squareup.container.getDevice
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyMath
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.phrase.Phrase
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.settlements.SettledBillEntriesResponse
import com.squareup.protos.client.settlements.SettlementReport
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.localizedAbbreviation
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.Formatter
import com.squareup.text.ListPhrase
import com.squareup.text.Spannables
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
import com.squareup.transferreports.impl.R
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.ProtoGlyphs
import com.squareup.util.ProtoTimes
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.widgets.ShorteningTextView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import java.text.DateFormat.SHORT
import java.text.DateFormat.getDateInstance
import java.text.DateFormat.getDateTimeInstance
import java.text.DateFormat.getTimeInstance
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.marin.R as MarinR
import com.squareup.utilities.R as UtilitiesR
import com.squareup.widgets.pos.R as WidgetsPosR

/**
 * One runner is built per inflated view by Factory. The view lookups below run once at
 * construction, so the layout must contain every id they name.
 */
class TransferReportsDetailLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val recyclerFactory: RecyclerFactory
) : LayoutRunner<TransferReportsDetailScreen> {

  private val dataRecyclerView = view.findViewById<RecyclerView>(R.id.data_recycler_view)
  private val spinner: ProgressBar = view.findViewById(R.id.deposits_report_detail_spinner)
  private val errorSection: MarinGlyphMessage =
    view.findViewById(R.id.deposits_report_detail_error_section)
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  /**
   * Assigned in init by setUpDepositDetailRecycler. hideSections and onSuccess use it, so they can
   * only run after construction finishes.
   */
  private lateinit var depositDetailRecycler: Recycler<ReportsRow>

  /**
   * Last content passed to onScreen. The back arrow, the toggles and the load-more button read it,
   * and all of them are set up from onScreen or from rows built after this is assigned.
   */
  internal lateinit var screen: TransferReportsDetailScreen.TransferReportsDetailContent

  internal val res: Resources = view.getResources()
  private val context: Context = view.getContext()
  /**
   * Read once from the device's screen size. On phones the card-payment section shows a
   * Collected/Net total toggle and one amount per row. On other devices it shows a tablet header
   * and rows with both amounts.
   */
  private val showToggle = getDevice(context).currentScreenSize.isPhone

  internal val layoutParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    res.getDimensionPixelSize(MarinR.dimen.marin_tall_list_row_height)
  )

  /**
   * Spans for labels and values. Default weight is for ordinary lines; medium weight is for
   * totals, date headers and the labels in pay-in and transfer summaries.
   */
  private val defaultWeight: CharacterStyle =
    FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.DEFAULT, 0))
  private val mediumWeight: CharacterStyle =
    FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0))

  /**
   * Built from the long list-pattern separators in resources. updateCardRow uses it to join
   * itemization names into one row subtitle.
   */
  private val listPhrase = ListPhrase.from(
    res.getText(UtilitiesR.string.list_pattern_long_two_separator),
    res.getText(UtilitiesR.string.list_pattern_long_nonfinal_separator),
    res.getText(UtilitiesR.string.list_pattern_long_final_separator)
  )

  /**
   * One label/value pair produced by getNameValueList. forFees marks the fee line, so
   * updateDepositSection renders it with the fee row layout instead of a plain breakdown row.
   */
  class NameValue(val name: CharSequence, val value: CharSequence, val forFees: Boolean = false)
  /**
   * Per-entry values gathered by updateCardPaymentsSection and turned into a MobileCardRow or
   * TabletCardRow by updateCardRow. Both collected and netTotal are kept so the phone form can
   * pick one based on the toggle.
   */
  class RowData(
    var type: SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType,
    var createdAt: DateTime,
    var itemization: List<Itemization>?,
    var collected: Money,
    var netTotal: Money,
    var hasSplitTender: Boolean
  )

  init {
    // A no-op back handler stays in place until the first content arrives, when onScreen replaces
    // it with one that calls screen.onBack.
    view.setBackHandler { }
    errorSection.clearGlyph()
    // The recycler has to exist before any rendering arrives, since onLoading and onSuccess both
    // use it.
    setUpDepositDetailRecycler()
  }

  override fun showRendering(
    rendering: TransferReportsDetailScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A rendering without content is ignored, so the previous spinner, error or list stays on
    // screen.
    rendering.content?.let(::onScreen)
  }

  private fun onScreen(screen: TransferReportsDetailScreen.TransferReportsDetailContent) {
    // Stored first because the action bar, the recycler bindings and the toggle listener all read
    // screen later.
    this.screen = screen
    view.setBackHandler { screen.onBack() }

    screen.reportsSnapshot.run {
      // depositType!! throws if the snapshot has no deposit type, so every rendering with content
      // must carry one.
      setUpActionBar(depositType!!)
      // Each branch sets spinner and error visibility and the list contents for its state.
      when (depositDetailsState) {
        TransferReportsLoader.State.LOADING -> onLoading()
        TransferReportsLoader.State.SUCCESS -> onSuccess()
        TransferReportsLoader.State.FAILURE -> onFailure()
      }
    }
  }

  private fun setUpActionBar(depositType: TransferReportsLoader.DepositType) {
    // Starts from the current action bar config, so only the up button and the title change.
    actionBar.setConfig(actionBar.config.buildUpon().run {
      setUpButton(UpIcon.BACK_ARROW) { screen.onBack() }
      // Title per deposit type. NEXT_BUSINESS_DAY_DEPOSIT shares the transfer-out title, and
      // ADD_MONEY shares the transfer-in title.
      setTitle(
        ResourceString(
          when (depositType) {
            ACTIVE_SALES -> R.string.deposits_report_active_sales
            PENDING_DEPOSIT -> R.string.deposits_report_pending_deposit
            PENDING_WITHDRAWAL -> R.string.deposits_report_pending_withdrawal
            WITHDRAWAL -> R.string.deposits_report_withdrawal
            NEXT_BUSINESS_DAY_DEPOSIT, TRANSFER_OUT -> R.string.deposits_report_transfer_out
            SAME_DAY_DEPOSIT -> R.string.deposits_report_same_day_deposit
            INSTANT_DEPOSIT -> R.string.deposits_report_instant_deposit
            NO_DEPOSIT -> R.string.deposits_report_no_deposit
            ADD_MONEY, TRANSFER_IN -> R.string.deposits_report_transfer_in
            SQUARE_PAYROLL -> R.string.deposits_report_square_payroll
            SQUARE_PAYROLL_REFUND -> R.string.deposits_report_square_payroll_refund
            SQUARE_CAPITAL -> R.string.deposits_report_square_capital
            SQUARE_CAPITAL_REFUND -> R.string.deposits_report_square_capital_refund
          }
        )
      )
      build()
    })
  }

  private fun onLoading() {
    // Clearing the recycler removes the earlier rows while the spinner is showing.
    hideSections()
    hideError()
    showSpinner()
  }

  private fun onSuccess() {
    val reportsSnapshot = screen.reportsSnapshot
    // settlementReport!! requires the loader to supply a report whenever the state is SUCCESS.
    val settlementReportWrapper = reportsSnapshot.settlementReport!!
    val settlement = settlementReportWrapper.settlement
    val sendDate = settlementReportWrapper.send_date
    // rows is shared across calls, so it is emptied before this rendering's rows are appended. The
    // order of the appends below is the order on screen.
    rows.clear()
    val depositType = reportsSnapshot.depositType
    // For example, NO_DEPOSIT gives: the send date, a bank line if bank_name is set, the DEPOSIT
    // title, the deposit number, then the three breakdown lines from getNameValueList. The
    // card-payment section follows.
    when (depositType) {
      ACTIVE_SALES -> setActiveSales(settlement, feeDetailsAvailable = screen.feeDetailsAvailable)
      PENDING_DEPOSIT -> setPendingDeposit(
        settlement,
        isWithdrawal = false,
        feeDetailsAvailable = screen.feeDetailsAvailable
      )
      PENDING_WITHDRAWAL -> setPendingDeposit(
        settlement,
        isWithdrawal = true,
        feeDetailsAvailable = screen.feeDetailsAvailable
      )
      // A withdrawal uses the standard deposit layout; only the label of the final line changes to
      // withdrawal.
      WITHDRAWAL -> {
        rows.add(ReportsRow.DateTimeRow(sendDate))
        setStandardDeposit(
          settlement,
          isWithdrawal = true,
          feeDetailsAvailable = screen.feeDetailsAvailable
        )
      }
      NEXT_BUSINESS_DAY_DEPOSIT -> {
        rows.add(ReportsRow.DateTimeRow(sendDate))
        setStandardDeposit(
          settlement,
          isWithdrawal = false,
          feeDetailsAvailable = screen.feeDetailsAvailable
        )
      }
      // These six types have no fee breakdown. setTransfer shows only the amount, the type and the
      // date.
      TRANSFER_OUT, TRANSFER_IN, SQUARE_PAYROLL, SQUARE_PAYROLL_REFUND, SQUARE_CAPITAL,
      SQUARE_CAPITAL_REFUND -> {
        setTransfer(depositType, settlement, sendDate)
      }
      SAME_DAY_DEPOSIT -> {
        rows.add(ReportsRow.DateTimeRow(sendDate))
        setSameDayDeposit(settlement, feeDetailsAvailable = screen.feeDetailsAvailable)
      }
      INSTANT_DEPOSIT -> {
        rows.add(ReportsRow.DateTimeRow(sendDate))
        setInstantDeposit(settlement, feeDetailsAvailable = screen.feeDetailsAvailable)
      }
      NO_DEPOSIT -> {
        rows.add(ReportsRow.DateTimeRow(sendDate))
        setStandardDeposit(
          settlement,
          isWithdrawal = false,
          feeDetailsAvailable = screen.feeDetailsAvailable
        )
      }
      ADD_MONEY -> {
        // ADD_MONEY shows the amount, the source card and the date, with no fee lines.
        setPayInDeposit(settlement, sendDate)
      }
      null -> Unit
    }

    val localsettledBillEntriesResponse = reportsSnapshot.settledBillEntriesResponseList
    // The card-payment section appears only when at least one bill-entries response is present.
    if (localsettledBillEntriesResponse.isNotEmpty()) {
      // Phones get a title row, the toggle row and single-amount rows. Other devices get the
      // tablet header row and two-amount rows.
      if (showToggle) {
        rows.add(ReportsRow.TitleRow.MobileCardPaymentsTitleRow)
        rows.add(ReportsRow.MobileToggleRow(screen.checkedButtonType))
        // Each response is grouped separately. Date headers restart at the first entry of every
        // response, even when its date matches the last entry of the previous response.
        for (settledReport in localsettledBillEntriesResponse) {
          updateCardPaymentsSection(
            settledReport.settled_bill_entry,
            showToggle = true
          )
        }
      } else {
        rows.add(ReportsRow.TabletCardPaymentsTitleRow)
        for (settledReport in localsettledBillEntriesResponse) {
          updateCardPaymentsSection(
            settledReport.settled_bill_entry
          )
        }
      }
    }
    // After success the list is the only visible section.
    hideSpinner()
    hideError()

    depositDetailRecycler.update {
      // toList copies rows, so clearing rows on the next onSuccess does not alter the data the
      // recycler already holds.
      data = rows.toList().toDataSource()

      // Load more is set as the recycler's extra item only when entries exist and the snapshot
      // reports more. An empty response list never shows the button, whatever hasMoreBillEntries
      // says.
      val showLoadMore = localsettledBillEntriesResponse.isNotEmpty() &&
        reportsSnapshot.hasMoreBillEntries
      extraItem = if (showLoadMore) ReportsRow.LoadMore else null
    }
  }

  private fun onFailure() {
    // The spinner and list are hidden, and only the error message remains visible.
    hideSpinner()
    hideSections()
    showError()
  }

  internal fun setDateTime(dateTime: MessageView, sendDate: DateTime) {
    // Converts the proto time to a Date and renders it through updateDateTime. Called from the
    // DateTimeRow binding.
    updateDateTime(dateTime, ProtoTimes.asDate(sendDate, Locale.US))
  }

  internal fun setCard(card: MessageView, cardBrand: CardTender.Card.Brand, panSuffix: String) {
    // Called from the CardRow binding. CardBrands turns the brand enum into display text, then
    // formatCard builds the line.
    updateCard(card, CardBrands.toCharSequence(cardBrand, res), panSuffix)
  }

  /**
   * Active sales have no bank line, deposit number or date. They show the summary title, total
   * collected, estimated fees and net total.
   */
  private fun setActiveSales(settlementReport: SettlementReport, feeDetailsAvailable: Boolean) {
    rows.add(ReportsRow.TitleRow.SummaryTitleRow)
    updateDepositSection(
      getNameValueList(
        settlementReport,
        isActive = true,
        isPending = false,
        isWithdrawal = false,
        feeDetailsAvailable = feeDetailsAvailable
      )
    )
  }

  /**
   * Shared by pending deposits and pending withdrawals. isWithdrawal changes only the label on the
   * final line.
   */
  private fun setPendingDeposit(
    settlementReport: SettlementReport,
    isWithdrawal: Boolean,
    feeDetailsAvailable: Boolean
  ) {
    rows.add(ReportsRow.TitleRow.SummaryTitleRow)
    updateDepositSection(
      getNameValueList(
        settlementReport,
        isActive = false,
        isPending = true,
        isWithdrawal = isWithdrawal,
        feeDetailsAvailable = feeDetailsAvailable
      )
    )
  }

  /**
   * Standard deposit: an optional bank line, the DEPOSIT title, the deposit number, then
   * collected, fees and a deposit or withdrawal total.
   */
  private fun setStandardDeposit(
    settlementReport: SettlementReport,
    isWithdrawal: Boolean,
    feeDetailsAvailable: Boolean
  ) {
    // The bank line is skipped when bank_name is null.
    settlementReport.bank_name?.let {
      rows.add(
        ReportsRow.BankRow(it, settlementReport.bank_account_suffix)
      )
    }
    rows.add(ReportsRow.TitleRow.DepositTitleRow)
    rows.add(ReportsRow.DepositNumberRow(settlementReport.token))
    updateDepositSection(
      getNameValueList(
        settlementReport,
        isActive = false,
        isPending = false,
        isWithdrawal = isWithdrawal,
        feeDetailsAvailable = feeDetailsAvailable
      )
    )
  }

  /**
   * A same-day deposit always shows a card line first, then the standard breakdown with an extra
   * fee line.
   */
  private fun setSameDayDeposit(settlementReport: SettlementReport, feeDetailsAvailable: Boolean) {
    rows.add(ReportsRow.CardRow(settlementReport.card_brand, settlementReport.pan_suffix))
    rows.add(ReportsRow.TitleRow.DepositTitleRow)
    rows.add(ReportsRow.DepositNumberRow(settlementReport.token))
    val nameValueList =
      getNameValueList(
        settlementReport,
        isActive = false,
        isPending = false,
        isWithdrawal = false,
        feeDetailsAvailable = feeDetailsAvailable
      )
    // The fee is inserted at size - 1, just before the final total. getNameValueList returns three
    // entries here, so the order becomes total collected, fees, same-day fee, deposit. This entry
    // keeps forFees false, so it renders as a plain breakdown row.
    nameValueList.add(
      nameValueList.size - 1,
      NameValue(
        Spannables.span(
          res.getText(
            R.string
              .deposits_report_same_day_deposit_fee
          ), defaultWeight
        ),
        moneyFormatter.format(settlementReport.deposit_fee_money)
      )
    )
    updateDepositSection(nameValueList)
  }

  /**
   * ADD_MONEY summary: the amount with a leading plus, the paying card and the send date. A null
   * pan_suffix becomes an empty suffix in the card text.
   */
  private fun setPayInDeposit(settlementReport: SettlementReport, sendDate: DateTime) {
    rows.add(ReportsRow.TitleRow.SummaryTitleRow)
    rows.add(
      ReportsRow.DepositBreakdownRow(
        Spannables.span(res.getText(CommonStringsR.string.amount), mediumWeight),
        "+" + moneyFormatter.format(settlementReport.settlement_money)
      )
    )
    rows.add(
      ReportsRow.DepositBreakdownRow(
        Spannables.span(res.getText(R.string.deposits_report_pay_in_source), mediumWeight),
        formatCard(
          CardBrands.toCharSequence(settlementReport.card_brand, res),
          settlementReport.pan_suffix ?: ""
        )
      )
    )
    // getDateTimeInstance formats the date and time in SHORT style using the default locale.
    rows.add(
      ReportsRow.DepositBreakdownRow(
        Spannables.span(res.getText(R.string.deposits_report_pay_in_date), mediumWeight),
        getDateTimeInstance(SHORT, SHORT).format(ProtoTimes.asDate(sendDate, Locale.US))
      )
    )
  }

  /**
   * Shared by the six transfer-like types. Any other type makes the type line throw
   * IllegalStateException, so onSuccess must route only those six here.
   */
  private fun setTransfer(
    depositType: TransferReportsLoader.DepositType,
    settlementReport: SettlementReport,
    sendDate: DateTime
  ) {
    rows.add(ReportsRow.TitleRow.SummaryTitleRow)
    // For TRANSFER_IN the settlement money is negated and given a leading plus. For example, an
    // amount of -2500 becomes 2500 and shows as "+" followed by the formatted value. Other types
    // show settlement_money exactly as the formatter gives it.
    rows.add(
      ReportsRow.DepositBreakdownRow(
        Spannables.span(res.getText(CommonStringsR.string.amount), mediumWeight),
        if (depositType == TransferReportsLoader.DepositType.TRANSFER_IN) {
          "+" + moneyFormatter.format(MoneyMath.negate(settlementReport.settlement_money))
        } else {
          moneyFormatter.format(settlementReport.settlement_money)
        }
      )
    )
    // The type line reuses the string that setUpActionBar uses as the title for each of these six
    // types, so the two match.
    rows.add(
      ReportsRow.DepositBreakdownRow(
        Spannables.span(res.getText(R.string.deposits_report_type), mediumWeight),
        res.getText(
          when (depositType) {
            TransferReportsLoader.DepositType.SQUARE_PAYROLL -> R.string.deposits_report_square_payroll
            TransferReportsLoader.DepositType.SQUARE_PAYROLL_REFUND -> R.string.deposits_report_square_payroll_refund
            TransferReportsLoader.DepositType.SQUARE_CAPITAL -> R.string.deposits_report_square_capital
            TransferReportsLoader.DepositType.SQUARE_CAPITAL_REFUND -> R.string.deposits_report_square_capital_refund
            TransferReportsLoader.DepositType.TRANSFER_OUT -> R.string.deposits_report_transfer_out
            TransferReportsLoader.DepositType.TRANSFER_IN -> R.string.deposits_report_transfer_in
            else -> throw IllegalStateException("Unknown depositType: $depositType")
          }
        )
      )
    )
    // Transfers use the pay-in date label for the send date as well.
    rows.add(
      ReportsRow.DepositBreakdownRow(
        Spannables.span(res.getText(R.string.deposits_report_pay_in_date), mediumWeight),
        getDateTimeInstance(SHORT, SHORT).format(ProtoTimes.asDate(sendDate, Locale.US))
      )
    )
  }

  /**
   * Instant deposit: a card line when card_brand is set, otherwise a bank line when bank_name is
   * set, otherwise neither.
   */
  private fun setInstantDeposit(settlementReport: SettlementReport, feeDetailsAvailable: Boolean) {
    // When card_brand is non-null, let returns the Boolean from rows.add. The elvis branch is then
    // not taken, so no bank line is added.
    settlementReport.card_brand?.let {
      rows.add(
        ReportsRow.CardRow(it, settlementReport.pan_suffix)
      )
    } ?: settlementReport.bank_name?.let {
      rows.add(
        ReportsRow.BankRow(it, settlementReport.bank_account_suffix)
      )
    }
    rows.add(ReportsRow.TitleRow.DepositTitleRow)
    rows.add(ReportsRow.DepositNumberRow(settlementReport.token))
    val nameValueList = getNameValueList(
      settlementReport,
      isActive = false,
      isPending = false,
      isWithdrawal = false,
      feeDetailsAvailable = feeDetailsAvailable
    )
    // Same insertion as for same-day deposits. The instant fee goes just before the final deposit
    // total, giving four breakdown lines.
    nameValueList.add(
      nameValueList.size - 1,
      NameValue(
        Spannables.span(
          res.getText(R.string.deposits_report_instant_deposit_fee),
          defaultWeight
        ),
        moneyFormatter.format(settlementReport.deposit_fee_money)
      )
    )
    updateDepositSection(nameValueList)
  }

  /**
   * Every branch returns a new list of exactly three entries: total collected, a fee entry and a
   * medium-weight total. isActive is checked before isPending, so the active labels win if both
   * are true. Only the fee entry takes forFees from feeDetailsAvailable. Callers may insert more
   * entries into the returned list.
   */
  private fun getNameValueList(
    settlementReport: SettlementReport,
    isActive: Boolean,
    isPending: Boolean,
    isWithdrawal: Boolean,
    feeDetailsAvailable: Boolean
  ): MutableList<NameValue> {
    val presenterStrings: MutableList<NameValue> = ArrayList()
    presenterStrings.add(
      NameValue(
        Spannables.span(
          res.getText(R.string.deposits_report_total_collected),
          defaultWeight
        ),
        moneyFormatter.format(settlementReport.total_collected_money)
      )
    )
    // Active sales: estimated fees, then net total.
    if (isActive) {
      presenterStrings.add(
        NameValue(
          Spannables.span(res.getText(R.string.deposits_report_estimated_fees), defaultWeight),
          moneyFormatter.format(settlementReport.total_fee_money),
          feeDetailsAvailable
        )
      )
      presenterStrings.add(
        NameValue(
          Spannables.span(res.getText(R.string.reports_net_total), mediumWeight),
          Spannables.span(moneyFormatter.format(settlementReport.settlement_money), mediumWeight)
        )
      )
    } else if (isPending) {
      // Pending: estimated fees, then a pending deposit or pending withdrawal total.
      presenterStrings.add(
        NameValue(
          Spannables.span(res.getText(R.string.deposits_report_estimated_fees), defaultWeight),
          moneyFormatter.format(settlementReport.total_fee_money),
          feeDetailsAvailable
        )
      )
      if (isWithdrawal) {
        presenterStrings.add(
          NameValue(
            Spannables.span(
              res.getText(R.string.deposits_report_pending_withdrawal),
              mediumWeight
            ),
            Spannables.span(
              moneyFormatter.format(settlementReport.settlement_money), mediumWeight
            )
          )
        )
      } else {
        presenterStrings.add(
          NameValue(
            Spannables.span(res.getText(R.string.deposits_report_pending_deposit), mediumWeight),
            Spannables.span(
              moneyFormatter.format(settlementReport.settlement_money), mediumWeight
            )
          )
        )
      }
    } else {
      // Settled deposits and withdrawals use the plain fees label instead of estimated fees.
      presenterStrings.add(
        NameValue(
          Spannables.span(res.getText(R.string.deposits_report_fees), defaultWeight),
          moneyFormatter.format(settlementReport.total_fee_money),
          feeDetailsAvailable
        )
      )
      if (isWithdrawal) {
        presenterStrings.add(
          NameValue(
            Spannables.span(res.getText(R.string.deposits_report_withdrawal), mediumWeight),
            Spannables.span(
              moneyFormatter.format(settlementReport.settlement_money), mediumWeight
            )
          )
        )
      } else {
        presenterStrings.add(
          NameValue(
            Spannables.span(res.getText(R.string.deposits_report_deposit), mediumWeight),
            Spannables.span(
              moneyFormatter.format(settlementReport.settlement_money), mediumWeight
            )
          )
        )
      }
    }
    return presenterStrings
  }

  /**
   * Appends one card row built from rowData. Both forms use the entry's creation time in SHORT
   * time style as the title. The subtitle is the joined itemization names, or the default item
   * name when itemization is null. The phone form fixes one amount at build time, so a toggle
   * change only shows up once rows are rebuilt.
   */
  private fun updateCardRow(
    rowData: RowData,
    showToggle: Boolean = false
  ) {
    rows.add(
      if (showToggle) {
        ReportsRow.MobileCardRow(
          rowData.type,
          Spannables.span(
            getTimeInstance(SHORT).format(ProtoTimes.asDate(rowData.createdAt, Locale.US)),
            defaultWeight
          ),
          rowData.itemization?.let {
            // An empty itemization list is still non-null, so it goes to listPhrase instead of
            // falling back to the default name.
            listPhrase.format(it) { formatItemization(it) }
          } ?: res.getText(CommonStringsR.string.default_itemization_name),
          when (screen.checkedButtonType) {
            ButtonType.COLLECTED -> rowData.collected
            ButtonType.NET_TOTAL -> rowData.netTotal
          },
          rowData.hasSplitTender
        )
      } else {
        ReportsRow.TabletCardRow(
          rowData.type,
          Spannables.span(
            getTimeInstance(SHORT).format(ProtoTimes.asDate(rowData.createdAt, Locale.US)),
            defaultWeight
          ),
          rowData.itemization?.let {
            listPhrase.format(it) { formatItemization(it) }
          } ?: res.getText(CommonStringsR.string.default_itemization_name),
          rowData.collected,
          rowData.netTotal,
          rowData.hasSplitTender
        )
      }
    )
  }

  /**
   * Date of the entry at index in SHORT date style for the default locale.
   * updateCardPaymentsSection compares these strings between neighbours to group entries.
   */
  private fun getFormattedDate(
    settledBillEntryList: List<SettledBillEntriesResponse.SettledBillEntry>,
    index: Int
  ): String {
    return getDateInstance(SHORT).format(
      ProtoTimes.asDate(
        settledBillEntryList[index].request_created_at,
        Locale.US
      )
    )
  }

  /**
   * Called on every bind of the toggle row. The matching button is checked before this bind's
   * listener is attached, so that listener does not report the programmatic check.
   */
  internal fun setToggles(toggles: RadioGroup, checkedButtonType: ButtonType) {
    toggles.check(
      when (checkedButtonType) {
        ButtonType.COLLECTED -> R.id.deposits_report_detail_collected
        ButtonType.NET_TOTAL -> R.id.deposits_report_detail_net_total
      }
    )
    // After the first user change, the listener reports it through screen.onCheck and then removes
    // itself, so later changes go unreported until the row is bound again. Any id other than the
    // two toggle buttons throws IllegalStateException.
    toggles.setOnCheckedChangeListener { _, checkedId ->
      when (checkedId) {
        R.id.deposits_report_detail_collected -> {
          screen.onCheck(ButtonType.COLLECTED)
        }
        R.id.deposits_report_detail_net_total -> {
          screen.onCheck(ButtonType.NET_TOTAL)
        }
        else -> throw IllegalStateException("Unexpected checkedId")
      }
      toggles.setOnCheckedChangeListener(null)
    }
  }

  /**
   * Appends the card rows for one response's entries. A date header goes before the first entry
   * and before any entry whose date differs from the one before it. For example, entries on days
   * A, A, B give header A, two rows, header B, one row. Entries are not sorted here, so a day that
   * appears again after a different day gets a second header.
   */
  private fun updateCardPaymentsSection(
    settledBillEntryList: List<SettledBillEntriesResponse.SettledBillEntry>,
    showToggle: Boolean = false
  ) {
    for (index in settledBillEntryList.indices) {
      val entry = settledBillEntryList[index]

      val formattedDate = getFormattedDate(settledBillEntryList, index)
      // Compares formatted date strings, so any two times on the same calendar day fall under one
      // header.
      if (index == 0 ||
        (index > 0 && getFormattedDate(settledBillEntryList, index - 1) != formattedDate)
      ) {
        rows.add(
          ReportsRow.SummaryRow(
            Spannables.span(
              formattedDate,
              mediumWeight
            )
          )
        )
      }
      val type = entry.settled_bill_entry_type

      // Split tender means more than one payment token for a payment, or more than one refund uuid
      // for any other entry type.
      val hasSplitTender: Boolean
      val itemization: List<Itemization>?

      // Anything that isn't a payment is treated as a refund.
      if (type == SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType.PAYMENT) {
        hasSplitTender = entry.settled_bill_entry_token_group.payment_token.size > 1
        itemization = entry.cart.line_items?.itemization
      } else {
        hasSplitTender = entry.settled_bill_entry_token_group.refund_uuid.size > 1
        // Refund itemizations come from return_line_items via getItemizations.
        itemization = getItemizations(entry.cart.return_line_items)
      }

      // collected_money becomes the collected amount and to_user_money the net total.
      updateCardRow(
        RowData(
          type,
          entry.request_created_at,
          itemization,
          entry.collected_money,
          entry.to_user_money,
          hasSplitTender
        ),
        showToggle
      )
    }
  }

  /**
   * Maps the itemizations of the first ReturnLineItems only. Returns null when the list is empty,
   * which makes updateCardRow fall back to the default item name.
   */
  private fun getItemizations(returnLineItems: List<Cart.ReturnLineItems>): List<Itemization>? {
    return returnLineItems.firstOrNull()?.return_itemization?.map {
      it.itemization
    }
  }

  /**
   * A null itemization yields an empty string inside the joined list. A missing or empty item name
   * falls back to the default itemization name. Unless ItemQuantities.displayNameOnly is true, the
   * name is wrapped with quantity and unit, and the unit is empty when none is known.
   */
  private fun formatItemization(itemization: Itemization?): CharSequence {
    if (itemization == null) {
      return ""
    }
    val itemName: CharSequence? = itemization.read_only_display_details.item.name
    var name: CharSequence = if (itemName.isNullOrEmpty()) {
      res.getText(CommonStringsR.string.default_itemization_name)
    } else {
      itemName
    }
    if (!ItemQuantities.displayNameOnly(itemization)) {
      name = Phrase.from(res, CommonStringsR.string.payment_note_item_name_quantity_unit)
        .put("name", name)
        .put("quantity", itemization.quantity)
        .put("unit", ItemQuantities.measurementUnit(itemization)?.localizedAbbreviation(res) ?: "")
        .format()
    }
    return name
  }

  /**
   * Formats the date with SHORT date and time styles and inserts it into the sent date/time
   * phrase.
   */
  private fun updateDateTime(dateTime: MessageView, date: Date) {
    dateTime.setText(
      Phrase.from(res, R.string.deposits_report_sent_date_time)
        .put(
          "sent_date_time",
          getDateTimeInstance(SHORT, SHORT).format(date)
        )
        .format()
    )
  }

  /**
   * Fills the bank line from the bank-name-and-suffix phrase. Called from the BankRow binding.
   */
  internal fun updateBank(bank: MessageView, bankName: String, bankAccountSuffix: String) {
    bank.setText(
      Phrase.from(res, R.string.deposits_report_bank_name_and_bank_account_suffix)
        .put("bank_name", bankName)
        .put("bank_account_suffix", bankAccountSuffix)
        .format()
    )
  }

  private fun updateCard(
    card: MessageView,
    cardBrand: CharSequence,
    cardSuffix: CharSequence
  ) {
    card.setText(formatCard(cardBrand, cardSuffix))
  }

  internal fun updateTitle(
    title: TextView,
    text: CharSequence
  ) {
    title.text = text
  }

  /**
   * Used for both card lines and the ADD_MONEY source line, so both show brand and suffix through
   * the same phrase.
   */
  private fun formatCard(cardBrand: CharSequence, cardSuffix: CharSequence): CharSequence {
    return Phrase.from(res, CommonStringsR.string.instant_deposits_linked_card_hint)
      .put("card_brand", cardBrand)
      .put("card_suffix", cardSuffix)
      .format()
  }

  internal fun updateDepositNumber(depositNumber: MessageView, text: CharSequence) {
    depositNumber.setText(text)
  }

  /**
   * Turns each NameValue into a row, in list order. Entries flagged forFees use the fee row
   * layout; all others become a plain breakdown row.
   */
  private fun updateDepositSection(nameValueList: List<NameValue>) {
    for (nameValue in nameValueList) {
      rows.add(
        if (nameValue.forFees) {
          ReportsRow.FeeBreakdownRow(nameValue.name, nameValue.value)
        } else {
          ReportsRow.DepositBreakdownRow(nameValue.name, nameValue.value)
        }
      )
    }
  }

  /**
   * Every item the recycler can show. Each subclass has a matching row or extraItem binding in
   * setUpDepositDetailRecycler.
   */
  sealed class ReportsRow {
    data class DateTimeRow(val sendDate: DateTime) : ReportsRow()
    data class BankRow(val bankName: String, val bankAccountSuffix: String) : ReportsRow()
    data class CardRow(val cardBrand: CardTender.Card.Brand, val panSuffix: String) : ReportsRow()
    /**
     * All three titles share one layout, and the binding maps each of them to its uppercase
     * string.
     */
    sealed class TitleRow : ReportsRow() {
      object SummaryTitleRow : TitleRow()
      object DepositTitleRow : TitleRow()
      object MobileCardPaymentsTitleRow : TitleRow()
    }
    data class DepositNumberRow(val token: String) : ReportsRow()
    data class DepositBreakdownRow(val name: CharSequence, val value: CharSequence) : ReportsRow()
    data class FeeBreakdownRow(val name: CharSequence, val value: CharSequence) : ReportsRow()
    data class MobileToggleRow(val checkedButtonType: ButtonType) : ReportsRow()
    /**
     * Has its own static layout and no bind step.
     */
    object TabletCardPaymentsTitleRow : ReportsRow()
    data class SummaryRow(val name: CharSequence) : ReportsRow()
    data class MobileCardRow(
      val type: SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType,
      val title: CharSequence,
      val subtitle: CharSequence,
      val money: Money,
      val hasSplitTender: Boolean,
    ) : ReportsRow()
    data class TabletCardRow(
      val type: SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType,
      val title: CharSequence,
      val subtitle: CharSequence,
      val collectedMoney: Money,
      val netTotalMoney: Money,
      val hasSplitTender: Boolean,
    ) : ReportsRow()
    /**
     * Never added to rows. onSuccess sets it only as the recycler's extra item.
     */
    object LoadMore : ReportsRow()
  }

  /**
   * Filled by onSuccess and its helpers, then copied into the recycler. It is initialized after
   * the init block, so code run from init must not use it.
   */
  private val rows = mutableListOf<ReportsRow>()

  private fun hideSections() {
    // Empties the recycler's rows while the spinner or error is shown.
    depositDetailRecycler.clear()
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

  /**
   * Sets a date header's title. Called from the SummaryRow binding.
   */
  internal fun addSummaryRow(
    row: SmartLineRow,
    name: CharSequence
  ) {
    row.setTitleText(name)
  }

  /**
   * Binds a phone card row. The glyph is a split-tender card when hasSplitTender is true and an
   * unbranded card otherwise, both in money's currency. The refund badge image is set on every
   * bind but is visible only for REFUND entries. Every property is set on every bind, so a reused
   * row never keeps an earlier row's values.
   */
  internal fun addCardRowForMobile(
    row: SmartLineRow,
    type: SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType,
    title: CharSequence,
    subtitle: CharSequence,
    money: Money,
    hasSplitTender: Boolean
  ) {
    if (hasSplitTender) {
      row.setGlyph(ProtoGlyphs.splitTenderCard(money.currency_code))
    } else {
      row.setGlyph(ProtoGlyphs.unbrandedCard(money.currency_code))
    }
    row.setBadgeImage(WidgetsPosR.drawable.selector_payment_badge_refund)
    row.setBadgeVisible(
      type == SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType.REFUND
    )
    row.setTitleText(title)
    row.setSubtitleText(subtitle)
    row.setValueText(moneyFormatter.format(money))
    row.setValueColor(MarinR.color.marin_dark_gray)
    row.setBadgedIconBlockVisible(true)
    row.setSubtitleVisible(true)
    row.setValueVisible(true)
  }

  /**
   * Tablet counterpart of addCardRowForMobile. It looks up each child view by id on every bind and
   * fills in the glyph, refund badge, title, subtitle and both amounts. The glyph currency comes
   * from collectedMoney.
   */
  internal fun addCardRowForTablet(
    layout: LinearLayout,
    type: SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType,
    title: CharSequence,
    subtitle: CharSequence,
    collectedMoney: Money,
    netTotalMoney: Money,
    hasSplitTender: Boolean
  ) {

    val glyph = layout.findViewById<SquareGlyphView>(R.id.glyph)
    if (hasSplitTender) {
      glyph.setGlyph(ProtoGlyphs.splitTenderCard(collectedMoney.currency_code))
    } else {
      glyph.setGlyph(ProtoGlyphs.unbrandedCard(collectedMoney.currency_code))
    }

    val badge = layout.findViewById<ImageView>(R.id.badge)
    badge.setImageResource(WidgetsPosR.drawable.selector_payment_badge_refund)
    Views.setVisibleOrGone(
      badge,
      type == SettledBillEntriesResponse.SettledBillEntry.SettledBillEntryType.REFUND
    )

    val titleView = layout.findViewById<TextView>(R.id.title)
    titleView.text = title

    val subtitleView = layout.findViewById<TextView>(R.id.subtitle)
    subtitleView.text = subtitle

    val collectedView = layout.findViewById<ShorteningTextView>(R.id.collected)
    collectedView.text = moneyFormatter.format(collectedMoney)

    val netTotalView = layout.findViewById<ShorteningTextView>(R.id.net_total)
    netTotalView.text = moneyFormatter.format(netTotalMoney)
  }

  /**
   * Registers one binding per ReportsRow type on the adopted RecyclerView, using the dispatchers
   * supplied by RecyclerFactory. The bindings call the internal helpers above and read screen and
   * res when they run.
   */
  private fun setUpDepositDetailRecycler() {
    depositDetailRecycler = Recycler.adopt<ReportsRow>(dataRecyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      row<ReportsRow.DateTimeRow, View> {
        create(R.layout.transfer_reports_detail_date_time) {
          bind { _, row ->
            setDateTime(view.findViewById(R.id.deposits_report_detail_date_time), row.sendDate)
          }
        }
      }

      row<ReportsRow.BankRow, View> {
        create(R.layout.transfer_reports_detail_bank_or_card) {
          bind { _, row ->
            updateBank(view.findViewById(R.id.deposits_report_detail_bank_or_card), row.bankName, row.bankAccountSuffix)
          }
        }
      }

      row<ReportsRow.CardRow, View> {
        create(R.layout.transfer_reports_detail_bank_or_card) {
          bind { _, row ->
            setCard(view.findViewById(R.id.deposits_report_detail_bank_or_card), row.cardBrand, row.panSuffix)
          }
        }
      }

      row<ReportsRow.TitleRow, View> {
        create(R.layout.transfer_reports_title_section) {
          bind { _, row ->
            updateTitle(
              view.findViewById(R.id.deposits_report_title),
              when (row) {
                ReportsRow.TitleRow.SummaryTitleRow -> res.getText(R.string.deposits_report_summary_uppercase)
                ReportsRow.TitleRow.DepositTitleRow -> res.getText(R.string.deposits_report_deposit_uppercase)
                ReportsRow.TitleRow.MobileCardPaymentsTitleRow -> res.getText(R.string.deposits_report_card_payments_in_deposit_uppercase)
              }
            )
          }
        }
      }

      row<ReportsRow.DepositNumberRow, View> {
        create(R.layout.transfer_reports_detail_deposit_number) {
          bind { _, row ->
            updateDepositNumber(
              view.findViewById(R.id.deposits_report_detail_deposit_number),
              Phrase.from(res, R.string.deposits_report_deposit_number).put(
                "deposit_number",
                row.token
              ).format()
            )
          }
        }
      }

      // Plain label/value lines reuse the shared smart line row layout.
      row<ReportsRow.DepositBreakdownRow, SmartLineRow> {
        create(WidgetsPosR.layout.smart_line_row) {
          bind { _, row ->
            view.setTitleText(row.name)
            view.setValueText(row.value)
            view.setValueVisible(true)
            // Breakdown rows only display values and do not respond to taps.
            view.isClickable = false
          }
        }
        // Row types that set edges get spacing through the edges extension below. All other types
        // use its default of 0.
        edges = 10
      }

      row<ReportsRow.FeeBreakdownRow, View> {
        create(R.layout.transfer_reports_clickable_fee_row) {
          bind { _, row ->
            view.findViewById<TextView>(R.id.title).text = row.name
            view.findViewById<TextView>(R.id.value).text = row.value
          }
        }
        edges = 10
      }

      row<ReportsRow.SummaryRow, SmartLineRow> {
        create(WidgetsPosR.layout.smart_line_row) {
          bind { _, row ->
            addSummaryRow(
              view,
              row.name
            )
          }
        }
        edges = 10
      }

      row<ReportsRow.MobileToggleRow, View> {
        create(R.layout.transfer_reports_detail_toggles) {
          bind { _, row ->
            setToggles(
              view.findViewById(R.id.deposits_report_detail_toggles),
              row.checkedButtonType
            )
          }
        }
      }

      row<ReportsRow.TabletCardPaymentsTitleRow, View> {
        // Static header with no bind step.
        create(R.layout.transfer_reports_detail_card_payments_title)
      }

      row<ReportsRow.MobileCardRow, SmartLineRow> {
        create(WidgetsPosR.layout.smart_line_row) {
          bind { _, row ->
            addCardRowForMobile(
              view,
              row.type,
              row.title,
              row.subtitle,
              row.money,
              row.hasSplitTender
            )
          }
        }
        edges = 10
      }

      row<ReportsRow.TabletCardRow, LinearLayout> {
        create(R.layout.transfer_reports_card_payments_row) {
          bind { _, row ->
            addCardRowForTablet(
              view,
              row.type,
              row.title,
              row.subtitle,
              row.collectedMoney,
              row.netTotalMoney,
              row.hasSplitTender
            )
          }
        }
        edges = 10
      }

      extraItem<ReportsRow.LoadMore, View> {
        create(R.layout.transfer_reports_load_more_layout) {
          // The click handler reads screen at click time, so it calls onLoadMore on the latest
          // content.
          bind { _, _ ->
            (view as Button).setOnClickListener {
              screen.onLoadMore()
            }
          }
        }
      }

      extension(
        EdgesExtensionSpec<ReportsRow>().apply {
          default = 0
          // We use edges to provide spacing.
          // defStyleRes is required to get rid of default recyclerview styling.
          defStyleRes = R.style.DepositsRecyclerEdges
        }
      )
    }
  }

  /**
   * Injected factory that gives each inflated view a runner sharing the same money formatter and
   * recycler factory.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): TransferReportsDetailLayoutRunner {
      return TransferReportsDetailLayoutRunner(
        view = view,
        moneyFormatter = moneyFormatter,
        recyclerFactory = recyclerFactory
      )
    }
  }

  /**
   * Links the transfer_reports_detail_view layout to Factory.create for
   * TransferReportsDetailScreen renderings.
   */
  class Binding(transferReportsDetailLayoutRunnerFactory: Factory) :
    BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout<TransferReportsDetailScreen>(
      R.layout.transfer_reports_detail_view,
      transferReportsDetailLayoutRunnerFactory::create
    )
}
