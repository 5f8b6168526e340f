/*
 * Shows the screen beneath a PosSheetContainerScreen and puts sheet modals over it in dialogs
 * styled as SheetDialog. Its three collaborators are injected when the view is constructed and are
 * used only in buildDialog. That method creates the dialog, installs the given content view, has
 * the full-screen switcher watch the dialog's window, and hands the content view to the
 * accessibility scrubber. The companion object is the view factory that creates this container for
 * each sheet container rendering.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.development.drawer.DialogContentViewInitializer
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.mortar.AppContextWrapper
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import javax.inject.Inject

/**
 * Container view for [PosSheetContainerScreen] renderings: shows the screen beneath, and the top of
 * each stack of sheets in a sheet [Dialog] over it.
 */
class PosSheetContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : PosModalViewContainer(context, attributeSet) {
  init {
    // Fills the @Inject fields below from the app-scope component found through the application
    // context; buildDialog reads them, so injection must happen before any dialog is built.
    Components.component(AppContextWrapper.appContext(), Component::class.java).inject(this)
  }

  @Inject internal lateinit var dialogContentViewInitializer: DialogContentViewInitializer
  @Inject internal lateinit var fullScreenModeSwitcher: FullScreenModeSwitcher
  @Inject internal lateinit var accessibilityScrubberSetup: AccessibilityScrubberSetup

  /**
   * The resource id this container gives as its window id.
   */
  override val windowId: Int get() = R.id.sheet_container

  override fun buildDialog(contentView: View): Dialog = Dialog(context, R.style.SheetDialog).also {
    dialogContentViewInitializer.setDialogContentView(it, contentView)
    // A Dialog made from a context has a window, so the !! holds here.
    fullScreenModeSwitcher.monitorWindow(it.window!!)
    accessibilityScrubberSetup.takeView(contentView)
  }

  @ContributesTo(AppScope::class)
  interface Component {
    /**
     * Lets the app-scope graph inject the lateinit fields above.
     */
    fun inject(view: PosSheetContainer)
  }

  companion object : ViewFactory<PosSheetContainerScreen<*, *>> by BuilderViewFactory(
    PosSheetContainerScreen::class,
    { initialRendering, initialViewEnvironment, contextForNewView, _ ->
      PosSheetContainer(contextForNewView).apply {
        // Binds the initial rendering and routes each later PosSheetContainerScreen to update.
        bindShowRendering(initialRendering, initialViewEnvironment, ::update)
      }
    }
  )
}
