/*
 * Builds the toolbar dialog actions offered for a contact's phone number or email address. Each
 * list keeps a fixed order: the in-app message first, then copy, then the actions that hand off to
 * other apps. listOfNotNull drops any entry that is not offered. The message action is dropped
 * when native Messages is off, and each call, SMS or email action is dropped when
 * ContactMethodDialogIntents finds no app to handle it. The copy action is always kept.
 */
package com.squareup.ui.crm.contactmethod

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.NativeMessagesEnabledStatus
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.CallAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.CopyAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.SendEmailAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.SendMessageAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.SendSmsAction
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealContactMethodDialogActions @Inject constructor(
  private val intents: ContactMethodDialogIntents,
  private val nativeMessagesEnabledStatus: NativeMessagesEnabledStatus
) : ContactMethodDialogActions {

  override fun getActionsForPhoneNumber(
    contact: Contact,
    phoneNumber: String
  ): List<ToolbarDialogAction> {
    // For example, with Messages off, a dialer installed and no SMS app, the result is [Copy,
    // Call].
    return listOfNotNull(
        toSendMessageAction(contact, Medium.SMS),
        CopyAction(phoneNumber),
        createCallAction(phoneNumber),
        createSendSmsAction(phoneNumber)
    )
  }

  override fun getActionsForEmailAddress(
    contact: Contact,
    emailAddress: String
  ): List<ToolbarDialogAction> {
    return listOfNotNull(
        toSendMessageAction(contact, Medium.EMAIL),
        CopyAction(emailAddress),
        createSendEmailAction(emailAddress)
    )
  }

  private fun toSendMessageAction(contact: Contact, medium: Medium): SendMessageAction? {
    // Only offered when native Messages is enabled.
    return if (nativeMessagesEnabledStatus.isNativeMessagesEnabled) {
      // Both contact_token and display_name are force-unwrapped, so the contact must carry both
      // whenever Messages is enabled, or this throws.
      SendMessageAction(
          contact.contact_token!!,
          contact.display_name!!,
          medium
      )
    } else {
      null
    }
  }

  /**
   * Returns null when no app resolves the dial intent, which removes the call entry from the list.
   */
  private fun createCallAction(phoneNumber: String) =
    if (intents.isDialIntentAvailable(phoneNumber)) CallAction(phoneNumber) else null

  private fun createSendSmsAction(phoneNumber: String) =
    if (intents.isSmsIntentAvailable(phoneNumber)) SendSmsAction(phoneNumber) else null

  private fun createSendEmailAction(emailAddress: String) =
    if (intents.isEmailIntentAvailable(emailAddress)) SendEmailAction(emailAddress) else null
}
