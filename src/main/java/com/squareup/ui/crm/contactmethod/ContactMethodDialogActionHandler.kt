/*
 * Carries out a ContactMethodDialogAction chosen in a toolbar dialog and is contributed to the
 * activity-scoped set of ToolbarDialogActionHandler bindings. handle dispatches on the action's
 * type. Call, email and SMS launch intents, and copy writes to the clipboard and shows a toast;
 * each of these returns GoBackPast. Message actions go through launchMessages, which logs
 * analytics, suspends while the messenger permission is sought, and on success moves Flow to a
 * conversation screen. Any action that is not one of these subtypes comes back as Unhandled.
 */
package com.squareup.ui.crm.contactmethod

import android.app.Application
import android.widget.Toast
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.common.toolbar.legacy.ToolbarDialogActionHandler
import com.squareup.common.toolbar.legacy.ToolbarDialogActionHandler.ActionHandlerResult
import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.messages.ui.common.clicks.CustomersMenuAction
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.ConversationUpButton
import com.squareup.messages.ui.conversation.legacy.ConversationBootstrapScreenFactory
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.permissions.PermissionAccessResult
import com.squareup.permissions.seekPermissionSuspend
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.CallAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.CopyAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.SendEmailAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.SendMessageAction
import com.squareup.ui.crm.contactmethod.ContactMethodDialogAction.SendSmsAction
import com.squareup.ui.crm.contactmethod.dialog.impl.R
import com.squareup.util.Clipboard
import com.squareup.util.ToastFactory
import flow.Flow
import javax.inject.Inject

@ContributesMultibinding(ActivityScope::class)
class ContactMethodDialogActionHandler @Inject constructor(
  private val application: Application,
  private val flow: Flow,
  private val messagesAnalytics: MessagesAnalytics,
  private val intents: ContactMethodDialogIntents,
  private val clipboard: Clipboard,
  private val toastFactory: ToastFactory,
  private val permissionEnforcer: EmployeePermissionEnforcer,
  private val conversationScreenFactory: ConversationBootstrapScreenFactory
) : ToolbarDialogActionHandler {

  /**
   * This is a suspend function only because the message branch waits for the permission result.
   * Every other branch returns without suspending.
   */
  override suspend fun handle(action: ToolbarDialogAction): ActionHandlerResult {
    return when (action) {
      is CallAction -> {
        intents.launchDialIntent(action.phoneNumber)
        ActionHandlerResult.GoBackPast
      }
      is CopyAction -> {
        clipboard.copyPlainText(application, text = action.text)
        toastFactory.showText(R.string.crm_toolbar_dialog_copy_action_toast, Toast.LENGTH_SHORT)
        ActionHandlerResult.GoBackPast
      }
      is SendEmailAction -> {
        intents.launchEmailIntent(action.emailAddress)
        ActionHandlerResult.GoBackPast
      }
      is SendSmsAction -> {
        intents.launchSmsIntent(action.phoneNumber)
        ActionHandlerResult.GoBackPast
      }
      is SendMessageAction -> {
        launchMessages(action)
      }
      else -> ActionHandlerResult.Unhandled
    }
  }

  private suspend fun launchMessages(action: SendMessageAction): ActionHandlerResult {
    // Analytics are logged before the permission check, so the click is recorded even when access
    // is denied. A medium other than SMS or EMAIL throws here, before any permission is sought.
    messagesAnalytics.clickCustomersMenuAction(
      from = MessagesReferralApplet.Customers,
      action = action.medium.analyticsAction,
      contactToken = action.customerToken
    )
    // Success returns Handled because flow.set has already changed the screen. Failure returns
    // GoBackPast, the same result the intent actions give.
    return when (permissionEnforcer.seekPermissionSuspend(setOf(Permission.ACCESS_MESSENGER))) {
      is PermissionAccessResult.Success -> {
        // Opens the bootstrap screen for a conversation with this customer, using a Close up
        // button and the medium from the action.
        flow.set(
          conversationScreenFactory.getBootstrapScreen(
            ConversationProps.ConversationWithCustomerToken(
              upButton = ConversationUpButton.Close,
              customerToken = action.customerToken,
              customerName = action.displayName,
              selectedMedium = action.medium
            )
          )
        )
        ActionHandlerResult.Handled
      }
      PermissionAccessResult.Failure -> {
        ActionHandlerResult.GoBackPast
      }
    }
  }
}

/**
 * Materialized analytics action from [Medium].
 */
val Medium.analyticsAction: CustomersMenuAction
  get() = when (this) {
    // Only SMS and EMAIL have a mapping. Any other Medium value reaches error() and throws
    // IllegalStateException naming the medium.
    Medium.SMS -> CustomersMenuAction.CustomersSMS
    Medium.EMAIL -> CustomersMenuAction.CustomersEmail
    else -> error("Unsupported medium: $this")
  }
