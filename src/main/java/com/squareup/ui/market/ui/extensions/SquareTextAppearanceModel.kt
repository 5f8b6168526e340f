/*
 * Holds a MarketTextStyle and its state colors as a parcelable TextAppearanceModel, converting
 * them to a SquareTextAppearance only when a Context is supplied. The parcel carries exactly these
 * two values, and CREATOR rebuilds the model from them.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.mosaic.core.TextAppearanceModel
import com.squareup.ui.utils.fonts.SquareTextAppearance

class SquareTextAppearanceModel(
  val textStyle: MarketTextStyle,
  val colors: MarketStateColors
) : TextAppearanceModel {

  /**
   * textAllCaps is left at its default of false here. A caller can apply caps afterwards with
   * applyMarketTextTransform.
   */
  override fun toAppearance(context: Context): SquareTextAppearance {
    return textStyle.toSquareTextAppearance(context, colors)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // writeValue stores a type tag with each value so readValue can rebuild it. createFromParcel
    // must read textStyle first and colors second, matching this write order.
    out.writeValue(textStyle)
    out.writeValue(colors)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SquareTextAppearanceModel> =
      object : Parcelable.Creator<SquareTextAppearanceModel> {
        override fun createFromParcel(parcel: Parcel): SquareTextAppearanceModel {
          // readValue uses this class's loader to resolve the written types. The casts throw if
          // the parcel does not hold these two values in this order.
          return SquareTextAppearanceModel(
            textStyle = parcel.readValue(SquareTextAppearanceModel::class.java.classLoader) as MarketTextStyle,
            colors = parcel.readValue(SquareTextAppearanceModel::class.java.classLoader) as MarketStateColors
          )
        }

        override fun newArray(size: Int): Array<SquareTextAppearanceModel?> {
          return arrayOfNulls(size)
        }
      }
  }
}
