/*
 * Parcels a SkuGenerationErrorDialogScreen built with null arguments and reads it back through
 * CREATOR. The test checks that its parent path keeps its name, and the parcel is recycled in
 * finally.
 */
package com.squareup.ui.items

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkuGenerationErrorDialogScreenTest {
  @Test fun aDialogWithoutMessageComesBackFromItsParcel() {
    val parent = EditItemScope("SKU-1")
    val screen = SkuGenerationErrorDialogScreen(parent, null, true, null)
    val parcel = Parcel.obtain()
    try {
      screen.writeToParcel(parcel, 0)
      parcel.setDataPosition(0)

      val read = SkuGenerationErrorDialogScreen.CREATOR.createFromParcel(parcel)

      assertEquals(parent.name, read.editItemPath.name)
    } finally {
      parcel.recycle()
    }
  }
}
