/*
 * Holds how a screen should be shown (view type, per-device orientation, soft input mode, spot,
 * status bar and master-pane flags, analytics name, sheet config) and carries it across a Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that same
 * order, so the two must change together. The secondary constructor fixes viewType to LAYOUT,
 * while forDialog builds the DIALOG variant.
 */
package com.squareup.workflow.pos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.PosViewBuilder.ViewType

data class ScreenHint(
  val viewType: PosViewBuilder.ViewType,
  val phoneOrientation: Orientation,
  val tabletOrientation: Orientation,
  val isMaster: Boolean,
  val section: Class<*>?,
  val phoneSoftInputMode: SoftInputMode,
  val spot: Spot?,
  val hideStatusBar: Boolean,
  val hideMaster: Boolean,
  val analyticsName: String,
  val useMarketDesign: Boolean,
  val rstSheetConfig: RstSheetConfig = RstSheetConfig.LOCKED_FULL_SHEET
) : Parcelable {

  /**
   * Overloads are generated for Java callers, and every hint built through this constructor gets
   * viewType LAYOUT.
   */
  @JvmOverloads
  @Suppress("unused")
  constructor(
    phoneOrientation: Orientation = Orientation.UNLOCKED,
    tabletOrientation: Orientation = Orientation.UNLOCKED,
    isMaster: Boolean = false,
    section: Class<*>? = null,
    phoneSoftInputMode: SoftInputMode = SoftInputMode.RESIZE,
    spot: Spot? = null,
    hideStatusBar: Boolean = false,
    hideMaster: Boolean = false,
    analyticsName: String = "",
    useMarketDesign: Boolean = false,
    rstSheetConfig: RstSheetConfig = RstSheetConfig.LOCKED_FULL_SHEET
  ) : this(
      ViewType.LAYOUT,
      phoneOrientation,
      tabletOrientation,
      isMaster,
      section,
      phoneSoftInputMode,
      spot,
      hideStatusBar,
      hideMaster,
      analyticsName,
      useMarketDesign,
      rstSheetConfig
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.apply {
      // Enums are stored by ordinal, and the reader indexes values() with it, so reordering
      // constants changes what a parcel decodes to: ordinal 1 maps to whichever constant is now
      // second.
      writeInt(viewType.ordinal)
      writeInt(phoneOrientation.ordinal)
      writeInt(tabletOrientation.ordinal)
      // Booleans travel as ints: true is written as 1, and the reader treats only 1 as true.
      writeInt(if (isMaster) 1 else 0)
      writeSerializable(section)
      writeInt(phoneSoftInputMode.ordinal)
      // The spot may be null; the reader rebuilds it with ScreenHint's class loader.
      writeParcelable(spot, flags)
      writeInt(if (hideStatusBar) 1 else 0)
      writeInt(if (hideMaster) 1 else 0)
      writeString(analyticsName)
      writeInt(if (useMarketDesign) 1 else 0)
      writeSerializable(rstSheetConfig)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ScreenHint> = object : Parcelable.Creator<ScreenHint> {

      // Reads the fields in the order written by writeToParcel.
      override fun createFromParcel(parcel: Parcel): ScreenHint = ScreenHint(
          ViewType.values()[parcel.readInt()],
          Orientation.values()[parcel.readInt()],
          Orientation.values()[parcel.readInt()],
          parcel.readInt() == 1,
          parcel.readSerializable() as Class<*>?,
          SoftInputMode.values()[parcel.readInt()],
          parcel.readParcelable<Spot>(ScreenHint::class.java.classLoader),
          parcel.readInt() == 1,
          parcel.readInt() == 1,
          parcel.readString()!!,
          parcel.readInt() == 1,
          parcel.readSerializable() as RstSheetConfig
      )

      override fun newArray(size: Int): Array<ScreenHint?> =
        arrayOfNulls(size)
    }

    /**
     * Unlocked orientations, UNSPECIFIED soft input and the HERE spot; rstSheetConfig keeps its
     * LOCKED_FULL_SHEET default.
     */
    @JvmStatic
    fun forDialog(): ScreenHint = ScreenHint(
      viewType = ViewType.DIALOG,
      phoneOrientation = Orientation.UNLOCKED,
      tabletOrientation = Orientation.UNLOCKED,
      isMaster = false,
      section = null,
      phoneSoftInputMode = SoftInputMode.UNSPECIFIED,
      spot = Spots.HERE,
      hideStatusBar = false,
      hideMaster = false,
      analyticsName = "",
      useMarketDesign = false
    )
  }
}
