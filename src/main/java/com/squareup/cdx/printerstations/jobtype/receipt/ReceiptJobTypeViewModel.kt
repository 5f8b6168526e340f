/*
 * Describes the receipt print job type for a printer station: its label and icon, when a printer
 * can run it, its starting configuration, and the settings tree the UI renders from it. A printer
 * qualifies only if it reports raster capability. The tree has one toggle for the enabled flag;
 * under it sits a redirect row that summarises the print mode and opens a two-option radio group.
 * The radio group maps the manualPrint flag to and from the option's index. The view model holds
 * no state, so parceling only writes and reads one placeholder int.
 */
package com.squareup.cdx.printerstations.jobtype.receipt

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cdx.printerstations.R
import com.squareup.cdx.printerstations.jobtype.PrinterCapability
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobTypeViewModel
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.RadioGroupField
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.RadioGroupField.RadioGroupOption
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.RedirectField
import com.squareup.cdx.printerstations.jobtype.PrinterStationSetting.ToggleField
import com.squareup.cdx.printerstations.jobtype.ReceiptPrintSettings
import com.squareup.ui.model.resources.ResourceString

class ReceiptJobTypeViewModel : PrinterStationJobTypeViewModel<ReceiptPrintSettings> {

  override fun label(): ResourceString = ResourceString(R.string.receipt_settings_title)

  override fun iconId() = R.drawable.ic_job_type_receipt

  /**
   * Returns false for an empty capability list, and for any list without Raster.
   */
  override fun supported(printerCapabilities: List<PrinterCapability>): Boolean {
    return PrinterCapability.Raster in printerCapabilities
  }

  /**
   * Both flags are passed by position, so their meaning follows ReceiptPrintSettings' constructor
   * parameter order.
   */
  override fun createDefaultConfiguration() =
      ReceiptPrintSettings(false, true)

  /**
   * The getters read the settings, and the setters return a new copy with one field changed. Every
   * edit therefore produces a fresh ReceiptPrintSettings rather than changing the one passed in.
   */
  override fun settings(): List<ToggleField<ReceiptPrintSettings>> = listOf(
      ToggleField(
          ResourceString(R.string.receipt_settings_toggle_label),
          ResourceString(R.string.receipt_settings_description),
          null,
          get = { it.enabled },
          set = { cfg, value -> cfg.copy(enabled = value) },
          eventStreamAction = TOGGLE_RECEIPT,
          children = listOf(
              RedirectField<ReceiptPrintSettings>(
                  ResourceString(R.string.receipt_settings_configuration_title),
                  null,
                  getState = {
                    if (it.manualPrint) {
                      // The summary reuses the radio option strings, so the redirect row shows the
                      // label of the option that is currently chosen.
                      ResourceString(R.string.receipt_settings_manually)
                    } else {
                      ResourceString(R.string.receipt_settings_automatically)
                    }
                  },
                  children = listOf(
                      RadioGroupField(
                          label = null,
                          description = ResourceString(R.string.receipt_settings_automatically_description),
                          getValue = { cfg ->
                            cfg.copy(manualPrint = cfg.manualPrint).printValue()
                          },
                          setValue = { cfg, value -> cfg.copy(manualPrint = value.isManualPrint()) },
                          options = listOf(
                              RadioGroupOption(
                                  option = ResourceString(R.string.receipt_settings_manually),
                                  testId = ENABLE_MANUAL_PRINT
                              ),
                              RadioGroupOption(
                                  option = ResourceString(R.string.receipt_settings_automatically),
                                  testId = ENABLE_AUTO_PRINT
                              )
                          )
                      )
                  )
              ).asGroup()
          )
      ))

  /**
   * Returns 0 because the parcel carries no file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // There are no properties to write; a single int is written and read back by CREATOR.
    out.writeInt(1)
  }

  companion object {
    private const val AUTO_OPTION_INDEX = 1
    private const val MANUAL_OPTION_INDEX = 0
    /**
     * Sent as the toggle's event-stream action; the two constants below serve as the radio
     * options' test ids.
     */
    private const val TOGGLE_RECEIPT = "Toggle Receipts"
    private const val ENABLE_MANUAL_PRINT = "Enable Manually Print Receipts"
    private const val ENABLE_AUTO_PRINT = "Enable Automatically Print Receipts"

    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<ReceiptJobTypeViewModel> =
      object : Parcelable.Creator<ReceiptJobTypeViewModel> {
        // Reading the int keeps the parcel position in step with writeToParcel, and a new instance
        // suffices because there is no state to restore.
        override fun createFromParcel(parcel: Parcel): ReceiptJobTypeViewModel {
          parcel.readInt() // ignore the int we wrote

          return ReceiptJobTypeViewModel()
        }

        override fun newArray(size: Int): Array<ReceiptJobTypeViewModel?> {
          return arrayOfNulls(size)
        }
      }

    /**
     * These indices must match the order of the options list, where manual is first (0) and auto
     * second (1). For example, manualPrint = true gives 0, which selects "manually".
     */
    private fun ReceiptPrintSettings.printValue() = when (manualPrint) {
      true -> MANUAL_OPTION_INDEX
      false -> AUTO_OPTION_INDEX
    }

    /**
     * Only a value equal to Int 0 counts as manual. Picking index 1, or any other value, sets
     * manualPrint to false.
     */
    private fun Any.isManualPrint() = this == MANUAL_OPTION_INDEX
  }
}
