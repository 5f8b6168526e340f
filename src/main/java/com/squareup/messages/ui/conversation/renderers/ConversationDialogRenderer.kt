/*
 * Turns the conversation workflow's current state into an optional screen for the dialog layer. A
 * screen is produced only when the state is ShowingUtterances and its dialog state is something
 * other than NoDialog; in every other case the result is null. The message-actions and overflow
 * dialogs run the toolbar dialog workflow as a child and take its dialog layer. The
 * consent-confirmation and error dialogs are built directly and wrapped as legacy screens.
 * Dismissals, confirmations and toolbar outputs are routed back to the parent through action
 * factory handlers bound to the same render context.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.common.toolbar.dialog.ToolbarDialogProps
import com.squareup.common.toolbar.dialog.ToolbarDialogWorkflow
import com.squareup.common.toolbar.dialog.model.ToolbarDialogMode
import com.squareup.container.PosLayering
import com.squareup.messages.ui.common.views.MessagesConfirmingActionDialogRendering
import com.squareup.messages.ui.common.views.MessagesErrorDialogRendering
import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.conversation.ConversationOutput
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.customerPhoneNumber
import com.squareup.messages.ui.conversation.toolbar.MessageInputBarAction
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.BaseRenderContext
import javax.inject.Inject

/**
 * Holds only injected collaborators and keeps no state between render passes, so it is meant to be
 * called from the parent workflow's render with that pass's context.
 */
class ConversationDialogRenderer @Inject constructor(
  private val toolbarDialogWorkflow: ToolbarDialogWorkflow,
  private val actionFactory: ConversationActionFactory,
  private val device: Device
) {

  /**
   * The when is an expression with no else branch, so it must cover every dialog state, and any
   * new dialog state needs a branch here. A non-ShowingUtterances state short-circuits through the
   * safe cast to null.
   */
  fun renderDialogLayer(
    renderState: ConversationState,
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): Screen<*, *>? = (renderState as? ConversationState.ShowingUtterances)?.let { state ->
    when (val dialogState = state.dialogState) {
      is ConversationDialogState.NoDialog -> null

      // Matched by equality rather than by type. Tablets get a Card and all other screen sizes get
      // a BottomSheet, and the only action offered is the coupon action.
      ConversationDialogState.MessageActions -> {
        renderToolbarDialog(
          props = ToolbarDialogProps(
            mode = if (device.currentScreenSize.isTablet)
              ToolbarDialogMode.Card
            else
              ToolbarDialogMode.BottomSheet,
            actions = listOf(
              MessageInputBarAction.CouponInputBarAction
            )
          ),
          context = context
        )
      }

      is ConversationDialogState.ConfirmSMSConsent -> {
        // The description names the customer's phone number only when customerPhoneNumber is
        // non-null and otherwise falls back to the generic text. Confirming calls
        // handleSendMessage, so the message is sent only after consent is confirmed.
        MessagesConfirmingActionDialogRendering(
          title = ResourceString(R.string.confirm_sms_consent_dialog_title),
          description = state.customerPhoneNumber?.let { phoneNumber ->
            PhraseModel(R.string.confirm_sms_consent_dialog_description_with_phone_number).with(
              "phone_number", phoneNumber
            )
          } ?: ResourceString(R.string.confirm_sms_consent_dialog_description),
          onDismissed = actionFactory.handleDialogDismissed(context),
          action = ResourceString(R.string.confirm_sms_consent_dialog_confirm_button),
          onActionConfirmed = actionFactory.handleSendMessage(context)
        ).asLegacyScreen()
      }

      is ConversationDialogState.ConfirmRequestSMSMarketingConsent ->
        MessagesConfirmingActionDialogRendering(
          title = ResourceString(R.string.request_marketing_consent_dialog_title),
          description = ResourceString(R.string.request_marketing_consent_dialog_description),
          descriptionAction = MessagesConfirmingActionDialogRendering.DescriptionAction(
            text = ResourceString(R.string.request_marketing_consent_dialog_description_action),
            onClick = actionFactory.handleLearnMoreAboutRequestingMarketingConsent(context)
          ),
          onDismissed = actionFactory.handleDialogDismissed(context),
          action = ResourceString(R.string.request_marketing_consent_dialog_request_button),
          onActionConfirmed = actionFactory.handleRequestForSMSMarketingConsentConfirmed(context)
        ).asLegacyScreen()

      is ConversationDialogState.Overflow -> {
        // The popover is positioned at the anchor carried in the Overflow state, and its actions
        // come from the state's overflowActions rather than from a fixed list.
        renderToolbarDialog(
          props = ToolbarDialogProps(
            mode = ToolbarDialogMode.Popover(dialogState.anchor),
            actions = state.overflowActions
          ),
          context = context
        )
      }

      is ConversationDialogState.SendMessageBlockedBySellerError ->
        MessagesErrorDialogRendering(
          title = ResourceString(R.string.send_message_blocked_by_seller_dialog_title),
          description = ResourceString(R.string.send_message_blocked_by_seller_dialog_description),
          onDismissed = actionFactory.handleDialogDismissed(context)
        ).asLegacyScreen()

      is ConversationDialogState.SendMessageRateLimitedError ->
        MessagesErrorDialogRendering(
          title = ResourceString(R.string.send_message_rate_limited_dialog_title),
          description = ResourceString(R.string.send_message_rate_limited_dialog_description),
          onDismissed = actionFactory.handleDialogDismissed(context)
        ).asLegacyScreen()
    }
  }

  /**
   * Renders the toolbar dialog workflow as a child on each pass and sends its outputs to
   * handleToolbarDialogOutput. Only the DIALOG entry of the child's layered result is kept, and
   * that lookup may yield null.
   */
  private fun renderToolbarDialog(
    props: ToolbarDialogProps,
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>
  ): Screen<*, *>? = context.renderChild(
    child = toolbarDialogWorkflow,
    props = props,
    handler = actionFactory::handleToolbarDialogOutput,
  )[PosLayering.DIALOG]
}
