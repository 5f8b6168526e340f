/*
 * Turns a list of savings accounts into the rows and strings for the savings screen. mapRows puts
 * a header first, and its button text and analytics name depend on whether the list is empty.
 * After the header comes either a folder header with one row per account, in input order, or a
 * single upsell. Each row gets its balance text from the injected money formatter. Its icon,
 * background, colour and meta text come from the account type and withholding state, and an
 * auto-saving percentage is formatted by the percentage formatter. mapFooterResId makes the same
 * empty or non-empty choice for the legal footer.
 */
package com.squareup.balance.savings.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.squareup.balance.savings.data.SavingsAccountType.Custom
import com.squareup.balance.savings.data.SavingsAccountType.General
import com.squareup.balance.savings.data.SavingsAccountType.RainyDay
import com.squareup.balance.savings.data.SavingsAccountType.SalesTax
import com.squareup.balance.savings.data.SavingsWithholdingState.AutoSaving
import com.squareup.balance.savings.data.SavingsWithholdingState.None
import com.squareup.balance.savings.data.SavingsWithholdingState.TargetReached
import com.squareup.balance.savings.impl.R
import com.squareup.balance.savings.list.UiSavings
import com.squareup.protos.common.Money
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Percentage
import javax.inject.Inject
import okhttp3.internal.toImmutableList

/**
 * Maps [SavingsAccount]s to [UiSavings] view models for the savings screen.
 */
internal class SavingsViewModelMapper @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  @ForPercentage
  private val percentageFormatter: Formatter<Percentage>
) {

  /**
   * Builds the savings screen rows: a header, followed by the account rows or an upsell when there
   * are no accounts.
   */
  fun mapRows(savingsAccounts: List<SavingsAccount>): List<UiSavings> {
    // The header is built from the whole list and also keeps that list as its accounts.
    val header = toHeader(savingsAccounts)
    val rows = savingsAccounts.map { it.toSavingsRow() }
    // Typed as UiSavings so the header, folder header, upsell and account rows share one list. For
    // example, two accounts give Header, FolderHeader, row, row, while an empty list gives Header,
    // Upsell.
    val uiRows = mutableListOf<UiSavings>(header)
    if (rows.isNotEmpty()) {
      uiRows.add(UiSavings.FolderHeader)
      uiRows.addAll(rows)
    } else {
      uiRows.add(UiSavings.Upsell)
    }
    // Wrapped by toImmutableList before it is returned, so callers are not meant to add or remove
    // rows.
    return uiRows.toImmutableList()
  }

  /**
   * Mirrors the header's choice: an empty list picks the no-accounts footer, and any account picks
   * the with-accounts footer.
   */
  fun mapFooterResId(savingsAccounts: List<SavingsAccount>) =
    if (savingsAccounts.isEmpty()) {
      R.string.savings_legal_footer_no_accounts
    } else {
      R.string.savings_legal_footer_with_accounts
    }

  private fun toHeader(
    savingsAccounts: List<SavingsAccount>
  ): UiSavings.Header {

    // The pair is destructured so the label and its analytics screen name are always chosen
    // together from the same emptiness check.
    val (stringId, analyticsScreenName) = if (savingsAccounts.isEmpty()) {
      R.string.savings_start_saving to "Balance: Savings Explainer Start Saving"
    } else {
      R.string.savings_view_dashboard to "Balance: Savings Overview View Dashboard"
    }
    return UiSavings.Header(
      dashboardButtonText = stringId,
      accounts = savingsAccounts,
      logString = analyticsScreenName
    )
  }

  /**
   * Declared as an extension inside the mapper so it can reach the private formatters and the icon
   * and colour helpers below.
   */
  internal fun SavingsAccount.toSavingsRow(): UiSavings.SavingsRow {
    return UiSavings.SavingsRow(
      folderName = name,
      formattedBalance = localizedAmount(this),
      metaText = getAccountMetaText(),
      iconResId = getIcon(),
      iconBackgroundResId = getIconBackgroundRes(),
      iconColorResId = getIconColorRes()
    )
  }

  private fun localizedAmount(account: SavingsAccount): CharSequence {
    return moneyFormatter.format(account.balance)
  }

  @DrawableRes private fun SavingsAccount.getIcon(): Int {
    // Used as an expression with no else branch, so every account type must map to a drawable for
    // this to compile.
    return when (accountType) {
      General -> R.drawable.ic_savings_general
      Custom -> R.drawable.ic_savings_custom
      RainyDay -> R.drawable.ic_savings_rainy_day
      SalesTax -> R.drawable.ic_savings_sales_tax
    }
  }

  /**
   * None and AutoSaving share the default colour. Only TargetReached gets its own colour, which
   * matches the filled background chosen below.
   */
  @ColorRes private fun SavingsAccount.getIconColorRes(): Int = with(savingsWithholdingState) {
    when (this) {
      None -> R.color.savings_icon_default
      is AutoSaving -> R.color.savings_icon_default
      TargetReached -> R.color.savings_icon_target_reached
    }
  }

  @DrawableRes private fun SavingsAccount.getIconBackgroundRes(): Int {
    // A filled background marks only the target-reached state, and every other state gets the
    // plain background.
    return if (savingsWithholdingState == TargetReached) {
      R.drawable.account_icon_background_filled
    } else {
      R.drawable.account_icon_background
    }
  }

  private fun SavingsAccount.getAccountMetaText(): TextModel<CharSequence>? {
    // None gives null, so the row has no meta text. AutoSaving fills the withholding_bps
    // placeholder with the formatted percentage, and TargetReached uses a fixed string.
    return when (val hasWithholdingState = savingsWithholdingState) {
      None -> null
      is AutoSaving -> PhraseModel(R.string.savings_withholding_config_description)
          .with("withholding_bps", hasWithholdingState.toDisplayPercentage())
      TargetReached -> ResourceString(R.string.savings_withholding_config_target_reached)
    }
  }

  private fun AutoSaving.toDisplayPercentage(): String {
    return percentageFormatter.format(percentage)
        .toString()
  }
}
