/*
 * Models the three states of an invoice detail screen: loading, error and loaded. Each state
 * carries a back handler.
 */
package com.squareup.invoices.detail

import com.squareup.features.invoices.widgets.SectionData
import com.squareup.invoices.DisplayDetails

sealed class ScreenData {
  abstract val onBack: () -> Unit

  data class Loading(
    override val onBack: () -> Unit
  ) : ScreenData()

  data class Error(
    override val onBack: () -> Unit
  ) : ScreenData()

  /**
   * Only the loaded state carries invoice details, the read-only and edit-button flags, the
   * sections and the event callbacks.
   */
  data class Loaded(
    val displayDetails: DisplayDetails,
    val readOnly: Boolean,
    val editButtonEnabled: Boolean,
    val sectionData: List<SectionData>,
    override val onBack: () -> Unit,
    val events: Screen.Events
  ) : ScreenData()
}
