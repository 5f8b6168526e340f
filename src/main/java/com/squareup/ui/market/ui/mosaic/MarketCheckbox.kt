package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketRadioStyle
import com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals

/**
 * A market checkbox. It shows [Model.checked] as its model says and tells [Model.onClick] of taps;
 * the new state comes back with the next model.
 */
object MarketCheckbox {
  class Model<P>(
    override val params: P,
  ) : StandardUiModel<AppCompatCheckBox, P>(), LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    var checked: Boolean = false
    var enabled: Boolean = true
    var onClick: (() -> Unit)? = null

    /** Told of a tap with the state the tap asks for, where no [onClick] is set. */
    var onCheckedChange: ((Boolean) -> Unit)? = null

    /** The size of the control, where one is set. */
    var style: MarketTriStateCheckboxStyle? = null

    /** True where the box must be checked and isn't: its unchecked outline turns critical. */
    var error: Boolean = false

    override fun createViewRef(context: Context): ViewRef<*, *> = CheckboxViewRef(context)
  }
}

/**
 * A market radio button. It shows [Model.selected] as its model says and tells [Model.onClick] of
 * taps.
 */
object MarketRadio {
  class Model<P>(
    override val params: P,
  ) : StandardUiModel<AppCompatRadioButton, P>(), LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    var selected: Boolean = false
    var enabled: Boolean = true
    var onClick: (() -> Unit)? = null

    /** The size of the control; [marketRadio] starts it at the stylesheet's radio style. */
    lateinit var style: MarketRadioStyle

    override fun createViewRef(context: Context): ViewRef<*, *> = RadioViewRef(context)
  }
}

/** The tint of a checked control in [locals]' market stylesheet; critical when unchecked in [error]. */
private fun checkTint(locals: Locals, context: Context, error: Boolean = false): ColorStateList {
  val stylesheet = (locals.getOrNull(marketContextKey) ?: context.marketContext)
    .stylesheet(MarketStylesheet::class)
  val colors = stylesheet.colors
  return ColorStateList(
    arrayOf(
      intArrayOf(-android.R.attr.state_enabled),
      intArrayOf(android.R.attr.state_checked),
      intArrayOf()
    ),
    intArrayOf(
      colors.fill30.argb, colors.emphasisFill.argb,
      if (error) colors.criticalFill.argb else colors.fill20.argb
    )
  )
}

/** Binds a compound button: its id, state, tint and click. */
private fun CompoundButton.bindCheckable(
  id: Int,
  checked: Boolean,
  enabled: Boolean,
  tint: ColorStateList,
  onClick: (() -> Unit)?
) {
  this.id = id
  isEnabled = enabled
  isChecked = checked
  CompoundButtonCompat.setButtonTintList(this, tint)
  if (onClick == null) {
    setOnClickListener(null)
  } else {
    setOnClickListener {
      // The model decides the state: the tap is told, and the view shows the model's state until
      // the next model comes.
      isChecked = checked
      onClick()
    }
  }
}

internal class CheckboxViewRef(
  context: Context
) : StandardViewRef<MarketCheckbox.Model<*>, AppCompatCheckBox>(context) {
  override fun createView(context: Context, model: MarketCheckbox.Model<*>) = AppCompatCheckBox(context)

  override fun doBind(oldModel: MarketCheckbox.Model<*>?, newModel: MarketCheckbox.Model<*>) {
    super.doBind(oldModel, newModel)
    val onCheckedChange = newModel.onCheckedChange
    val onTap = newModel.onClick
      ?: onCheckedChange?.let { change -> { change(!newModel.checked) } }
    androidView.bindCheckable(
      newModel.id, newModel.checked, newModel.enabled,
      checkTint(newModel.locals, context, newModel.error), onTap
    )
    newModel.style?.let {
      androidView.minWidth = it.width.toSize(context)
      androidView.minHeight = it.height.toSize(context)
    }
  }
}

internal class RadioViewRef(
  context: Context
) : StandardViewRef<MarketRadio.Model<*>, AppCompatRadioButton>(context) {
  override fun createView(context: Context, model: MarketRadio.Model<*>) = AppCompatRadioButton(context)

  override fun doBind(oldModel: MarketRadio.Model<*>?, newModel: MarketRadio.Model<*>) {
    super.doBind(oldModel, newModel)
    androidView.bindCheckable(
      newModel.id, newModel.selected, newModel.enabled, checkTint(newModel.locals, context),
      newModel.onClick
    )
    androidView.minWidth = newModel.style.width.toSize(context)
    androidView.minHeight = newModel.style.height.toSize(context)
  }
}

/** Adds a market checkbox that [block] sets up. */
fun <P> UiModelContext<P>.marketCheckbox(block: MarketCheckbox.Model<P>.() -> Unit = {}) {
  add(MarketCheckbox.Model(createParams()).locals(locals).apply(block))
}

/** Adds a market radio button that [block] sets up. */
fun <P> UiModelContext<P>.marketRadio(block: MarketRadio.Model<P>.() -> Unit = {}) {
  add(
    MarketRadio.Model(createParams()).locals(locals)
      .apply {
        style = (locals.getOrNull(marketContextKey) ?: MarketContext.BASE)
          .stylesheet(MarketStylesheet::class).radioStyle
      }
      .apply(block)
  )
}
