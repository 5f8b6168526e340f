/*
 * An immutable message of a boolean, a list of CustomIssueField messages and three strings, none
 * of them nullable. Its ADAPTER is built by reflection from the @field:WireField annotations on
 * the constructor properties. There is no usable builder, so a changed copy means calling the
 * constructor again with named arguments. equals and hashCode cover every field plus the unknown
 * bytes.
 */
package com.squareup.protos.messagehub.service

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Whether a support conversation may start, with its issue fields, or why not. The project's own
 * message: its fields' tags are the project's. A text the server leaves out reads as empty.
 */
class AllowConversationResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val allow: Boolean = false,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.messagehub.service.CustomIssueField#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val custom_issue_fields: List<CustomIssueField> = emptyList(),
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val view_title: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val help_tip_title: String = "",
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val help_tip_subtitle: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AllowConversationResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin. Java callers that reach it get AssertionError, since the builder type is
   * Nothing.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * custom_issue_fields is compared element by element and in order, each element through
   * CustomIssueField.equals, so the same fields in another order make the responses unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is AllowConversationResponse && unknownFields() == other.unknownFields() &&
    allow == other.allow &&
    custom_issue_fields == other.custom_issue_fields &&
    view_title == other.view_title &&
    help_tip_title == other.help_tip_title &&
    help_tip_subtitle == other.help_tip_subtitle

  /**
   * Computed again on every call from a list of all fields and the unknown bytes; nothing is
   * cached.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), allow, custom_issue_fields, view_title, help_tip_title, help_tip_subtitle).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AllowConversationResponse> = ProtoAdapter.newMessageAdapter(AllowConversationResponse::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
