package com.squareup.noho

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.debounce.Debouncers
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.EditTexts

/**
 * NohoInputBox is a convenience View that combines the title above the input and the
 * optional validation and error messages. The main purpose of this View is to streamline the setup
 * of those optional components.
 */
public class NohoInputBox @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.sqInputBoxStyle
) : ConstraintLayout(context, attrs, defStyle) {

  public val label: NohoLabel = NohoLabel(context)
  public val edit: NohoEditRow = NohoEditRow(context)
  private val details: NohoLabel = NohoLabel(context)
  public var title: String
    get() {
      return label.text.toString()
    }
    set(value) {
      label.text = value
    }

  private var detailsAppearance: Int = 0
  private var errorAppearance: Int = 0
  private val errorCheckers: MutableList<(CharSequence, Boolean) -> Error?> = mutableListOf()
  private val suggestionCheckers: MutableList<(CharSequence, Boolean) -> Suggestion?> = mutableListOf()

  private val checkerListener = object : DebouncedTextWatcher() {
    override fun doAfterTextChanged(s: Editable) {
      refreshState()
    }
  }

  private var validationChecker: (CharSequence.() -> Boolean)? = null

  init {
    details.movementMethod = LinkMovementMethod.getInstance() // Enables suggestion text links.
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoInputBox, defStyle, 0)
    try {
      val labelAppearance = a.getResourceId(R.styleable.NohoInputBox_sqLabelAppearance, 0)
      label.apply(SquareTextAppearance.loadFromStyle(context, labelAppearance))
      detailsAppearance = a.getResourceId(R.styleable.NohoInputBox_sqDetailsAppearance, 0)
      errorAppearance = a.getResourceId(R.styleable.NohoInputBox_sqErrorAppearance, 0)
      // An absent label attribute gives an empty title rather than null.
      title = a.getString(R.styleable.NohoInputBox_sqLabel) ?: ""
      val clearButton = a.getBoolean(R.styleable.NohoInputBox_sqClearButton, false)
      if (clearButton) {
        edit.addPlugin(ClearPlugin(context))
      }
    } finally {
      // The TypedArray is recycled even if reading an attribute throws.
      a.recycle()
    }
    // NohoInputBox's only edit row is always first in the list.
    edit.positionInList = NohoEditRow.PositionInList.FIRST
    // These ids are required for our ConstraintSet to know how to align the inner components.
    label.id = R.id.label
    edit.id = R.id.edit
    details.id = R.id.details
    // A width of 0 means match constraints, so each child spans between its start and end anchors.
    addView(label, ConstraintLayout.LayoutParams(0, WRAP_CONTENT))
    addView(edit, ConstraintLayout.LayoutParams(0, WRAP_CONTENT))
    addView(details, ConstraintLayout.LayoutParams(0, WRAP_CONTENT))

    val constraintSet = ConstraintSet()
    // The clone happens after addView so the set contains the three children's ids.
    constraintSet.clone(this)
    val labelMargin = context.resources.getDimensionPixelOffset(R.dimen.noho_gap_8)

    // Target id 0 is the parent (ConstraintSet.PARENT_ID).
    constraintSet.connect(R.id.label, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
    constraintSet.connect(R.id.label, ConstraintSet.START, 0, ConstraintSet.START, 0)
    constraintSet.connect(R.id.label, ConstraintSet.END, 0, ConstraintSet.END, 0)
    // The label-to-edit gap is the same noho_gap_8 used above the details label.
    constraintSet.connect(R.id.label, ConstraintSet.BOTTOM, R.id.edit, ConstraintSet.TOP, labelMargin)

    constraintSet.connect(R.id.edit, ConstraintSet.TOP, R.id.label, ConstraintSet.BOTTOM, 0)
    constraintSet.connect(R.id.edit, ConstraintSet.START, 0, ConstraintSet.START, 0)
    constraintSet.connect(R.id.edit, ConstraintSet.END, 0, ConstraintSet.END, 0)
    constraintSet.connect(R.id.edit, ConstraintSet.BOTTOM, R.id.details, ConstraintSet.TOP, 0)

    constraintSet.connect(R.id.details, ConstraintSet.TOP, R.id.edit, ConstraintSet.BOTTOM, labelMargin)
    constraintSet.connect(R.id.details, ConstraintSet.START, 0, ConstraintSet.START, 0)
    constraintSet.connect(R.id.details, ConstraintSet.END, 0, ConstraintSet.END, 0)
    constraintSet.connect(R.id.details, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
    constraintSet.applyTo(this)

    // Listen to text modifications and focus changes.
    edit.addTextChangedListener(checkerListener)
    // Only losing focus refreshes. Gaining focus leaves the current message until the next text
    // change.
    edit.setOnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        refreshState()
      }
    }
    // This runs while the lazy delegates for validatedPlugin and errorPlugin are still unset,
    // because they are declared after this init block. It only works because no checkers are
    // registered yet, so neither plugin is read. The call just hides the details label.
    refreshState()
  }

  /**
   * Gets the text in this input box's edit view.
   */
  public var text: String
    get() = edit.text.toString()
    set(value) {
      edit.setText(value, TextView.BufferType.EDITABLE)
    }

  /**
   * Registers an error checker.  When the edit view loses focus, each error checker is executed,
   * and the first to result in a non-null [Error] will be used to show an error message.
   *
   * @param checkAlways If we should show the error even when the edit has focus. Defaults to false.
   */
  public fun error(
    @StringRes id: Int,
    checkAlways: Boolean = false,
    checker: CharSequence.() -> Boolean
  ) {
    error(context.getString(id), checkAlways, checker)
  }

  /**
   * Registers an error checker.  When the edit view loses focus, each error checker is executed,
   * and the first to result in a non-null [Error] will be used to show an error message.
   *
   * @param checkAlways If we should show the error even when the edit has focus. Defaults to false.
   */
  public fun error(
    message: String,
    checkAlways: Boolean = false,
    checker: CharSequence.() -> Boolean
  ) {
    // The checker lambda is not called at all while focused unless checkAlways is set.
    error { text, isFocused ->
      if ((checkAlways || !isFocused) && checker(text)) Error(message) else null
    }
  }

  /**
   * Registers an error checker.  When the edit view loses focus, each error checker is executed,
   * and the first to result in a non-null [Error] will be used to show an error message.
   */
  public fun error(block: (CharSequence, Boolean) -> Error?) {
    // Checkers run in registration order and cannot be removed.
    errorCheckers.add(block)
  }

  /**
   * Registers a suggestion checker. When the edit view loses focus, each suggestion checker is
   * executed, and the first to result in a non-null [Suggestion] will be used to show a message.
   *
   * @param checkAlways If we should show the suggestion even when the edit has focus. Defaults to
   *   false.
   */
  public fun suggestion(
    message: String,
    checkAlways: Boolean = false,
    checker: CharSequence.() -> Boolean
  ) {
    suggestion { text, isFocused ->
      if ((checkAlways || !isFocused) && checker(text)) Suggestion(message) else null
    }
  }

  /**
   * Registers an suggestion checker. When the edit view loses focus, each suggestion checker is
   * executed, and the first to result in a non-null [Suggestion] will be used to show a message.
   *
   * @param checkAlways If we should show the suggestion even when the edit has focus. Defaults to
   *   false.
   */
  public fun suggestion(
    message: Suggestion,
    checkAlways: Boolean = false,
    checker: CharSequence.() -> Boolean
  ) {
    suggestion { text, isFocused ->
      if ((checkAlways || !isFocused) && checker(text)) message else null
    }
  }

  /**
   * Registers a suggestion checker. When the edit view loses focus, each suggestion checker is
   * executed, and the first to result in a non-null [Suggestion] will be used to show a message.
   */
  public fun suggestion(block: (CharSequence, Boolean) -> Suggestion?) {
    suggestionCheckers.add(block)
  }

  public fun validation(block: CharSequence.() -> Boolean) {
    // Only one validation is kept. A later call replaces the earlier one.
    this.validationChecker = block
  }

  public fun checkAll() {
    refreshState(true)
  }

  public fun disableActionsExceptPaste() {
    EditTexts.disableActionsExceptPaste(edit)
  }

  private fun refreshState(showAll: Boolean = false) {
    // checkAll passes focus as false, so checkers that run only when unfocused also run now.
    val focus = !showAll && edit.isFocused
    var hasError = false
    // Errors win over suggestions, and a suggestion is only computed when no error applies.
    val error = firstNotNull(errorCheckers, hasFocus = focus, text)
    if (error != null) {
      hasError = true
      show(error)
    } else {
      val suggestion = firstNotNull(suggestionCheckers, hasFocus = focus, text)
      if (suggestion != null) showSuggestion(suggestion) else hideDetails()
    }
    // With no error checkers, isError is left untouched and the error icon is never created.
    if (errorCheckers.isNotEmpty()) {
      edit.isError = hasError
      errorPlugin.setVisible(edit.isError)
    }

    validationChecker?.let {
      edit.isValidated = it(text)
      // This reads isError after it was updated above, so the check icon stays hidden while an
      // error shows.
      validatedPlugin.setVisible(edit.isValidated && !edit.isError)
    }
  }

  private fun <T> firstNotNull(
    checkers: Collection<(CharSequence, Boolean) -> T?>,
    hasFocus: Boolean,
    text: CharSequence
  ): T? {
    // The sequence is lazy, so checkers after the first non-null result are never invoked.
    return checkers.asSequence().map { checker -> checker(text, hasFocus) }.firstOrNull { it != null }
  }

  private val validatedPlugin: HideablePlugin by lazy {
    createStatusPlugin(
        com.squareup.vectoricons.R.drawable.circle_check_24,
        R.color.noho_edit_background_underline_validated
    )
  }

  private val errorPlugin: HideablePlugin by lazy {
    createStatusPlugin(
        com.squareup.vectoricons.R.drawable.circle_alert_24,
        R.color.noho_edit_background_underline_error
    )
  }

  private fun createStatusPlugin(@DrawableRes icon: Int, @ColorRes tint: Int): HideablePlugin {
    // The !! throws if the resource cannot be loaded as a vector drawable.
    val drawable = VectorDrawableCompat.create(context.resources, icon, context.theme)!!
    drawable.setTint(context.resources.getColor(tint))
    drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)

    val marginEnd = context.resources.getDimensionPixelOffset(R.dimen.noho_edit_default_margin)

    // The icon starts hidden and is added to the edit row only on first access of the lazy
    // property.
    return HideablePlugin(IconPlugin(NohoEditRow.Side.END, drawable, marginEnd), false).also {
      edit.addPlugin(it)
    }
  }

  private fun show(error: Error) {
    details.text = error.message
    details.apply(SquareTextAppearance.loadFromStyle(context, errorAppearance))
    details.visibility = View.VISIBLE
  }

  private fun showSuggestion(suggestion: Suggestion) {
    // This must be set before the span can be tapped, since editToFix is lateinit. A Suggestion
    // registered on several boxes fixes whichever box showed it last.
    suggestion.editToFix = this.edit
    details.text = suggestion.displayText
    details.apply(SquareTextAppearance.loadFromStyle(context, detailsAppearance))
    details.visibility = View.VISIBLE
  }

  private fun hideDetails() {
    details.visibility = View.GONE
  }

  public fun configureEdit(block: NohoEditRow.() -> Unit) {
    block(edit)
  }

  public fun configureTitle(block: NohoLabel.() -> Unit) {
    block(label)
  }

  public class Error(public val message: String)

  public class Suggestion(
    message: String,
    private val action: (String.() -> String)? = null
  ) {
    internal lateinit var editToFix: NohoEditRow
    internal val displayText: SpannableString
    public fun getAction(): (String.() -> String)? {
      return action
    }

    init {
      // Only the text between the first and second "***" becomes clickable. All markers are
      // stripped from the display even when action is null. For "Try ***abc***.", split gives
      // ["Try ", "abc", "."], so the text shown is "Try abc." and the span covers 4..7. With a
      // single marker, everything after it is clickable.
      val split = message.split("***")
      displayText = SpannableString(split.joinToString(""))
      if (split.size > 1 && action != null) {
        val clickableSpan = object : ClickableSpan() {
          override fun onClick(view: View) {
            if (Debouncers.attemptPerform(view)) {
              // Replaces the whole edit text with the action's result. The Debouncers check drops
              // repeated taps.
              editToFix.setText(action.invoke(editToFix.text.toString()), TextView.BufferType.EDITABLE)
            }
          }
        }
        var start = split[0].length
        var end = start + split[1].length
        displayText.setSpan(clickableSpan, start, end, 0)
      }
    }
  }
}
