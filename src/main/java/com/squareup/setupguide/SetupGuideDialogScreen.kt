/*
 * Describes a setup guide dialog as resource IDs plus callbacks that the dialog reads once when it
 * is built. Only onPrimary is required, and null optional callbacks leave those features off.
 */
package com.squareup.setupguide

import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Objects

abstract class SetupGuideDialogScreen :
  DisplayDataRendering<SetupGuideDialogScreen.SetupGuideDialogDisplayData>,
  LayerRendering {

  abstract class SetupGuideDialogDisplayData {
    abstract val icon: Int
    abstract val title: Int
    abstract val message: Int?
    abstract val primaryButtonText: Int
    open val secondaryButtonText: Int? = null

    /**
     * Equality compares the five resource fields rather than the class, so display data objects
     * from different subclasses are equal when every field matches; hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
      return when (other) {
        !is SetupGuideDialogDisplayData -> false
        else -> {
          other.icon == icon &&
              other.title == title &&
              other.message == message &&
              other.primaryButtonText == primaryButtonText &&
              other.secondaryButtonText == secondaryButtonText
        }
      }
    }

    override fun hashCode(): Int =
      Objects.hash(icon, title, message, primaryButtonText, secondaryButtonText)
  }

  abstract override val displayData: SetupGuideDialogDisplayData
  abstract val onPrimary: () -> Unit
  /**
   * Setting this requires a non-null secondaryButtonText in displayData.
   */
  open val onSecondary: (() -> Unit)? = null
  open val onCancel: (() -> Unit)? = null
}
