/*
 * Identifies the conversation to open by customer token (with an optional name and medium), by
 * transcript id, or by summary. Each variant shares an up button and two flags, which default to
 * push notifications on and mark-as-unread off, and each is Parcelable.
 */
package com.squareup.messages.ui.conversation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.messages.model.ConversationSummary
import com.squareup.protos.messenger.v2.Medium
import kotlinx.parcelize.Parcelize

sealed class ConversationProps : Parcelable {

  abstract val upButton: ConversationUpButton
  abstract val showPushNotifications: Boolean
  abstract val isMarkAsUnreadEnabled: Boolean

  /**
   * Parcelize generates the Parcel code from the constructor properties. Because customerToken
   * follows parameters with defaults, callers that skip those defaults must pass it by name.
   */
  @Parcelize
  data class ConversationWithCustomerToken(
    override val upButton: ConversationUpButton,
    override val showPushNotifications: Boolean = true,
    override val isMarkAsUnreadEnabled: Boolean = false,
    val customerToken: String,
    val customerName: String? = null,
    val selectedMedium: Medium? = null
  ) : ConversationProps(), Parcelable

  @Parcelize
  data class ConversationWithTranscriptId(
    override val upButton: ConversationUpButton,
    override val showPushNotifications: Boolean = true,
    override val isMarkAsUnreadEnabled: Boolean = false,
    val transcriptId: Long
  ) : ConversationProps(), Parcelable

  @Parcelize
  data class ConversationWithSummary(
    override val upButton: ConversationUpButton,
    override val showPushNotifications: Boolean = true,
    override val isMarkAsUnreadEnabled: Boolean = false,
    val summary: ConversationSummary
  ) : ConversationProps(), Parcelable
}
