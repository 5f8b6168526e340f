/*
 * A closed set of actions shown in a contact-method toolbar dialog. Each subtype carries the data
 * its handler needs (an email address, phone number, text, or conversation details). Each also
 * supplies the label, style and enabled flag that ToolbarDialogAction requires. All five subtypes
 * use the secondary style and are always enabled. Because they are data classes, two actions with
 * equal payloads compare equal.
 */
package com.squareup.ui.crm.contactmethod

import com.squareup.common.toolbar.dialog.model.ActionStyle
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.crm.contactmethod.dialog.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

sealed class ContactMethodDialogAction : ToolbarDialogAction {
  /**
   * Sends an email.
   */
  data class SendEmailAction(val emailAddress: String) : ContactMethodDialogAction() {
    /**
     * The label is kept as a string resource id wrapped in a TextModel, not as a resolved string,
     * so no Context is needed to build the action.
     */
    override val name: TextModel<CharSequence> = ResourceString(R.string.crm_toolbar_dialog_email_action)
    override val style = ActionStyle.SECONDARY_ACTION
    override val isEnabled = true
  }

  /**
   * Sends an SMS message.
   */
  data class SendSmsAction(val phoneNumber: String) : ContactMethodDialogAction() {
    override val name: TextModel<CharSequence> = ResourceString(R.string.crm_toolbar_dialog_sms_action)
    override val style = ActionStyle.SECONDARY_ACTION
    override val isEnabled = true
  }

  /**
   * Starts a voice call.
   */
  data class CallAction(val phoneNumber: String) : ContactMethodDialogAction() {
    override val name: TextModel<CharSequence> = ResourceString(R.string.crm_toolbar_dialog_call_action)
    override val style = ActionStyle.SECONDARY_ACTION
    override val isEnabled = true
  }

  /**
   * Copies text to the clipboard.
   */
  data class CopyAction(val text: String) : ContactMethodDialogAction() {
    override val name: TextModel<CharSequence> = ResourceString(R.string.crm_toolbar_dialog_copy_action)
    override val style = ActionStyle.SECONDARY_ACTION
    override val isEnabled = true
  }

  /**
   * Start a messages conversation.
   */
  data class SendMessageAction(
    val customerToken: String,
    val displayName: String,
    val medium: Medium
  ) : ContactMethodDialogAction() {
    /**
     * The handler's Medium.analyticsAction maps only SMS and EMAIL. An action built with any other
     * medium throws when it is handled.
     */
    override val name: TextModel<CharSequence> = ResourceString(R.string.crm_toolbar_dialog_message_action)
    override val style = ActionStyle.SECONDARY_ACTION
    override val isEnabled = true
  }
}
