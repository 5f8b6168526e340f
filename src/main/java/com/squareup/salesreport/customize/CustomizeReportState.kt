/*
 * Models each step of the customize-report screen as a sealed family of Parcelable states, so the
 * current step can be written to a Parcel and rebuilt from it. Every state carries the
 * ReportConfig being edited. Employee selection is either loading, or loaded with both the full
 * and the currently shown filter lists. CustomizeAllFields holds the form flags, and the two
 * time-editing states each wrap a complete CustomizeAllFields. Every class writes its fields by
 * hand, and its private Parcel constructor reads them back in the same order, so any field change
 * must be made on both sides.
 */
package com.squareup.salesreport.customize

import android.os.Parcel
import android.os.Parcelable
import com.squareup.customreport.data.EmployeeFilter
import com.squareup.customreport.data.ReportConfig

/**
 * reportConfig is open so each subclass can redeclare it as its own constructor property, which
 * puts it in the data classes' equals, copy and componentN.
 */
sealed class CustomizeReportState(open val reportConfig: ReportConfig) : Parcelable {

  sealed class CustomizeEmployeeSelection(override val reportConfig: ReportConfig) :
      CustomizeReportState(reportConfig) {

    data class LoadingEmployeeSelection(override val reportConfig: ReportConfig) :
        Parcelable, CustomizeEmployeeSelection(reportConfig) {

      /**
       * Reads back the single value written by writeToParcel; the !! throws if the parcel held a
       * null config.
       */
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(LoadingEmployeeSelection::class.java.classLoader)!!
      )

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeParcelable(reportConfig, flags)
      }

      /**
       * Zero because no file descriptors are written into the parcel.
       */
      override fun describeContents(): Int {
        return 0
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadingEmployeeSelection> = object : Parcelable.Creator<LoadingEmployeeSelection> {
          override fun createFromParcel(parcel: Parcel): LoadingEmployeeSelection {
            return LoadingEmployeeSelection(parcel)
          }

          override fun newArray(size: Int): Array<LoadingEmployeeSelection?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * displayedEmployeeFilters is a separate list from allEmployeeFilters, so narrowing what is
     * shown never loses the full set.
     */
    data class LoadedEmployeeSelection(
      override val reportConfig: ReportConfig,
      val allEmployeeFilters: List<EmployeeFilter>,
      val displayedEmployeeFilters: List<EmployeeFilter>
    ) : Parcelable, CustomizeEmployeeSelection(reportConfig) {

      /**
       * Each list was written as a count followed by that many parcelables: the count sizes the
       * list and drives repeat, and the result is cast to a non-null element type.
       */
      @Suppress("UNCHECKED_CAST")
      private constructor(parcel: Parcel) : this(
          parcel.readParcelable(LoadedEmployeeSelection::class.java.classLoader)!!,
          parcel.readInt().let { size ->
            buildList<EmployeeFilter?>(size) {
              repeat(size) {
                add(parcel.readParcelable(LoadedEmployeeSelection::class.java.classLoader))
              }
            } as List<EmployeeFilter>
          },
          parcel.readInt().let { size ->
            buildList<EmployeeFilter?>(size) {
              repeat(size) {
                add(parcel.readParcelable(LoadedEmployeeSelection::class.java.classLoader))
              }
            } as List<EmployeeFilter>
          }
      )

      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeParcelable(reportConfig, flags)
        // The count comes before the elements so the reader knows where the first list stops and
        // the second begins.
        parcel.writeInt(allEmployeeFilters.size)
        allEmployeeFilters.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(displayedEmployeeFilters.size)
        displayedEmployeeFilters.forEach { parcel.writeParcelable(it, flags) }
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadedEmployeeSelection> = object : Parcelable.Creator<LoadedEmployeeSelection> {
          override fun createFromParcel(parcel: Parcel): LoadedEmployeeSelection {
            return LoadedEmployeeSelection(parcel)
          }

          override fun newArray(size: Int): Array<LoadedEmployeeSelection?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  data class CustomizeAllFields(
    override val reportConfig: ReportConfig,
    val showEmployeeFilter: Boolean,
    val isDatePickerInitialized: Boolean = true
  ) : Parcelable, CustomizeReportState(reportConfig) {

    /**
     * Booleans travel as ints, and any non-zero value reads back as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(CustomizeAllFields::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(reportConfig, flags)
      // Written as 1 or 0 to match the int reads in the Parcel constructor.
      parcel.writeInt(if (showEmployeeFilter) 1 else 0)
      parcel.writeInt(if (isDatePickerInitialized) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CustomizeAllFields> = object : Parcelable.Creator<CustomizeAllFields> {
        override fun createFromParcel(parcel: Parcel): CustomizeAllFields {
          return CustomizeAllFields(parcel)
        }

        override fun newArray(size: Int): Array<CustomizeAllFields?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Pairs the current config with a full CustomizeAllFields state, which carries its own
   * reportConfig as well.
   */
  data class EditingStartTime(
    override val reportConfig: ReportConfig,
    val customizeAllFieldsState: CustomizeAllFields
  ) : Parcelable, CustomizeReportState(reportConfig) {

    /**
     * The nested state is read through its CREATOR directly rather than readParcelable, because
     * writeToParcel writes it inline with no class header, so it must come right after
     * reportConfig.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(EditingStartTime::class.java.classLoader)!!,
        CustomizeAllFields.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(reportConfig, flags)
      // Writes the nested fields inline, so a second config follows this state's own.
      customizeAllFieldsState.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<EditingStartTime> = object : Parcelable.Creator<EditingStartTime> {
        override fun createFromParcel(parcel: Parcel): EditingStartTime {
          return EditingStartTime(parcel)
        }

        override fun newArray(size: Int): Array<EditingStartTime?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Uses the same parcel layout as EditingStartTime: the config, then the CustomizeAllFields
   * fields inline.
   */
  data class EditingEndTime(
    override val reportConfig: ReportConfig,
    val customizeAllFieldsState: CustomizeAllFields
  ) : Parcelable, CustomizeReportState(reportConfig) {

    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(EditingEndTime::class.java.classLoader)!!,
        CustomizeAllFields.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(reportConfig, flags)
      customizeAllFieldsState.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<EditingEndTime> = object : Parcelable.Creator<EditingEndTime> {
        override fun createFromParcel(parcel: Parcel): EditingEndTime {
          return EditingEndTime(parcel)
        }

        override fun newArray(size: Int): Array<EditingEndTime?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
