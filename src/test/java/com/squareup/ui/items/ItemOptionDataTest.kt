/*
 * Starts ItemOptionData with a Size option that has no values and adds two new values of it in one
 * call. Both names are expected back in the order given.
 */
package com.squareup.ui.items

import com.squareup.shared.catalog.connectv2.models.CatalogItemOption
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemOptionDataTest {
  /**
   * Every value made here belongs to the option with id "size".
   */
  private fun value(id: String, name: String) =
    CatalogItemOptionValue.Builder().setId(id).setItemOptionID("size").setName(name).build()

  @Test fun everyNewValueOfOneOptionIsKept() {
    val size = CatalogItemOption.Builder().setId("size").setName("Size").build()

    val updated = ItemOptionData(listOf(size))
      .updateWithNewItemOptionValues(listOf(value("s", "Small"), value("l", "Large")))

    assertEquals(
      listOf("Small", "Large"),
      updated.allItemOptionsByIds.getValue("size").allValues.map { it.name }
    )
  }
}
