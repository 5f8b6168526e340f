/*
 * The kind of catalog item that an Item row's libraryItemType names.
 */
package com.squareup.checkout.v2.data.libraryitems.model

enum class LibraryItemType {
  REGULAR,
  GIFT_CARD,
  APPOINTMENTS_SERVICE
}
