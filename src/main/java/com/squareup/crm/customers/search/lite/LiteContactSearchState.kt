package com.squareup.crm.customers.search.lite

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.rolodex.Contact

/**
 * State for the lite contact search.
 *
 * @property searchText The text in the search box.
 * @property searchLoaderState The state of the search loader.
 */
data class LiteContactSearchState(
  val searchText: String = "",
  val searchLoaderState: LoaderState,
  val defaultLoaderState: LoaderState,
  val phase: Phase = Phase.ChoosingCustomer,
  val didUseSearch: Boolean = false,
) : Parcelable {

  /**
   * A variant of the loader state.
   *
   * @param idempotencyKey The idempotency key of the latest load triggered
   * @param loadFromBeginning When true, then the loader started refetching from the beginning (as opposed to getting the next page)
   */
  data class LoaderState(
    val idempotencyKey: String,
    val loadFromBeginning: Boolean
  ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeString(idempotencyKey)
      // Booleans travel as ints; any nonzero value reads back as true.
      dest.writeInt(if (loadFromBeginning) 1 else 0)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<LoaderState> {
        override fun createFromParcel(source: Parcel): LoaderState {
          // Reads in write order: key, then flag. A null key throws.
          return LoaderState(source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<LoaderState>(size)
      }
    }
  }

  sealed class Phase : Parcelable {

    /**
     * Choosing a customer.
     */
    object ChoosingCustomer : Phase() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        // Placeholder int; the creator reads and discards it, so reads and writes stay the same
        // size.
        dest.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<ChoosingCustomer> {
        override fun createFromParcel(source: Parcel): ChoosingCustomer {
          source.readInt()
          return ChoosingCustomer
        }

        override fun newArray(size: Int) = arrayOfNulls<ChoosingCustomer>(size)
      }
    }

    /**
     * Creating a new customer.
     *
     * @param baseContact attributes to use as a starting point.
     */
    data class CreatingCustomer(val baseContact: Contact) : Phase() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        dest.writeParcelable(baseContact, flags)
      }

      companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CreatingCustomer> {
          override fun createFromParcel(source: Parcel): CreatingCustomer {
            // The Contact class is resolved with this class's loader; a null result throws.
            return CreatingCustomer(source.readParcelable(CreatingCustomer::class.java.classLoader)!!)
          }

          override fun newArray(size: Int) = arrayOfNulls<CreatingCustomer>(size)
        }
      }
    }

    /**
     * The device is offline.
     */
    object Offline : Phase() {
      override fun describeContents() = 0
      override fun writeToParcel(
        dest: Parcel,
        flags: Int
      ) {
        // Placeholder int, read and discarded by the creator just like ChoosingCustomer's.
        dest.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<Offline> {
        override fun createFromParcel(source: Parcel): Offline {
          source.readInt()
          return Offline
        }

        override fun newArray(size: Int) = arrayOfNulls<Offline>(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Field order here must match createFromParcel exactly: a Parcel has no field names, so
    // reordering misreads every later field.
    dest.writeString(searchText)
    // Loader states are written inline without a class header, so they are read back through
    // LoaderState.CREATOR rather than readParcelable.
    searchLoaderState.writeToParcel(dest, flags)
    defaultLoaderState.writeToParcel(dest, flags)
    // writeParcelable records the concrete Phase class, letting readParcelable pick that
    // subclass's CREATOR.
    dest.writeParcelable(phase, flags)
    dest.writeInt(if (didUseSearch) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<LiteContactSearchState> {
      override fun createFromParcel(parcel: Parcel) = LiteContactSearchState(
          parcel.readString()!!,
          LoaderState.CREATOR.createFromParcel(parcel),
          LoaderState.CREATOR.createFromParcel(parcel),
          parcel.readParcelable(LiteContactSearchState::class.java.classLoader)!!,
          parcel.readInt() != 0
      )

      override fun newArray(size: Int) = arrayOfNulls<LiteContactSearchState>(size)
    }
  }
}
