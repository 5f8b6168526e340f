/*
 * Declares a loader of transfer reports that returns RxJava Singles of an immutable Snapshot,
 * along with the Parcelable value types and enums that Snapshot carries. Every method after
 * getTransferReports takes the current Snapshot and yields a new one, so callers thread each
 * result into the next call. Snapshot writes its fields to a Parcel in a fixed order, and its
 * CREATOR reads them back in that same order. Nested PendingSettlements and SettlementReport
 * records are written inline, each preceded by a count.
 */
package com.squareup.transferreports

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.settlements.PendingSettlementsResponse
import com.squareup.protos.client.settlements.SettledBillEntriesResponse
import com.squareup.protos.client.settlements.SettlementReportLiteResponse
import com.squareup.protos.client.settlements.SettlementReportWrapper
import com.squareup.protos.client.settlements.SettlementType
import com.squareup.protos.common.Money
import io.reactivex.Single
import java.util.Date

interface TransferReportsLoader {
  /**
   * Holds the overall list state and a separate depositDetailsState for the detail view. Defaults
   * let a bare Snapshot(State.LOADING) stand for nothing loaded yet.
   */
  data class Snapshot(
    val state: State,
    val pendingSettlementsResponse: PendingSettlementsResponse? = null,
    val pendingSettlementsList: List<PendingSettlements> = emptyList(),
    val settlementReportLiteResponse: SettlementReportLiteResponse? = null,
    val settlementReportList: List<SettlementReport> = emptyList(),
    val depositDetailsState: State = State.LOADING,
    val settledBillEntriesResponseList: List<SettledBillEntriesResponse> = emptyList(),
    val settledBillStartIndex: Int = 0,
    val depositType: DepositType? = null,
    val settlementReport: SettlementReportWrapper? = null,
    val settlementToken: String? = null,
    val hasMoreBillEntries: Boolean = false
  ) : Parcelable {
    fun hasActiveSalesReport(): Boolean = pendingSettlementsResponse?.active_sales_report != null
    /**
     * Throws if pendingSettlementsResponse is null, so check hasActiveSalesReport first.
     */
    fun activeSalesReport(): SettlementReportWrapper = pendingSettlementsResponse!!.active_sales_report
    fun activeSalesMoney(): Money = pendingSettlementsResponse!!.active_sales_report.settlement.settlement_money
    /**
     * Also throws when pendingSettlementsResponse is null, because of the non-null assertion.
     */
    fun pendingSettlementReport(): List<SettlementReportWrapper>
        = pendingSettlementsResponse!!.pending_settlement_report
    fun hasPendingSettlements(): Boolean = pendingSettlementsList.isNotEmpty()
    /**
     * Returns false when any link in the chain is null, as well as when the token is empty.
     */
    fun hasNextBatchToken(): Boolean = !nextBatchToken().isNullOrEmpty()
    fun nextBatchToken(): String? = settlementReportLiteResponse?.batch_response?.next_batch_token
    fun isHistoryEmpty(): Boolean = settlementReportList.isEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Each write here must match a read in createFromParcel, in the same order and with the same
      // type, or every later field is misread. Enums travel by name, so renaming a constant breaks
      // reading older parcels, but reordering constants does not.
      parcel.writeString(state.name)
      parcel.writeSerializable(pendingSettlementsResponse)
      // The count lets the reader know how many records follow. For example, 2 is followed by two
      // money/date pairs written by PendingSettlements.writeToParcel.
      parcel.writeInt(pendingSettlementsList.size)
      pendingSettlementsList.forEach { it.writeToParcel(parcel, flags)}
      parcel.writeSerializable(settlementReportLiteResponse)
      parcel.writeInt(settlementReportList.size)
      settlementReportList.forEach { it.writeToParcel(parcel, flags)}
      parcel.writeString(depositDetailsState.name)
      parcel.writeInt(settledBillEntriesResponseList.size)
      settledBillEntriesResponseList.forEach { parcel.writeSerializable(it) }
      parcel.writeInt(settledBillStartIndex)
      // A 0/1 presence flag comes first because valueOf cannot take a null name. The reader then
      // reads the name only after seeing 1.
      if (depositType == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(depositType.name)
      }
      parcel.writeSerializable(this.settlementReport)
      // Nullable values go straight through writeString, and readString gives back null for them.
      parcel.writeString(settlementToken)
      // The Boolean is stored as an Int, and any nonzero value reads back as true.
      parcel.writeInt(if (hasMoreBillEntries) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Snapshot> {
      override fun createFromParcel(parcel: Parcel): Snapshot {
        val state = State.valueOf(parcel.readString())
        val pendingSettlementsResponse = parcel.readSerializable() as PendingSettlementsResponse?
        val pendingSettlementsListSize = parcel.readInt()
        val pendingSettlementsList = mutableListOf<PendingSettlements>().apply {
          repeat(pendingSettlementsListSize) {
            add(PendingSettlements.createFromParcel(parcel))
          }
        }
        val settlementReportLiteResponse =
          parcel.readSerializable() as SettlementReportLiteResponse?
        val settlementReportListSize = parcel.readInt()
        val settlementReportList = mutableListOf<SettlementReport>().apply {
          repeat(settlementReportListSize) {
            add(SettlementReport.createFromParcel(parcel))
          }
        }
        val depositDetailsState = State.valueOf(parcel.readString())
        val settledBillEntriesResponseListSize = parcel.readInt()
        val settledBillEntriesResponseList =
          mutableListOf<SettledBillEntriesResponse>().apply {
            repeat(settledBillEntriesResponseListSize) {
              // The cast is to a non-null type, so each list element must have been written
              // non-null.
              add(parcel.readSerializable() as SettledBillEntriesResponse)
            }
          }
        val settledBillStartIndex = parcel.readInt()
        // The flag is read before the name, matching the write order. A 0 consumes no string.
        val depositType = if (parcel.readInt() == 0) null else DepositType.valueOf(parcel.readString())
        val settlementReport = parcel.readSerializable() as SettlementReportWrapper?
        val settlementToken = parcel.readString()
        val hasMoreBillEntries = parcel.readInt() != 0

        return Snapshot(
          state = state,
          pendingSettlementsResponse = pendingSettlementsResponse,
          pendingSettlementsList = pendingSettlementsList,
          settlementReportLiteResponse = settlementReportLiteResponse,
          settlementReportList = settlementReportList,
          depositDetailsState = depositDetailsState,
          settledBillEntriesResponseList = settledBillEntriesResponseList,
          settledBillStartIndex = settledBillStartIndex,
          depositType = depositType,
          settlementReport = settlementReport,
          settlementToken = settlementToken,
          hasMoreBillEntries = hasMoreBillEntries
        )
      }

      /**
       * Required by Parcelable.Creator for building typed arrays. The slots start out null.
       */
      override fun newArray(size: Int): Array<Snapshot?> = arrayOfNulls(size)
    }
  }

  /**
   * One pending amount. Its date may be absent, and a null date is written and read back as null.
   */
  data class PendingSettlements(
    val money: Money,
    val date: Date?
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Money and Date are written with Java serialization rather than field by field.
      parcel.writeSerializable(money)
      parcel.writeSerializable(date)
    }

    companion object CREATOR : Parcelable.Creator<PendingSettlements> {
      override fun createFromParcel(parcel: Parcel): PendingSettlements =
        PendingSettlements(
          parcel.readSerializable() as Money,
          parcel.readSerializable() as Date?
        )

      override fun newArray(size: Int): Array<PendingSettlements?> = arrayOfNulls(size)
    }
  }

