package com.squareup.ui.balance.accountandrouting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.bankc.BalanceInstrument
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

sealed class AccountAndRoutingSectionState : Parcelable {
  /** The section is hidden. */
  object HideAccountAndRouting : AccountAndRoutingSectionState() {
    // Writes a marker value; the creator reads it back and returns the singleton.
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR = object : Parcelable.Creator<HideAccountAndRouting> {
      override fun createFromParcel(parcel: Parcel): HideAccountAndRouting {
        // Reads back the marker that writeToParcel wrote, so reads and writes stay paired and
        // later values in the parcel are read from the right position.
        parcel.readInt()
        return HideAccountAndRouting
      }

      override fun newArray(size: Int): Array<HideAccountAndRouting?> = arrayOfNulls(size)
    }
  }
  /**
   * Loading the section. Initially the switch is off.
   */
  @Parcelize
  data class LoadingAccountAndRouting(
    val switchState: Boolean = false
  ) : AccountAndRoutingSectionState()

  /**
   * Fetching the full account and routing numbers; [cachedLimit] holds a previously known
   * direct deposit limit, if any.
   */
  @Parcelize
  data class FetchingFullAccountAndRouting(
    val cachedLimit: Money? = null
  ) : AccountAndRoutingSectionState()

  /**
   * directDepositLimit has no default, so callers must pass null when no limit is known.
   * switchState starts off, as in LoadingAccountAndRouting.
   */
  @Parcelize
  data class DisplayingAccountAndRouting(
    val account: BalanceInstrument.DirectDepositAccount,
    val switchState: Boolean = false,
    val directDepositLimit: Money?
  ) : AccountAndRoutingSectionState()

  /** Fetching account and routing failed. */
  object DisplayingErrorAccountAndRouting : AccountAndRoutingSectionState() {
    // Writes a marker value; the creator reads it back and returns the singleton.
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR = object : Parcelable.Creator<DisplayingErrorAccountAndRouting> {
      override fun createFromParcel(parcel: Parcel): DisplayingErrorAccountAndRouting {
        // Reads the marker back to match the single int written by writeToParcel.
        parcel.readInt()
        return DisplayingErrorAccountAndRouting
      }

      override fun newArray(size: Int): Array<DisplayingErrorAccountAndRouting?> =
          arrayOfNulls(size)
    }
  }
}
