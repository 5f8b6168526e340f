/*
 * Builds the balance applet's recent-activity screen by fetching the instant-deposit balance
 * summary in a worker. When unified activity is visible, it also takes the first emission of all
 * balance activity. It turns the results into a loading, failure or success state plus a titled
 * list of rows. Rows come from exactly one source, chosen in order: unified balance activity, then
 * deposit activity, then card activity. Taps on settlement-report rows log analytics and emit
 * detail props as output, and "view all" emits its own output; nothing is kept across snapshots.
 */
package com.squareup.ui.balance.recentactivity

import android.content.Context
import android.graphics.Typeface.ITALIC
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import com.squareup.balance.activity.data.BalanceActivity
import com.squareup.balance.activity.data.BalanceActivityRepository
import com.squareup.balance.activity.data.BalanceActivityType.ALL
import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.balance.activity.data.UnifiedActivityResult
import com.squareup.balance.activity.data.UnifiedActivityResult.HasData
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.list.BalanceActivityMapper
import com.squareup.balance.applet.R.string.card_activity_pending
import com.squareup.balance.applet.R.string.recent_activity_active_sales
import com.squareup.balance.applet.R.string.recent_activity_active_sales_subtitle
import com.squareup.balance.applet.R.string.recent_activity_card_activity_date_format
import com.squareup.balance.applet.R.string.recent_activity_deposit_empty_message
import com.squareup.balance.applet.R.string.recent_activity_deposit_title
import com.squareup.balance.applet.R.string.recent_activity_pending_deposit
import com.squareup.balance.applet.R.string.recent_activity_sending_date
import com.squareup.balance.applet.R.string.recent_activity_unified_activity_empty_message
import com.squareup.balance.applet.R.string.recent_activity_unified_activity_title
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.money.MoneyBuilder
import com.squareup.money.isZero
import com.squareup.protos.client.bizbank.CardActivityEvent
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse.DepositActivity
import com.squareup.protos.client.settlements.SettlementReportWrapper
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.ShortForm
import com.squareup.text.TimeFormat
import com.squareup.transferreports.TransferReportsLoader
import com.squareup.transferreports.TransferReportsLoader.DepositType
import com.squareup.transferreports.TransferReportsLoader.DepositType.ACTIVE_SALES
import com.squareup.transferreports.TransferReportsLoader.DepositType.PENDING_DEPOSIT
import com.squareup.transferreports.TransferReportsLoader.DepositType.PENDING_WITHDRAWAL
import com.squareup.transferreports.TransferReportsLoader.State
import com.squareup.transferreports.TransferReportsProps.TransferReportsDetailProps
import com.squareup.ui.balance.BizBankingAnalytics
import com.squareup.ui.balance.UnifiedActivityAccess
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityOutput.ViewAllActivity
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityOutput.ViewSingleActivity
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivity
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityRow
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityState
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityState.FAILURE
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityState.LOADING
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityScreen.RecentActivityState.SUCCESS
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ProtoTimes
import com.squareup.util.Times
import com.squareup.util.rx2.Singles
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Shows recent unified activity, deposit activity or card activity, depending on
 * [unifiedActivityAccess] and on what the balance summary contains.
 */
