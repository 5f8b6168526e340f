/*
 * Loads library data into an EditCategoryState, renames it and saves it into a Bundle with onSave.
 * The name is then read back after a fresh instance's onLoad.
 */
package com.squareup.ui.items

import android.os.Bundle
import com.squareup.shared.catalog.CogsMigrationFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditCategoryStateTest {
  @Test fun aConnectCategoryBeingEditedRestoresFromTheBundle() {
    val state = EditCategoryState()
    state.loadCategoryDataFromLibrary(
      EditCategoryState.CategoryDataFromLibrary(null, null, emptyMap(), true),
      CogsMigrationFlags(true)
    )
    state.setName("Drinks")
    val bundle = Bundle()
    state.onSave(bundle)

    // A new instance, so the name can only come from the bundle.
    val restored = EditCategoryState()
    restored.onLoad(bundle)

    assertEquals("Drinks", restored.getName())
  }
}
