package com.squareup.setupguide

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.checklist.common.ActionItemName

/**
 * Contains data defining screen attributes for a Set Up Guide action item.
 *
 * @param titleId: The id of the [Int] string resource used for the screen title.
 * @param subtitleId: The id of the [Int] string resource used for the screen subtitle.
 * @param iconId: The id of the [Int] drawable resource used for the screen icon.
 * @param preCheckScreenData: Nullable [PreCheckScreenData]. If it is not null, the represented
 *   action item depends on another upstream action item.
 * @param actionItemName The actual action item name.
 * @param animateAway Whether or not the screen of the represented action item should animate away.
 * */
data class ContentScreenData(
  val titleId: Int,
  val subtitleId: Int,
  val iconId: Int,
  val preCheckScreenData: PreCheckScreenData?,
  val actionItemName: ActionItemName,
  val animateAway: Boolean
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContentScreenData> =
      object : Parcelable.Creator<ContentScreenData> {
        override fun createFromParcel(parcel: Parcel): ContentScreenData {
          // Fields are read in exactly the order writeToParcel writes them, so both methods must
          // change together or every later field is misread.
          return ContentScreenData(
              parcel.readInt(),
              parcel.readInt(),
              parcel.readInt(),
              if (parcel.readInt() == 0) null else PreCheckScreenData.CREATOR.createFromParcel(parcel),
              ActionItemName.valueOf(parcel.readString()),
              parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<ContentScreenData?> {
          return arrayOfNulls(size)
        }
      }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(titleId)
    out.writeInt(subtitleId)
    out.writeInt(iconId)
    // The 0/1 flag tells the reader whether nested data follows. Without it, a null could not be
    // told apart from the next field.
    if (preCheckScreenData == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      preCheckScreenData.writeToParcel(out, flags)
    }
    // The enum is stored by constant name, so renaming an ActionItemName constant makes valueOf
    // throw when a parcel written under the old name is read back.
    out.writeString(actionItemName.name)
    // Booleans travel as ints; the reader treats any nonzero value as true.
    out.writeInt(if (animateAway) 1 else 0)
  }

  /**
   * Precondition data for a [ContentScreenData] whose action item depends on an upstream one.
   *
   * @param dependsOn The upstream [ActionItemName] precondition for the represented
   * [ActionItemName].
   * @param preCheckFailTitleId Title string resource id used when the precondition fails.
   * @param preCheckFailActionId Action string resource id used when the precondition fails.
   * @param preCheckIconId Icon drawable resource id used when the precondition fails.
   * */
  data class PreCheckScreenData(
    val dependsOn: ActionItemName,
    val preCheckFailTitleId: Int,
    val preCheckFailActionId: Int,
    val preCheckIconId: Int
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The order here must match the argument order in createFromParcel below.
      out.writeString(dependsOn.name)
      out.writeInt(preCheckFailTitleId)
      out.writeInt(preCheckFailActionId)
      out.writeInt(preCheckIconId)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PreCheckScreenData> =
        object : Parcelable.Creator<PreCheckScreenData> {
          override fun createFromParcel(parcel: Parcel): PreCheckScreenData {
            return PreCheckScreenData(
                ActionItemName.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(),
                parcel.readInt()
            )
          }

          override fun newArray(size: Int): Array<PreCheckScreenData?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
