/*
 * Callers pick one method per editor: the start-new methods take no id, and the edit methods take
 * the id of the object to open. The new-item methods differ only in the starting values they pass
 * on, such as a category, a SKU, a name with an amount, or a name with a category.
 */
package com.squareup.ui.items

import com.squareup.api.items.Item

/**
 * Starts the item, discount and resource editors from any screen.
 */
interface EditItemGateway {
  fun startNewDiscount()

  fun startEditDiscount(id: String)

  fun startNewResource()

  fun startEditResource(id: String)

  fun startEditItemFlow(
    itemId: String,
    type: Item.Type,
    imageUrl: String?
  )

  fun startEditNewItemFlow(type: Item.Type)

  fun startEditNewItemFlowInCategory(
    type: Item.Type,
    categoryId: String?,
    categoryName: String?
  )

  fun startEditNewItemFlowWithSku(sku: String)

  fun startEditNewItemFlowWithNameAndAmount(
    itemAbbreviation: String,
    itemName: String,
    itemAmount: Long
  )

  fun startEditNewItemFlowWithNameAndCategory(
    type: Item.Type,
    categoryId: String?,
    categoryName: String?,
    itemName: String?
  )
}
