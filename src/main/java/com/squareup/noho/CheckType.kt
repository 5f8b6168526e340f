package com.squareup.noho

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.squareup.marketcolormigration.R
import com.squareup.util.Styles

/**
 * The kind of check control, such as a radio button, a check box or a switch.
 */
public sealed class CheckType(
  /** Whether or not the underlying view allows being deselected once selected. */
  public val canDeselect: Boolean
) {
  /**
   * Creates the view for this check type.
   *
   * @param context The Context the view is running in, through which it can access the current
   * theme, resources, etc.
   * @param callback Invoked when the view itself changes its checked state.
   *
   * @return The view, and a callback block to update the view when its check state changes.
   */
  public abstract fun createView(
    context: Context,
    callback: (isChecked: Boolean) -> Unit
  ): Pair<View, (isChecked: Boolean) -> Unit>

  /**
   * A radio stays selected when tapped again, so it can't be deselected. Check boxes and switches
   * can.
   */
  public object RADIO : ImageCheckType(
      canDeselect = false,
      drawableId = R.drawable.noho_radio_vector_selector,
      attrColorsId = R.attr.nohoRadioColors
  )

  public object CHECK : ImageCheckType(
      canDeselect = true,
      drawableId = R.drawable.noho_check_vector_selector,
      attrColorsId = R.attr.nohoCheckColors
  )

  /**
   * A check type with a custom [View], created by [createViewBlock].
   */
  public class Custom(
    canDeselect: Boolean,
    public val createViewBlock: (
      context: Context,
      callback: (isChecked: Boolean) -> Unit
    ) -> Pair<View, (isChecked: Boolean) -> Unit>
  ) : CheckType(canDeselect) {
    override fun createView(
      context: Context,
      callback: (isChecked: Boolean) -> Unit
    ): Pair<View, (isChecked: Boolean) -> Unit> = createViewBlock.invoke(context, callback)
  }

  public object SWITCH : CheckType(canDeselect = true) {
    override fun createView(
      context: Context,
      callback: (isChecked: Boolean) -> Unit
    ): Pair<View, (isChecked: Boolean) -> Unit> {
      return NohoSwitch(context).let { nohoSwitch ->
        nohoSwitch.setOnCheckedChangeListener { _, isChecked -> callback(isChecked) }
        // Because `let` is inline, this `return` exits `createView` itself. The returned lambda
        // drives the switch's checked state directly.
        return nohoSwitch to { isChecked: Boolean -> nohoSwitch.isChecked = isChecked }
      }
    }
  }

  /**
   * Base class for the image-based check types, which apply a themed color selector to a vector
   * drawable.
   */
  public abstract class ImageCheckType(
    canDeselect: Boolean,
    public val drawableId: Int,
    public val attrColorsId: Int
  ) : CheckType(canDeselect) {
    override fun createView(
      context: Context,
      callback: (isChecked: Boolean) -> Unit
    ): Pair<View, (isChecked: Boolean) -> Unit> {
      val view = AppCompatImageView(context)
      // Resolves the theme attribute to a style. The drawable is then built with that style, so
      // its colors follow the current theme.
      val styleRes = Styles.getStyleResAsTheme(context, attrColorsId)
      view.setImageDrawable(view.resources.getCustomDrawable(context.classLoader, drawableId, styleRes))
      // The view doesn't take clicks and copies the parent's drawable state. Taps therefore reach
      // the parent, and the parent's checked state drives the selector drawable.
      view.isClickable = false
      view.isDuplicateParentStateEnabled = true
      // Drops the default background so only the drawable shows.
      view.background = null
      // The drawable follows the parent's checked state, so nothing needs updating here.
      return view to { _: Boolean -> }
    }
  }
}
