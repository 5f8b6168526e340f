/*
 * Handles a tap on an add-choice row: the debounced listener's doClick calls the row's onAddChoice
 * callback, then hides the soft keyboard through the runner's top-level view.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import android.view.View

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.util.Views

class AddChoiceClickListener(
  private val item: ConfigureProfileFieldScreenRow.AddChoiceRow,
  private val runner: ConfigureProfileFieldLayoutRunner
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    item.onAddChoice()
    Views.hideSoftKeyboard(runner.toplevelView)
  }
}
