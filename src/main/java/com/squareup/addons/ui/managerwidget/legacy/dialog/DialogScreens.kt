/*
 * Maps a modal workflow screen to the legacy dialog key that shows it, choosing the key class by
 * the type of the screen's rendering data. Each private builder wraps the same screen in a
 * one-item Observable and passes it to the matching screen class, and allDialogScreenClasses lists
 * those three classes.
 */
package com.squareup.addons.ui.managerwidget.legacy.dialog

import com.squareup.addons.ui.common.confirming_action.AddOnsConfirmingActionDialogRendering
import com.squareup.addons.ui.common.error.AddOnsErrorDialogRendering
import com.squareup.addons.ui.removal.UninstallFromPosRendering
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable

/**
 * All dialog screens the widget can show.
 */
internal val allDialogScreenClasses = arrayOf<Class<*>>(
    WaitingForUnsubscribeRequestDialogScreen::class.java,
    UninstallFromPosDialogScreen::class.java,
    UninstallErrorDialogScreen::class.java
)

/**
 * Only these three rendering types are handled; any other data makes error() throw
 * IllegalStateException naming the data's simple class name.
 */
internal fun dialogScreenFor(modalLayer: Screen<*, *>): RegisterTreeKey = when (
  val data = modalLayer.data) {
    is AddOnsConfirmingActionDialogRendering -> waitingForUnsubscribeRequestDialogScreen(modalLayer)
    is UninstallFromPosRendering -> uninstallFromPosDialogScreen(modalLayer)
    is AddOnsErrorDialogRendering -> errorDialogScreen(modalLayer)
    else -> error("Unrecognized modal rendering: ${data::class.simpleName}")
}

private fun waitingForUnsubscribeRequestDialogScreen(modalLayer: Screen<*, *>) =
    WaitingForUnsubscribeRequestDialogScreen(
        modalLayer.asDialogFactoryRenderings<Screen<AddOnsConfirmingActionDialogRendering, Nothing>>()
    )

private fun uninstallFromPosDialogScreen(modalLayer: Screen<*, *>) =
    UninstallFromPosDialogScreen(
        modalLayer.asDialogFactoryRenderings<Screen<UninstallFromPosRendering, Nothing>>()
    )

private fun errorDialogScreen(modalLayer: Screen<*, *>) =
    UninstallErrorDialogScreen(
        modalLayer.asDialogFactoryRenderings<Screen<AddOnsErrorDialogRendering, Nothing>>()
    )

/**
 * At runtime the reified cast checks only the Screen class, not its type arguments, so the
 * rendering type is guaranteed only by the branch in dialogScreenFor; Observable.just emits this
 * one screen and then completes, so the dialog never gets later updates.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> Screen<*, *>.asDialogFactoryRenderings(
): Observable<T> =
  Observable.just(this as T)
