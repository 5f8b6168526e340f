/*
 * Builds a padded header that shows a title and subtitle beside a toggle, and republishes the
 * toggle's checked changes as an observable. Callers read or set the title, subtitle and checked
 * state through properties that pass straight to the inflated child views, and they subscribe to
 * changes through toggleChecked().
 */
package com.squareup.invoices.settings.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.invoicesapp.settings.R
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.widgets.list.ToggleButtonRow
import io.reactivex.Observable

/**
 * Shows a header subtitle and title with a toggle.
 * This view consists of a SmartLineRow and a ToggleButtonRow.
 */
class IposNotificationSettingsHeaderView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

  /**
   * Declared above the init block so it already exists when the toggle listener is attached there.
   */
  private val toggleCheckedRelay = PublishRelay.create<Boolean>()
  private val lineRow: SmartLineRow
  private val toggle: ToggleButtonRow

  var toggleChecked: Boolean
    get() = toggle.isChecked
    set(value) {
      toggle.isChecked = value
    }

  var title: CharSequence
    get() = lineRow.titleText
    set(value) {
      lineRow.titleText = value
    }

  var subtitle: CharSequence
    get() = lineRow.subtitleText
    set(value) {
      lineRow.subtitleText = value
    }

  /**
   * Drops consecutive duplicates, so checked values true, true, false reach subscribers as true,
   * false.
   */
  fun toggleChecked(): Observable<Boolean> = toggleCheckedRelay.distinctUntilChanged()

  init {
    setBackgroundColor(resources.getColor(R.color.notification_settings_header_background))
    setPadding(
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter),
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium),
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter),
        resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gap_medium)
    )
    // The layout is inflated into this view itself, so the child lookups below work only after
    // this call.
    View.inflate(context, R.layout.line_row_with_toggle, this)
    lineRow = findViewById(R.id.line_row)
    toggle = findViewById(R.id.toggle)
    lineRow.setSubtitleVisible(true)
    toggle.setOnCheckedChangeListener { _, isEnabled -> toggleCheckedRelay.accept(isEnabled) }
  }
}
