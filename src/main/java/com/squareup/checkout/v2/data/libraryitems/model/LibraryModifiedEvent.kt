package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.checkout.v2.data.common.model.BackingId

/** The library objects that one catalog update changed or deleted. */
data class LibraryModifiedEvent(
  val updated: List<ObjectInformation>,
  val deleted: List<ObjectInformation>
) {
  data class ObjectInformation(
    val id: BackingId,
    val type: LibraryObjectType
  )
}
