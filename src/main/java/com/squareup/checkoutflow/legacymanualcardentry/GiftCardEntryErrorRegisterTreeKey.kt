package com.squareup.checkoutflow.legacymanualcardentry

import android.app.Dialog
import android.content.Context

import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.LayerDialogRendering

import flow.path.Path

import io.reactivex.Single

import javax.inject.Inject

@DialogScreen(GiftCardEntryErrorRegisterTreeKey.Factory::class)
class GiftCardEntryErrorRegisterTreeKey(
  private val dialogRendering: LayerDialogRendering<*>
) : ContainerTreeKey(), MaybePersistent {
  class Factory @Inject constructor() : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // Assumes the Path bound to this context is this key; any other key fails the cast with
      // ClassCastException.
      val screen = Path.get(context) as GiftCardEntryErrorRegisterTreeKey
      // The dialog is built here, before subscription.
      // The rendering is its own type argument, so it may be passed to its own dialogForScreen.
      @Suppress("UNCHECKED_CAST")
      val dialogForScreen = screen.dialogRendering.dialogForScreen as (Any, Context) -> Dialog
      return Single.just(dialogForScreen(screen.dialogRendering, context))
    }
  }
}
