/*
 * Holds a profile configuration change as a parcelable pair of old and new configurations. The
 * private constructor means events come from reorderFieldsEvent, which applies reorderFields to
 * the current configuration. The creator reads both configurations back in the order they were
 * written.
 */
package com.squareup.crm.settings.configureprofiles.view

import android.os.Parcel
import android.os.Parcelable
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration

data class UpdateProfileEvent private constructor(
  val oldConfig: ProfileConfiguration,
  val newConfig: ProfileConfiguration
) : Parcelable {
  /**
   * The key is the new configuration's string form, so two events whose results print the same
   * share a key.
   */
  fun workerKey() = newConfig.toString()

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Old is written before new, and createFromParcel reads in this same order; swapping one side
    // would swap the pair.
    oldConfig.writeToParcel(out, flags)
    newConfig.writeToParcel(out, flags)
  }

  companion object {
    fun reorderFieldsEvent(
      profileConfiguration: ProfileConfiguration,
      from: Int,
      to: Int
    ) = UpdateProfileEvent(profileConfiguration, profileConfiguration.reorderFields(from, to))

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateProfileEvent> = object : Parcelable.Creator<UpdateProfileEvent> {
      override fun createFromParcel(parceled: Parcel) =
        UpdateProfileEvent(kotlinx.parcelize.parcelableCreator<ProfileConfiguration>().createFromParcel(parceled),
            kotlinx.parcelize.parcelableCreator<ProfileConfiguration>().createFromParcel(parceled))

      override fun newArray(size: Int): Array<UpdateProfileEvent?> = arrayOfNulls(size)
    }
  }
}
