package com.squareup.ui.crm.flow

import android.os.Bundle
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create-filter flow saves its state before any filter has been chosen. */
@RunWith(RobolectricTestRunner::class)
class CreateFilterFlowTest {
  @Test fun savesBeforeAFilterIsChosen() {
    val outState = Bundle()
    CreateFilterFlow(null, null, null).onSave(outState)
    assertNull(outState.getByteArray("filter"))
  }
}
