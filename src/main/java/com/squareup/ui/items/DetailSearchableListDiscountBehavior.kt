/*
 * Supplies the discount version of the searchable list behavior. Create and select events become
 * workflow outputs that send the parent to discount create or edit flows. Searches go to the
 * shared catalog listing helper for DISCOUNT objects. Each result cursor is wrapped in a discount
 * rules cursor built with the injected time zone, bundle factory and localizer.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.badbus.BadBus
import com.squareup.cogs.Cogs
import com.squareup.prices.DiscountRulesLibraryCursor
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.utils.DiscountBundle
import com.squareup.shared.i18n.Localizer
import com.squareup.ui.items.DetailSearchableListResult.GoToCreateDiscount
import com.squareup.ui.items.DetailSearchableListResult.GoToEditDiscount
import com.squareup.ui.items.DetailSearchableListScreen.Event.CreateButtonPressed
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectSelected
import com.squareup.ui.items.DetailSearchableListState.ShowList
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Companion.emitOutput
import io.reactivex.Observable
import java.util.TimeZone

/** Behavior for the searchable list of discounts. */
class DetailSearchableListDiscountBehavior(
  override val textBag: DetailSearchableListScreenTextBag,
  override val shouldShowCreateFromSearchButton: Boolean = false,
  override val objectNumberLimit: Int?,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val discountCursorFactory: DiscountRulesLibraryCursor.Factory,
  private val discountBundleFactory: DiscountBundle.Factory,
  private val timeZone: TimeZone,
  private val catalogLocalizer: Localizer,
  private val analytics: Analytics
) : DetailSearchableListBehavior {
  /**
   * Ignores both the state and the event, so pressing create always emits GoToCreateDiscount and
   * leaves opening the create flow to the parent workflow.
   */
  override fun handlePressingCreateButton(
    currentState: ShowList,
    event: CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = emitOutput(GoToCreateDiscount)

  override fun handleSelectingObjectFromList(
    currentState: ShowList,
    event: ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> {
    // Only the selected object's id is passed on, with no cast, so any object subtype shown in the
    // list is accepted.
    return emitOutput(GoToEditDiscount(event.selectedObject.id))
  }

  /**
   * Each call builds a new Observable for the given search term and forwards the injected
   * dependencies unchanged.
   */
  override fun list(searchTerm: String): Observable<DetailSearchableListData> {
    return getLatestDiscountsListData(
        cogs,
        badBus,
        searchTerm,
        discountCursorFactory,
        discountBundleFactory,
        timeZone,
        catalogLocalizer
    )
  }

  /**
   * The parameters shadow the same-named fields; analytics is not a parameter and is still read
   * from the field.
   */
  private fun getLatestDiscountsListData(
    cogs: Cogs,
    badBus: BadBus,
    searchTerm: String,
    discountCursorFactory: DiscountRulesLibraryCursor.Factory,
    discountBundleFactory: DiscountBundle.Factory,
    timeZone: TimeZone,
    catalogLocalizer: Localizer
  ): Observable<DetailSearchableListData> {
    // The lambda gets the library cursor and the local catalog, and turns them into a discount
    // rules cursor so that rows carry discount rule data.
    return DetailSearchableListCogsObjectListHelper.listCogsObjects(
        cogs,
        badBus,
        CatalogModelObjectType.DISCOUNT,
        searchTerm,
        analytics
    ) { libraryCursor: LibraryCursor, local: Catalog.Local ->
      discountCursorFactory.fromDiscountsCursor(
          local, libraryCursor,
          timeZone, discountBundleFactory, catalogLocalizer
      )
    }
  }
}
