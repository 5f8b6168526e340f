package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.LinearLayout

/**
 * A [LinearLayout] of checkable children (such as [NohoCheckableRow]s) identified by their ids.
 * In single choice mode (the default) checking one child unchecks the one checked before, and
 * [OnCheckedChangeListener] hears of each newly checked id together with the previous one.
 */
public open class NohoCheckableGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /** Told when a child is checked: [previousCheckedId] is [View.NO_ID] when none was. */
  public fun interface OnCheckedChangeListener {
    public fun onCheckedChanged(group: NohoCheckableGroup, checkedId: Int, previousCheckedId: Int)
  }

  public class LayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height)

  private var listener: OnCheckedChangeListener? = null
  private val checkedIds = linkedSetOf<Int>()
  /** True while the group itself changes children, whose callbacks are then ignored. */
  private var updating = false

  public var isSingleChoice: Boolean = true

  /** The last checked id, or [View.NO_ID]. */
  public val checkedId: Int get() = checkedIds.lastOrNull() ?: View.NO_ID

  /** Whether any child is checked. */
  public val isChecked: Boolean get() = checkedIds.isNotEmpty()

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoCheckableGroup, defStyleAttr, 0)
    try {
      isSingleChoice = a.getBoolean(R.styleable.NohoCheckableGroup_sqSingleChoice, true)
      orientation = if (a.getBoolean(R.styleable.NohoCheckableGroup_sqIsHorizontal, false)) {
        HORIZONTAL
      } else {
        VERTICAL
      }
      a.getDrawable(R.styleable.NohoCheckableGroup_android_divider)?.let {
        dividerDrawable = it
        showDividers = SHOW_DIVIDER_MIDDLE
      }
      val initial = a.getResourceId(R.styleable.NohoCheckableGroup_sqCheckedButton, View.NO_ID)
      if (initial != View.NO_ID) checkedIds += initial
    } finally {
      a.recycle()
    }
  }

  public fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
    this.listener = listener
  }

  /** The ids of the checked children, in the order they were checked. */
  public fun getCheckedIds(): Set<Int> = checkedIds.toSet()

  /**
   * Checks the child with [id], unchecking the previous one in single choice mode. Checking a
   * child that is checked already changes nothing and tells no listener.
   */
  public fun check(id: Int) {
    if (id in checkedIds) return
    val previous = checkedId
    if (isSingleChoice) {
      checkedIds.filter { it != id }.forEach { setChildChecked(it, false) }
      checkedIds.clear()
    }
    checkedIds += id
    setChildChecked(id, true)
    listener?.onCheckedChanged(this, id, previous)
  }

  /** Unchecks the child with [id]. */
  public fun uncheck(id: Int) {
    if (checkedIds.remove(id)) setChildChecked(id, false)
  }

  /** Unchecks every child. */
  public fun clearChecked() {
    checkedIds.toList().forEach { uncheck(it) }
  }

  override fun onViewAdded(child: View) {
    super.onViewAdded(child)
    if (child.id == View.NO_ID) child.id = View.generateViewId()
    if (child is Checkable && child.id in checkedIds) {
      setChildChecked(child.id, true)
    } else if (child is Checkable && child.isChecked) {
      // A child that joins checked counts as checked.
      if (isSingleChoice) clearChecked()
      checkedIds += child.id
    }
    attach(child)
  }

  override fun onViewRemoved(child: View) {
    super.onViewRemoved(child)
    when (child) {
      is ListenableCheckable<*> -> @Suppress("UNCHECKED_CAST")
      (child as ListenableCheckable<Nothing>).onCheckedChange = null
      is CompoundButton -> child.setOnCheckedChangeListener(null)
    }
    checkedIds.remove(child.id)
  }

  override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams =
    if (orientation == HORIZONTAL) LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    else LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

  @Suppress("UNCHECKED_CAST")
  private fun attach(child: View) {
    when (child) {
      is ListenableCheckable<*> -> {
        // A listener the child was given before it joined is still told.
        val own = (child as ListenableCheckable<Any>).onCheckedChange
        child.onCheckedChange = { c, checked -> own?.invoke(c, checked); onChildChanged(child, checked) }
      }
      is CompoundButton -> child.setOnCheckedChangeListener { _, checked ->
        onChildChanged(child, checked)
      }
    }
  }

  private fun onChildChanged(child: View, checked: Boolean) {
    if (updating) return
    if (checked) {
      check(child.id)
    } else if (child.id in checkedIds) {
      if (isSingleChoice) {
        // A single choice stays chosen: unchecking it by hand puts the check back.
        setChildChecked(child.id, true)
      } else {
        checkedIds.remove(child.id)
        listener?.onCheckedChanged(this, checkedId, child.id)
      }
    }
  }

  private fun setChildChecked(id: Int, checked: Boolean) {
    val child = findViewById<View>(id) as? Checkable ?: return
    val prev = updating
    updating = true
    try {
      child.isChecked = checked
    } finally {
      updating = prev
    }
  }
}
