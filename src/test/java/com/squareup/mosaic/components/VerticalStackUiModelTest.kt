/*
 * Builds a vertical stack in a hand-made context and checks that the stack model added to it
 * carries that context's own Locals instance.
 */
package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.Key
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import org.junit.Assert.assertSame
import org.junit.Test

class VerticalStackUiModelTest {
  @Test fun aStackTakesTheLocalsOfTheContextItIsBuiltIn() {
    val given = object : Locals {
      // These locals answer null for every key; only their identity is checked.
      override fun <T : Any> getOrNull(key: Key<T>): T? = null
    }
    val added = mutableListOf<UiModel<Unit>>()
    val context = object : UiModelContext<Unit> {
      override val locals: Locals = given
      override fun createParams() = Unit
      override fun add(model: UiModel<Unit>) {
        added += model
      }
    }

    context.verticalStack {}

    assertSame(given, (added.single() as VerticalStackUiModel<*>).locals)
  }
}
