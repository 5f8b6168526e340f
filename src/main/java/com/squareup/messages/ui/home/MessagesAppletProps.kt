/*
 * Parcelable launch options for the messages applet; because every field has a default, a
 * no-argument instance renders inline, with no drawer button, no permission check and nothing
 * preselected.
 */
package com.squareup.messages.ui.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagesAppletProps(
  val renderAsSheet: Boolean = false,
  val showDrawerButton: Boolean = false,
  val checkPermissions: Boolean = false,
  val initialSelection: InitialSelection = InitialSelection.NoSelection
) : Parcelable {
  sealed class InitialSelection: Parcelable {
    @Parcelize data class TranscriptSelection(val id: Long) : InitialSelection()
    @Parcelize data class CustomerSelection(val token: String) : InitialSelection()
    @Parcelize object NoSelection: InitialSelection()
  }
}