@Suppress("LongParameterList")
internal class BalanceRecentActivityWorkflow @Inject constructor(
  private val instantDepositRunner: InstantDepositRunner,
  private val unifiedActivityAccess: UnifiedActivityAccess,
  private val balanceActivityRepository: BalanceActivityRepository,
  private val moneyFormatter: Formatter<Money>,
  @ShortForm private val shortDateFormatter: DateFormat,
  @TimeFormat private val timeFormatter: DateFormat,
  private val currencyCode: CurrencyCode,
  private val locale: Locale,
  private val balanceActivityMapper: BalanceActivityMapper,
  private val analytics: BizBankingAnalytics,
  private val merchantImageHelper: MerchantImageHelper
) : StatefulWorkflow<Unit, BalanceRecentActivityState, BalanceRecentActivityOutput, BalanceRecentActivityScreen>() {

  /**
   * Starts as LOADING with no activity, so the screen shows its loading state until a worker
   * reports; the snapshot argument is ignored.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): BalanceRecentActivityState = BalanceRecentActivityState(LOADING, null)

  override fun render(
    props: Unit,
    state: BalanceRecentActivityState,
    context: RenderContext
  ): BalanceRecentActivityScreen {
    // Visibility is checked on every render, so which worker is requested can differ from one
    // render to the next.
    if (unifiedActivityAccess.determineVisibility()) {
      // The zip completes only after both the balance summary and the first value of the ALL-type
      // activity stream arrive; firstOrError turns that stream into a Single, which fails if the
      // stream ends without a value.
      context.runningWorker(
          Singles.zip(
              instantDepositRunner.getBalanceSummary(true),
              balanceActivityRepository.balanceActivity(type = ALL).firstOrError()
          ).asWorker()
      ) { (instantDepositSnapshot, balanceActivity) ->
        action {
          // The whole state is replaced. Balance activity is non-null in this branch, so unified
          // rows take precedence over deposit and card activity once this worker finishes.
          this.state = BalanceRecentActivityState(
              instantDepositSnapshot.recentActivityState(),
              recentActivity(
                  instantDepositSnapshot.recentCardActivity(),
                  instantDepositSnapshot.recentDepositActivity(),
                  balanceActivity
              )
          )
        }
      }
    } else {
      // Without unified access only the summary is fetched, and null is passed for balance
      // activity, so rows come from deposit or card activity.
      context.runningWorker(instantDepositRunner.getBalanceSummary(true).asWorker()) { snapshot ->
        action {
          this.state = BalanceRecentActivityState(
              snapshot.recentActivityState(),
              recentActivity(snapshot.recentCardActivity(), snapshot.recentDepositActivity(), null)
          )
        }
      }
    }
    return BalanceRecentActivityScreen(
        merchantImageHelper = merchantImageHelper,
        recentActivityState = state.recentActivityState,
        recentActivity = state.recentActivity,
        onViewAllActivityClicked = {
          context.actionSink.send(action {
            setOutput(ViewAllActivity)
          })
        },
        onSingleActivityClicked = { wrapper, depositType ->
          onSingleActivityClicked(context, wrapper, depositType!!)
        }
    )
  }

  /**
   * Loading is tested first, so a snapshot that is both loading and failed maps to LOADING rather
   * than FAILURE.
   */
  private fun InstantDepositRunner.Snapshot.recentActivityState(): RecentActivityState =
    when {
      loading() -> LOADING
      couldNotLoadBalance() -> FAILURE
      else -> SUCCESS
    }

  private fun recentActivity(
    cardActivity: List<CardActivityEvent>?,
    depositActivity: DepositActivity?,
    balanceActivity: BalanceActivity?
  ): RecentActivity? {
    // The first non-null source wins, even when the others are also present. Card activity reuses
    // the unified title and empty-message strings. If all three sources are null, the result is
    // null.
    return when {
      balanceActivity != null -> {
        RecentActivity(recent_activity_unified_activity_title, recent_activity_unified_activity_empty_message, createRecentUnifiedActivityRows(balanceActivity))
      }
      depositActivity != null -> {
        RecentActivity(
            title = recent_activity_deposit_title,
            emptyMessage = recent_activity_deposit_empty_message,
            rows = createRecentDepositActivityRows(depositActivity)
        )
      }
      cardActivity != null -> {
        RecentActivity(
            title = recent_activity_unified_activity_title,
            emptyMessage = recent_activity_unified_activity_empty_message,
            rows = createRecentCardActivityRows(cardActivity)
        )
      }
      else -> null
    }
  }

  private fun createRecentCardActivityRows(cardActivityEvents: List<CardActivityEvent>) =
    cardActivityEvents.map { it.fromCardActivityEvent() }

  /**
   * Pending rows fill the list first, and completed rows take only the slots left. For example, 2
   * pending activities leave 3 − 2 = 1 slot, so at most one completed row is added. With 3 or more
   * pending activities, completed results are skipped.
   */
  private fun createRecentUnifiedActivityRows(
    balanceActivity: BalanceActivity
  ): MutableList<RecentActivityRow> {
    val activities =
      parseUnifiedActivityResult(balanceActivity.pendingResult, true, MAX_UNIFIED_ACTIVITY_ROWS)

    // Never negative, because the pending parse stops at the cap.
    val rowsRemaining = MAX_UNIFIED_ACTIVITY_ROWS - activities.size
    if (rowsRemaining > 0) {
      activities.addAll(parseUnifiedActivityResult(
          result = balanceActivity.completedResult,
          maxInclusive = rowsRemaining,
          isPending = false
      ))
    }

    return activities
  }

  /**
   * The active-sales row appears only when total daily sales are non-zero. A missing total counts
   * as zero, so it adds no row. After it comes one row per pending deposit, in their given order,
   * with no limit on count.
   */
  private fun createRecentDepositActivityRows(depositActivity: DepositActivity): MutableList<RecentActivityRow> =
    mutableListOf<RecentActivityRow>().also { list ->
      if (depositActivity.total_daily_sales.fromSettlementReportWrapper().isZero.not()) {
        list.add(
            depositActivity.total_daily_sales.fromSettlementReportWrapper(
                ACTIVE_SALES,
                recent_activity_active_sales,
                recent_activity_active_sales_subtitle
            )
        )
      }
      depositActivity.pending_deposit.forEach { report ->
        list.add(
            report.fromSettlementReportWrapper(
                PENDING_DEPOSIT,
                recent_activity_pending_deposit
            )
        )
      }
    }

  /**
   * Only a HasData result produces rows; any other result gives an empty mutable list, which
   * callers may append to.
   */
  private fun parseUnifiedActivityResult(
    result: UnifiedActivityResult?,
    isPending: Boolean,
    maxInclusive: Int
  ): MutableList<RecentActivityRow> {
    return when (result) {
      is HasData -> {
        val activities = mutableListOf<RecentActivityRow>()
        for (activity in result.activities) {
          activities.add(activity.fromUnifiedActivity(isPending))
          // The size check runs after each add, so the loop stops as soon as the list reaches the
          // limit. Both callers pass a limit of at least one.
          if (activities.size >= maxInclusive) break
        }
        activities
      }
      else -> mutableListOf()
    }
  }

  /**
   * Pending card events get an italic "pending" label as their subtitle. Other events get their
   * ISO 8601 occurrence date formatted as a date-and-time phrase, or no subtitle if the date can't
   * be parsed. Both occurred_at and description must be non-null, or the double-bang throws.
   */
  private fun CardActivityEvent.fromCardActivityEvent(): RecentActivityRow {
    val recentActivityPendingLabel = ItalicsResourceCharSequence(card_activity_pending)
    val subtitleLabel = if (transaction_state === CardActivityEvent.TransactionState.PENDING) {
      recentActivityPendingLabel
    } else {
      val date = Times.tryParseIso8601Date(occurred_at!!.date_string)
      if (date == null) {
        null
      } else {
        PhraseModel(recent_activity_card_activity_date_format)
            .with("date", shortDateFormatter.format(date))
            .with("time", timeFormatter.format(date))
      }
    }
    // Card rows carry no merchant image, wrapper or deposit type, and never get the
    // positive-amount decorator.
    return RecentActivityRow(
        merchantImage = null,
        title = FixedText(description!!),
        subtitle = subtitleLabel,
        value = moneyFormatter.format(amount).toString(),
        subValue = null,
        applyPositiveAmountDecorator = false,
        wrapper = null,
        depositType = null
    )
  }

  /**
   * The mapper decides the amount text, the strikethrough and the sign. The running balance is
   * shown as the sub-value.
   */
  private fun UnifiedActivityData.fromUnifiedActivity(isPending: Boolean): RecentActivityRow {
    val transactionAmount = balanceActivityMapper.transactionAmount(this)
    return RecentActivityRow(
        merchantImage = merchant_image,
        title = FixedText(label),
        subtitle = subLabel,
        value = if (balanceActivityMapper.shouldCrossOutAmount(this)) {
          convertToStrikethrough(
              transactionAmount
          )
        } else {
          transactionAmount
        },
        subValue = balanceActivityMapper.runningBalanceAmount(this),
        applyPositiveAmountDecorator = balanceActivityMapper.shouldCrossOutAmount(this)
            .not() && balanceActivityMapper.isPositiveAmount(this),
        wrapper = null,
        depositType = null
    )
  }

  /**
   * A null receiver is allowed: it gives no send-date subtitle, a zero amount and a null wrapper.
   */
  private fun SettlementReportWrapper?.fromSettlementReportWrapper(
    depositType: DepositType,
    @StringRes titleId: Int,
    @StringRes subtitleId: Int? = null
  ): RecentActivityRow {
    // Built only when the report has a send date; the date is converted using the injected locale
    // and then formatted in short form.
    val sendDateSubtitle = this?.send_date?.let {
      PhraseModel(recent_activity_sending_date)
          .with("date", shortDateFormatter.format(ProtoTimes.asDate(it, locale)))
    }
    return RecentActivityRow(
        merchantImage = null,
        title = ResourceString(titleId),
        subtitle = subtitleId?.let(::ResourceString) ?: sendDateSubtitle,
        value = moneyFormatter.format(fromSettlementReportWrapper()).toString(),
        subValue = null,
        applyPositiveAmountDecorator = false,
        wrapper = this,
        depositType = depositType
    )
  }

  /**
   * A missing report counts as zero in the injected currency code. This zero drives both the
   * active-sales visibility check and the formatted row value.
   */
  private fun SettlementReportWrapper?.fromSettlementReportWrapper(): Money =
    if (this == null) {
      MoneyBuilder.of(0, currencyCode)
    } else {
      settlement.settlement_money
    }

  private fun onSingleActivityClicked(
    context: RenderContext,
    settlementReportWrapper: SettlementReportWrapper,
    depositType: DepositType
  ) {
    // Logging happens inside the action, before the output is set, so each handled tap is logged
    // once.
    context.actionSink.send(action {
      logSettlementReportRowClick(depositType)
      // The detail props start in the LOADING state.
      val screenState = TransferReportsLoader.Snapshot(State.LOADING)
      val transferReportsProps = TransferReportsDetailProps(
          screenState,
          depositType,
          settlementReportWrapper,
          null
      )
      setOutput(ViewSingleActivity(transferReportsProps))
    })
  }

  private fun logSettlementReportRowClick(depositType: DepositType) {
    when (depositType) {
      // Pending withdrawals are logged as pending-deposit clicks; any other deposit type logs
      // nothing.
      PENDING_DEPOSIT, PENDING_WITHDRAWAL -> analytics.logPendingDepositClick()
      ACTIVE_SALES -> analytics.logActiveSalesClick()
      else -> Unit
    }
  }

  private fun convertToStrikethrough(text: CharSequence): CharSequence {
    // Empty text is returned unchanged, with no span added.
    if (text.isEmpty()) {
      return text
    }

    return SpannableStringBuilder(text).apply {
      // The span covers every character of the copied text.
      setSpan(StrikethroughSpan(), 0, text.length, 0)
    }
  }

  /**
   * Nothing is saved, so a restored workflow starts again from LOADING and refetches.
   */
  override fun snapshotState(state: BalanceRecentActivityState): Snapshot? {
    return null
  }

  /**
   * Holds only a string resource id, so it stays parcelable; the text is resolved and italicized
   * each time it is evaluated with a Context.
   */
  @Parcelize
  data class ItalicsResourceCharSequence(@StringRes val id: Int) : TextModel<CharSequence> {
    override fun evaluate(context: Context): CharSequence = convertToItalics(context.getText(id))

    private fun convertToItalics(text: CharSequence): CharSequence {
      return SpannableString(text).apply {
        // The italic span covers the whole label.
        setSpan(StyleSpan(ITALIC), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
      }
    }
  }

  companion object {
    /**
     * The cap covers pending and completed unified rows together, not each group separately.
     */
    private const val MAX_UNIFIED_ACTIVITY_ROWS = 3
  }
}
