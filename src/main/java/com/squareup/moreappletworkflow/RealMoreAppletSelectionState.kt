/*
 * Holds one selected flag per activity scope, starting true, which others read as a Flow and
 * module code sets.
 */
package com.squareup.moreappletworkflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@SingleIn(ActivityScope::class)
@ContributesBinding(scope = ActivityScope::class)
class RealMoreAppletSelectionState @Inject constructor() : MoreAppletSelectionState {
  /**
   * StateFlow skips equal values, so collectors see only changes, starting with the current value.
   */
  private val isSelected = MutableStateFlow(true)
  override val selected: Flow<Boolean> = isSelected

  internal fun setSelected(selected: Boolean) {
    this.isSelected.value = selected
  }
}
