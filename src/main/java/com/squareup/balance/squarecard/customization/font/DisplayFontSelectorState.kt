package com.squareup.balance.squarecard.customization.font

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.squareup.balance.squarecard.customization.font.data.FontsRepository
import com.squareup.protos.bizbank.service.GetFontsResponse
import java.util.ArrayList
import kotlinx.parcelize.IgnoredOnParcel

/**
 * Holds the selected font index for the given fonts.
 * fonts should never be empty. This is to safely access the current font.
 */
data class DisplayFontSelectorState(
  val fonts: List<GetFontsResponse.Font>,
  val currentFontIndex: Int = 0,
  var fetchedFontsIndex: MutableSet<Int> = mutableSetOf(),
  val displayName: String
) : Parcelable {

  /**
   * Not parceled, so it is null again after state restore.
   */
  @IgnoredOnParcel
  var bitmapToDecode: Bitmap? = null

  /**
   * Tracks the last font fetching result. A successful result marks the current font as fetched.
   */
  @IgnoredOnParcel
  var loadedFont: FontsRepository.Result? = null
    set(value) {
      // Only a success records the index. The set ignores repeat adds, and the index used is the
      // one current when this value is assigned.
      if (value is FontsRepository.Result.Success) {
        fetchedFontsIndex.add(currentFontIndex)
      }
      field = value
    }

  /**
   * @return whether the user can navigate to the next font.
   */
  fun canGoToNext(): Boolean {
    // With 3 fonts, index 1 allows next (2 < 3) but index 2 does not (3 < 3).
    return currentFontIndex + 1 < fonts.size
  }

  /**
   * @return whether the user can navigate to the previous font.
   */
  fun canGoToPrevious(): Boolean {
    return currentFontIndex >= 1
  }

  /**
   * @return the current font displayed. Non-null because fonts should never be empty.
   */
  fun font(): GetFontsResponse.Font {
    // Throws if fonts is empty or the index is out of range.
    return fonts[currentFontIndex]
  }

  companion object CREATOR : Parcelable.Creator<DisplayFontSelectorState> {
    override fun createFromParcel(parcel: Parcel): DisplayFontSelectorState {
      val fontsSize = parcel.readInt()
      val fonts = ArrayList<GetFontsResponse.Font>(fontsSize).apply {
        repeat(fontsSize) {
          add(parcel.readParcelable<GetFontsResponse.Font>(DisplayFontSelectorState::class.java.classLoader)!!)
        }
      }

      val currentFontIndex = parcel.readInt()
      val fetchedFontsIndexSize = parcel.readInt()
      val fetchedFontsIndex = mutableSetOf<Int>().apply {
        repeat(fetchedFontsIndexSize) {
          add(parcel.readInt())
        }
      }

      val displayName = parcel.readString()!!

      return DisplayFontSelectorState(
        fonts = fonts,
        currentFontIndex = currentFontIndex,
        fetchedFontsIndex = fetchedFontsIndex,
        displayName = displayName
      )
    }

    override fun newArray(size: Int): Array<DisplayFontSelectorState?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Fields are written in exactly the order createFromParcel reads them: fonts count, each font,
   * currentFontIndex, fetched count, each fetched index, displayName. Changing one side alone
   * breaks restore.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.run {
      writeInt(fonts.size)
      fonts.forEach { writeParcelable(it, flags) }
      writeInt(currentFontIndex)
      writeInt(fetchedFontsIndex.size)
      fetchedFontsIndex.forEach { writeInt(it) }
      writeString(displayName)
    }
  }
}

public fun DisplayFontSelectorState.next(): DisplayFontSelectorState {
  // Throws IllegalStateException when canGoToNext() is false.
  check(canGoToNext())
  return copy(currentFontIndex = currentFontIndex + 1)
}

public fun DisplayFontSelectorState.previous(): DisplayFontSelectorState {
  // Same rule, guarded by canGoToPrevious().
  check(canGoToPrevious())
  return copy(currentFontIndex = currentFontIndex - 1)
}
