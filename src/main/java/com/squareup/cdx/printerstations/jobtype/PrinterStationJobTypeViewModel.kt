package com.squareup.cdx.printerstations.jobtype

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

/**
 * The settings screen's model of one kind of print job, whose configuration is a [T]: its name
 * and icon, whether a printer can take it, a fresh configuration, and the settings that edit one.
 */
interface PrinterStationJobTypeViewModel<T : PrinterStationJobType> : Parcelable {
  fun label(): TextModel<CharSequence>

  fun iconId(): Int

  /** Whether a printer with [printerCapabilities] can print this kind of job. */
  fun supported(printerCapabilities: List<PrinterCapability>): Boolean

  /** The configuration of a station that has not set this job type up yet. */
  fun createDefaultConfiguration(): T

  /** The settings shown for this job type, in order. */
  fun settings(): List<PrinterStationSetting<T>>
}
