/*
 * Describes the two kinds of props for transfer reports: a data-free summary singleton, and a
 * detail case carrying a loader snapshot, a deposit type, an optional settlement report and an
 * optional token. Both are parceled by hand, so each CREATOR must read values in exactly the order
 * its writeToParcel writes them.
 */
package com.squareup.transferreports

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.settlements.SettlementReportWrapper
import java.io.Serializable

sealed class TransferReportsProps : Parcelable {
  object TransferReportsSummaryProps: TransferReportsProps() {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Placeholder value; CREATOR reads it back and discards it.
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<TransferReportsSummaryProps> {
      override fun createFromParcel(source: Parcel): TransferReportsSummaryProps {
        source.readInt()
        // Returning the object instead of constructing one keeps a single summary instance after
        // restore.
        return TransferReportsSummaryProps
      }

      override fun newArray(size: Int): Array<TransferReportsSummaryProps?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class TransferReportsDetailProps(
    val reportsSnapshot: TransferReportsLoader.Snapshot,
    val depositType: TransferReportsLoader.DepositType,
    val settlementReport: SettlementReportWrapper?,
    val settlementToken: String?
  ) : TransferReportsProps() {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The snapshot goes first because createFromParcel reads it first through Snapshot.CREATOR;
      // reordering either side would shift every later read.
      reportsSnapshot.writeToParcel(dest, flags)
      // The enum is stored by name, so renaming a constant makes valueOf throw when an older
      // parcel is read back.
      dest.writeString(depositType.name)
      // A null report is written and read back as null.
      dest.writeSerializable(settlementReport as Serializable?)
      dest.writeString(settlementToken)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<TransferReportsDetailProps> {
        override fun createFromParcel(source: Parcel) = TransferReportsDetailProps(
            TransferReportsLoader.Snapshot.CREATOR.createFromParcel(source),
            TransferReportsLoader.DepositType.valueOf(source.readString()!!),
            source.readSerializable() as SettlementReportWrapper?,
            source.readString()
        )

        override fun newArray(size: Int): Array<TransferReportsDetailProps?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
