package com.squareup.noho

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import com.squareup.ui.model.resources.DrawableProvider
import com.squareup.util.getEnum

/**
 * A view placed beside the texts of a [NohoRow]: on its left (such as the icon) or on its right
 * (such as the value, a check or the accessory). [margin] is the space kept before the next view
 * towards the texts; a view that isn't [isEnabled] is hidden and takes no room.
 */
public interface Arrangeable {
  public val id: Int
  public var margin: Int
  public val isEnabled: Boolean
}

/**
 * The standard row: an optional [icon], a [label] with a [description] under it, a [value] with a
 * [subValue] under it, and an [accessory] at the end.
 *
 * The views beside the texts are kept in [leftArrangeableProviders] and
 * [rightArrangeableProviders] (in their order from left to right); subclasses add their own and
 * call [invalidateConstraints] to lay the row out again.
 */
public open class NohoRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sqRowStyle
) : NohoConstraintLayout(context, attrs, defStyleAttr) {

  /** What a row shows in its icon slot. */
  public sealed class Icon {
    /** A drawable. */
    public class SimpleIcon(public val drawable: DrawableProvider) : Icon() {
      public constructor(@DrawableRes drawableId: Int) : this(
          CompatResourceDrawableProvider(drawableId)
      )
    }

    /** A short text (such as initials) in [textColor] over an optional background drawable. */
    public class TextIcon @JvmOverloads constructor(
      public val text: CharSequence,
      @ColorInt public val textColor: Int,
      @DrawableRes public val backgroundDrawableId: Int = 0
    ) : Icon()

    /** The icon's image view, handed to [configure] to set up as the caller likes. */
    public class ManualIcon(public val configure: (ImageView) -> Unit) : Icon()
  }

  private val gap = resources.getDimensionPixelOffset(R.dimen.noho_row_gap_size)

  private val labelView = createText(R.id.label)
  private val descriptionView = NohoLabel(context).apply { id = R.id.description }
  private val valueView = createText(R.id.value)
  private val subValueView = createText(R.id.subValue)
  private val iconView = AppCompatImageView(context).apply {
    id = R.id.icon
    scaleType = ImageView.ScaleType.CENTER_INSIDE
  }
  private val textIconView = createText(R.id.textIcon).apply {
    gravity = android.view.Gravity.CENTER
  }
  private val accessoryView = AppCompatImageView(context).apply { id = R.id.accessory }

  private val iconArrangeable = object : Arrangeable {
    override val id get() = if (icon is Icon.TextIcon) R.id.textIcon else R.id.icon
    override var margin = gap
    override val isEnabled get() = icon != null
  }

  private val valueArrangeable = object : Arrangeable {
    override val id = R.id.value
    override var margin = gap
    override val isEnabled get() = !TextUtils.isEmpty(value) || !TextUtils.isEmpty(subValue)
  }

  private val accessoryArrangeable = object : Arrangeable {
    override val id = R.id.accessory
    override var margin = gap
    override val isEnabled get() = accessory != AccessoryType.NONE
  }

  /** What a row shows right of its value: a link that runs [ActionLink.onClick] when tapped. */
  public sealed class Action {
    public class ActionLink @JvmOverloads constructor(
      public val text: CharSequence,
      public val enabled: Boolean = true,
      public val onClick: (() -> Unit)? = null
    ) : Action()
  }

  private val actionLinkView = createText(R.id.actionLink)

  private val actionArrangeable = object : Arrangeable {
    override val id = R.id.actionLink
    override var margin = gap
    override val isEnabled get() = action != null
  }

  /** The views left of the texts, from left to right. */
  protected val leftArrangeableProviders: MutableList<Arrangeable> = mutableListOf(iconArrangeable)

  /**
   * The views right of the texts, from left to right. The value comes first and the accessory
   * last, so views added at index 1 sit between them.
   */
  protected val rightArrangeableProviders: MutableList<Arrangeable> =
    mutableListOf(valueArrangeable, actionArrangeable, accessoryArrangeable)

  /** The vertical padding the row's style gave it, before any caller changed its padding. */
  public val internalPaddingTop: Int
  public val internalPaddingBottom: Int

  public var label: CharSequence?
    get() = labelView.text
    set(value) = setText(labelView, value)

  /** Sets the label to the text of the string resource [id]. */
  public fun setLabelId(@StringRes id: Int) {
    label = resources.getText(id)
  }

  public var description: CharSequence?
    get() = descriptionView.text
    set(value) = setText(descriptionView, value)

  /** Sets the description to the text of the string resource [id]. */
  public fun setDescriptionId(@StringRes id: Int) {
    description = resources.getText(id)
  }

  public var value: CharSequence?
    get() = valueView.text
    set(value) = setText(valueView, value)

  /** Sets the value to the text of the string resource [id]. */
  public fun setValueId(@StringRes id: Int) {
    value = resources.getText(id)
  }

  public var subValue: CharSequence?
    get() = subValueView.text
    set(value) = setText(subValueView, value)

  public var labelAppearanceId: Int = 0
    set(value) {
      field = value
      if (value != 0) TextViewCompat.setTextAppearance(labelView, value)
    }

  public var descriptionAppearanceId: Int = 0
    set(value) {
      field = value
      if (value != 0) TextViewCompat.setTextAppearance(descriptionView, value)
    }

  public var valueAppearanceId: Int = 0
    set(value) {
      field = value
      if (value != 0) TextViewCompat.setTextAppearance(valueView, value)
    }

  public var subValueAppearanceId: Int = 0
    set(value) {
      field = value
      if (value != 0) TextViewCompat.setTextAppearance(subValueView, value)
    }

  /** Whether the views on the right line up with the top of the label instead of the row's middle. */
  public var alignToLabel: Boolean = false
    set(value) {
      field = value
      invalidateConstraints()
    }

  public var accessory: AccessoryType = AccessoryType.NONE
    set(value) {
      field = value
      accessoryView.setImageDrawable(
          when (value) {
            AccessoryType.NONE -> null
            AccessoryType.DISCLOSURE -> AppCompatResources.getDrawable(
                context, com.squareup.vectoricons.R.drawable.icon_chevron_right
            )
          }
      )
      invalidateConstraints()
    }

  public var action: Action? = null
    set(value) {
      field = value
      when (value) {
        null -> {
          actionLinkView.text = null
          actionLinkView.setOnClickListener(null)
        }
        is Action.ActionLink -> {
          actionLinkView.text = value.text
          actionLinkView.isEnabled = value.enabled
          val onClick = value.onClick
          actionLinkView.setOnClickListener(onClick?.let { { _: View -> it() } })
        }
      }
      invalidateConstraints()
    }

  public var icon: Icon? = null
    set(value) {
      field = value
      when (value) {
        null -> {
          iconView.setImageDrawable(null)
          textIconView.text = null
        }
        is Icon.SimpleIcon -> iconView.setImageDrawable(value.drawable.toDrawable(context))
        is Icon.ManualIcon -> value.configure(iconView)
        is Icon.TextIcon -> {
          textIconView.text = value.text
          textIconView.setTextColor(value.textColor)
          textIconView.background = if (value.backgroundDrawableId == 0) {
            null
          } else {
            AppCompatResources.getDrawable(context, value.backgroundDrawableId)
          }
        }
      }
      invalidateConstraints()
    }

  /**
   * The style of the icon slot: its background (`sqIconBackground`) and its least size
   * (`android:minWidth`, `android:minHeight`); 0 for none.
   */
  public var iconStyleId: Int = 0
    set(value) {
      field = value
      if (value == 0) {
        iconView.background = null
        iconView.minimumWidth = 0
        iconView.minimumHeight = 0
      } else {
        val a = context.obtainStyledAttributes(
            value,
            intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, R.attr.sqIconBackground)
        )
        try {
          iconView.minimumWidth = a.getDimensionPixelSize(0, 0)
          iconView.minimumHeight = a.getDimensionPixelSize(1, 0)
          iconView.background = a.getDrawable(2)
        } finally {
          a.recycle()
        }
      }
      invalidateConstraints()
    }

  /** Shows [drawable] as a [Icon.SimpleIcon], or no icon when it is null. */
  public fun setIconDrawable(drawable: Drawable?) {
    icon = drawable?.let { d -> Icon.SimpleIcon(object : DrawableProvider {
      override fun toDrawable(context: Context): Drawable = d
    }) }
  }

  init {
    listOf(iconView, textIconView, labelView, descriptionView, valueView, subValueView,
        actionLinkView, accessoryView).forEach {
      addView(it, ConstraintLayout.LayoutParams(WRAP, WRAP))
    }
    subValueView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
    valueView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END

    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoRow, defStyleAttr, R.style.Widget_Noho_Row)
    try {
      labelAppearanceId = a.getResourceId(R.styleable.NohoRow_sqLabelAppearance, 0)
      descriptionAppearanceId = a.getResourceId(R.styleable.NohoRow_sqDescriptionAppearance, 0)
      valueAppearanceId = a.getResourceId(R.styleable.NohoRow_sqValueAppearance, 0)
      subValueAppearanceId = a.getResourceId(R.styleable.NohoRow_sqSubValueAppearance, 0)
      alignToLabel = a.getBoolean(R.styleable.NohoRow_sqAlignToLabel, false)
      a.getResourceId(R.styleable.NohoRow_sqActionLinkAppearance, 0).let {
        if (it != 0) TextViewCompat.setTextAppearance(actionLinkView, it)
      }
      TextViewCompat.setTextAppearance(textIconView, R.style.TextAppearance_Widget_Noho_Row_TextIcon)
      label = a.getText(R.styleable.NohoRow_sqLabel)
      description = a.getText(R.styleable.NohoRow_sqDescription)
      value = a.getText(R.styleable.NohoRow_sqValue)
      subValue = a.getText(R.styleable.NohoRow_sqSubValue)
      accessory = a.getEnum(R.styleable.NohoRow_sqAccessoryType, AccessoryType.values(), AccessoryType.NONE)
      val textIcon = a.getText(R.styleable.NohoRow_sqTextIcon)
      val iconId = a.getResourceId(R.styleable.NohoRow_sqIcon, 0)
      icon = when {
        iconId != 0 -> Icon.SimpleIcon(iconId)
        textIcon != null -> Icon.TextIcon(textIcon, labelView.currentTextColor)
        else -> null
      }
      if (a.hasValue(R.styleable.NohoRow_android_minHeight)) {
        minHeight = a.getDimensionPixelSize(R.styleable.NohoRow_android_minHeight, 0)
      }
    } finally {
      a.recycle()
    }
    internalPaddingTop = paddingTop
    internalPaddingBottom = paddingBottom
    invalidateConstraints()
  }

  private fun createText(viewId: Int) = AppCompatTextView(context).apply { id = viewId }

  private fun setText(view: TextView, text: CharSequence?) {
    view.text = text
    invalidateConstraints()
  }

  /**
   * Lays the row out again from the arrangeables: the enabled left ones chained from the start,
   * the enabled right ones chained to the end, and the label and description filling the room
   * between them. Hidden views (and disabled arrangeables) are gone.
   */
  protected fun invalidateConstraints() {
    // Property setters run from init before the providers exist.
    @Suppress("SENSELESS_COMPARISON")
    if (leftArrangeableProviders == null || rightArrangeableProviders == null) return

    val set = ConstraintSet()
    set.clone(this)
    val parent = ConstraintSet.PARENT_ID

    for (arrangeable in leftArrangeableProviders + rightArrangeableProviders) {
      set.clear(arrangeable.id)
    }
    listOf(iconView, textIconView, subValueView, labelView, descriptionView).forEach { set.clear(it.id) }
    // The icon slot shows one of its two views.
    set.setVisibility(R.id.icon, View.GONE)
    set.setVisibility(R.id.textIcon, View.GONE)

    var startId = parent
    var startMargin = 0
    for (arrangeable in leftArrangeableProviders) {
      if (!arrangeable.isEnabled) {
        set.setVisibility(arrangeable.id, View.GONE)
        continue
      }
      arrange(set, arrangeable.id)
      set.connect(
          arrangeable.id, ConstraintSet.START, startId,
          if (startId == parent) ConstraintSet.START else ConstraintSet.END
      )
      set.setMargin(arrangeable.id, ConstraintSet.START, startMargin)
      startMargin = arrangeable.margin
      startId = arrangeable.id
    }

    var endId = parent
    var endMargin = 0
    for (arrangeable in rightArrangeableProviders.asReversed()) {
      if (!arrangeable.isEnabled) {
        set.setVisibility(arrangeable.id, View.GONE)
        if (arrangeable.id == R.id.value) set.setVisibility(R.id.subValue, View.GONE)
        continue
      }
      arrange(set, arrangeable.id, toLabel = alignToLabel && !TextUtils.isEmpty(label))
      set.connect(
          arrangeable.id, ConstraintSet.END, endId,
          if (endId == parent) ConstraintSet.END else ConstraintSet.START
      )
      set.setMargin(arrangeable.id, ConstraintSet.END, endMargin)
      endMargin = arrangeable.margin
      endId = arrangeable.id
    }
    if (valueArrangeable.isEnabled) {
      set.setVisibility(R.id.subValue, if (TextUtils.isEmpty(subValue)) View.GONE else View.VISIBLE)
      set.constrainWidth(R.id.subValue, WRAP)
      set.constrainHeight(R.id.subValue, WRAP)
      set.connect(R.id.subValue, ConstraintSet.END, R.id.value, ConstraintSet.END)
      set.connect(R.id.subValue, ConstraintSet.TOP, R.id.value, ConstraintSet.BOTTOM)
    }

    // The label, with the description under it, fills the room left between both sides.
    val texts = listOf(labelView, descriptionView).filter { !TextUtils.isEmpty(it.text) }
    set.setVisibility(R.id.label, if (TextUtils.isEmpty(label)) View.GONE else View.VISIBLE)
    set.setVisibility(
        R.id.description, if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
    )
    for (view in listOf(labelView, descriptionView)) {
      set.constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
      set.constrainHeight(view.id, WRAP)
      set.connect(
          view.id, ConstraintSet.START, startId,
          if (startId == parent) ConstraintSet.START else ConstraintSet.END
      )
      set.connect(
          view.id, ConstraintSet.END, endId,
          if (endId == parent) ConstraintSet.END else ConstraintSet.START
      )
      set.setMargin(view.id, ConstraintSet.END, endMargin)
      set.setMargin(view.id, ConstraintSet.START, startMargin)
    }
    if (texts.size == 2) {
      set.createVerticalChain(
          parent, ConstraintSet.TOP, parent, ConstraintSet.BOTTOM,
          intArrayOf(R.id.label, R.id.description), null, ConstraintSet.CHAIN_PACKED
      )
    } else {
      for (view in listOf(labelView, descriptionView)) {
        set.connect(view.id, ConstraintSet.TOP, parent, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM)
      }
    }
    set.applyTo(this)
  }

  private fun arrange(set: ConstraintSet, viewId: Int, toLabel: Boolean = false) {
    set.setVisibility(viewId, View.VISIBLE)
    set.constrainWidth(viewId, WRAP)
    set.constrainHeight(viewId, WRAP)
    if (toLabel) {
      set.connect(viewId, ConstraintSet.TOP, R.id.label, ConstraintSet.TOP)
      return
    }
    set.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    if (viewId == R.id.value && !TextUtils.isEmpty(subValue)) return
    set.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
  }

  private companion object {
    const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
  }
}
