package com.squareup.crm.customers.search.legacy

import android.os.Parcel
import android.os.Parcelable
import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.ui.model.resources.TextModel

/**
 * Properties for the Choose Customer flow.
 *
 * @property title Title to be displayed.
 * @property isFirstCardScreen Whether the Choose Customer flow is the first CardScreen in the flow.
 * @property defaultSearchState Indicates what should be displayed when the search query is empty.
 * @property retrieveGroups Whether to retrieve groups.
 * @property canCreateContact If false, will prevent users from creating customers in Choose Customer.
 * @property newCustomerValidationType If provided, customers created through Choose Customer will
 *  be validated with the provided validation type.
 * @property bypassPermissionCheck If true, Choose Customer will skip its check to ensure the user
 *  has the necessary permissions.
 * @property exitCustomerMonitorOnFinish Whether to exit the customer monitor when Choose Customer finishes.
 * @property entryPoint The analytics entry point to Directory
 */
data class ChooseCustomerProps(
  val title: TextModel<String>,
  val isFirstCardScreen: Boolean,
  val defaultSearchState: DefaultSearchState,
  val retrieveGroups: Boolean,
  val crmScopeType: CrmScopeType?,
  val canCreateContact: Boolean,
  val bypassPermissionCheck: Boolean = false,
  val newCustomerValidationType: ContactValidationType?,
  val exitCustomerMonitorOnFinish: Boolean = true,
  val entryPoint: DirectoryEntryFlow? = null
) : Parcelable {
  /**
   * Each state writes one placeholder int that its CREATOR reads back, so the parcel position
   * stays aligned either way.
   */
  sealed class DefaultSearchState : Parcelable {
    object Empty : DefaultSearchState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<Empty> {
        override fun createFromParcel(parcel: Parcel): Empty {
          parcel.readInt()
          // Always returns the singleton, so identity checks still hold after unparceling.
          return Empty
        }

        override fun newArray(size: Int): Array<Empty?> {
          return arrayOfNulls(size)
        }
      }
    }

    object RecentContacts : DefaultSearchState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<RecentContacts> {
        override fun createFromParcel(parcel: Parcel): RecentContacts {
          parcel.readInt()
          return RecentContacts
        }

        override fun newArray(size: Int): Array<RecentContacts?> {
          return arrayOfNulls(size)
        }
      }
    }

    object AllContacts : DefaultSearchState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      @JvmField val CREATOR = object : Parcelable.Creator<AllContacts> {
        override fun createFromParcel(parcel: Parcel): AllContacts {
          parcel.readInt()
          return AllContacts
        }

        override fun newArray(size: Int): Array<AllContacts?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  override fun describeContents(): Int = 0
  /**
   * Write order must match the read order in createFromParcel field for field; reordering or
   * adding a field on one side only misreads everything after it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The title must be a Parcelable implementation of TextModel, otherwise this cast throws.
    parcel.writeParcelable(title as Parcelable, flags)
    parcel.writeInt(if (isFirstCardScreen) 1 else 0)
    parcel.writeParcelable(defaultSearchState, flags)
    parcel.writeInt(if (retrieveGroups) 1 else 0)
    // Nullable enums are written as a presence flag (0 means null) followed by the constant name.
    if (crmScopeType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(crmScopeType.name)
    }
    parcel.writeInt(if (canCreateContact) 1 else 0)
    parcel.writeInt(if (bypassPermissionCheck) 1 else 0)
    if (newCustomerValidationType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(newCustomerValidationType.name)
    }
    parcel.writeInt(if (exitCustomerMonitorOnFinish) 1 else 0)
    parcel.writeParcelable(entryPoint, flags)
  }

  /**
   * Booleans are read back as true for any nonzero int.
   */
  companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = object : Parcelable.Creator<ChooseCustomerProps> {
      override fun createFromParcel(parcel: Parcel): ChooseCustomerProps {
        return ChooseCustomerProps(
            title = parcel.readParcelable(ChooseCustomerProps::class.java.classLoader)!!,
            isFirstCardScreen = parcel.readInt() != 0,
            defaultSearchState = parcel.readParcelable(ChooseCustomerProps::class.java.classLoader)!!,
            retrieveGroups = parcel.readInt() != 0,
            crmScopeType = if (parcel.readInt() == 0) null else CrmScopeType.valueOf(parcel.readString()!!),
            canCreateContact = parcel.readInt() != 0,
            bypassPermissionCheck = parcel.readInt() != 0,
            newCustomerValidationType = if (parcel.readInt() == 0) null else ContactValidationType.valueOf(parcel.readString()!!),
            exitCustomerMonitorOnFinish = parcel.readInt() != 0,
            entryPoint = parcel.readParcelable(ChooseCustomerProps::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<ChooseCustomerProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
