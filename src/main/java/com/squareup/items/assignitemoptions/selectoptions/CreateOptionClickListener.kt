/*
 * Click listener whose doClick, called by the DebouncedOnClickListener base class, runs the
 * create-option row's onClick callback.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateOptionButtonRow

internal class CreateOptionClickListener(
  private val row: CreateOptionButtonRow
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    row.onClick.invoke()
  }
}
