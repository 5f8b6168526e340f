/*
 * Rows the picker screen lists. RealListPickerWorkflow numbers them from zero in each rendering
 * and adds a SectionHeader only before a titled section. It uses ListHeader rows for an Empty
 * model's text and a single NoItems row when nothing matches the search.
 */
package com.squareup.listpicker

import com.squareup.ui.model.resources.TextModel

/** One row of the picker's list; [id] is unique among the rows of a rendering. */
sealed class ListPickerRowViewModel {
  abstract val id: Long

  data class SectionHeader(
    override val id: Long,
    val section: ListPickerViewModelSection,
    val onIconClicked: () -> Unit = {}
  ) : ListPickerRowViewModel()

  data class ListHeader(
    override val id: Long,
    val header: TextModel<CharSequence>
  ) : ListPickerRowViewModel()

  data class Checkable(
    override val id: Long,
    val label: TextModel<CharSequence>,
    val isChecked: Boolean,
    val onClick: () -> Unit
  ) : ListPickerRowViewModel()

  data class Selectable(
    override val id: Long,
    val label: TextModel<CharSequence>,
    val onClick: () -> Unit
  ) : ListPickerRowViewModel()

  data class NoItems(
    override val id: Long,
    val label: TextModel<CharSequence>
  ) : ListPickerRowViewModel()
}
