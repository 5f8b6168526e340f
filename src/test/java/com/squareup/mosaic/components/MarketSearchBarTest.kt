/*
 * Checks that the search bar's clear button shows only while its field has text, and that clicking
 * it empties the field and hides the button.
 */
package com.squareup.mosaic.components

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarketSearchBarTest {
  @Test fun theClearButtonShowsOnlyWhileTheFieldHoldsText() {
    val ref = MarketSearchBar.Ref(RuntimeEnvironment.getApplication())
    ref.bind(MarketSearchBar.Model(Unit))
    // Children are found by position, so reordering the bar's layout breaks these casts.
    val field = ref.androidView.getChildAt(1) as EditText
    val clear = ref.androidView.getChildAt(2)
    assertEquals(View.GONE, clear.visibility)

    field.setText("tea")
    assertEquals(View.VISIBLE, clear.visibility)

    clear.performClick()
    assertEquals("", field.text.toString())
    assertEquals(View.GONE, clear.visibility)
  }
}
