/*
 * Models the steps of the bank account settings screen as a closed set of states, each of which
 * can be written to and rebuilt from an Android Parcel. Five states carry the bank settings
 * snapshot plus an up-button flag. Loading carries a refresh flag, confirming carries a token, and
 * linking carries nothing. Each hand-written creator must read values in exactly the order its
 * writeToParcel wrote them, because a Parcel stores no field names.
 */
package com.squareup.ui.settings.bankaccount

import android.os.Parcel
import android.os.Parcelable
import com.squareup.banklinking.BankAccountSettings

/**
 * Shortens the nested BankAccountSettings.State name used by the states below.
 */
private typealias BankSettingsState = BankAccountSettings.State

/**
 * Sealed, so a when over these states can be exhaustive, and every subtype supplies its own
 * CREATOR and writeToParcel.
 */
sealed class BankAccountSettingsState : Parcelable {
  /**
   * Holds only the refresh flag and no bank settings snapshot, unlike most other states.
   */
  data class LoadingBankAccount(val refresh: Boolean) : BankAccountSettingsState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<LoadingBankAccount> {
        override fun newArray(size: Int): Array<LoadingBankAccount?> = arrayOfNulls(size)

        // Booleans travel as ints, and any nonzero value reads back as true: a written 1 gives
        // true and 0 gives false.
        override fun createFromParcel(parcel: Parcel): LoadingBankAccount =
          LoadingBankAccount(parcel.readInt() != 0)
      }
    }

    /**
     * Zero means the marshalled form contains no file descriptors; every state here returns the
     * same.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
      out.writeInt((if (refresh) 1 else 0))
  }

  data class ShowingBankAccount(
    val bankSettingsState: BankSettingsState,
    val hasUpButton: Boolean
  ) : BankAccountSettingsState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ShowingBankAccount> {
        override fun newArray(size: Int): Array<ShowingBankAccount?> = arrayOfNulls(size)

        // Reads the nested state first and then the flag, mirroring writeToParcel. The class's own
        // class loader is passed so the Parcel can resolve the app's BankSettingsState type while
        // unmarshalling.
        override fun createFromParcel(parcel: Parcel): ShowingBankAccount =
          ShowingBankAccount(
            parcel.readParcelable(ShowingBankAccount::class.java.classLoader), parcel.readInt() != 0
          )
      }
    }

    override fun describeContents(): Int = 0

    /**
     * Layout is the nested state followed by the up-button flag as 1 or 0. The other four states
     * with these two fields use the same layout, so their creators read them the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(bankSettingsState, flags)
      out.writeInt((if (hasUpButton) 1 else 0))
    }
  }

  data class ShowingCancelVerificationDialog(
    val bankSettingsState: BankSettingsState,
    val hasUpButton: Boolean
  ) : BankAccountSettingsState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ShowingCancelVerificationDialog> {
        override fun newArray(size: Int): Array<ShowingCancelVerificationDialog?> =
          arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ShowingCancelVerificationDialog =
          ShowingCancelVerificationDialog(
            parcel.readParcelable(ShowingCancelVerificationDialog::class.java.classLoader),
            parcel.readInt() != 0
          )
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(bankSettingsState, flags)
      out.writeInt((if (hasUpButton) 1 else 0))
    }
  }

  data class CancelingVerification(
    val bankSettingsState: BankSettingsState,
    val hasUpButton: Boolean
  ) : BankAccountSettingsState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<CancelingVerification> {
        override fun newArray(size: Int): Array<CancelingVerification?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CancelingVerification =
          CancelingVerification(
            parcel.readParcelable(CancelingVerification::class.java.classLoader),
            parcel.readInt() != 0
          )
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(bankSettingsState, flags)
      out.writeInt((if (hasUpButton) 1 else 0))
    }
  }

  /**
   * Holds only the token, so its parcel is a single string.
   */
  data class ConfirmingBankAccount(val confirmationToken: String) : BankAccountSettingsState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ConfirmingBankAccount> {
        override fun newArray(size: Int): Array<ConfirmingBankAccount?> = arrayOfNulls(size)

        // The token property is non-null, so !! asserts that the string writeToParcel stored is
        // present; a parcel whose next value is null would throw here instead of producing a
        // state.
        override fun createFromParcel(parcel: Parcel): ConfirmingBankAccount =
          ConfirmingBankAccount(parcel.readString()!!)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(confirmationToken)
    }
  }

  data class ShowingConfirmBankAccountFailedDialog(
    val bankSettingsState: BankSettingsState,
    val hasUpButton: Boolean
  ) : BankAccountSettingsState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ShowingConfirmBankAccountFailedDialog> {
        override fun newArray(size: Int): Array<ShowingConfirmBankAccountFailedDialog?> =
          arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ShowingConfirmBankAccountFailedDialog =
          ShowingConfirmBankAccountFailedDialog(
            parcel.readParcelable(ShowingConfirmBankAccountFailedDialog::class.java.classLoader),
            parcel.readInt() != 0
          )
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(bankSettingsState, flags)
      out.writeInt((if (hasUpButton) 1 else 0))
    }
  }

  data class ResendingEmail(
    val bankSettingsState: BankSettingsState,
    val hasUpButton: Boolean
  ) : BankAccountSettingsState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ResendingEmail> {
        override fun newArray(size: Int): Array<ResendingEmail?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ResendingEmail = ResendingEmail(
          parcel.readParcelable(ResendingEmail::class.java.classLoader), parcel.readInt() != 0
        )
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(bankSettingsState, flags)
      out.writeInt((if (hasUpButton) 1 else 0))
    }
  }

  /**
   * A singleton, so every restored value is this same instance.
   */
  object LinkingBankAccount : BankAccountSettingsState() {
    @JvmField val CREATOR = object : Parcelable.Creator<LinkingBankAccount> {
      override fun newArray(size: Int): Array<LinkingBankAccount?> = arrayOfNulls(size)

      // Consumes the placeholder int so the read position matches what writeToParcel wrote, then
      // returns the shared instance rather than building a new object.
      override fun createFromParcel(parcel: Parcel): LinkingBankAccount {
        parcel.readInt()
        return LinkingBankAccount
      }
    }

    override fun describeContents() = 0

    /**
     * Writes a placeholder 1 whose value is never inspected, only skipped on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
  }
}
