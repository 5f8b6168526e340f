/*
 * A dialog key in the settings applet scope carrying a stream of confirming-action screens, which
 * the DialogScreen annotation binds to the nested Factory. When asked for a dialog, Factory looks
 * up the current key from the context with Path.get and hands its renderings to
 * AddOnsConfirmingActionDialogFactory, whose Single supplies the Dialog.
 */
package com.squareup.addons.ui.managerwidget.legacy.dialog

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.addons.ui.common.confirming_action.AddOnsConfirmingActionDialogFactory
import com.squareup.addons.ui.common.confirming_action.AddOnsConfirmingActionDialogRendering
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.ui.settings.InSettingsAppletScope
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import flow.path.Path
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/** Created by [dialogScreenFor]. */
@DialogScreen(WaitingForUnsubscribeRequestDialogScreen.Factory::class)
internal class WaitingForUnsubscribeRequestDialogScreen(
  private val renderings: Observable<Screen<AddOnsConfirmingActionDialogRendering, Nothing>>
) : InSettingsAppletScope() {
  internal class Factory @Inject constructor() : DialogFactory {
    /**
     * Path.get needs a WaitingForUnsubscribeRequestDialogScreen in this context's path; the Dialog
     * comes from AddOnsConfirmingActionDialogFactory built over that key's renderings, usually the
     * single screen from dialogScreenFor.
     */
    override fun create(context: Context): Single<out Dialog> {
      val screen = Path.get<WaitingForUnsubscribeRequestDialogScreen>(context)

      return AddOnsConfirmingActionDialogFactory(screen.renderings).create(context)
    }
  }

  companion object {
    /**
     * A screen restored from a parcel has no renderings.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<WaitingForUnsubscribeRequestDialogScreen> =
      object : ContainerTreeKey.PathCreator<WaitingForUnsubscribeRequestDialogScreen>() {
      // The source parcel is ignored; Observable.empty() completes without emitting any item, so
      // after restoration the confirming-action dialog receives no rendering at all.
      override fun doCreateFromParcel(
        source: Parcel
      ): WaitingForUnsubscribeRequestDialogScreen =
        WaitingForUnsubscribeRequestDialogScreen(Observable.empty())

      // Creates an array of the given size with all slots null.
      override fun newArray(
        size: Int
      ): Array<WaitingForUnsubscribeRequestDialogScreen?> = arrayOfNulls(size)
    }
  }
}
