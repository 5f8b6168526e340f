package com.squareup.checkout.v2.data.libraryitems.model

/** The kinds of library object whose catalog changes checkout listens for. */
enum class LibraryObjectType {
  ITEM,
  DISCOUNT,
  SERVICE_CHARGE,
  ITEM_CATEGORY
}
