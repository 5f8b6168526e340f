/*
 * Defines the screen key that carries a CreateNewScreenData. The DialogScreen annotation names the
 * Factory, which finds this screen from the context and returns the built sheet in an
 * already-completed Single.
 */
package com.squareup.features.invoices.widgets.bottomsheet

import android.app.Dialog
import android.content.Context
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.main.InMainActivityScope
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Runs the dialog that lets users create new invoices, estimates etc.
 */
@DialogScreen(CreationBottomSheetDialog.Factory::class)
class CreationBottomSheetDialog constructor(
  private val data: CreateNewScreenData
) : InMainActivityScope(), MaybePersistent {
  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // Gets the CreationBottomSheetDialog key tied to this context, so the dialog is built from
      // that screen's data.
      val screen = ContainerTreeKey.get<CreationBottomSheetDialog>(context)
      return Single.just(screen.data.buildDialog(context))
    }
  }
}
