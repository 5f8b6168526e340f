/*
 * Tracks which list the messages overview shows: active conversations, inactive conversations, or
 * a contact search layered over one of those. Each state is Parcelable by hand. The two list
 * states are singletons that write a placeholder int, and ShowingContactSearch stores the state it
 * replaced. Because previousState is itself an overview state, a search state may nest another
 * one, and it is written and read recursively through each nested state's CREATOR.
 */
package com.squareup.messages.ui.home.state

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the state of the overview.
 * The overview will display either active or inactive
 * conversations with the [ShowingActiveConversations]
 * or [ShowingInactiveConversations] state respectively.
 */
sealed class MessagesAppletOverviewState : Parcelable {
  /**
   * Written as a single int that createFromParcel reads and ignores, so restoring always yields
   * this same object.
   */
  object ShowingActiveConversations: MessagesAppletOverviewState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowingActiveConversations> =
      object : Parcelable.Creator<ShowingActiveConversations> {
        override fun createFromParcel(parcel: Parcel): ShowingActiveConversations {
          parcel.readInt()
          return ShowingActiveConversations
        }

        override fun newArray(size: Int): Array<ShowingActiveConversations?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * Uses the same placeholder-int scheme as ShowingActiveConversations.
   */
  object ShowingInactiveConversations: MessagesAppletOverviewState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowingInactiveConversations> =
      object : Parcelable.Creator<ShowingInactiveConversations> {
        override fun createFromParcel(parcel: Parcel): ShowingInactiveConversations {
          parcel.readInt()
          return ShowingInactiveConversations
        }

        override fun newArray(size: Int): Array<ShowingInactiveConversations?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * previousState is written with writeParcelable, which records its class so that the matching
   * CREATOR is chosen on read; the !! throws if that read yields null.
   */
  data class ShowingContactSearch(val previousState: MessagesAppletOverviewState) : MessagesAppletOverviewState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(previousState, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ShowingContactSearch> =
        object : Parcelable.Creator<ShowingContactSearch> {
          override fun createFromParcel(parcel: Parcel): ShowingContactSearch {
            return ShowingContactSearch(
              previousState = parcel.readParcelable(ShowingContactSearch::class.java.classLoader)!!
            )
          }

          override fun newArray(size: Int): Array<ShowingContactSearch?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
