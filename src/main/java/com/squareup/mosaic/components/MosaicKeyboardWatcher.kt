/*
 * Provides two Mosaic models tied to soft keyboard visibility. VirtualModel wraps at most one
 * child, and its VirtualRef listens to global layout passes of the view and calls the model's
 * callback whenever the visibility result differs from the last one seen. That listener is
 * registered on first bind and removed when the view detaches. CompositionModel instead feeds
 * visibility into generation: CompositionRef stores each value reported to the keyboardWatcher
 * call and passes the stored value to childBlock.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.VirtualUiModel
import com.squareup.ui.mosaic.core.VirtualViewRef

/**
 * Mosaic models that report whether the soft keyboard is visible.
 */
public object MosaicKeyboardWatcher {
  /**
   * childBlock receives the context to add children to, and the visibility value stored in the
   * ref.
   */
  public data class CompositionModel<P>(
    override val params: P,
    val childBlock: (UiModelContext<*>, Boolean)->Unit
  ) : CompositionUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = com.squareup.mosaic.components.MosaicKeyboardWatcher.CompositionRef(context)
  }

  public class CompositionRef(context: Context) : CompositionViewRef<CompositionModel<*>>(context) {
    /**
     * Starts as false until the first report arrives.
     */
    var isKeyboardVisible: Boolean = false

    override fun UiModelContext<*>.generate(model: CompositionModel<*>) {
      // Reports are stored through refreshWith, and the child block reads the stored value rather
      // than the reported one.
      keyboardWatcher({ kv -> refreshWith { isKeyboardVisible = kv } }) {
        model.childBlock.invoke(this, isKeyboardVisible)
      }
    }
  }

  public data class VirtualModel<P>(
    override val params: P,
    var onKeyboardVisibilityChanged: (Boolean) -> Unit,
    override var subModel: UiModel<Unit>? = null
  ) : VirtualUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> = com.squareup.mosaic.components.MosaicKeyboardWatcher.VirtualRef(context)

    override fun add(model: UiModel<Unit>) {
      // A second add fails with IllegalArgumentException through require.
      require(subModel == null) { "Cannot add more than one child to KeyboardWatcher." }
      subModel = model
    }
  }

  public class VirtualRef(context: Context) : VirtualViewRef<VirtualModel<*>>(context) {
    /**
     * Null until the first layout pass, so that first pass always invokes the callback, whether
     * the result is true or false.
     */
    private var isKeyboardVisible: Boolean? = null
    /**
     * Replaced on every bind, so the layout listener always calls the latest model's callback.
     */
    private var onKeyboardVisibilityChanged: ((Boolean) -> Unit) = {}

    val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
      val keyboardVisible = androidView.isKeyboardVisible()
      // For example, null then false calls back with false, false then false makes no call, and
      // false then true calls back with true.
      if (keyboardVisible != isKeyboardVisible) {
        onKeyboardVisibilityChanged.invoke(keyboardVisible)
      }
      isKeyboardVisible = keyboardVisible
    }

    override fun doBind(oldModel: VirtualModel<*>?, newModel: VirtualModel<*>) {
      super.doBind(oldModel, newModel)
      onKeyboardVisibilityChanged = newModel.onKeyboardVisibilityChanged
      // Listeners are added only on first bind, so rebinding never registers duplicates.
      if (oldModel == null) {
        // Once the view is attached, remove the global layout listener again when it detaches.
        if (ViewCompat.isAttachedToWindow(androidView)) {
          androidView.addOnAttachStateChangeListener(DetachListener(androidView, this))
        } else {
          androidView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
              override fun onViewAttachedToWindow(attached: View) {
                // The listener removes itself, so this branch runs at most once.
                attached.removeOnAttachStateChangeListener(this)
                if (ViewCompat.isAttachedToWindow(androidView)) {
                  androidView.addOnAttachStateChangeListener(DetachListener(androidView, this@VirtualRef))
                } else {
                  androidView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                }
              }

              override fun onViewDetachedFromWindow(v: View) {}
            }
          )
        }
        // Registered on the view's current ViewTreeObserver on first bind, whether or not the view
        // is attached yet.
        androidView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
      }
    }

    private class DetachListener(private val detachView: View, private val ref: VirtualRef) :
      View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {}
      override fun onViewDetachedFromWindow(v: View) {
        detachView.removeOnAttachStateChangeListener(this)
        // Nothing in this class adds the global layout listener again after this removal.
        ref.androidView.viewTreeObserver.removeOnGlobalLayoutListener(ref.onGlobalLayoutListener)
      }
    }
  }
}
