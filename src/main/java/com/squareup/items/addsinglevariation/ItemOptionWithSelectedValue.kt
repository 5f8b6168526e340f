/*
 * Pairs an item option with its chosen value, which stays null until one is picked.
 */
package com.squareup.items.addsinglevariation

import com.squareup.cogs.itemoptions.ItemOption
import com.squareup.cogs.itemoptions.ItemOptionValue

data class ItemOptionWithSelectedValue(
  val option: ItemOption,
  val value: ItemOptionValue? = null
)
