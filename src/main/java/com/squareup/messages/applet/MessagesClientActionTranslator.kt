/*
 * Turns a view-messenger-message client action into a deep link into a Messages conversation.
 * translate first checks that either the dashboard launcher or native messages is enabled. It then
 * parses the action's JSON transcript id into a compound id and renders that as a square-register
 * URI. If any of these steps fails, the result is Unhandled.
 */
package com.squareup.messages.applet

import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.clientactiontranslation.ClientActionTranslatorResponse
import com.squareup.dagger.ActivityScope
import com.squareup.gson.SimpleGson
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherVisibility
import com.squareup.protos.client.ClientAction
import javax.inject.Inject

/**
 * Translates a [ClientAction.view_messenger_message] for: Messages and Native Messages
 */
@ContributesMultibinding(ActivityScope::class)
class MessagesClientActionTranslator @Inject constructor(
  @SimpleGson private val gson: Gson,
  private val dashboardMessagesVisibility: MessagesDashboardLauncherVisibility,
  private val nativeMessagesEnabledStatus: NativeMessagesEnabledStatus
) : ClientActionTranslator {

  /**
   * Host, path and parameter names used by toUri and getQueryString to build the deep link.
   */
  companion object {
    const val HOST_MESSAGES = "messages"

    const val PATH_CONVERSATION = "conversation"

    const val PARAM_TRANSCRIPT_ID = "transcriptId"
    const val PARAM_CUSTOMER_TOKEN = "customerToken"
  }

  /**
   * Checks the status of the Messages Applet and Native Messages
   *
   * Messages and Native Messages both need certain settings to be enabled before the
   * [ClientAction.view_messenger_message] can be handled.
   */
  private val isDashboardOrNativeMessagesEnabled: Boolean
    get() = dashboardMessagesVisibility.enabled() ||
      nativeMessagesEnabledStatus.isNativeMessagesEnabled

  /**
   * Gson fills these fields by matching their names to the JSON keys, so renaming them stops
   * parsing from filling them.
   */
  private data class CompoundTranscriptId(
    val transcript_id: String?,
    val customer_token: String?
  )

  override fun translate(clientAction: ClientAction): ClientActionTranslatorResponse {
    return if (!isDashboardOrNativeMessagesEnabled) {
      ClientActionTranslatorResponse.Unhandled
    } else {
      // Null when the action carries no transcript id or Gson yields nothing; a JSON parse
      // exception is not caught here.
      val compoundTranscriptId = parseCompoundTranscriptId(clientAction)
      (compoundTranscriptId?.let {
        ClientActionTranslatorResponse.Handled(
            url = it.toUri()
        )
      }) ?: ClientActionTranslatorResponse.Unhandled
    }
  }

  private fun parseCompoundTranscriptId(clientAction: ClientAction): CompoundTranscriptId? =
    clientAction.view_messenger_message?.transcript_id?.let { transcriptIdJson ->
      gson.fromJson(transcriptIdJson, CompoundTranscriptId::class.java)
    }

  private fun CompoundTranscriptId.toUri() =
    "square-register://$HOST_MESSAGES/$PATH_CONVERSATION?${getQueryString()}"

  /**
   * Null fields are skipped, so if both are null the URI ends in a bare '?'.
   */
  private fun CompoundTranscriptId.getQueryString(): String {
    val queryStringBuilder = StringBuilder()
    transcript_id?.let { queryStringBuilder.appendQueryParam(PARAM_TRANSCRIPT_ID, it) }
    customer_token?.let { queryStringBuilder.appendQueryParam(PARAM_CUSTOMER_TOKEN, it) }
    return queryStringBuilder.toString()
  }

  private fun StringBuilder.appendQueryParam(name: String, value: Any) {
    // The '&' separator goes only before the second and later parameters, so a lone customer token
    // yields customerToken=c1.
    if (this.isNotEmpty()) append('&')
    append("$name=$value")
  }
}
