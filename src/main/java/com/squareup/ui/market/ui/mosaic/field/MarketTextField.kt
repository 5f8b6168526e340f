package com.squareup.ui.market.ui.mosaic.field

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketTextFieldStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.views.textfield.CoreTextField
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.toDrawableRef
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import kotlin.math.min

/**
 * A market text field: an edit text that shows [Model.title] (or [Model.hint]) until text is typed,
 * formats its input through [Model.textFormatter] and reports each edit to the state given by
 * [useTextState]. Errors turn its border to the critical color.
 */
class MarketTextField(context: Context) : CoreTextField(context) {
  internal var onUserEdit: ((MarketFieldState) -> Unit)? = null

  /** True while the field's text is being set from its model, which is no user edit. */
  private var settingFromModel = false
  private var lastReported: MarketFieldState? = null

  init {
    isSingleLine = true
    addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
      override fun afterTextChanged(s: Editable?) {
        if (settingFromModel || s == null) return
        val state = MarketFieldState(s.toString(), selectionStart, selectionEnd)
        // The formatter may change the text again inside this call; each distinct state is told
        // once.
        if (state != lastReported) {
          lastReported = state
          onUserEdit?.invoke(state)
        }
      }
    })
  }

  /** Shows [state] unless the field already holds it; the selection is kept within the text. */
  internal fun setFieldState(state: MarketFieldState) {
    lastReported = state
    if (text?.toString() == state.text &&
      selectionStart == min(state.selectionStart, state.text.length) &&
      selectionEnd == state.selectionEnd.coerceIn(selectionStart, state.text.length)
    ) {
      return
    }
    settingFromModel = true
    try {
      if (text?.toString() != state.text) setText(state.text)
      val length = text?.length ?: 0
      val start = state.selectionStart.coerceIn(0, length)
      val end = state.selectionEnd.coerceIn(start, length)
      setSelection(start, end)
    } finally {
      settingFromModel = false
    }
  }

  /** What the field shows beside its text: a password mask and a leading icon. */
  class AddOns(internal val locals: Locals) {
    var isPassword: Boolean = false
    internal var leftIcon: DrawableModel? = null

    /** Shows [icon] at the start of the field. */
    fun leftIcon(icon: DrawableModel) {
      leftIcon = icon
    }

    /** Shows the icon that [block] draws at the start of the field. */
    fun leftIcon(block: DrawableModelContext.() -> Unit) {
      leftIcon = DrawableModels.drawable(block = block)
    }
  }

  /** A [MarketTextField] showing [title], with its text state from [useTextState]. */
  class Model<P>(
    override val params: P,
  ) : StandardUiModel<MarketTextField, P>(), LateLocals {
    override var locals: Locals = Locals.EMPTY
    var id: Int = View.NO_ID
    var title: TextModel<CharSequence>? = null
    var hint: TextModel<CharSequence>? = null
    var textFormatter: MarketTextFormatter? = null
    var enabled: Boolean = true
    var state: MarketValidatedFieldState? = null
    internal var addOns: AddOns? = null

    /** The text shown, where no validated [state] is given; edits go to [onValueChange]. */
    var value: MarketFieldState? = null
    var onValueChange: ((String) -> Unit)? = null

    /** Told of the text when the keyboard's done action is pressed. */
    var onDonePressed: ((String) -> Unit)? = null

    /** The text style and colours of the field, where one is set. */
    var style: MarketTextFieldStyle? = null

    /** The title (the same as [title]). */
    var label: TextModel<CharSequence>?
      get() = title
      set(value) {
        title = value
      }

    /** The text shown while the field is empty (the same as [hint]). */
    var placeholder: TextModel<CharSequence>?
      get() = hint
      set(value) {
        hint = value
      }

    /** The formatter (the same as [textFormatter]). */
    var formatter: MarketTextFormatter?
      get() = textFormatter
      set(value) {
        textFormatter = value
      }

    /** Sets the field's add-ons with [block]. */
    fun addons(block: AddOns.() -> Unit) {
      addOns = (addOns ?: AddOns(locals)).apply(block)
    }

    /** Sets the field's add-ons with [block] (the same as [addons]). */
    fun addOns(block: AddOns.() -> Unit) = addons(block)

    override fun createViewRef(context: Context): ViewRef<*, *> = MarketTextFieldViewRef(context)
  }
}

/**
 * Adds a [MarketTextField] showing [state] in [style], telling [onValueChange] of each edit and
 * [onDonePressed] of the done action.
 */
