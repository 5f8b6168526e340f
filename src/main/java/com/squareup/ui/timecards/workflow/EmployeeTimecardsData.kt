/*
 * Stores one employee's timecard state (current timecard and break, jobs, break definitions,
 * workday totals, early clock-in window, location names) and flattens it into an Android Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must read and write fields in exactly the same
 * order. Nullable lists and the nullable Boolean are preceded by an int presence flag. Nested
 * JobInfo records are written inline into the same parcel rather than as separate Parcelables.
 */
package com.squareup.ui.timecards.workflow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.permissions.Employee
import com.squareup.protos.client.timecards.Timecard
import com.squareup.protos.client.timecards.TimecardBreak
import com.squareup.protos.client.timecards.TimecardBreakDefinition
import com.squareup.protos.client.timecards.scheduling.ShiftSchedule
import org.threeten.bp.Instant

data class EmployeeTimecardsData(
  val employee: Employee,
  val currentTimecard: Timecard? = null,
  val currentBreak: TimecardBreak? = null,
  val jobs: List<JobInfo>? = null,
  val timecardBreakDefinitions: List<TimecardBreakDefinition>? = null,
  val clockedInCurrentWorkday: Boolean? = false,
  val totalSecondsClockedInForCurrentWorkday: Long = 0,
  var notes: String? = null,
  val earlyClockInEnforcementEnabled: Boolean = false,
  val nextShiftSchedule: ShiftSchedule? = null,
  val earlyClockInBoundaryBegin: Instant? = null,
  val earlyClockInBoundaryEnd: Instant? = null,
  val locationIdToName: Map<String, String> = emptyMap()
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Write order defines the wire layout; a new field must be added at the same position here and
   * in createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeParcelable(employee, flags)
    writeSerializable(currentTimecard)
    writeSerializable(currentBreak)
    // Layout is flag 1, size, then elements; null writes a lone 0. Two jobs give 1, 2, then three
    // values per job. An empty list writes 1, 0 and reads back as empty, not null.
    jobs?.let {
      writeInt(1)
      writeInt(it.size)
      for (job in it) {
        // Written with no class header, so the reader must call JobInfo.CREATOR directly at this
        // position.
        job.writeToParcel(out, flags)
      }
    } ?: writeInt(0)
    timecardBreakDefinitions?.let {
      writeInt(1)
      writeInt(it.size)
      for (definition in it) {
        writeSerializable(definition)
      }
    } ?: writeInt(0)
    // Present values write flag 1 then the value: true gives 1, 1 and false gives 1, 0, while null
    // gives 0.
    clockedInCurrentWorkday?.also {
      writeInt(1)
      writeInt(if (it) 1 else 0)
    } ?: writeInt(0)
    writeLong(totalSecondsClockedInForCurrentWorkday)
    writeString(notes)
    writeInt(if (earlyClockInEnforcementEnabled) 1 else 0)
    writeSerializable(nextShiftSchedule)
    writeSerializable(earlyClockInBoundaryBegin)
    writeSerializable(earlyClockInBoundaryEnd)
    // The map is non-null, so it has no presence flag: a count, then alternating key and value
    // strings; empty writes only 0.
    writeInt(locationIdToName.size)
    for ((key, value) in locationIdToName) {
      writeString(key)
      writeString(value)
    }
  }

  data class JobInfo(
    val jobToken: String,
    val jobTitle: String,
    val isFallback: Boolean
  ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.run {
      // Order is token, title, then the fallback flag as 1 or 0.
      writeString(jobToken)
      writeString(jobTitle)
      writeInt(if (isFallback) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<JobInfo> = object : Parcelable.Creator<JobInfo> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
          // The !! throws if a null string was read, since both fields are non-null.
          JobInfo(
              jobToken = readString()!!,
              jobTitle = readString()!!,
              isFallback = readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<JobInfo?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EmployeeTimecardsData> = object : Parcelable.Creator<EmployeeTimecardsData> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        // Reads fields in write order; employee is loaded with this class's class loader and !!
        // throws if it is absent.
        EmployeeTimecardsData(
            employee = readParcelable(EmployeeTimecardsData::class.java.classLoader)!!,
            currentTimecard = readSerializable() as Timecard?,
            currentBreak = readSerializable() as TimecardBreak?,
            jobs = if (readInt() == 0) {
              null
            } else {
              (0 until readInt()).map {
                JobInfo.CREATOR.createFromParcel(parcel)
              }
            },
            timecardBreakDefinitions = if (readInt() == 0) {
              null
            } else {
              (0 until readInt()).map {
                readSerializable()
              } as List<TimecardBreakDefinition>
            },
            clockedInCurrentWorkday = if (readInt() == 0) null else readInt() != 0,
            totalSecondsClockedInForCurrentWorkday = readLong(),
            notes = readString(),
            earlyClockInEnforcementEnabled = readInt() != 0,
            nextShiftSchedule = readSerializable() as ShiftSchedule?,
            earlyClockInBoundaryBegin = readSerializable() as Instant?,
            earlyClockInBoundaryEnd = readSerializable() as Instant?,
            locationIdToName = List(readInt()) {
              Pair(readString(), readString())
            }.toMap() as Map<String, String>
        )
      }

      override fun newArray(size: Int): Array<EmployeeTimecardsData?> = arrayOfNulls(size)
    }
  }
}
