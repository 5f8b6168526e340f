package com.squareup.balance.savings.list

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.balance.savings.data.SavingsAccount
import com.squareup.ui.model.resources.TextModel

/**
 * Models the UI for a list that consists of multiple section headers and rows.
 */
sealed class UiSavings {
  /**
   * Signals that this is an upsell item.
   */
  object Upsell : UiSavings()

  /**
   * Signals that this is a section header for savings folders.
   */
  object FolderHeader : UiSavings()

  /**
   * Header with a button to view the dashboard for [accounts].
   */
  data class Header(
    @StringRes val dashboardButtonText: Int,
    val accounts: List<SavingsAccount>,
    val logString: String
  ) : UiSavings()

  /**
   * A row for a single savings folder.
   *
   * @property folderName Name of the savings folder.
   * @property metaText An optional secondary line.
   * @property formattedBalance Formatted balance to be displayed.
   */
  data class SavingsRow(
    val folderName: CharSequence,
    val metaText: TextModel<CharSequence>?,
    val formattedBalance: CharSequence,
    @DrawableRes val iconResId: Int,
    @DrawableRes val iconBackgroundResId: Int,
    @ColorRes val iconColorResId: Int,
  ) : UiSavings()
}
