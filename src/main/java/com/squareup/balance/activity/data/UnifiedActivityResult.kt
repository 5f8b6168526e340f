/*
 * Models the activity loading state as a sealed Parcelable hierarchy. Loading and Error are
 * stateless singletons, while HasData carries the fetched activities and an optional batch token.
 * The singletons write their own parcel format: they write one int marker and read it back on
 * restore, so the same object instance comes back. The HasData classes use Parcelize instead.
 */
package com.squareup.balance.activity.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the Activity loading state, i.e., whether
 * the client is currently loading or has loaded data.
 */
sealed class UnifiedActivityResult : Parcelable {
  object Loading : UnifiedActivityResult() {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
      override fun createFromParcel(parcel: Parcel): Loading {
        // The marker int is read only so the parcel position matches what writeToParcel wrote. Its
        // value is ignored, and the shared singleton is returned.
        parcel.readInt()
        return Loading
      }

      override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeInt(1)
    }
  }

  object Error : UnifiedActivityResult() {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
      override fun createFromParcel(parcel: Parcel): Error {
        parcel.readInt()
        return Error
      }

      override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeInt(1)
    }
  }

  /**
   * Both subclasses keep the activities already loaded, so a failed fetch of a further page still
   * has earlier results to show. batchToken defaults to null.
   */
  sealed class HasData : UnifiedActivityResult() {
    abstract val activities: List<UnifiedActivityData>
    abstract val batchToken: String?

    @Parcelize
    data class Success(
      override val activities: List<UnifiedActivityData>,
      override val batchToken: String? = null
    ) : HasData()

    @Parcelize
    data class ErrorFetchingMore(
      override val activities: List<UnifiedActivityData>,
      override val batchToken: String? = null
    ) : HasData()
  }
}
