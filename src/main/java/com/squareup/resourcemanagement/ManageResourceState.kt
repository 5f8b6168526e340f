/*
 * Models the states of a resource-editing workflow as a Parcelable sealed hierarchy, so the state
 * can be written to a Parcel and restored. Viewing holds the name and description; every other
 * state wraps a Viewing and forwards both values to it.
 */
package com.squareup.resourcemanagement

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Workflow State for managing a resource.
 */
internal sealed class ManageResourceState : Parcelable {

  /**
   * Callers can read these on any state without matching the subtype, and the text stays identical
   * across all states.
   */
  abstract val name: String
  abstract val description: String

  @Parcelize
  data class Viewing(
    override val name: String,
    override val description: String
  ) : ManageResourceState()

  @Parcelize
  data class Saving(
    val id: String,
    val viewing: Viewing
  ) : ManageResourceState() {
    override val name: String
      get() = viewing.name
    override val description: String
      get() = viewing.description
  }

  @Parcelize
  data class SavingFailed(
    val retryId: String,
    val viewing: Viewing
  ) : ManageResourceState() {
    override val name: String
      get() = viewing.name
    override val description: String
      get() = viewing.description
  }

  @Parcelize
  data class Deleting(
    val viewing: Viewing
  ) : ManageResourceState() {
    override val name: String
      get() = viewing.name
    override val description: String
      get() = viewing.description
  }

  @Parcelize
  data class DeletingFailed(val viewing: Viewing) : ManageResourceState() {
    override val name: String
      get() = viewing.name
    override val description: String
      get() = viewing.description
  }
}
