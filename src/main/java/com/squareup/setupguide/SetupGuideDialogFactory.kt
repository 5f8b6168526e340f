/*
 * Creates the dialog from the first screen emitted by screens. firstOrError makes the Single fail
 * if the stream completes without emitting.
 */
package com.squareup.setupguide

import android.app.Dialog
import android.content.Context
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class SetupGuideDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> =
      screens.firstOrError()
          .map { screen ->
            SetupGuideDialog(context, screen.unwrapLayerRendering as SetupGuideDialogScreen)
          }
}
