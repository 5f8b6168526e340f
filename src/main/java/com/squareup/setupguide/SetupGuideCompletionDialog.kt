/*
 * Defines the setup guide completion dialog's screen key. The key carries the icon, title and
 * optional message resource ids and reports its parent key. The DialogScreen annotation names
 * Factory as the builder. Factory inflates the layout into a GlassDialog that wraps its content,
 * then binds the dialog's decor view to this key. The coordinators library then calls
 * provideCoordinator, which gets the coordinator from the ParentComponent reached through the
 * view.
 */
package com.squareup.setupguide

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.coordinators.Coordinators
import com.squareup.dagger.Components
import com.squareup.dialog.GlassDialog
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

/**
 * Dialog showing an icon, a title and an optional message, with a Done button.
 */
@DialogScreen(SetupGuideCompletionDialog.Factory::class)
class SetupGuideCompletionDialog(
  val data: ScreenData,
  private val parentTreeKey: RegisterTreeKey
) : RegisterTreeKey(), MaybePersistent, CoordinatorProvider {

  /**
   * Holds resource ids only, never strings; a null messageId means the dialog shows no message.
   */
  data class ScreenData(
    val titleId: Int,
    val messageId: Int?,
    val iconId: Int
  )

  interface Runner {
    fun onDoneClicked()
  }

  override fun getParentKey(): RegisterTreeKey = parentTreeKey

  override fun provideCoordinator(view: View): SetupGuideCompletionDialogCoordinator {
    // The coordinator comes from the Dagger component that Components finds for this view, so that
    // component must expose ParentComponent.
    return Components.component(view, ParentComponent::class.java)
        .setupGuideCompletionDialogCoordinator()
    }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> =
        Single.just(createDialog(context))

    private fun createDialog(context: Context): Dialog {
      val dialog = GlassDialog(context, com.squareup.noho.R.style.Theme_Noho_Dialog_NoBackground)
      // The context must carry this dialog's key; the cast throws if it finds a different key.
      val screen = RegisterTreeKey.get(context) as SetupGuideCompletionDialog
      dialog.setContentView(R.layout.setup_guide_dialog_layout)
      // Window attributes are set after setContentView so that the dialog shrinks to its layout
      // instead of using the theme's size.
      dialog.window!!.attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
      dialog.window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
      // Binding the decor view hands this key to Coordinators, which attaches the provided
      // coordinator once the window's view is attached.
      Coordinators.bind(dialog.window!!.decorView, screen)
      return dialog
    }
  }

  interface ParentComponent {
    fun setupGuideCompletionDialogCoordinator(): SetupGuideCompletionDialogCoordinator
  }
}
