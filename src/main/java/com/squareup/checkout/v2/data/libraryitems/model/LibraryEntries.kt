package com.squareup.checkout.v2.data.libraryitems.model

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.shared.catalog.synthetictables.LibraryEntry

/** The id of the catalog object a [LibraryEntry] lists. */
fun LibraryEntry.getLibraryItemId(): BackingId = BackingId.Id(objectId)
