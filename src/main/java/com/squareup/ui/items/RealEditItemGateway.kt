/*
 * Starts discount and item-editing flows by building the matching screen key and navigating to it
 * with Flow. Each public method picks either an EditDiscountScreen or an EditItemMainScreen. The
 * EditItemMainScreen wraps an EditItemScope whose constructor is chosen by what the caller knows:
 * an existing id, a category, a SKU, or a name and amount. Every method then hands the key to
 * advanceToScreen, the single place that touches flow.
 */
package com.squareup.ui.items

import com.squareup.api.items.Item
import com.squareup.ui.main.RegisterTreeKey

import flow.Flow

import javax.inject.Inject

class RealEditItemGateway @Inject constructor(
  val flow: Flow
) : EditItemGateway {

  override fun startNewDiscount() = advanceToScreen(EditDiscountScreen())

  override fun startEditDiscount(
    id: String
  ) = advanceToScreen(EditDiscountScreen(id))

  override fun startNewResource() = advanceToScreen(EditDiscountScreen())

  override fun startEditResource(
    id: String
  ) = advanceToScreen(EditDiscountScreen(id))

  /**
   * Edits an existing item: the type, id and image URL go into the scope, with null for the three
   * remaining positional arguments.
   */
  override fun startEditItemFlow(
    itemId: String,
    type: Item.Type,
    imageUrl: String?
  ) = advanceToScreen(EditItemMainScreen(
      EditItemScope(
          type,
          itemId,
          imageUrl,
          null,
          null,
          null
      )
  ))

  /**
   * Same as the in-category variant, with both the category id and the name passed as null.
   */
  override fun startEditNewItemFlow(type: Item.Type) {
    startEditNewItemFlowInCategory(type, null, null)
  }

  override fun startEditNewItemFlowInCategory(
    type: Item.Type,
    categoryId: String?,
    categoryName: String?
  ) = advanceToScreen(EditItemMainScreen(
      EditItemScope(
          type,
          categoryId,
          categoryName
      )
  ))

  override fun startEditNewItemFlowWithSku(sku: String) = advanceToScreen(EditItemMainScreen(
      EditItemScope(sku)))

  override fun startEditNewItemFlowWithNameAndAmount(
    itemAbbreviation: String,
    itemName: String,
    itemAmount: Long
  ) = advanceToScreen(
      EditItemMainScreen(
          EditItemScope(
              Item.Type.REGULAR,
              null,
              null,
              null,
              null,
              null,
              true,
              itemAbbreviation,
              itemName,
              itemAmount
          )
      )
  )

  /**
   * Unlike the name-and-amount variant, the type comes from the caller, the category fields fill
   * the fourth and fifth slots, the abbreviation is null and the amount is 0L.
   */
  override fun startEditNewItemFlowWithNameAndCategory(
    type: Item.Type,
    categoryId: String?,
    categoryName: String?,
    itemName: String?
  ) = advanceToScreen(
      EditItemMainScreen(
          EditItemScope(
              type,
              null,
              null,
              categoryId,
              categoryName,
              null,
              true,
              null,
              itemName,
              0L
          )
      )
  )

  private fun advanceToScreen(
    screen: RegisterTreeKey
  ) {
    flow.set(screen)
  }
}
