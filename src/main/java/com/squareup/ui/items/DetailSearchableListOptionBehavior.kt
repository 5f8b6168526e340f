/*
 * Supplies the item-option list for the detail searchable list screen and turns list events into
 * workflow state changes. The list reloads on start and again whenever a catalog update touches
 * item options, producing a search-filtered list alongside the full sorted list. A create press
 * moves to Create, seeded with an optional name, and a selection moves to Edit with the chosen
 * object. The empty-state link logs a click tagged with the merchant token.
 */
package com.squareup.ui.items

import com.squareup.api.items.Item
import com.squareup.badbus.BadBus
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.cogs.Cogs
import com.squareup.cycler.toDataSource
import com.squareup.items.editoption.EditOptionEventLogger
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.ui.items.DetailSearchableListScreen.Event.CreateButtonPressed
import com.squareup.ui.items.DetailSearchableListScreen.Event.ObjectSelected
import com.squareup.ui.items.DetailSearchableListState.Create
import com.squareup.ui.items.DetailSearchableListState.Edit
import com.squareup.ui.items.DetailSearchableListState.ShowList
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import io.reactivex.Observable
import java.util.Locale

/**
 * [DetailSearchableListBehavior] implementation for listing item options
 */
class DetailSearchableListOptionBehavior(
  override val textBag: DetailSearchableListScreenTextBag,
  override val shouldShowCreateFromSearchButton: Boolean = false,
  override val objectNumberLimit: Int?,
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val locale: Locale,
  private val editOptionEventLogger: EditOptionEventLogger,
  private val settings: AccountStatusSettings
) : DetailSearchableListBehavior {

  override fun list(searchTerm: String): Observable<DetailSearchableListData> {
    // Each update is reduced to Unit, and startWith triggers the first load right away.
    // switchMapSingle drops a read still in flight when a newer update arrives.
    return badBus.events(CatalogUpdateEvent::class.java)
        .filter { it.hasOneOf(CatalogModelObjectType.ITEM_OPTION) }
        .map {}
        .startWith(Unit)
        .switchMapSingle {
          // Options are sorted by their locale-uppercased name, so ordering ignores case.
          cogs.asSingle { local -> local.readAllCatalogConnectV2Objects(CatalogItemOption::class.java) }
              .map { options ->
                val sortedOptions = options.sortedBy { it.name.uppercase(locale) }
                    .map(DetailSearchableObject::Option)

                // Every space-separated search term has to match at the start of a word.
                val options = sortedOptions.filter { option ->
                  val text = option.option.name + ") " + option.option.displayName
                  // Text is name + ") " + displayName, and each term must follow a space, dash,
                  // "(" or the start. For "Color) Shirt Color", "shi" matches but "olor" does not.
                  // An empty search term leaves one empty term, which matches every option.
                  searchTerm.split(" ").all { term ->
                    Regex(".*(\\s|^|-|\\()%s.*".format(Regex.escape(term)), RegexOption.IGNORE_CASE)
                        .matches(text)
                  }
                }

                // The filtered options come first and the full sorted list second.
                DetailSearchableListData(
                    options.toDataSource(),
                    sortedOptions.toDataSource()
                )
              }
        }
  }

  /**
   * Each read builds a new lambda, and invoking it throws if the merchant token is null.
   */
  override val onClickLearnMoreLinkInEmptyState: () -> Unit
    get() = {
      editOptionEventLogger.logClickOnLearnMoreAboutItemOptionsLink(
          settings.merchantLocationSettings.merchantToken!!
      )
    }

  override fun handlePressingCreateButton(
    currentState: ShowList,
    event: CreateButtonPressed
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = action {
    // Without a prepopulated name, the search term in the copied list data becomes the empty
    // string.
    nextState = Create(
        currentState.listData.copy(
            searchTerm = event.prePopulatedName ?: ""
        ))
  }

  override fun handleSelectingObjectFromList(
    currentState: ShowList,
    event: ObjectSelected
  ): WorkflowAction<DetailSearchableListState, DetailSearchableListResult> = action {
    val selectedOption = event.selectedObject
    val listDataState = currentState.listData
    // The current list data is carried into Edit unchanged, together with the selected object.
    nextState = Edit(listDataState, selectedOption)
  }
}
