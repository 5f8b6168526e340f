/*
 * Defines a card screen under ConfigureItemScope that shows the resource-selection layout for one
 * appointment item. It carries the appointment info, item index, itemization id, service duration
 * and selected resource. The screen survives through a parcel: doWriteToParcel writes the fields
 * and CREATOR reads them back in the same order, so the two must change together. Its Dagger
 * subcomponent extends the ResourceSelectionView component and is scoped to this screen.
 */
package com.squareup.configure.item.resource

import android.os.Parcel
import android.os.Parcelable
import com.squareup.configure.item.ConfigureItemScope
import com.squareup.configure.item.InConfigureItemScope
import com.squareup.configure.item.R
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.ui.WithComponent
import dagger.Subcomponent

@WithComponent(ConfigureItemResourcesScreen.Component::class)
@CardScreen
class ConfigureItemResourcesScreen(
  parent: ConfigureItemScope,
  val appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
  val itemIndex: Int,
  val itemizationId: String,
  val serviceDuration: Long,
  val selectedResource: String?,
) : InConfigureItemScope(parent), LayoutScreen {

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The parent key is written first because CREATOR reads it first. From here on, the write
    // order matches the read order field by field.
    parcel.writeParcelable(parentKey, flags)
    parcel.writeParcelable(appointmentItemConfigurationInfo, flags)
    // itemIndex is written as is. isConfiguringItemFromAppointment counts only 0 up to size minus
    // one as in range, for example 0 to 2 with three itemizations.
    parcel.writeInt(itemIndex)
    parcel.writeString(itemizationId)
    parcel.writeLong(serviceDuration)
    // selectedResource may be null, and CREATOR reads it back without a null check. itemizationId
    // is different: its !! fails on null.
    parcel.writeString(selectedResource)
  }

  override fun screenLayout(): Int = R.layout.configure_item_resources_view

  /**
   * True if [itemIndex] points at an existing itemization in the appointment's cart.
   */
  fun isConfiguringItemFromAppointment(): Boolean =
    (itemIndex > -1 && itemIndex < appointmentItemConfigurationInfo.cart.line_items.itemization.size)

  @SingleIn(ConfigureItemResourcesScreen::class)
  @Subcomponent
  interface Component : ResourceSelectionView.Component

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConfigureItemResourcesScreen> = ContainerTreeKey.PathCreator.fromParcel {
      // The named arguments are still evaluated in the order listed, and that order must match the
      // writes in doWriteToParcel.
      ConfigureItemResourcesScreen(
          parent = it.readParcelable(ConfigureItemScope::class.java.classLoader)!!,
          appointmentItemConfigurationInfo = it.readParcelable(
              AppointmentItemConfigurationInfo::class.java.classLoader
          )!!,
          itemIndex = it.readInt(),
          itemizationId = it.readString()!!,
          serviceDuration = it.readLong(),
          selectedResource = it.readString()
      )
    }
  }
}
