/*
 * Builds a BasePosViewBuilder from one dialog binding and checks both sides of it: the hint for
 * the binding's key says DIALOG, and asking the builder for a view of that key throws
 * IllegalStateException instead of returning one.
 */
package com.squareup.workflow.pos

import android.app.Activity
import android.widget.FrameLayout
import com.squareup.invoices.estimates.detail.accept.ConvertingDialogScreen
import com.squareup.invoices.estimates.detail.accept.ConvertingDialogScreenFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogBindingTest {

  @Test fun `a dialog binding's key is a dialog and is refused a view`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val builder = BasePosViewBuilder(ConvertingDialogScreenFactory.Binding)
    val key = ConvertingDialogScreen::class.asLegacyScreenKey()
    // A stream that never emits, so any failure in buildView comes from the key's binding and not
    // from a rendering.
    val screens = Observable.never<Screen<*, *>>()

    assertEquals(PosViewBuilder.ViewType.DIALOG, builder.getHintForKey(key)!!.viewType)

    val failure = runCatching {
      // exceptionOrNull gives null if buildView returns normally, and then the assertion below
      // fails.
      builder.buildView(key, screens, FrameLayout(activity), activity, ViewEnvironment())
    }.exceptionOrNull()
    assertTrue(failure is IllegalStateException)
  }
}
