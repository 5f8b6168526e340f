/*
 * Turns a loaded activity-details model into the detail screen model. It formats the amount with
 * the money formatter and strikes it through for voided or declined items. Each detail entry
 * becomes one row, with timestamps rendered by one of three injected date formatters. An optional
 * footer phrase can carry one clickable link. The callbacks passed in are handed to the screen
 * unchanged, except the external-link callback, which is invoked only from the footer link's click
 * handler.
 */
package com.squareup.balance.activity.ui.detail.market

import androidx.annotation.VisibleForTesting
import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.data.v2.DetailRedirectAction
import com.squareup.balance.activity.data.v2.ExpenseType
import com.squareup.balance.activity.data.v2.TimestampFormat
import com.squareup.balance.activity.data.v2.UnifiedActivityV2DetailEntry
import com.squareup.balance.activity.data.v2.UnifiedActivityV2Details
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.detail.market.success.ItemizedDetail
import com.squareup.balance.activity.ui.detail.market.success.UnifiedActivityDetailActivityScreen
import com.squareup.money.MoneyFormatter
import com.squareup.money.v2.toMoneyV1
import com.squareup.mosaic.text.StrikethroughTextModel
import com.squareup.protos.balancereporter.BalanceReportItemDetail
import com.squareup.text.MediumDateTime
import com.squareup.text.MediumForm
import com.squareup.text.TimeFormat
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ProtoTimes

import java.text.DateFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

internal class UnifiedActivityV2DetailsScreenMapper @Inject constructor(
  private val merchantImageHelper: MerchantImageHelper,
  private val moneyFormatter: MoneyFormatter,
  @MediumDateTime private val mediumDateTimeFormatter: DateFormat,
  @MediumForm private val mediumDateFormatter: DateFormat,
  @TimeFormat private val timeFormatter: DateFormat,
  private val locale: Provider<Locale>,
) {
  /**
   *  The action bar title matches [UnifiedActivityV2.SingleItem.label].
   */
  fun mapActionBarTitle(activity: UnifiedActivityV2.SingleItem): TextModel<CharSequence> {
    return FixedText(activity.label)
  }

  fun mapDetailsSuccessScreen(
    details: UnifiedActivityV2Details,
    onBack: () -> Unit,
    onSelectExpenseType: () -> Unit,
    onClickTransaction: (String) -> Unit,
    onClickExternalLink: (String) -> Unit,
    onClickRedirect: (DetailRedirectAction) -> Unit
  ): UnifiedActivityDetailActivityScreen {
    val header = if (details.isPending) {
      ResourceString(R.string.balance_activity_title_pending)
    } else {
      ResourceString(R.string.balance_activity_title_completed)
    }

    // The amount is converted to the older money type first because the formatter works on that
    // representation.
    val amountModel = FixedText(moneyFormatter.format(details.amount.toMoneyV1()))
    // The strikethrough wraps the same formatted text, so voided or declined amounts read
    // identically and differ only in styling.
    val strikeThroughAmountModel = when {
      details.isVoidOrDeclined -> StrikethroughTextModel(amountModel)
      else -> amountModel
    }

    return UnifiedActivityDetailActivityScreen(
      title = FixedText(details.title),
      icon = details.image,
      amount = strikeThroughAmountModel,
      status = header,
      itemizedDetails = getItemizedDetails(details),
      pillDetail = details.pill,
      footerDetail = mapFooterDetail(details.footer, onClickUrl = onClickExternalLink),
      redirectAction = details.redirectAction,
      onBack = onBack,
      onSelectExpenseType = onSelectExpenseType,
      onClickTransaction = onClickTransaction,
      onClickRedirect = onClickRedirect,
      merchantImageHelper = merchantImageHelper
    )
  }

  private fun getItemizedDetails(details: UnifiedActivityV2Details): List<ItemizedDetail> {
    // Produces one row per entry and keeps their order; an empty details list gives no rows.
    // Because the `when` is used as a value without an `else`, a new entry type needs a branch
    // here before this compiles.
    return details.details.map { detailItem ->
      when (detailItem) {
        is UnifiedActivityV2DetailEntry.Expense -> ItemizedDetail.TransactionDetail(
          label = FixedText(detailItem.label),
          value = when (detailItem.type) {
            // The expense type is shown through a localized resource string, not the raw enum
            // name.
            ExpenseType.PERSONAL -> ResourceString(R.string.expense_type_personal)
            ExpenseType.BUSINESS -> ResourceString(R.string.expense_type_business)
          }
        )
        is UnifiedActivityV2DetailEntry.LineItem -> ItemizedDetail.DefaultDetail(
          label = FixedText(detailItem.label),
          value = FixedText(detailItem.value)
        )
        is UnifiedActivityV2DetailEntry.Timestamp -> ItemizedDetail.DefaultDetail(
          label = FixedText(detailItem.label),
          value = FixedText(
            when (detailItem.format) {
              TimestampFormat.TIME -> {
                // The locale is read from the provider on each conversion rather than once at
                // injection. The three branches differ only in which formatter renders the date.
                val time = ProtoTimes.asDate(detailItem.eventDate, locale.get())
                timeFormatter.format(time)
              }
              TimestampFormat.DATE -> {
                val date = ProtoTimes.asDate(detailItem.eventDate, locale.get())
                mediumDateFormatter.format(date)
              }
              TimestampFormat.DATE_AND_TIME -> {
                val date = ProtoTimes.asDate(detailItem.eventDate, locale.get())
                mediumDateTimeFormatter.format(date)
              }
            }
          )
        )
      }
    }
  }

  /**
   * Converts an optional embeddable footer into text model.
   */
  @VisibleForTesting
  internal fun mapFooterDetail(
    footerProto: BalanceReportItemDetail.Footer?,
    onClickUrl: (String) -> Unit
  ): TextModel<CharSequence>? {

    // A missing footer, or a footer with no text below, means the screen shows no footer at all.
    if (footerProto == null) return null

    val footerText = footerProto.footer ?: return null
    var transformedModel: PhraseModel =
      PhraseModel(FixedText(footerText))

    // Without link metadata the footer stays plain text; any token in it is left unreplaced.
    val meta = footerProto.footer_links
    if (meta != null) {
      // The phrase slot named by the link's token is filled with the clickable label. The link URL
      // is captured here, so a click calls onClickUrl with the URL present at mapping time.
      transformedModel = transformedModel.with(
        key = meta.token,
        value = ClickableTextModel(
          text = FixedText(meta.label),
          onClick = { onClickUrl(meta.url) },
          textColor = com.squareup.marketcolormigration.R.color.market_color_migration_emphasis,
        )
      )
    }

    return transformedModel
  }

  private val UnifiedActivityV2Details.isPending: Boolean
    get() = false
}
