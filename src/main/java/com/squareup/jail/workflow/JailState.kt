/*
 * Holds a retry loop's state: the attempt count, the last seen internet state and a status that is
 * Init, Syncing with progress, Failed with a debug code and a confirmation flag, or Completed with
 * a delay. Transition helpers return modified copies rather than mutating. The parcel layout is
 * the attempt int, a presence int followed by the enum name, then the status parcelable.
 * createFromParcel reads these in that order.
 */
package com.squareup.jail.workflow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.connectivity.InternetState
import com.squareup.container.Loggable

data class JailState(
  val attempt: Int,
  val internetState: InternetState?,
  val status: Status
) : Parcelable, Loggable {
  companion object {
    /**
     * Starts at attempt 1 with no internet state known yet.
     */
    fun init() = JailState(attempt = 1, status = JailState.Status.Init, internetState = null)

    @JvmField
    val CREATOR: Parcelable.Creator<JailState> = object : Parcelable.Creator<JailState> {
      override fun createFromParcel(parcel: Parcel): JailState {
        val attempt = parcel.readInt()
        // A 0 flag means null; any other flag reads the enum name, and valueOf throws if it
        // matches no constant.
        val internetState = if (parcel.readInt() == 0) null else InternetState.valueOf(parcel.readString()!!)
        val status = parcel.readParcelable<Status>(JailState::class.java.classLoader)!!
        return JailState(attempt, internetState, status)
      }

      override fun newArray(size: Int): Array<JailState?> = arrayOfNulls(size)
    }
  }

  /**
   * Resets status to Syncing(0) whatever it was. For example, attempt 2 with Failed becomes
   * attempt 3 with Syncing(0).
   */
  fun retrying() = copy(attempt = attempt + 1, status = JailState.Status.Syncing(0))

  fun updatingInternetState(
    internetState: InternetState?
  ) = copy(internetState = internetState)

  /**
   * Only a Failed status is changed; any other status returns this unchanged, so the flag is
   * dropped outside failure.
   */
  fun showingSignOutConfirmation(
    showingSignOutConfirmation: Boolean
  ) = if (status is JailState.Status.Failed) {
    copy(status = status.copy(showingSignOutConfirmation = showingSignOutConfirmation))
  } else {
    this
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeInt(attempt)
    if (internetState == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(internetState.name)
    }
    // writeParcelable writes the status's class name before its fields, so readParcelable can find
    // the matching CREATOR through the given class loader.
    parcel.writeParcelable(status, flags)
  }

  sealed class Status : Parcelable {

    object Init : Status() {

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // Init writes a lone 1 that its creator reads and discards; the write and the read must
        // stay paired.
        parcel.writeInt(1)
      }

      /**
       * JvmField exposes CREATOR as a static field on Init, where Android looks for it; Kotlin
       * sees no direct use, hence the suppression.
       */
      @Suppress("unused")
      @JvmField
      val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {

        override fun createFromParcel(source: Parcel): Init {
          source.readInt()
          return Init
        }

        override fun newArray(size: Int): Array<Init?> = arrayOfNulls(size)
      }
    }

    data class Syncing(
      val percentageProgress: Int
    ) : Status() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeInt(percentageProgress)
      }

      /**
       * A companion named CREATOR compiles to the static CREATOR field that Android's parcel
       * lookup expects.
       */
      companion object CREATOR : Parcelable.Creator<Syncing> {
        override fun createFromParcel(parcel: Parcel): Syncing {
          return Syncing(
            percentageProgress = parcel.readInt()
          )
        }

        override fun newArray(size: Int): Array<Syncing?> = arrayOfNulls(size)
      }
    }

    data class Failed(
      val debugCode: String,
      val showingSignOutConfirmation: Boolean
    ) : Status() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeString(debugCode)
        // The boolean is stored as 1 or 0; on reading, any nonzero value becomes true.
        parcel.writeInt(if (showingSignOutConfirmation) 1 else 0)
      }

      companion object CREATOR : Parcelable.Creator<Failed> {
        /**
         * Fields are read in the order they were written, debug code first; readString!! throws if
         * a null string was stored.
         */
        override fun createFromParcel(parcel: Parcel): Failed {
          return Failed(
              debugCode = parcel.readString()!!,
              showingSignOutConfirmation = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<Failed?> = arrayOfNulls(size)
      }
    }

    data class Completed(
      val delayMs: Long
    ) : Status() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        // Completed writes only its delay, as a long that the creator reads back with readLong.
        parcel.writeLong(delayMs)
      }

      companion object CREATOR : Parcelable.Creator<Completed> {
        override fun createFromParcel(parcel: Parcel): Completed {
          return Completed(
            delayMs = parcel.readLong()
          )
        }

        override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
      }
    }
  }
}
