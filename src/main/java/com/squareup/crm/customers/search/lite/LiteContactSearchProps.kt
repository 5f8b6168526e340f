/*
 * Carries the settings for a lite contact search and parcels them by hand. writeToParcel writes
 * each field in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order.
 * Adding, removing or reordering a field means changing both methods together. Enums are stored by
 * name and booleans as 1 or 0.
 */
package com.squareup.crm.customers.search.lite

import android.os.Parcel
import android.os.Parcelable
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.ui.model.resources.TextModel

data class LiteContactSearchProps(
  val title: TextModel<String>,
  val maybeCrmScopeType: CrmScopeType?,
  val canCreateContact: Boolean,
  val newCustomerValidationType: ContactValidationType,
  val bypassPermissionCheck: Boolean = false,
  val retrieveGroups: Boolean = false,
  val defaultSearchState: DefaultSearchState = DefaultSearchState.EMPTY,
  val exitCustomerMonitorOnFinish: Boolean = true
) : Parcelable {
  enum class DefaultSearchState {
    EMPTY, RECENT_CONTACTS, ALL_CONTACTS
  }

  override fun describeContents() = 0
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The cast assumes the given TextModel is also Parcelable; if it is not, this throws
    // ClassCastException.
    out.writeParcelable(title as Parcelable, flags)
    // The nullable scope is written as a presence flag, followed by its name only when present, so
    // null writes just a 0.
    if (maybeCrmScopeType == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(maybeCrmScopeType.name)
    }
    out.writeInt(if (canCreateContact) 1 else 0)
    out.writeString(newCustomerValidationType.name)
    out.writeInt(if (bypassPermissionCheck) 1 else 0)
    out.writeInt(if (retrieveGroups) 1 else 0)
    out.writeString(defaultSearchState.name)
    out.writeInt(if (exitCustomerMonitorOnFinish) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<LiteContactSearchProps> = object : Parcelable.Creator<LiteContactSearchProps> {
      override fun createFromParcel(parcel: Parcel): LiteContactSearchProps {
        // The title is read with this class's loader and cast back, matching the cast made on
        // write.
        val title: TextModel<String> = parcel.readParcelable<Parcelable>(LiteContactSearchProps::class.java.getClassLoader()) as TextModel<String>

        val maybeCrmScopeType: CrmScopeType?
        if (parcel.readInt() == 0) {
          maybeCrmScopeType = null
        } else {
          // valueOf throws IllegalArgumentException if the stored name matches no current
          // constant.
          maybeCrmScopeType = CrmScopeType.valueOf(parcel.readString()!!)
        }

        // Any nonzero int reads as true, which mirrors the 1 or 0 written above.
        val canCreateContact: Boolean = parcel.readInt() != 0

        val newCustomerValidationType: ContactValidationType = ContactValidationType.valueOf(parcel.readString()!!)

        val bypassPermissionCheck: Boolean = parcel.readInt() != 0

        val retrieveGroups: Boolean = parcel.readInt() != 0

        val defaultSearchState: DefaultSearchState =
          DefaultSearchState.valueOf(parcel.readString()!!)

        val exitCustomerMonitorOnFinish: Boolean = parcel.readInt() != 0
        return LiteContactSearchProps(
          title,
          maybeCrmScopeType,
          canCreateContact,
          newCustomerValidationType,
          bypassPermissionCheck,
          retrieveGroups,
          defaultSearchState,
          exitCustomerMonitorOnFinish
        )
      }

      override fun newArray(size: Int): Array<LiteContactSearchProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
