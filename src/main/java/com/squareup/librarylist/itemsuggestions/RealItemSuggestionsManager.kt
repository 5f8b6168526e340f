/*
 * Decides which item suggestions to show from the merchant's business type and records which ones
 * the user has saved or deleted. getTopLevelItemSuggestions builds the list for the category from
 * resource arrays and drops any names already stored in the string-set preference.
 * markItemSuggestionAsSaved and deleteItemSuggestion both add a name to that set, so either one
 * hides the suggestion from later lists.
 */
package com.squareup.librarylist.itemsuggestions

import androidx.annotation.ArrayRes
import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.badbus.BadBus
import com.squareup.cogs.CatalogUpdateEvent
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.util.Res
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealItemSuggestionsManager @Inject constructor(
  private val features: Features,
  private val merchantLocationSettings: MerchantLocationSettingsProvider,
  @SavedItemSuggestions private val savedItemSuggestionsPref: Preference<Set<String>>,
  private val analytics: Analytics,
  private val bus: BadBus,
  private val res: Res
) : ItemSuggestionsManager {

  override fun getItemSuggestionsCategory(): ItemSuggestionCategory? {
    return merchantLocationSettings.businessType.getCategoryForBusinessType()
  }

  override fun getTopLevelItemSuggestions(): List<ItemSuggestion> {
    // A disabled feature flag returns an empty list before any category lookup or analytics
    // logging.
    if (!features.isEnabled(Features.Feature.ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS)) return listOf()

    getItemSuggestionsCategory()?.let { category ->
      val useCaseSuggestions = getItemSuggestions(
          titleArrayId = category.textArrayRes,
          iconArrayId = category.iconArrayRes
      )
      // Filtering runs before logging, so the view is logged only when at least one unsaved
      // suggestion remains.
      useCaseSuggestions.filterUnsavedSuggestions().let { itemSuggestions ->
        if (itemSuggestions.isNotEmpty()) {
          analytics.logView(RegisterViewName.ORDER_ENTRY_ITEM_SUGGESTIONS)
        }
        return itemSuggestions
      }
    }
    return listOf()
  }

  override fun markItemSuggestionAsSaved(suggestionName: String) {
    analytics.logTap(RegisterTapName.ORDER_ENTRY_ITEM_SUGGESTION_SAVE)
    putItemSuggestionInStore(suggestionName)
  }

  override fun deleteItemSuggestion(suggestionName: String) {
    analytics.logTap(RegisterTapName.ORDER_ENTRY_ITEM_SUGGESTION_DELETE)
    putItemSuggestionInStore(suggestionName)
    // Only deletion posts this event; saving does not.
    bus.post(CatalogUpdateEvent.ItemSuggestionDeleted)
  }

  private fun putItemSuggestionInStore(suggestionName: String) {
    // The stored set is copied into a mutable one, the name is added, and the whole set is written
    // back. Adding a name that is already present leaves the set unchanged.
    savedItemSuggestionsPref.get()
        .toMutableSet()
        .apply {
          this.add(suggestionName)
          savedItemSuggestionsPref.set(this)
        }
  }

  private fun List<ItemSuggestion>.filterUnsavedSuggestions(): List<ItemSuggestion> {
    val suggestedPreferences = savedItemSuggestionsPref.get()
    return this.filter { !suggestedPreferences.contains(it.name) }
  }

  // Builds item suggestions by pairing each title with the icon at the same index
  private fun getItemSuggestions(@ArrayRes titleArrayId: Int, @ArrayRes iconArrayId: Int) =
    res.getStringArray(iconArrayId).let { suggestionIcons ->
      merchantLocationSettings.currencyCode.let { currencyCode ->
        res.getStringArray(titleArrayId).apply {
          // Throws IllegalStateException when the counts differ; without this check, zip would
          // silently drop the extra titles or icons, e.g. 5 titles and 4 icons would yield 4
          // suggestions.
          check(this.size == suggestionIcons.size)
        }.zip(suggestionIcons)
            .map { (title, icon) ->
              ItemSuggestion(icon, title, 0L, currencyCode)
            }
      }
    }
}
