/*
 * Supplies the searchable-list behavior for catalog resources: it streams list data and turns
 * create and select presses into workflow state changes. list() emits once on subscription and
 * again after each catalog update that includes resources. Each emission reads the resources
 * available at the user's location, sorts them by uppercased name and filters them against the
 * search term. Each emission carries both the matching subset and the full sorted list.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.badbus.BadBus
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.cogs.Cogs
import com.squareup.cycler.toDataSource
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.shared.catalog.connectv2.models.CatalogResource
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale

class DetailSearchableListResourceBehavior(
  override val textBag: DetailSearchableListScreenTextBag,
  override val shouldShowCreateFromSearchButton: Boolean = false,
  override val objectNumberLimit: Int?,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val locale: Locale,
  private val userToken: String,
  private val analytics: Analytics
) : DetailSearchableListBehavior {

  override fun list(searchTerm: String): Observable<DetailSearchableListData> {
    return getLatestResourcesListData(cogs, badBus, locale, searchTerm)
  }

  private fun getLatestResourcesListData(
    cogs: Cogs,
    badBus: BadBus,
    locale: Locale,
    searchTerm: String
  ): Observable<DetailSearchableListData> {
    return badBus.events(CatalogUpdateEvent::class.java)
        .filter { event -> event.hasOneOf(CatalogModelObjectType.RESOURCE) }
        .map { Unit }
        .startWith(Unit)
        .switchMapSingle {
          readResourceList(cogs).doOnSuccess { list ->
            if (list.isEmpty()) {
              // This runs on every emission whose read comes back empty, so repeated catalog
              // updates can log the null-state view more than once.
              analytics.logEvent(ResourceNullStateEvent)
            }
          }.map { resourceList ->
            val allObjects = resourceList
                .sortedBy { resource -> resource.resourceName.uppercase(locale) }
                .map { resource -> DetailSearchableObject.Resource(resource) }

            // An object matches when every space-separated term starts a word of its name.
            val matchingObjects = allObjects.filter { searchableObject ->
              val objectToMatch = searchableObject.resource.resourceName
              // For example, the term "bar" matches "Wine Bar", "Snack-bar" and "(Bar)" but not
              // "Sandbar". Each term is regex-escaped, so its punctuation matches literally.
              searchTerm
                  .split(" ").all { term ->
                    val regex = Regex(
                        ".*(\\s|^|-|\\()%s.*".format(Regex.escape(term)),
                        RegexOption.IGNORE_CASE
                    )
                    regex.matches(objectToMatch)
                  }
            }

            // The first source is the filtered list and the second is the full list, both in the
            // same sorted order.
            DetailSearchableListData(
                matchingObjects.toDataSource(),
                allObjects.toDataSource()
            )
          }
        }
  }

  private fun readResourceList(cogs: Cogs): Single<List<CatalogResource>> {
    // The location filter runs inside the same cogs.asSingle block as the catalog read.
    return cogs.asSingle { local ->
      local.readAllCatalogConnectV2Objects(CatalogResource::class.java)
          .filter { resource -> resource.isAvailableAtLocation(userToken) }
          .toMutableList()
    }
  }

  override fun handlePressingCreateButton(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> =
    action {
      // A null pre-populated name becomes an empty search term; the rest of the list data is
      // carried into Create unchanged.
      nextState = DetailSearchableListState.Create(
          currentState.listData.copy(
              searchTerm = event.prePopulatedName ?: ""
          )
      )
    }

  override fun handleSelectingObjectFromList(
    currentState: DetailSearchableListState.ShowList,
    event: DetailSearchableListScreen.Event.ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> =
    action {
      // The current list data travels into Edit along with the selected object.
      nextState = DetailSearchableListState.Edit(currentState.listData, event.selectedObject)
    }

  companion object {
    /**
     * Logged when the location-filtered resource list is empty.
     */
    object ResourceNullStateEvent :
        EventStreamEvent(EventStream.Name.VIEW, "Resources Null State View")
  }
}
