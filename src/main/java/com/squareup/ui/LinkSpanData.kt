package com.squareup.ui

import android.os.Parcel
import androidx.annotation.StringRes

/**
 * What a [LinkSpan] message is made of, kept as plain data so it can cross a parcel: the phrase
 * [patternData] with its link, and the other phrase keys [putDatas] fills.
 */
data class LinkSpanData @JvmOverloads constructor(
  val patternData: PatternData,
  val putDatas: List<PutData> = emptyList()
) {
  /** The phrase [pattern] whose [key] becomes a link with the text [clickableText] to [url]. */
  data class PatternData(
    @StringRes val pattern: Int,
    val key: String,
    @StringRes val url: Int,
    @StringRes val clickableText: Int
  )

  /** One more phrase key and the text it is filled with. */
  data class PutData(
    val key: String,
    val value: CharSequence
  )

  /** Writes this data in the order [deserialize] reads it. */
  fun serialize(parcel: Parcel) {
    parcel.writeInt(patternData.pattern)
    parcel.writeString(patternData.key)
    parcel.writeInt(patternData.url)
    parcel.writeInt(patternData.clickableText)
    parcel.writeInt(putDatas.size)
    for (putData in putDatas) {
      parcel.writeString(putData.key)
      parcel.writeString(putData.value.toString())
    }
  }

  companion object {
    @JvmStatic
    fun deserialize(parcel: Parcel): LinkSpanData {
      val patternData = PatternData(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readInt()
      )
      val putDatas = List(parcel.readInt()) { PutData(parcel.readString()!!, parcel.readString()!!) }
      return LinkSpanData(patternData, putDatas)
    }
  }
}
