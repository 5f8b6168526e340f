/*
 * Shows the screen beneath a PosMarketModalContainerScreen and puts Market modals over it in
 * dialogs styled as ScrimDialog. The container is built with a MarketTraits value, and
 * viewFactoryFor captures that value so every container one factory makes gets the same traits.
 * Its two collaborators are injected at construction and used only in buildDialog. That method
 * installs the given content view in the new dialog and has the full-screen switcher watch its
 * window. Unlike the card and sheet containers, it does not register the content with the
 * accessibility scrubber.
 */
package com.squareup.container.inversion

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.development.drawer.DialogContentViewInitializer
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.mortar.AppContextWrapper
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import javax.inject.Inject

/**
 * Container view for [PosMarketModalContainerScreen] renderings: shows the screen beneath, and
 * each Market modal over it in a [Dialog] of its own, in the Market look given by [traits].
 */
class PosMarketModalContainer @JvmOverloads constructor(
  context: Context,
  private val traits: MarketTraits = MarketTraits(),
  attributeSet: AttributeSet? = null
) : PosModalViewContainer(context, attributeSet) {
  init {
    // Fills the @Inject fields below from the app-scope component found through the application
    // context; buildDialog depends on them being set.
    Components.component(AppContextWrapper.appContext(), Component::class.java).inject(this)
  }

  @Inject internal lateinit var dialogContentViewInitializer: DialogContentViewInitializer
  @Inject internal lateinit var fullScreenModeSwitcher: FullScreenModeSwitcher

  /**
   * The resource id this container gives as its window id.
   */
  override val windowId: Int get() = R.id.market_modal_container

  override fun buildDialog(contentView: View): Dialog = Dialog(context, R.style.ScrimDialog).also {
    dialogContentViewInitializer.setDialogContentView(it, contentView)
    // A Dialog made from a context has a window, so the !! holds here.
    fullScreenModeSwitcher.monitorWindow(it.window!!)
  }

  @ContributesTo(AppScope::class)
  interface Component {
    /**
     * Lets the app-scope graph inject the lateinit fields above.
     */
    fun inject(view: PosMarketModalContainer)
  }

  /**
   * This is a factory function rather than a companion that is itself the factory, because the
   * traits differ between calls; each call returns a new factory bound to the traits it was given.
   */
  companion object {
    /** The factory of the containers whose modals take the look of [traits]. */
    fun viewFactoryFor(traits: MarketTraits): ViewFactory<PosMarketModalContainerScreen<*, *>> =
      BuilderViewFactory(PosMarketModalContainerScreen::class) { initialRendering, env, context, _ ->
        PosMarketModalContainer(context, traits).apply {
          // Binds the initial rendering and routes each later PosMarketModalContainerScreen to
          // update.
          bindShowRendering(initialRendering, env, ::update)
        }
      }
  }
}
