package com.squareup.checkout.v2.data.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A wrapper over an ID string, either a known [Id] or an [UnknownId], used to encapsulate
 * behaviours specific to an ID value, such as type logic and validation.
 */
sealed class BackingId : Parcelable {

  @Parcelize
  object UnknownId : BackingId() {
    override fun toString(): String = UnknownId::class.java.simpleName
  }

  @Parcelize
  data class Id(val value: String) : BackingId() {
    init {
      // Blank IDs are rejected on construction; use UnknownId when no ID is known.
      require(value.isNotBlank()) { "ID must be a valid string." }
    }
  }
}
