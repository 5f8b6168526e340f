package com.squareup.items.editoption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Workflow state while an option is being saved.
 */
sealed class SaveOptionState : Parcelable {

  /**
   * These objects hold no fields, so parcelling stores only which state applies.
   */
  @Parcelize
  object Saving : SaveOptionState()

  @Parcelize
  object Failed : SaveOptionState()
}
