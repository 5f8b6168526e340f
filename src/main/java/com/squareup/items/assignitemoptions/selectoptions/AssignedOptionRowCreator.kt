/*
 * Builds the cycler view for an assigned option row: a NohoRow whose leading menu icon works as
 * the drag handle and whose disclosure accessory is set once, at creation. The bind step runs each
 * time a row is shown, filling the label and description from the row data and wiring a debounced
 * tap to row.onTapped.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.dragHandle
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AssignedOptionRow
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoRow
import com.squareup.noho.singleLineDescription
import com.squareup.noho.singleLineLabel
import com.squareup.noho.R as nohoR
import com.squareup.vectoricons.R as vectorR

internal object AssignedOptionRowCreator :
  ((
    StandardRowSpec.Creator<SelectOptionsRow, AssignedOptionRow, NohoRow>,
    Context
  ) -> Unit) {
  override fun invoke(
    creator: StandardRowSpec.Creator<SelectOptionsRow, AssignedOptionRow, NohoRow>,
    context: Context
  ) {
    creator.view = NohoRow(context).apply {
      icon = NohoRow.Icon.SimpleIcon(vectorR.drawable.icon_menu_3)
      // The icon's own view is registered with dragHandle, so a drag starts from that icon and not
      // from the whole row.
      val handle = findViewById<View>(nohoR.id.simpleIcon)
      creator.dragHandle(handle)
    }
    creator.view.run {
      accessory = AccessoryType.DISCLOSURE
    }
    creator.bind { _, row ->
      creator.view.run {
        label = row.name
        description = row.description
        // Each bind installs a new listener, so a recycled view calls only the current row's
        // onTapped, and rapid repeated taps are debounced.
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            row.onTapped.invoke()
          }
        })
        singleLineLabel(TextUtils.TruncateAt.END)
        singleLineDescription(TextUtils.TruncateAt.END)
      }
    }
  }
}
