/*
 * Models actions offered from the message input bar as parcelable dialog actions, enabled and
 * secondary-styled by default; the coupon action is a parcelable singleton.
 */
package com.squareup.messages.ui.conversation.toolbar

import android.os.Parcelable
import com.squareup.common.toolbar.dialog.model.ActionStyle
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

sealed class MessageInputBarAction : ToolbarDialogAction, Parcelable {

  override val isEnabled = true
  override val style = ActionStyle.SECONDARY_ACTION

  @Parcelize object CouponInputBarAction : MessageInputBarAction() {
    /**
     * A getter rather than a stored value, so a fresh resource model is built on each read and
     * nothing is kept in the object.
     */
    override val name: TextModel<CharSequence>
      get() = ResourceString(R.string.message_input_bar_coupon_title)
  }
}
