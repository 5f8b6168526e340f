/*
 * Declares Mortar-scoped access to ticket groups and templates, each returned as a Single, plus a
 * per-group count update.
 */
package com.squareup.opentickets

import com.squareup.shared.catalog.models.CatalogTicketTemplate
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.Objects
import io.reactivex.Single
import mortar.Scoped

/**
 * Public interface offering access to information on predefined tickets and tickets groups.
 */
interface PredefinedTickets : Scoped {
  fun getAllTicketGroups(): Single<List<LibraryEntry>>

  fun getAllAvailableTicketTemplates(): Single<List<CatalogTicketTemplate>>

  fun getAvailableTicketTemplatesForGroup(ticketGroupId: String): Single<List<CatalogTicketTemplate>>

  /**
   * Takes a nullable group id, unlike the lookup above, and returns nothing, so callers get no
   * completion signal.
   */
  fun updateAvailableTemplateCountForGroup(ticketGroupId: String?)

  object NoOp : PredefinedTickets by Objects.allMethodsThrowUnsupportedOperation(
    PredefinedTickets::class.java
  )
}
