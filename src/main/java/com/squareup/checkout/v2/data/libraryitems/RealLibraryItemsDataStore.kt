package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItemCommonData
import com.squareup.librarylist.itemsuggestions.ItemSuggestion
import com.squareup.protos.common.Money

internal fun String?.isNotNullOrBlank(): Boolean = isNullOrBlank().not()

/**
 * The id is built from icon text, name and amount. Suggestions matching on all three, like
 * "item-suggestion-C-Coffee-300", share an id.
 */
internal fun ItemSuggestion.toLibraryItem(): LibraryItem =
  LibraryItem.ItemSuggestion(
    commonData = LibraryItemCommonData(
      id = BackingId.Id("item-suggestion-${getIconText()}-${getName()}-${getAmount()}"),
      name = getName(),
      price = Money(getAmount(), getCurrencyCode()),
      iconText = getIconText(),
    ),
  )
