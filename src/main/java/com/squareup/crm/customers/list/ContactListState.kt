/*
 * Holds the selected contact tokens as a Parcelable, empty by default.
 */
package com.squareup.crm.customers.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactListState(
  val selectedTokens: Set<String> = setOf()
) : Parcelable
