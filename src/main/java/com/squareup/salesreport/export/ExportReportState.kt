/*
 * Holds the states of the export-report flow as a sealed set of hand-written Parcelable classes,
 * so a state can be saved to a Parcel and restored later. Each subclass writes its fields in a
 * fixed order in writeToParcel, and its CREATOR reads them back in that same order. The states
 * cover choosing an export action, starting and completing an email export, and starting and
 * completing a print export. EmailingReportComplete differs from the others: it writes its email
 * without a class-name header, so its reader calls ValidEmail's creator directly.
 */
package com.squareup.salesreport.export

import android.os.Parcel
import android.os.Parcelable
import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.WithSalesReport

/**
 * No subclass shares parceling code with another, so a field added to any state needs matching
 * changes in both writeToParcel and CREATOR.
 */
sealed class ExportReportState : Parcelable {

  data class SelectingExportAction(
    val salesReport: WithSalesReport,
    val reportConfig: ReportConfig
  ) : ExportReportState() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The write order, report then config, must match the read order in CREATOR. If only one
      // side were swapped, each constructor slot would receive a value of the wrong type.
      out.writeParcelable(salesReport, flags)
      out.writeParcelable(reportConfig, flags)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<SelectingExportAction> {
        override fun createFromParcel(parcel: Parcel): SelectingExportAction {
          // Both reads use this class's loader to resolve the concrete classes written into the
          // parcel. Each read's type is inferred from the constructor parameter it fills.
          return SelectingExportAction(
              parcel.readParcelable(SelectingExportAction::class.java.classLoader),
              parcel.readParcelable(SelectingExportAction::class.java.classLoader)
          )
        }

        override fun newArray(size: Int): Array<SelectingExportAction?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class EmailingReportStart(
    val reportConfig: ReportConfig,
    val email: RealExportReportWorkflow.Email
  ) :
      ExportReportState() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(reportConfig, flags)
      // writeParcelable records the email's concrete class, so any Email subtype written here can
      // be rebuilt by the matching read in CREATOR.
      out.writeParcelable(email, flags)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<EmailingReportStart> {
        override fun createFromParcel(parcel: Parcel): EmailingReportStart {
          return EmailingReportStart(
              parcel.readParcelable(EmailingReportStart::class.java.classLoader),
              parcel.readParcelable(EmailingReportStart::class.java.classLoader)
          )
        }

        override fun newArray(size: Int): Array<EmailingReportStart?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class EmailingReportComplete(
    val reportConfig: ReportConfig,
    val email: RealExportReportWorkflow.Email.ValidEmail
  ) : ExportReportState() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(reportConfig, flags)
      // Unlike the other fields, the email is written without a class-name header, so the reader
      // must already know its exact type.
      email.writeToParcel(out, flags)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<EmailingReportComplete> {
        override fun createFromParcel(parcel: Parcel): EmailingReportComplete {
          return EmailingReportComplete(
              parcel.readParcelable(EmailingReportComplete::class.java.classLoader),
              @Suppress("UNCHECKED_CAST")
              (RealExportReportWorkflow.Email.ValidEmail::class.java.getField("CREATOR").get(null)
                  as Parcelable.Creator<RealExportReportWorkflow.Email.ValidEmail>)
                  .createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int): Array<EmailingReportComplete?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class PrintingReportStart(
    val salesReport: WithSalesReport,
    val reportConfig: ReportConfig
  ) :
      ExportReportState() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(salesReport, flags)
      out.writeParcelable(reportConfig, flags)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<PrintingReportStart> {
        override fun createFromParcel(parcel: Parcel): PrintingReportStart {
          return PrintingReportStart(
              parcel.readParcelable(PrintingReportStart::class.java.classLoader),
              parcel.readParcelable(PrintingReportStart::class.java.classLoader)
          )
        }

        override fun newArray(size: Int): Array<PrintingReportStart?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class PrintingReportComplete(
    val reportConfig: ReportConfig
  ) :
      ExportReportState() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(reportConfig, flags)
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<PrintingReportComplete> {
        override fun createFromParcel(parcel: Parcel): PrintingReportComplete {
          // A single config read, matching the single field written.
          return PrintingReportComplete(parcel.readParcelable(PrintingReportComplete::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<PrintingReportComplete?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
