/*
 * Supplies a searchable list of catalog measurement units, together with the state changes for
 * creating or editing one. list() loads the units when it is first subscribed to, and loads them
 * again after each catalog update that involves measurement units. Each load sorts the units by
 * display name and filters them by the search words. Pressing create moves to a Create state
 * seeded with the typed name, and selecting a row moves to Edit with the list data unchanged.
 */
package com.squareup.ui.items

import com.squareup.badbus.BadBus
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.cogs.Cogs
import com.squareup.cycler.toDataSource
import com.squareup.quantity.getUnitDisplayData
import com.squareup.quantity.localizedAbbreviation
import com.squareup.quantity.localizedName
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.util.Res
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale

/**
 *
 * DetailSearchableListBehavior related to Units, in order to show and search
 * through the list of all units.
 */
class DetailSearchableListUnitBehavior(
  override val textBag: DetailSearchableListScreenTextBag,
  override val shouldShowCreateFromSearchButton: Boolean = false,
  override val objectNumberLimit: Int?,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val locale: Locale,
  private val res: Res
) : DetailSearchableListBehavior {
  override fun list(
    searchTerm: String
  ): Observable<DetailSearchableListData> {
    // Each call builds a new observable bound to this search term, so a changed term needs a new
    // subscription.
    return getLatestUnitsListData(cogs, badBus, locale, res, searchTerm)
  }

  override fun handlePressingCreateButton(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = action {
    // A null prePopulatedName becomes an empty search term; the rest of the list data is kept.
    nextState = DetailSearchableListState.Create(
        listData = currentState.listData.copy(searchTerm = event.prePopulatedName ?: "")
    )
  }
  override fun handleSelectingObjectFromList(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = action {
    nextState = DetailSearchableListState.Edit(
        listData = currentState.listData,
        selectedObject = event.selectedObject
    )
  }

  companion object {
    /**
     * @return An observable that lists updates to the appload list of units, filtered by the
     * supplied query.
     */
    private fun getLatestUnitsListData(
      cogs: Cogs,
      badBus: BadBus,
      locale: Locale,
      res: Res,
      searchTerm: String
    ): Observable<DetailSearchableListData> {
      // startWith(Unit) triggers the first load before any update arrives, and switchMapSingle
      // drops a read still in flight when a newer update comes.
      return badBus.events(
          CatalogUpdateEvent::class.java
      )
          .filter { event: CatalogUpdateEvent ->
            event.hasOneOf(
                CatalogModelObjectType.MEASUREMENT_UNIT
            )
          }
          .map { }
          .startWith(Unit)
          .switchMapSingle {
            readUnitsList(cogs)
                .map { units: List<CatalogMeasurementUnit> ->
                  val sortedList = units.sortedBy { unit ->
                    unit.getUnitDisplayData(res).unitName.uppercase(locale)
                  }
                      .map { DetailSearchableObject.MeasurementUnit(it) }

                  // sortedList stays unfiltered and is passed as the second data source alongside
                  // this filtered one.
                  val sortedListFiltered = sortedList.filter {
                    val unitString = it.measurementUnit.measurementUnit.localizedName(
                        res
                    ) + " " + it.measurementUnit.measurementUnit.localizedAbbreviation(res)
                    // An empty term, or an empty piece between two spaces, matches every unit
                    // through the ^ alternative.
                    val terms = searchTerm.split(" ")

                    // Every word must match, ignoring case, at the start of the text or after
                    // whitespace, a hyphen or "(": "kg" matches "Kilogram kg", but "gram" does
                    // not.
                    terms.all { term ->
                      val regex = Regex(
                          String.format(".*(\\s|^|-|\\()%s.*", Regex.escape(term)),
                          RegexOption.IGNORE_CASE
                      )
                      regex.matches(unitString)
                    }
                  }

                  DetailSearchableListData(
                      sortedListFiltered.toDataSource(),
                      sortedList.toDataSource()
                  )
                }
          }
    }

    private fun readUnitsList(cogs: Cogs): Single<List<CatalogMeasurementUnit>> {
      return cogs.asSingle { it.readAllCatalogConnectV2Objects(CatalogMeasurementUnit::class.java) }
    }
  }
}
