package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.squareup.noho.utils.CheckAlignment
import com.squareup.util.getEnum
import kotlin.properties.Delegates

/**
 * Keeps the row shown as checked but disabled: taps on the row or on the check view only call
 * onClickListener and never toggle the row.
 */
public fun NohoCheckableRow.setClickableAndDisabled(
  checked: Boolean = false,
  onClickListener: () -> Unit
) {
  this.isChecked = checked
  children.forEach { it.alpha = 0.5f }
  setOnClickListener { onClickListener() }
  // The listener returns true for every event, so the check view never handles a touch itself. The
  // callback fires once per gesture, on ACTION_UP.
  children.find { it.id == R.id.check }?.setOnTouchListener { _, event ->
    if (event.actionMasked == MotionEvent.ACTION_UP) {
      onClickListener()
    }
    true
  }
}

/**
 * Expands on [NohoRow] by adding support for a checked state. Checkable rows can be toggled with
 * a tap or listen for callbacks with [onCheckedChange].
 *
 * Checkable rows may display a [radio button][CheckType.RADIO], [checkmark][CheckType.CHECK] or
 * [switch][CheckType.SWITCH].
 */
public class NohoCheckableRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqRowStyle
) : NohoRow(context, attrs, defStyleAttr), ListenableCheckable<NohoCheckableRow> {
  private var _checked = false

  public var isCheckableEnabled: Boolean by Delegates.observable(true) { _, _, enabled ->
    if (::view.isInitialized) {
      view.isEnabled = enabled
    }
  }

  /**
   * By default, a checkable row presents a radio button. Updates the displayed icon if
   * changed. The default is [CheckType.RADIO].
   */
  public var type: CheckType = CheckType.RADIO
    set(value) {
      // The !isInitialized check makes the first assignment from init build the view even when it
      // equals the default RADIO.
      if (value != type || !::view.isInitialized) {
        field = value
        updateView()
        invalidateConstraints()
      }
    }

  /**
   * By default, a checkable row presents its icon on the [right][CheckAlignment.RIGHT]. Updates the display
   * if changed. The default is [CheckAlignment.RIGHT].
   */
  public var alignment: CheckAlignment = CheckAlignment.RIGHT
    set(value) {
      if (value != alignment || !::view.isInitialized) {
        field = value
        // Removing from both lists first keeps the check arrangeable in exactly one list, once.
        leftArrangeableProviders.remove(checkableArrageable)
        rightArrangeableProviders.remove(checkableArrageable)

        when (value) {
          CheckAlignment.LEFT -> leftArrangeableProviders.add(0, checkableArrageable)
          // Index 1 needs at least one provider already in rightArrangeableProviders.
          CheckAlignment.RIGHT -> rightArrangeableProviders.add(1, checkableArrageable)
          else -> Unit
        }

        updateView()
        invalidateConstraints()
      }
    }

  /**
   * Declared before init so it is initialized when init and the alignment setter use it.
   */
  private val checkableArrageable = object : Arrangeable {
    override val id = R.id.check
    override var margin = context.resources.getDimensionPixelOffset(R.dimen.noho_row_gap_size)
    override val isEnabled = true
  }

  init {
    setOnClickListener(onClickDebounced())

    val attributes = R.styleable.NohoCheckableRow
    val defStyleRes = R.style.Widget_Noho_CheckableRow
    context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes)
        .apply {
          try {
            val typeIndex = getInteger(R.styleable.NohoCheckableRow_sqCheckType, 0)
            // The XML enum value is an index into CHECK_TYPES_FROM_XML, so only 0 to 2 are valid.
            type = CHECK_TYPES_FROM_XML[typeIndex]

            val alignment = getEnum(
                R.styleable.NohoCheckableRow_sqCheckAlignment, CheckAlignment.values(),
                CheckAlignment.RIGHT
            )
            // Added directly rather than through the alignment setter. By this point the view
            // exists, so the setter would skip an unchanged RIGHT and never add the arrangeable.
            when (alignment) {
              CheckAlignment.LEFT -> leftArrangeableProviders.add(0, checkableArrageable)
              CheckAlignment.RIGHT -> rightArrangeableProviders.add(1, checkableArrageable)
              else -> Unit
            }

          } finally {
            recycle()
          }
        }
  }

  /** Optional callback, triggered when the checked state changes. */
  override var onCheckedChange: ((NohoCheckableRow, Boolean) -> Unit)? = null

  /** Sets [onCheckedChange]: `row.onCheckedChange { row, checked -> ... }`. */
  fun onCheckedChange(listener: (NohoCheckableRow, Boolean) -> Unit) {
    onCheckedChange = listener
  }

  /** Returns true if [NohoCheckableRow.type] is checked. */
  override fun isChecked(): Boolean = _checked

  override fun setChecked(check: Boolean) {
      // Assigning the current value does nothing, so onCheckedChange fires only on a real change.
      if (_checked != check) {
        _checked = check
        setChildCheckedState(_checked)
        refreshDrawableState()
        onCheckedChange?.invoke(this, isChecked)
      }
    }

  /** Toggle the checked state, if [NohoCheckableRow.type] allows. */
  override fun toggle() {
    // Checkmarks and switches can always toggle.
    // Radios can only check, not uncheck, so don't check that.
    if (!isChecked || type.canDeselect) {
      isChecked = !isChecked
    }
  }

  /** The view that shows for the [type]. */
  private lateinit var view: View
  private lateinit var setChildCheckedState: (checked: Boolean) -> Unit

  public fun updateView() {
    if (::view.isInitialized) {
      removeView(view)
    }

    val typeRef = type
    // Changes from the child view are routed back through isChecked so the row stays the owner of
    // the state.
    val (createdView, checkCallback) = typeRef.createView(context) { checked ->
      isChecked = checked
    }
    view = createdView
    view.layoutParams = ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    view.isFocusable = false
    // _checked already equals isChecked here, so this never calls setChildCheckedState before it
    // is assigned below.
    isChecked = _checked
    // The shared id lets the arrangeable position this view, and lets setClickableAndDisabled find
    // it.
    view.id = checkableArrageable.id
    // The child does not save or restore its own state, so its checked state always comes from the
    // row.
    view.isSaveEnabled = false
    view.isEnabled = isCheckableEnabled
    addView(view)

    setChildCheckedState = checkCallback
    setChildCheckedState(isChecked)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    isCheckableEnabled = enabled
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is reserved so mergeDrawableStates has room for state_checked.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (isChecked) {
      View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
    }

    return drawableState
  }
}

internal val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
private val CHECK_TYPES_FROM_XML = arrayOf(CheckType.RADIO, CheckType.CHECK, CheckType.SWITCH)
