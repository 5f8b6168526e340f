/*
 * Separates items from services, which get different default unit lists.
 */
package com.squareup.ui.items.unit

enum class ItemType {
  ITEM,
  SERVICE
}
