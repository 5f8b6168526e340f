/*
 * Models what the messages detail pane shows as a closed set of Parcelable states: nothing
 * selected, a conversation being loaded by transcript id or customer token, a new message being
 * composed to a contact, or a selected conversation. Each state writes its own fields by hand, and
 * its CREATOR reads them back in the same order, so writeToParcel and createFromParcel must change
 * together. The shared selectedConversation property is null except in ConversationSelected, so
 * callers can read it without checking the subtype.
 */
package com.squareup.messages.ui.home.state

import android.os.Parcel
import android.os.Parcelable
import com.squareup.messages.model.ConversationSummary
import com.squareup.protos.client.rolodex.Contact

sealed class MessagesAppletDetailState : Parcelable {
  /**
   * Carries no data; the int it writes is read and discarded on restore, and the same singleton is
   * returned.
   */
  object NoConversationSelected : MessagesAppletDetailState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoConversationSelected> =
      object : Parcelable.Creator<NoConversationSelected> {
        override fun createFromParcel(parcel: Parcel): NoConversationSelected {
          parcel.readInt()
          return NoConversationSelected
        }

        override fun newArray(size: Int): Array<NoConversationSelected?> {
          return arrayOfNulls(size)
        }
      }
  }

  data class LoadingConversation(
    val transcriptId: Long? = null,
    val customerToken: String? = null
  ) : MessagesAppletDetailState() {
    /**
     * Rejects a state with neither identifier; this also runs when restoring from a parcel, so a
     * parcel holding two nulls throws here.
     */
    init {
      if (transcriptId == null && customerToken == null) {
        throw IllegalArgumentException(
          "Either a customerToken or transcriptId is required."
        )
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // A Long can't be written as null, so a 0/1 presence flag comes first. For example,
      // transcriptId = null with customerToken = "t" writes 0 and then the string, with no long.
      if (transcriptId == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeLong(transcriptId)
      }
      parcel.writeString(customerToken)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<LoadingConversation> =
        object : Parcelable.Creator<LoadingConversation> {
          override fun createFromParcel(parcel: Parcel): LoadingConversation {
            // Arguments are evaluated in the order written, so the flag and the optional long are
            // read before the string, matching writeToParcel.
            return LoadingConversation(
                transcriptId = if (parcel.readInt() == 0) null else parcel.readLong(),
                customerToken = parcel.readString()
            )
          }

          override fun newArray(size: Int): Array<LoadingConversation?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Default for every state; only ConversationSelected overrides it, with a non-null value.
   */
  open val selectedConversation: ConversationSummary? = null

  data class ComposingNewMessage(val contact: Contact) : MessagesAppletDetailState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(contact, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ComposingNewMessage> =
        object : Parcelable.Creator<ComposingNewMessage> {
          // The !! throws a NullPointerException if the parcel yields a null contact.
          override fun createFromParcel(parcel: Parcel): ComposingNewMessage {
            return ComposingNewMessage(
              contact = parcel.readParcelable(ComposingNewMessage::class.java.classLoader)!!
            )
          }

          override fun newArray(size: Int): Array<ComposingNewMessage?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  data class ConversationSelected(
    override val selectedConversation: ConversationSummary
  ) : MessagesAppletDetailState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Delegates to the summary's own Parcelable implementation; the class loader passed on read
      // is used to resolve that class.
      parcel.writeParcelable(selectedConversation, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ConversationSelected> =
        object : Parcelable.Creator<ConversationSelected> {
          override fun createFromParcel(parcel: Parcel): ConversationSelected {
            return ConversationSelected(
              selectedConversation = parcel.readParcelable(
                ConversationSelected::class.java.classLoader
              )!!
            )
          }

          override fun newArray(size: Int): Array<ConversationSelected?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
