/*
 * Click listener whose doClick, called by the DebouncedOnClickListener base class, runs the bound
 * create-from-search row's onTapped callback.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateFromSearchButtonRow

internal class CreateFromSearchClickListener(
  private val row: CreateFromSearchButtonRow
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    row.onTapped.invoke()
  }
}
