/*
 * Lets a LinkSpanData travel as a parcelable TextModel. evaluate formats it against a Context
 * through LinkSpanDataHelper, and the parcel holds only the data, written by
 * LinkSpanData.serialize and read back by LinkSpanData.deserialize in the same order.
 */
package com.squareup.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.cnp.LinkSpanDataHelper
import com.squareup.ui.model.resources.TextModel

/** The text [linkSpanData] describes: its pattern with the link and the other keys filled in. */
data class LinkSpanDataTextModel(
  val linkSpanData: LinkSpanData
) : TextModel<CharSequence> {
  override fun evaluate(context: Context): CharSequence =
    LinkSpanDataHelper().formatLinkSpanData(linkSpanData, context)

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Span styling on PutData values is lost here, because serialize writes each value as a plain
    // string.
    linkSpanData.serialize(parcel)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<LinkSpanDataTextModel> =
      object : Parcelable.Creator<LinkSpanDataTextModel> {
        override fun createFromParcel(parcel: Parcel): LinkSpanDataTextModel =
          LinkSpanDataTextModel(LinkSpanData.deserialize(parcel))

        override fun newArray(size: Int): Array<LinkSpanDataTextModel?> = arrayOfNulls(size)
      }
  }
}
