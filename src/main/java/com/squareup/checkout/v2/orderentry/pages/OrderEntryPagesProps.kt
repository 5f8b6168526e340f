/*
 * Holds the inputs for the order entry pages as one immutable value. Only device format and cart
 * data must be given; every other field defaults to an empty or off state, such as no customer, no
 * favorites pages, no tabs and no tab selection.
 */
package com.squareup.checkout.v2.orderentry.pages

import com.squareup.checkout.v2.common.EditModeState
import com.squareup.checkout.v2.data.cart.model.CartData
import com.squareup.checkout.v2.data.common.model.DeviceFormat
import com.squareup.checkout.v2.data.customer.model.CustomerData
import com.squareup.checkout.v2.data.pages.model.FavoritesPage
import com.squareup.checkout.v2.data.pages.model.FavoritesPageMember
import com.squareup.checkout.v2.data.pages.model.OrderEntryTabs

/**
 * As a data class, copy() can change one field and keep the others.
 */
data class OrderEntryPagesProps(
  val deviceFormat: DeviceFormat,
  val cartData: CartData,
  val customerData: CustomerData = CustomerData.NoCustomer,
  val favoritesPages: List<FavoritesPage> = emptyList(),
  val grabbedFavoritesTile: FavoritesPageMember? = null,
  val tabs: OrderEntryTabs = OrderEntryTabs(tabs = emptyList()),
  val tabSelection: OrderEntryTabSelection = OrderEntryTabSelection.NoTabSelection,
  val isAddingPage: Boolean = false,
  val editModeState: EditModeState = EditModeState.EditModeDisabled,
  val canCreateItems: Boolean = false
)
