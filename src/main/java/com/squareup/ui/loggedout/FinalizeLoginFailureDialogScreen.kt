/*
 * Defines a screen key that carries a login dialog factory and a session token. The dialog layer
 * reaches the factory through FactoryProxy, which reads the current screen back from the context.
 * The key reports itself as not persistent.
 */
package com.squareup.ui.loggedout

import android.app.Dialog
import android.content.Context
import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.workflow.pos.DialogFactory
import flow.path.Path
import io.reactivex.Single

@DialogScreen(FinalizeLoginFailureDialogScreen.FactoryProxy::class)
class FinalizeLoginFailureDialogScreen(
  val dialogFactory: FinalizeLoginFailureDialogFactory,
  val sessionToken: String
) : ContainerTreeKey(), MaybePersistent {
  override fun isPersistent() = persistent

  private var persistent = false

  class FactoryProxy : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The cast throws unless the context's path is this screen type, so the proxy only works
      // under the annotated key.
      val screen = Path.get(context) as FinalizeLoginFailureDialogScreen
      return screen.dialogFactory.create(context)
    }
  }
}
