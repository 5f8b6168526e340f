/*
 * Renders a toast model as a ToastContainer view through a Mosaic view ref. Ref builds the
 * container once from the model's style layout, then on every bind updates the background only
 * when it changes and rebuilds the child views: a type-specific tinted icon, the text label, one
 * or two buttons, and an optional progress bar. Model carries mutable content, callbacks and
 * style, plus locals that must be assigned before binding. Its check rejects a model with neither
 * a dismiss callback nor an action, which the button logic depends on.
 */
package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.ui.market.core.components.toasts.Toast
import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.theme.styles.MarketToastStyle
import com.squareup.ui.market.ui.drawables.layers
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.mosaic.toast.ToastContainer
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.animated
import com.squareup.ui.mosaic.core.ifChangedOrNew
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.tinted
import kotlin.math.roundToInt

public object MarketToast {

  internal class Ref(context: Context) :
    StandardViewRef<Model<*>, ToastContainer>(context) {

    /**
     * Each sub-view property hands the view it creates to the matching ToastContainer slot, so the
     * container lays out views owned by this ref.
     */
    private val icon = modelBackedView<ImageView> { androidView.iconView = it }

    private val text = modelBackedView<TextView> { androidView.textView = it }

    /**
     * Nullable sub-views can be removed by updating them with a null block, which happens for
     * progress and the second button.
     */
    private val progress = nullableModelBackedView<ImageView> { androidView.progress = it }

    private val button1 = modelBackedView<Button> { androidView.button1 = it }

    private val button2 = nullableModelBackedView<Button> { androidView.button2 = it }

    /**
     * The exhaustive when means a new ToastType will not compile until it gets an icon here.
     */
    private fun iconFor(type: ToastType): Int {
      return when (type) {
        ToastType.INFO -> R.drawable.toast_info
        ToastType.SUCCESS -> R.drawable.toast_success
        ToastType.WARNING -> R.drawable.toast_warning
        ToastType.ERROR -> R.drawable.toast_error
      }
    }

    /**
     * Builds the progress drawable tinted with the icon color: an animated drawable for
     * indeterminate progress, or a filled rectangle for determinate progress.
     */
    private fun DrawableModelContext.progressIndicator(
      progress: Toast.Progress,
      height: DimenModel,
      tintColor: ColorModel,
    ) {
      val drawableResId = R.drawable.toast_progress_indeterminate
      tinted(tintColor) {
        when (progress) {
          is Toast.Progress.Indeterminate -> {
            animated(R.drawable.toast_progress_indeterminate, true, true)
          }
          is Toast.Progress.Determinate -> {
            // For example, a fraction of 0.374 becomes 37.4, rounds to 37, and fills 37dp of the
            // 100dp layer from the left edge.
            layers(100.dp, height) {
              // The bar is 100dp wide, so the filled width in dp equals the percentage.
              val progressPercentage = (progress.fraction.value * 100).roundToInt().dp
              leftTop(0.dp, 0.dp) {
                rectangle(progressPercentage, height, tintColor)
              }
            }
          }
        }
      }
    }

    override fun createView(
      context: Context,
      model: Model<*>,
    ): ToastContainer {
      // Layout, divider color and the accessibility request are read only here at creation; doBind
      // does not reapply them when a later model changes them.
      return ToastContainer(context, model.style.layout).apply {
        // Clips the children to the view's outline.
        clipToOutline = true
        buttonDivider = View(context).apply {
          setBackgroundColor(model.style.dividerColor.argb)
        }

        if (model.requestAccessibilityFocusWhenReady) {
          requestAccessibilityFocusWhenReady()
        }
      }
    }

    override fun doBind(oldModel: Model<*>?, newModel: Model<*>) {
      super.doBind(oldModel, newModel)
      // Rebuilds the background drawable only on the first bind or when the style's background
      // differs from the previous model's.
      ifChangedOrNew(
        oldModel?.style?.background,
        newModel.style.background,
      ) {
        androidView.background = it.toDrawableModel().toDrawable(context)
      }
      // Child views are refreshed on every bind, with no change check.
      updateSubViewRefs(context, newModel)
    }

    /** Updates child refs with the latest model. */
    private fun updateSubViewRefs(
      context: Context,
      newModel: Model<*>
    ) {
      // Resolved once and shared by the icon and the determinate or indeterminate progress
      // drawable.
      val tintColor = newModel.style.iconColor.toFixedColorModel()
      icon.update(context, newModel.locals) {
        image {
          tinted(tintColor) {
            simple(iconFor(newModel.style.type))
          }
        }
      }
      text.update(context, newModel.locals) {
        marketLabel(newModel.text, newModel.style.textStyle)
      }
      // Three button layouts: action only puts the action in button1 and removes button2; action
      // plus dismiss puts dismiss in button1 and the action in button2; no action shows only
      // dismiss in button1.
      newModel.action?.let { action ->
        val onDismiss = newModel.onDismiss
        if (onDismiss == null) {
          button1.update(context, newModel.locals) {
            marketButton {
              label = action.text
              onClick = action.onClick
              configureGravity()
            }
          }
          button2.update(context, newModel.locals, null)
        } else {
          // Dismiss goes in the first button, the action in the second.
          button1.update(context, newModel.locals) {
            marketButton {
              label = string(R.string.market_toast_dismiss)
              onClick = onDismiss
              configureGravity()
            }
          }
          button2.update(context, newModel.locals) {
            marketButton {
              label = action.text
              onClick = action.onClick
              configureGravity()
            }
          }
        }
      } ?: run {
        button1.update(context, newModel.locals) {
          marketButton {
            label = string(R.string.market_toast_dismiss)
            // Safe to assert only because check requires onDismiss whenever action is null.
            onClick = newModel.onDismiss!!
            configureGravity()
          }
        }
        button2.update(context, newModel.locals, null)
      }
      // A null progress passes a null block, which removes the progress view.
      progress.update(
        context,
        newModel.locals,
        newModel.progress?.let { progress ->
          {
            image {
              progressIndicator(progress, newModel.style.layout.progressIndicatorHeight, tintColor)
              // FIT_XY stretches the drawable to the view's bounds, so the determinate bar scales
              // to the view width.
              customOnce { scaleType = ImageView.ScaleType.FIT_XY }
            }
          }
        },
      )
    }

    /**
     * Reports no children; the sub-views are managed through the properties above instead.
     */
    override val children: Sequence<ViewRef<*, *>>
      get() = emptySequence()
  }

  public data class Model<P>(
    override val params: P,
    var text: TextModel<String>,
    var progress: Toast.Progress?,
    var onDismiss: (() -> Unit)?,
    var action: Action?,
    var style: MarketToastStyle,
    var requestAccessibilityFocusWhenReady: Boolean = false,
  ) : StandardUiModel<ConstraintLayout, P>(), LateLocals {
    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    /**
     * Must be set before the model is bound, because every sub-view update reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var locals: Locals

    /**
     * Returns an error message for an invalid model, or defers to the base check when at least one
     * button source exists.
     */
    override fun check(): String? {
      if (onDismiss == null && action == null) {
        return "At least one of onDismiss or action expected."
      }

      return super.check()
    }
  }

  /**
   * Represents the extra action in a [MarketToast].
   *
   * @property text to label the action button.
   * @property onClick invoked when the action button is clicked.
   */
  public data class Action(
    val text: TextModel<String>,
    val onClick: () -> Unit,
  )
}
