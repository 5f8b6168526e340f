package com.squareup.projects

import android.os.Parcel
import android.os.Parcelable
import com.squareup.mosaic.components.MarketTabItem
import com.squareup.mosaic.components.TabPill
import com.squareup.ui.model.resources.ResourceString

/**
 * Tabs of the project detail screen. Each tab is a singleton object that implements Parcelable by
 * hand.
 */
sealed class ProjectsDetailTab : MarketTabItem {

  object Files : ProjectsDetailTab() {
    override val tabPill: TabPill? = null
    override val identifier: Int = R.id.projects_detail_tab_files
    override val text: ResourceString = ResourceString(R.string.details_tab_files)

    @JvmField
    val CREATOR: Parcelable.Creator<Files> = object : Parcelable.Creator<Files> {
      override fun createFromParcel(parcel: Parcel): Files {
        // There is only one instance of this class, so the value read from the parcel is ignored.
        parcel.readInt()
        return Files
      }

      override fun newArray(size: Int): Array<Files?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Writes a placeholder so createFromParcel has exactly one int to read; the value itself is
      // never used.
      out.writeInt(1)
    }
  }

  object Notes : ProjectsDetailTab() {
    override val tabPill: TabPill? = null
    override val identifier: Int = R.id.projects_detail_tab_notes
    override val text: ResourceString = ResourceString(R.string.details_tab_notes)

    @JvmField
    val CREATOR: Parcelable.Creator<Notes> = object : Parcelable.Creator<Notes> {
      override fun createFromParcel(parcel: Parcel): Notes {
        // There is only one instance of this class, so the value read from the parcel is ignored.
        parcel.readInt()
        return Notes
      }

      override fun newArray(size: Int): Array<Notes?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Placeholder int, kept in step with the read in createFromParcel.
      out.writeInt(1)
    }
  }
}
