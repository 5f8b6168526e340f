/*
 * Parcelable sealed hierarchy telling the screen which warning to show: nothing, a modified
 * marker, or a dialog with a title and message.
 */
package com.squareup.mailorderv2.collect

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

sealed class WarningToDisplay : Parcelable {

  /**
   * Stateless objects, so parceling them carries no fields.
   */
  @Parcelize internal object None : WarningToDisplay()

  @Parcelize internal object Modified : WarningToDisplay()

  /**
   * Both dialog variants hold the same title and message, so callers tell them apart only by type,
   * Warning versus Uncorrectable.
   */
  internal sealed class DialogWarning : WarningToDisplay() {
    abstract val title: TextModel<CharSequence>
    abstract val message: TextModel<CharSequence>

    @Parcelize
    internal data class Warning(
      override val title: TextModel<CharSequence>,
      override val message: TextModel<CharSequence>
    ) : DialogWarning()

    @Parcelize
    internal data class Uncorrectable(
      override val title: TextModel<CharSequence>,
      override val message: TextModel<CharSequence>
    ) : DialogWarning()
  }
}
