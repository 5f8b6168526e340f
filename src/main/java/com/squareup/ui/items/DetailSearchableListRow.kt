/*
 * Models the rows of a searchable detail list as a closed set: a create button, a footer, and rows
 * wrapping a searchable object. Each row carries the screen and resources it renders from, plus a
 * stable id. Object rows come in two abstract kinds that differ only in which row view their
 * configureRow fills in.
 */
package com.squareup.ui.items

import com.squareup.librarylist.LibraryItemListNohoRow
import com.squareup.noho.NohoRow
import com.squareup.util.Res

/**
 * stableId is a fixed constant for the create button and footer rows. For object rows it is
 * derived from the object's id, so equal ids give equal stable ids.
 */
internal sealed class DetailSearchableListRow(
  open val screen: DetailSearchableListScreen,
  open val res: Res,
  open val stableId: Long
) {
  data class CreateButtonRow(
    override val screen: DetailSearchableListScreen,
    override val res: Res
  ) : DetailSearchableListRow(screen, res, 188088880)

  data class FooterRow(
    override val screen: DetailSearchableListScreen,
    override val res: Res,
    val missingResults: Boolean
  ) : DetailSearchableListRow(screen, res, 1419419304)

  sealed class DetailSearchableObjectRow(
    override val screen: DetailSearchableListScreen,
    override val res: Res,
    open val searchableObject: DetailSearchableObject
  ) : DetailSearchableListRow(screen, res, searchableObject.id.hashCode().toLong()) {

    abstract class DetailSearchableLibraryItemListNohoRow(
      override val screen: DetailSearchableListScreen,
      override val res: Res,
      `object`: DetailSearchableObject
    ) : DetailSearchableObjectRow(screen, res, `object`) {
      abstract fun configureRow(row: LibraryItemListNohoRow)
    }

    abstract class DetailSearchableNohoRow(
      override val screen: DetailSearchableListScreen,
      override val res: Res,
      `object`: DetailSearchableObject
    ) : DetailSearchableObjectRow(screen, res, `object`) {
      abstract fun configureRow(row: NohoRow)
    }
  }
}
