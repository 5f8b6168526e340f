package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.messenger.v2.GetConversationsRequest
import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.model.resources.TextModel

/**
 * Summary of a conversation.
 *
 * @param id id of the summary.
 * @param type type of the conversation.
 * @param customerInitials Customer's initials.
 * @param customerAvatarImageUrl optional URL of the avatar image.
 * @param displayName Customer's display name to show in UI.
 * @param emptyConversationDisplayName display name used for an empty conversation.
 * @param transcriptIds set of transcript ids included in the conversation.
 * @param previewModel optional preview model of the conversation.
 * @param bucket optional bucket the conversation belongs to.
 */
data class ConversationSummary(
  val id: String,
  val type: ConversationType,
  val customerInitials: TextModel<CharSequence>,
  val customerAvatarImageUrl: String? = null,
  val displayName: TextModel<CharSequence>,
  val emptyConversationDisplayName: TextModel<CharSequence>,
  val transcriptIds: Set<Long>,
  val previewModel: PreviewModel? = null,
  val bucket: GetConversationsRequest.Bucket? = null
) : Parcelable {

  /**
   * Preview of a transcript, shown in the conversation list.
   *
   * @param transcriptId id of the transcript for which this preview is for.
   * @param text optional text to render in UI.
   */
  data class PreviewModel(
    val transcriptId: Long,
    val text: TextModel<CharSequence>? = null,
    val createdAt: Long,
    val isRead: Boolean = false,
    val medium: Medium? = null
  ) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format. createFromParcel must read the same fields in the same
     * order, or every later value is misread.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeLong(transcriptId)
      parcel.writeParcelable(text, flags)
      parcel.writeLong(createdAt)
      parcel.writeInt(if (isRead) 1 else 0)
      // Medium is written as a flag (1 or 0) and then the enum name. The reader calls valueOf on
      // that name, which throws if it matches no constant.
      medium?.let {
        parcel.writeInt(1)
        parcel.writeString(it.name)
      } ?: run {
        parcel.writeInt(0)
      }
    }

    companion object CREATOR : Parcelable.Creator<PreviewModel> {
      override fun createFromParcel(parcel: Parcel): PreviewModel {
        // Arguments are read in exactly the order writeToParcel wrote them.
        return PreviewModel(
          parcel.readLong(),
          parcel.readParcelable<TextModel<CharSequence>>(PreviewModel::class.java.classLoader),
          parcel.readLong(),
          parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else Medium.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<PreviewModel?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(id)
    parcel.writeParcelable(type, flags)
    parcel.writeParcelable(customerInitials, flags)
    parcel.writeString(customerAvatarImageUrl)
    parcel.writeParcelable(displayName, flags)
    parcel.writeParcelable(emptyConversationDisplayName, flags)
    // Ids are written as a count and then each long, so {3, 7} becomes 2, 3, 7.
    parcel.writeInt(transcriptIds.size)
    transcriptIds.forEach { parcel.writeLong(it) }
    // The preview is written inline after a 1 flag, not through writeParcelable. The reader must
    // therefore call PreviewModel.CREATOR directly after that flag.
    previewModel?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, flags)
    } ?: run {
      parcel.writeInt(0)
    }

    bucket?.let {
      parcel.writeInt(1)
      parcel.writeString(it.name)
    } ?: run {
      parcel.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<ConversationSummary> {
    override fun createFromParcel(parcel: Parcel): ConversationSummary {
      val id = parcel.readString()
      val type = parcel.readParcelable<ConversationType>(ConversationSummary::class.java.classLoader)
      // These fields are non-null, so a null read here throws NullPointerException.
      val customerInitials = parcel.readParcelable<TextModel<CharSequence>>(ConversationSummary::class.java.classLoader)!!
      val customerAvatarImageUrl = parcel.readString()
      val displayName = parcel.readParcelable<TextModel<CharSequence>>(ConversationSummary::class.java.classLoader)!!
      val emptyConversationDisplayName = parcel.readParcelable<TextModel<CharSequence>>(ConversationSummary::class.java.classLoader)!!

      val size = parcel.readInt()
      val transcriptIds = mutableSetOf<Long>()
      repeat(size) {
        transcriptIds.add(parcel.readLong())
      }

      // A 0 flag means the value was absent and nothing else was written for it.
      val previewModel = if (parcel.readInt() == 0) null else PreviewModel.CREATOR.createFromParcel(parcel)
      val conversationBucket = if (parcel.readInt() == 0) {
        null
      } else GetConversationsRequest.Bucket.valueOf(parcel.readString()!!)

      return ConversationSummary(
        id!!,
        type!!,
        customerInitials,
        customerAvatarImageUrl,
        displayName,
        emptyConversationDisplayName,
        transcriptIds,
        previewModel,
        conversationBucket
      )
    }

    override fun newArray(size: Int): Array<ConversationSummary?> = arrayOfNulls(size)
  }
}
