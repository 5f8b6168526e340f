/*
 * Checks that updateOrReplace, when called on a possibly null ref, builds a drawable on first use.
 * When the new model names the same resource it keeps the same ref and never calls the swap
 * callback. When the model names another resource it returns a new ref and passes the old and new
 * drawables to the callback.
 */
package com.squareup.ui.mosaic.core

import android.graphics.drawable.Drawable
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The committed DrawableRef.updateOrReplace keeps a drawable that can take the new model. */
@RunWith(RobolectricTestRunner::class)
class DrawableRefTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test fun theSameResourceKeepsItsDrawableAndAnotherReplacesIt() {
    var swapped: Pair<Drawable?, Drawable?>? = null
    val model = DrawableModels.drawable { simple(android.R.drawable.ic_delete) }
    // Called on null there is no old drawable, so the callback must run once with a new one;
    // swapped records that pair.
    val ref = null.updateOrReplace(context, model) { old, new -> swapped = old to new }
    assertNotNull(swapped!!.second)

    swapped = null
    val same = ref.updateOrReplace(context, DrawableModels.drawable { simple(android.R.drawable.ic_delete) }) { old, new ->
      swapped = old to new
    }
    assertSame(ref, same)
    assertSame(null, swapped)

    val other = same.updateOrReplace(context, DrawableModels.drawable { simple(android.R.drawable.ic_input_add) }) { old, new ->
      swapped = old to new
    }
    assertNotSame(ref, other)
    assertSame(ref.drawable, swapped!!.first)
    assertSame(other.drawable, swapped!!.second)
  }
}
