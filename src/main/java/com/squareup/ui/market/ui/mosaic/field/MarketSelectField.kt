/*
 * Provides a read-only text field that opens and closes a dropdown instead of accepting typing.
 * Model carries text, expanded state, style, click callback and optional add-ons; its ViewRef
 * builds a TextField, sends taps to the current onClick, and on each bind keeps text, side
 * plugins, focus and the dropdown arrow in line with the model.
 */
package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.market.core.theme.styles.MarketSelectFieldStyle
import com.squareup.ui.market.ui.views.textfield.DropDownPlugin
import com.squareup.ui.market.ui.views.textfield.IconPlugin
import com.squareup.ui.market.ui.views.textfield.SidePlugin
import com.squareup.ui.market.ui.views.textfield.TextField
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.ifChangedOrNew

/**
 * An implementation of a single select field for when a user must choose exactly one option from a list
 *
 * See [MarketSelectFieldWithOptions] for example.
 *
 */
public object MarketSelectField {

  /**
   * Defines accessories for selection field, like icons
   */
  public data class AddOns(
    @PublishedApi internal var leftIconModel: DrawableModel? = null
  ) {
    /**
     * Each call replaces any earlier left icon with a drawable built from block.
     */
    public fun leftIcon(block: DrawableModelContext.() -> Unit) {
      leftIconModel = DrawableModels.drawable(block = block)
    }
  }

  /**
   * id is declared in the body, so it is outside equals and copy, and a copy starts at NO_ID.
   */
  public data class Model<P : Any> internal constructor(
    override val params: P,
    var text: TextModel<CharSequence>,         // The text displayed when unfocused
    var isExpanded: Boolean,                   // True if the dropdown is open
    override var title: TextModel<String>,
    override var isError: Boolean,
    override var style: MarketSelectFieldStyle,
    var onClick: () -> Unit,                       // Invoked when the field is clicked
    @PublishedApi internal var _addons: AddOns? = null,
  ) : MarketFieldBaseModel<P, MarketSelectFieldStyle>() {
    /** The field's view id. */
    var id: Int = android.view.View.NO_ID

    /**
     * Defines accessories for selection field, like icons
     */
    public fun addons(block: AddOns.() -> Unit) {
      // Reuses existing add-ons so several addons blocks add up; the first call creates them.
      _addons = (_addons ?: AddOns()).apply(block)
    }

    override fun createViewRef(context: Context): com.squareup.ui.mosaic.core.ViewRef<*, *> {
      return ViewRef(context)
    }
  }

  internal class ViewRef(context: Context) : MarketFieldViewRef<Model<*>>(context) {
    /**
     * Time of the last ACTION_DOWN in milliseconds, used to tell a short tap from a long press.
     */
    private var lastTouchDown: Long = 0
    private var dropDownPlugin: DropDownPlugin? = null

    override fun createView(
      context: Context,
      model: Model<*>
    ): TextField {
      val tf = super.createView(context, model)
      // Set here as well as in doBind so the listeners below have a callback from the start.
      latestModel = model
      tf.run {
        // No cursor, TYPE_NULL input and no key listener keep the field from being edited; it only
        // shows the chosen text.
        isCursorVisible = false
        inputType = EditorInfo.TYPE_NULL
        keyListener = null
        setOnTouchListener { v, event ->

          when (event.action) {
            // if user touched but not focused
            MotionEvent.ACTION_DOWN -> lastTouchDown = System.currentTimeMillis()
            // A release within 300 ms counts as a tap, e.g. down at 1000 and up at 1250; taps
            // under accessibility focus are left to the click handler so onClick fires once.
            MotionEvent.ACTION_UP -> if ((System.currentTimeMillis() - lastTouchDown) < 300 && !v.isAccessibilityFocused) {
              latestModel?.onClick?.invoke()
            }
          }
          // Still passes the event to the view so its own touch handling and click run, and
          // returns that result.
          v.onTouchEvent(event)
        }
        onClickDebounced {
          // Only clicks under accessibility focus reach onClick, the case the touch listener
          // skips.
          if (isAccessibilityFocused) {
            latestModel?.onClick?.invoke()
          }
        }
        ellipsize = TextUtils.TruncateAt.END
      }
      return tf
    }

    /**
     * Used to check is focusable in accessibility mode
     */
    private var isPublicFocusable: Boolean = false

    private var latestModel: Model<*>? = null
    override fun isPublicFocusable(): Boolean = isPublicFocusable

    override val children: Sequence<com.squareup.ui.mosaic.core.ViewRef<*, *>>
      get() = emptySequence()

    private fun updateFocus(isExpanded: Boolean) {
      if (isExpanded) androidView.requestFocusInternal() else androidView.clearFocus()
    }

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      latestModel = newModel
      androidView.id = newModel.id

      ifChangedOrNew(oldModel?.text, newModel.text) {
        androidView.setText(it.evaluate(context))
      }

      // Rebuilt only on first bind or when add-ons differ; clearing first avoids duplicate
      // plugins, and an icon whose drawable is null is skipped.
      if (oldModel == null || oldModel._addons != newModel._addons) {
        val marginStyle = newModel.style.expandIconStyle
        androidView.removeAllSidePlugins()
        dropDownPlugin = DropDownPlugin(
          androidView.context,
          marginStyle.colors,
          marginStyle.marginBefore
        )
          .also {
            androidView.addSidePlugin(it)
          }
        newModel._addons?.leftIconModel?.let { icon ->
          icon.toDrawable(androidView.context)?.let {
            androidView.addSidePlugin(
              IconPlugin(
                SidePlugin.Side.START,
                it,
                newModel.style.leftIconStyle.marginBefore.toOffset(context = androidView.context)
              )
            )
          }
        }
      }
      // Replaced on each bind to capture the latest isExpanded; when focus moves away from it,
      // e.g. gaining focus while collapsed, focus is pushed back.
      androidView.onFocusChangeListener =
        OnFocusChangeListener { v, _ -> // Force view focus to align with [isExpanded]
          if (v != null && v.isFocused == newModel.isExpanded) return@OnFocusChangeListener
          updateFocus(newModel.isExpanded)
        }

      // Expanded state updated
      ifChangedOrNew(oldModel?.isExpanded, newModel.isExpanded) {
        // dropDownPlugin is set by the first bind's add-on step, so the arrow follows the new
        // state.
        updateFocus(newModel.isExpanded)
        dropDownPlugin?.setExpanded(newModel.isExpanded)
      }

    }
  }
}
