/*
 * Shows a MortarDialogContainerScreen as a FrameLayout: its base screen is the single child view,
 * and up to three dialogs, one per Layer, are shown above it in their own windows. The companion
 * ViewFactory builds the container and binds update as its rendering callback, so each new
 * rendering goes through update. update reuses or rebuilds the base view, then updates every layer
 * in a fixed order. For each layer, refs holds the current DialogReference and subs holds the
 * pending dialog subscription; both are disposed or torn down on detach.
 */
package com.squareup.container.inversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.container.layer.DialogReference
import com.squareup.container.reportUserInteraction
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.fullscreen.FullScreenModeSwitcher
import com.squareup.mortar.AppContextWrapper
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start
import flow.path.Path
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Shows [MortarDialogContainerScreen.baseScreen], with the dialogs of each [Layer] on top of it.
 */
class MortarDialogContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), HandlesBack {
  /**
   * Injection runs in the constructor, so fullScreenModeSwitcher is set before any dialog
   * subscription can use it.
   */
  init {
    Components.component(AppContextWrapper.appContext(), Component::class.java)
        .inject(this)
  }

  /** The view showing the base screen. */
  private val base: View? get() = getChildAt(0)

  /**
   * True when any of the three dialog slots is non-null; update uses it to decide whether the base
   * screen sees modals as showing.
   */
  private val MortarDialogContainerScreen<*>.hasDialog: Boolean
    get() = dialogCardScreen != null || dialogScreen != null || workflowDialogScreen != null

  /**
   * withDefault only affects getValue, which returns DialogReference.NONE for a layer never
   * assigned; a plain get would still return null.
   */
  private val refs: MutableMap<Layer, DialogReference> =
    mutableMapOf<Layer, DialogReference>().withDefault { DialogReference.NONE }

  /**
   * Only the base view receives back presses; with no child yet, the press is reported as
   * unhandled.
   */
  override fun onBackPressed(): Boolean = base?.let { HandlesBack.Helper.onBackPressed(it) } ?: false

  /**
   * Updates [base] in place if it can show the new base screen, otherwise replaces it
   * with a new view built by the [ViewRegistry].
   *
   * Then, updates the dialogs for every layer.
   */
  internal fun update(
    newRendering: MortarDialogContainerScreen<*>,
    newViewEnvironment: ViewEnvironment
  ) {
    // When any dialog is present, the base screen gets a ModalConfig with modalsAreShowing set;
    // otherwise the incoming environment is passed on unchanged.
    val viewEnvironment = if (newRendering.hasDialog) {
      val modalConfig = ModalConfig().apply { modalsAreShowing = true }
      newViewEnvironment + (ModalConfig to modalConfig)
    } else {
      newViewEnvironment
    }

    // True only when a base view exists and accepts the new base screen; the let result is
    // non-null exactly when showRendering ran.
    val updateSuccessful =
      base?.takeIf { it.canShowRendering(newRendering.baseScreen) }
        ?.let { it.showRendering(newRendering.baseScreen, viewEnvironment) } != null

    if (!updateSuccessful) {
      removeAllViews()
      // The registry comes from the incoming environment, while the new view receives the
      // modal-adjusted one.
      val viewRegistry = newViewEnvironment[ViewRegistry]
      // start() shows the initial rendering before the view is attached by addView.
      val newView = viewRegistry.buildView(
        initialRendering = newRendering.baseScreen,
        initialViewEnvironment = viewEnvironment,
        contextForNewView = context,
        container = this
      ).also { it.start() }
      addView(newView)
    }

    // Each layer is updated on its own, in this order, after the base view is in place.
    updateOne(Layer.DIALOG_CARD, newRendering.dialogCardScreen)
    updateOne(Layer.DIALOG, newRendering.dialogScreen)
    updateOne(Layer.WORKFLOW_DIALOG, newRendering.workflowDialogScreen)
  }

  private enum class Layer {
    DIALOG_CARD, DIALOG, WORKFLOW_DIALOG
  }

  /**
   * The default is an already disposed Disposable, so disposing a layer that never subscribed does
   * nothing.
   */
  private val subs: MutableMap<Layer, Disposable> =
    mutableMapOf<Layer, Disposable>().withDefault { Disposables.disposed() }

  /**
   * Keeps the dialog of [layer] if it already shows [newDialog]. Otherwise tears down the old one
   * and, if there is a [newDialog], requests it from [MortarScreen.viewFactory] and shows it once
   * it is delivered.
   */
  private fun updateOne(
    layer: Layer,
    newDialog: MortarDialogScreen?
  ) {
    val currentReference = refs.getValue(layer)

    // Nothing changes when both old and new are empty, or when the current reference already
    // matches the new key.
    if ((newDialog == null && currentReference == DialogReference.NONE) ||
        newDialog != null && currentReference.matches(newDialog.key as Path)) {
      // Existing state is satisfactory
      return
    }

    // The pending subscription is disposed before teardown, so a dialog delivered late cannot be
    // shown in this slot.
    subs.getValue(layer).dispose()
    currentReference.tearDown()

    if (newDialog == null) {
      // Adjust state and stop
      refs[layer] = DialogReference.NONE
      return
    }

    // Without a context for the dialog, the layer is left empty.
    val dialogContext = newDialog.createContextOrNull(context)
        ?: run {
          // Adjust state and stop
          refs[layer] = DialogReference.NONE
          return
        }

    // Adjust state and continue
    refs[layer] = DialogReference.expect(newDialog.key as Path)

    // Subscribe to the dialog provided
    val sub = MortarScreen.viewFactory
        .dialogForKey(newDialog.key, dialogContext)
        .subscribe { dialog ->
          fullScreenModeSwitcher.monitorWindow(dialog.window!!)
          // The reference is read again at delivery time, and show returns the reference stored
          // for the layer.
          refs[layer] = refs.getValue(layer).show(dialog)
          dialog.reportUserInteraction()
        }
    subs[layer] = sub
  }

  override fun onDetachedFromWindow() {
    // Every layer is disposed and torn down, but the map entries stay in place.
    subs.values.forEach(Disposable::dispose)
    refs.values.forEach(DialogReference::tearDown)
    super.onDetachedFromWindow()
  }

  @Inject
  internal lateinit var fullScreenModeSwitcher: FullScreenModeSwitcher

  @ContributesTo(AppScope::class)
  interface Component {
    fun inject(view: MortarDialogContainer)
  }

  /**
   * Builds a full-size container with a fixed id and binds update, so later renderings of this
   * type reach it.
   */
  companion object : ViewFactory<MortarDialogContainerScreen<*>> by BuilderViewFactory(
      type = MortarDialogContainerScreen::class,
      viewConstructor = { initialRendering, initialViewEnvironment, context, _ ->
        MortarDialogContainer(context)
            .apply {
              id = R.id.mortar_dialog_container
              layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
            .also {
              it.bindShowRendering(initialRendering, initialViewEnvironment, it::update)
            }
      }
  )
}