  /**
   * One historical settlement. All four fields are non-null, and casts or valueOf fail on a
   * missing value when read back.
   */
  data class SettlementReport(
    val money: Money,
    val date: Date,
    val type: SettlementType,
    val token: String
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(money)
      parcel.writeSerializable(date)
      // Writing the type by name means createFromParcel throws IllegalArgumentException if the
      // name is not a current SettlementType constant.
      parcel.writeString(type.name)
      parcel.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<SettlementReport> {
      override fun createFromParcel(parcel: Parcel): SettlementReport =
        SettlementReport(
          parcel.readSerializable() as Money,
          parcel.readSerializable() as Date,
          SettlementType.valueOf(parcel.readString()),
          parcel.readString()
        )

      override fun newArray(size: Int): Array<SettlementReport?> = arrayOfNulls(size)
    }
  }

  enum class DepositType {
    ACTIVE_SALES,
    PENDING_DEPOSIT,
    PENDING_WITHDRAWAL,
    WITHDRAWAL,
    NEXT_BUSINESS_DAY_DEPOSIT,
    SAME_DAY_DEPOSIT,
    INSTANT_DEPOSIT,
    ADD_MONEY,
    SQUARE_PAYROLL,
    SQUARE_PAYROLL_REFUND,
    SQUARE_CAPITAL,
    SQUARE_CAPITAL_REFUND,
    TRANSFER_IN,
    TRANSFER_OUT,
    NO_DEPOSIT
  }

  /**
   * Shared by Snapshot.state and Snapshot.depositDetailsState.
   */
  enum class State {
    LOADING, SUCCESS, FAILURE
  }

  fun getTransferReports(): Single<Snapshot>

  /**
   * Receives the current Snapshot and produces the next one.
   */
  fun loadMore(currentSnapshot: Snapshot): Single<Snapshot>

  fun loadBillEntries(currentSnapshot: Snapshot): Single<Snapshot>

  /**
   * The deposit type, report and token are passed separately from the Snapshot, which has fields
   * of the same three types.
   */
  fun getTransferDetails(
    currentSnapshot: Snapshot,
    depositType: DepositType,
    settlementReport: SettlementReportWrapper?,
    settlementToken: String?
  ): Single<Snapshot>
}