fun <P> UiModelContext<P>.marketTextField(
  state: MarketFieldState,
  style: MarketTextFieldStyle? = null,
  onValueChange: (String) -> Unit,
  onDonePressed: ((String) -> Unit)? = null,
  block: MarketTextField.Model<P>.() -> Unit = {}
) {
  add(MarketTextField.Model(createParams()).locals(locals).apply {
    this.value = state
    this.style = style
    this.onValueChange = onValueChange
    this.onDonePressed = onDonePressed
  }.apply(block))
}

/** Shows [state]'s text in this field and sends the field's edits to it. */
fun MarketTextField.Model<*>.useTextState(state: MarketValidatedFieldState) {
  this.state = state
}

internal class MarketTextFieldViewRef(
  context: Context
) : StandardViewRef<MarketTextField.Model<*>, MarketTextField>(context) {
  private var leftIconRef: DrawableRef<*, *>? = null

  override fun createView(context: Context, model: MarketTextField.Model<*>): MarketTextField =
    MarketTextField(context).apply {
      val stylesheet = model.locals.marketStylesheet(context)
      val textStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_30].textStyle
      setTextSize(TypedValue.COMPLEX_UNIT_PX, textStyle.size.value.toFloat(context))
      val padding = stylesheet.spacings.spacing200.toOffset(context)
      setPadding(padding, padding, padding, padding)
    }

  override fun doBind(oldModel: MarketTextField.Model<*>?, newModel: MarketTextField.Model<*>) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      id = newModel.id
      isEnabled = newModel.enabled
      formatter = newModel.textFormatter
      hint = (newModel.hint ?: newModel.title)?.evaluate(context)
      val addOns = newModel.addOns
      val password = addOns?.isPassword == true
      if (password != (transformationMethod is PasswordTransformationMethod)) {
        transformationMethod = if (password) PasswordTransformationMethod.getInstance() else null
      }
      val icon = addOns?.leftIcon
      if (icon == null) {
        leftIconRef = null
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
      } else {
        val ref = icon.toDrawableRef(context)
        leftIconRef = ref
        setCompoundDrawablesRelativeWithIntrinsicBounds(ref.drawable, null, null, null)
      }
      val state = newModel.state
      val value = newModel.value
      onUserEdit = null
      if (state != null) setFieldState(state.fieldState) else if (value != null) setFieldState(value)
      val onValueChange = newModel.onValueChange
      onUserEdit = state?.let { it::onValueChange }
        ?: onValueChange?.let { change -> { fieldState: MarketFieldState -> change(fieldState.text) } }
      // The editor action listener is left alone unless a model gives a done callback, so one
      // set from custom code stays.
      val onDonePressed = newModel.onDonePressed
      if (onDonePressed != null || oldModel?.onDonePressed != null) {
        setOnEditorActionListener(
          if (onDonePressed == null) null else android.widget.TextView.OnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { done ->
              if (done) onDonePressed(view.text.toString())
            }
          }
        )
      }
      newModel.style?.fieldStyle?.let { fieldStyle ->
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fieldStyle.textStyle.size.value.toFloat(context))
        setTextColor(fieldStyle.textStateColors.toColorStateList())
      }
      background = border(newModel.locals.marketStylesheet(context), state?.error != null)
    }
  }

  private fun border(stylesheet: MarketStylesheet, error: Boolean): GradientDrawable {
    val colors = stylesheet.colors
    return GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(colors.surface5.argb)
      cornerRadius = stylesheet.spacings.spacing100.toFloat(context)
      val width = stylesheet.spacings.spacing25.toSize(context).coerceAtLeast(1)
      setStroke(width, if (error) colors.criticalFill.argb else colors.divider20.argb)
    }
  }
}

/** The market stylesheet of these locals' market context, or else of [context]'s. */
internal fun Locals.marketStylesheet(context: Context): MarketStylesheet =
  (getOrNull(marketContextKey) ?: context.marketContext).stylesheet(MarketStylesheet::class)

/** Adds a [MarketTextField] titled [label]; [block] sets the rest. */
fun <P> UiModelContext<P>.marketTextField(
  label: TextModel<CharSequence>? = null,
  block: MarketTextField.Model<P>.() -> Unit = {}
) {
  add(MarketTextField.Model(createParams()).locals(locals).apply {
    title = label
  }.apply(block))
}

/**
 * Adds a [MarketTextField] titled [title], with [hint], [enabled] and the [transformer] that
 * formats what is typed; [block] sets the rest.
 */
fun <P> UiModelContext<P>.marketTextField(
  title: TextModel<CharSequence>?,
  hint: TextModel<CharSequence>? = null,
  enabled: Boolean = true,
  transformer: MarketTextFormatter? = null,
  block: MarketTextField.Model<P>.() -> Unit = {}
) {
  add(MarketTextField.Model(createParams()).locals(locals).apply {
    this.title = title
    this.hint = hint
    this.enabled = enabled
    this.textFormatter = transformer
  }.apply(block))
}
