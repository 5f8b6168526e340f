/*
 * Builds the list behavior for a DetailSearchableListDataType, giving each one the shared catalog
 * (cogs) and bus plus the extra dependencies that type needs. The injected Providers are only
 * resolved inside getBehaviorFor, one get() per argument, so each call builds a new behavior from
 * whatever the providers return at that moment. The positional argument order differs between
 * behaviors: some take the text bag first, others take a boolean and a limit first.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.api.items.Item
import com.squareup.badbus.BadBus
import com.squareup.catalog.CatalogLocalizer
import com.squareup.cogs.Cogs
import com.squareup.items.editoption.EditOptionEventLogger
import com.squareup.prices.DiscountRulesLibraryCursor
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.utils.DiscountBundle
import com.squareup.shared.i18n.Localizer
import com.squareup.ui.items.DetailSearchableListDataType.Categories
import com.squareup.ui.items.DetailSearchableListDataType.Discounts
import com.squareup.ui.items.DetailSearchableListDataType.Items
import com.squareup.ui.items.DetailSearchableListDataType.ModifierSets
import com.squareup.ui.items.DetailSearchableListDataType.Options
import com.squareup.ui.items.DetailSearchableListDataType.Resources
import com.squareup.ui.items.DetailSearchableListDataType.Services
import com.squareup.ui.items.DetailSearchableListDataType.Units
import com.squareup.user.UserToken
import com.squareup.util.Res
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Provider

/**
 * Every dependency except cogs, badBus and userToken is wrapped in a Provider, so constructing
 * this factory does not resolve them; userToken is a plain String fixed at injection.
 */
class DetailSearchableListBehaviorFactory @Inject constructor(
  private val cogs: Cogs,
  private val badBus: BadBus,
  private val localeProvider: Provider<Locale>,
  private val resProvider: Provider<Res>,
  private val discountCursorFactoryProvider: Provider<DiscountRulesLibraryCursor.Factory>,
  private val discountBundleFactoryProvider: Provider<DiscountBundle.Factory>,
  private val timeZoneProvider: Provider<TimeZone>,
  @CatalogLocalizer private val catalogLocalizerProvider: Provider<Localizer>,
  private val analytics: Provider<Analytics>,
  private val settings: Provider<AccountStatusSettings>,
  private val editOptionEventLogger: Provider<EditOptionEventLogger>,
  @UserToken private val userToken: String
) {
  /**
   * Returns a newly constructed behavior on every call and does not cache it, so two calls for the
   * same type give distinct instances.
   */
  fun getBehaviorFor(
    dataType: DetailSearchableListDataType
  ): DetailSearchableListBehavior {
    // This when is an expression without an else branch, so it must cover every data type; a new
    // DetailSearchableListDataType value will not compile until it gets a branch here.
    return when (dataType) {
      // Discounts is the only branch that needs the discount cursor factory, discount bundle
      // factory, time zone and catalog localizer; the text bag comes first, followed by false and
      // null.
      Discounts -> DetailSearchableListDiscountBehavior(
        DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForDiscounts,
        false,
        null,
        cogs,
        badBus,
        discountCursorFactoryProvider.get(),
        discountBundleFactoryProvider.get(),
        timeZoneProvider.get(),
        catalogLocalizerProvider.get(),
        analytics.get()
      )
      // The supported item types come from the account settings with GIFT_CARD and
      // APPOINTMENTS_SERVICE removed, so the item behavior receives that reduced set.
      Items -> DetailSearchableListItemBehavior(
        false,
        null,
        DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForItems,
        settings.get().supportedCatalogItemTypesExcluding(
          Item.Type.GIFT_CARD, Item.Type.APPOINTMENTS_SERVICE
        ),
        cogs,
        badBus,
        analytics.get()
      )
      // Argument order matches the category constructor: false goes to
      // shouldShowCreateFromSearchButton and null goes to objectNumberLimit.
      Categories -> DetailSearchableListCategoryBehavior(
        false,
        null,
        DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForCategories,
        cogs,
        badBus,
        analytics.get()
      )
      // Options passes true and 1000 in the slots where Discounts passes false and null, and it
      // gets the account settings object itself instead of a derived item-type set.
      Options -> DetailSearchableListOptionBehavior(
        DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForOptions,
        true,
        1000,
        cogs,
        badBus,
        localeProvider.get(),
        editOptionEventLogger.get(),
        settings.get()
      )
      // Resources is the only branch that receives the injected user token.
      Resources -> DetailSearchableListResourceBehavior(
        DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForResources,
        false,
        null,
        cogs,
        badBus,
        localeProvider.get(),
        userToken,
        analytics.get()
      )
      Services -> DetailSearchableListServiceBehavior(
        false,
        null,
        DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForServices,
        cogs,
        badBus,
        analytics.get()
      )
      // Units passes true and 250 in those slots, is the only branch that uses resProvider, and
      // gets no Analytics.
      Units -> DetailSearchableListUnitBehavior(
        DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForUnits,
        true,
        250,
        cogs,
        badBus,
        localeProvider.get(),
        resProvider.get()
      )
      // The first two constructor parameters keep their default values here.
      ModifierSets -> DetailSearchableListModifierSetBehavior(
        textBag = DetailSearchableListScreenTextBag.detailSearchableListScreenTextBagForModifierSets,
        cogs = cogs,
        badBus = badBus,
        analytics = analytics.get()
      )
    }
  }
}
