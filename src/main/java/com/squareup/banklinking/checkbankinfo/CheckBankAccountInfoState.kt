package com.squareup.banklinking.checkbankinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData.JpBank
import com.squareup.banklinking.JpBankInformationRepository.GetJpBanksResult.GetJpBanksSuccess.JpBankData.JpBranch
import com.squareup.protos.client.bankaccount.BankAccountDetails
import com.squareup.widgets.warning.Warning
import kotlinx.parcelize.Parcelize

sealed class CheckBankAccountInfoState : Parcelable {
  /**
   * State before linking, holding the selected Japan bank and branch, if any.
   */
  @Parcelize
  data class PrepareToLinkBank(
    val jpBank: JpBank?,
    val jpBranch: JpBranch?
  ) : CheckBankAccountInfoState()

  /**
   * State used when linking a bank.
   */
  @Parcelize
  data class LinkingBank(
    val bankAccountDetails: BankAccountDetails,
    val idempotenceKey: String?,
    val jpBank: JpBank?,
    val jpBranch: JpBranch?
  ) : CheckBankAccountInfoState()

  data class GettingDirectDebitInfo(
    val bankAccountDetails: BankAccountDetails
  ) : CheckBankAccountInfoState() {
    /**
     * Reads back the single value written by writeToParcel. The cast relies on nothing else being
     * written first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BankAccountDetails
    )

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(bankAccountDetails)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<GettingDirectDebitInfo> {

      override fun createFromParcel(parcel: Parcel): GettingDirectDebitInfo =
        GettingDirectDebitInfo(parcel)

      override fun newArray(size: Int): Array<GettingDirectDebitInfo?> =
          arrayOfNulls(size)
    }
  }

  /**
   * State used while the user selects a Japan bank or branch, as given by [intent].
   */
  @Parcelize
  data class SelectingBank(
    val intent: Intent,
    val jpBank: JpBank?,
    val jpBranch: JpBranch?
  ) : CheckBankAccountInfoState() {

    sealed class Intent : Parcelable {
      @Parcelize
      object BankSelection : Intent()

      @Parcelize
      object BranchSelection : Intent()
    }
  }

  /** Holds the warning to show for invalid bank info, with the selected Japan bank and branch. */
  @Parcelize
  data class InvalidBankInfo(
    val warning: Warning,
    val jpBank: JpBank?,
    val jpBranch: JpBranch?
  ) : CheckBankAccountInfoState()
}
