/*
 * Describes a NohoActionBar through a NohoActionBar.Config.Builder kept inside the model. Each
 * setter forwards straight to that builder, and config builds a new Config from it each time it is
 * read. The view ref reads config on every bind and hands the whole of it to the bar.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/** A [NohoActionBar] with the title and buttons set on this model. */
class NohoActionBarUiModel<P>(
  override val params: P,
) : StandardUiModel<NohoActionBar, P>() {
  private val builder = NohoActionBar.Config.Builder()

  /**
   * The setter also feeds the builder, so the property and the builder's title stay in step; a
   * null value is passed on too.
   */
  var title: TextModel<CharSequence>? = null
    set(value) {
      field = value
      builder.setTitle(value)
    }

  /**
   * The JVM name keeps this from clashing with the property's own setter, which has the same
   * signature.
   */
  @JvmName("setTitleModel")
  fun setTitle(title: TextModel<CharSequence>?) {
    this.title = title
  }

  fun setTitleCentered(centered: Boolean) {
    builder.setTitleCentered(centered)
  }

  fun setUpButton(icon: UpIcon, command: () -> Unit) {
    builder.setUpButton(icon, command)
  }

  fun hideUpButton() {
    builder.hideUpButton()
  }

  fun setActionButton(
    style: NohoActionButtonStyle,
    label: TextModel<CharSequence>,
    isEnabled: Boolean = true,
    command: () -> Unit
  ) {
    builder.setActionButton(style, label, isEnabled, command)
  }

  fun hideAction() {
    builder.hideAction()
  }

  /**
   * Built on each read, so changes made to the model after one read show up in the next.
   */
  val config: NohoActionBar.Config get() = builder.build()

  override fun createViewRef(context: Context): ViewRef<*, *> = NohoActionBarViewRef(context)
}

internal class NohoActionBarViewRef(
  context: Context
) : StandardViewRef<NohoActionBarUiModel<*>, NohoActionBar>(context) {
  override fun createView(context: Context, model: NohoActionBarUiModel<*>): NohoActionBar =
    NohoActionBar(context)

  override fun doBind(oldModel: NohoActionBarUiModel<*>?, newModel: NohoActionBarUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.setConfig(newModel.config)
  }
}

/** Adds an action bar that [block] sets up. */
fun <P> UiModelContext<P>.nohoActionBar(block: NohoActionBarUiModel<P>.() -> Unit) {
  add(NohoActionBarUiModel(createParams()).apply(block))
}
