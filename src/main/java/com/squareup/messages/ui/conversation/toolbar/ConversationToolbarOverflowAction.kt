/*
 * Models the entries of the conversation toolbar's overflow menu as parcelable dialog actions, so
 * a chosen entry can be saved and restored with UI state. The base class makes each entry enabled
 * and secondary-styled; one entry marks a transcript unread, the other switches sending to another
 * medium.
 */
package com.squareup.messages.ui.conversation.toolbar

import android.os.Parcelable
import com.squareup.common.toolbar.dialog.model.ActionStyle
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class ConversationToolbarOverflowAction : ToolbarDialogAction, Parcelable {
  override val isEnabled = true
  override val style: ActionStyle = ActionStyle.SECONDARY_ACTION

  /**
   * @param transcriptId is set to target transcript of toolbar
   */
  @Parcelize data class MarkAsUnread(val transcriptId: Long) : ConversationToolbarOverflowAction() {
    /**
     * The label comes from a fixed string resource, so it is left out of the parcel and rebuilt on
     * restore; only transcriptId is written.
     */
    @IgnoredOnParcel
    override val name: TextModel<CharSequence> = ResourceString(R.string.mark_as_unread_overflow_action)
  }

  /**
   * Unlike MarkAsUnread, the label is supplied by the caller and parcelled together with the
   * medium.
   */
  @Parcelize data class SendViaMedium(
    override val name: TextModel<CharSequence>,
    val medium: Medium
  ) : ConversationToolbarOverflowAction()
}
