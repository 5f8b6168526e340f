package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.annotation.DrawableRes
import com.squareup.containerconstants.R as ContainerR
import com.squareup.ui.model.resources.TextModel

/**
 * The bar at the top of a screen: an optional up button (with an optional badge), a title and an
 * optional action button, all set at once by a [Config]. A hairline edge is drawn along its bottom.
 */
open class NohoActionBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.nohoActionBarStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val upButton: ImageView
  private val title: NohoLabel
  private val actionButton: NohoButton
  private val leftBadge: NohoLabel
  private val actionIcon: ImageView
  private val edgePaint = Paint()
  private val edgeWidth: Int

  /** What the bar shows; setting it updates every part of the bar. */
  var config: Config = Config.Builder().build()
    @JvmName("assignConfig") set(value) {
      field = value
      update(value)
    }

  fun setConfig(config: Config) {
    this.config = config
  }

  init {
    inflate(context, R.layout.noho_action_bar_contents, this)
    upButton = requireViewById<ImageView>(R.id.up_button)
    title = requireViewById<NohoLabel>(R.id.title)
    actionButton = requireViewById<NohoButton>(R.id.action_button)
    minHeight = resources.getDimensionPixelSize(R.dimen.noho_topbar_height)
    // Every child has an id, so that callers can lay out views of their own beside them with a
    // ConstraintSet cloned from the bar.
    leftBadge = NohoLabel(context).apply { id = View.generateViewId(); visibility = View.GONE }
    addView(leftBadge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
      topToTop = LayoutParams.PARENT_ID
      startToStart = LayoutParams.PARENT_ID
    })
    actionIcon = ImageView(context).apply { id = R.id.action_icon; visibility = View.GONE }
    addView(actionIcon, LayoutParams(LayoutParams.WRAP_CONTENT, 0).apply {
      topToTop = LayoutParams.PARENT_ID
      bottomToBottom = LayoutParams.PARENT_ID
      endToEnd = LayoutParams.PARENT_ID
    })

    val a = context.obtainStyledAttributes(attrs, R.styleable.NohoActionBar, defStyleAttr, 0)
    try {
      edgeWidth = a.getDimensionPixelSize(
        R.styleable.NohoActionBar_sqEdgeWidth,
        resources.getDimensionPixelSize(R.dimen.noho_divider_hairline)
      )
      edgePaint.color = a.getColor(
        R.styleable.NohoActionBar_sqEdgeColor, context.getColor(R.color.noho_divider_hairline)
      )
    } finally {
      a.recycle()
    }
    setWillNotDraw(false)
    update(config)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawRect(
      0f, (height - edgeWidth).toFloat(), width.toFloat(), height.toFloat(), edgePaint
    )
  }

  private fun update(config: Config) {
    title.text = config.title?.evaluate(context) ?: ""
    title.gravity = Gravity.CENTER_VERTICAL or
        if (config.isTitleCentered) Gravity.CENTER_HORIZONTAL else Gravity.START

    val up = config.upButton
    if (up == null) {
      upButton.visibility = View.GONE
      upButton.setOnClickListener(null)
    } else {
      upButton.visibility = View.VISIBLE
      upButton.setImageResource(up.drawable)
      upButton.contentDescription = up.contentDescription?.evaluate(context)
      upButton.setOnClickListener { up.command() }
    }

    val badge = config.leftBadge
    if (badge == null) {
      leftBadge.visibility = View.GONE
    } else {
      leftBadge.visibility = View.VISIBLE
      leftBadge.text = badge.text
      leftBadge.setTextColor(
        if (badge.type == Badge.Type.NORMAL) android.graphics.Color.DKGRAY else android.graphics.Color.RED
      )
    }

    val action = config.actionButton
    if (action == null) {
      actionButton.visibility = View.GONE
      actionButton.setOnClickListener(null)
    } else {
      actionButton.visibility = View.VISIBLE
      actionButton.apply(action.style.buttonType)
      actionButton.text = action.label.evaluate(context)
      actionButton.isEnabled = action.isEnabled
      actionButton.setOnClickListener { action.command() }
    }

    val icon = config.actionIcon
    if (icon == null) {
      actionIcon.visibility = View.GONE
      actionIcon.setOnClickListener(null)
    } else {
      actionIcon.visibility = View.VISIBLE
      actionIcon.setImageResource(icon.icon)
      actionIcon.contentDescription = icon.tooltip.evaluate(context)
      actionIcon.isEnabled = icon.isEnabled
      actionIcon.setOnClickListener { icon.command() }
    }
  }

  class ActionIcon(
    @DrawableRes val icon: Int,
    val tooltip: TextModel<CharSequence>,
    val command: () -> Unit,
    val isEnabled: Boolean = true
  )

  /** The up button: [icon]'s drawable, or [drawable] when given, read out as [contentDescription]. */
  class UpButton(
    val icon: UpIcon,
    val command: () -> Unit,
    @DrawableRes val drawable: Int = icon.drawable,
    val contentDescription: TextModel<CharSequence>? = null
  )

  class ActionButton(
    val style: NohoActionButtonStyle,
    val label: TextModel<CharSequence>,
    val isEnabled: Boolean,
    val command: () -> Unit
  )

  /** Everything the bar shows. Make one with a [Builder], or change one with [buildUpon]. */
  class Config internal constructor(
    val title: TextModel<CharSequence>?,
    val isTitleCentered: Boolean,
    val upButton: UpButton?,
    val actionButton: ActionButton?,
    val leftBadge: Badge? = null,
    val actionIcon: ActionIcon? = null
  ) {
    fun buildUpon(): Builder = Builder(this)

    class Builder() {
      private var title: TextModel<CharSequence>? = null
      private var isTitleCentered = false
      private var upButton: UpButton? = null
      private var actionButton: ActionButton? = null
      private var leftBadge: Badge? = null
      private var actionIcon: ActionIcon? = null

      internal constructor(config: Config) : this() {
        title = config.title
        isTitleCentered = config.isTitleCentered
        upButton = config.upButton
        actionButton = config.actionButton
        leftBadge = config.leftBadge
        actionIcon = config.actionIcon
      }

      fun setTitle(title: TextModel<CharSequence>?) = apply { this.title = title }

      fun setTitleCentered(centered: Boolean) = apply { isTitleCentered = centered }

      fun setUpButton(
        icon: UpIcon,
        command: () -> Unit
      ) = apply { upButton = UpButton(icon, command) }

      /** An up button showing [drawable] (an X, for one) in place of an [UpIcon]. */
      fun setUpButton(
        @DrawableRes drawable: Int,
        contentDescription: TextModel<CharSequence>,
        command: () -> Unit
      ) = apply { upButton = UpButton(UpIcon.X, command, drawable, contentDescription) }

      fun hideUpButton() = apply { upButton = null }

      /** A badge beside the up button. */
      fun setLeftBadge(badge: Badge) = apply { leftBadge = badge }

      fun hideLeftBadge() = apply { leftBadge = null }

      @JvmOverloads
      fun setActionButton(
        style: NohoActionButtonStyle,
        label: TextModel<CharSequence>,
        isEnabled: Boolean = true,
        command: () -> Unit
      ) = apply {
        actionButton = ActionButton(style, label, isEnabled, command)
        actionIcon = null
      }

      /** An icon in place of the action button; the tooltip is its content description. */
      fun setActionIcon(
        @DrawableRes icon: Int,
        tooltip: TextModel<CharSequence>,
        enabled: Boolean = true,
        command: () -> Unit
      ) = apply {
        actionIcon = ActionIcon(icon, tooltip, command, enabled)
        actionButton = null
      }

      fun hideAction() = apply {
        actionButton = null
        actionIcon = null
      }

      fun build() = Config(title, isTitleCentered, upButton, actionButton, leftBadge, actionIcon)
    }
  }

  companion object {
    /** The screen's action bar: the view of id `stable_action_bar` in [view]. */
    @JvmStatic fun findIn(view: View): NohoActionBar =
      view.requireViewById<NohoActionBar>(ContainerR.id.stable_action_bar)

    /** The action bar of id `stable_action_bar` in [view], or null when it has none. */
    @JvmStatic fun findActionBar(view: View): NohoActionBar? =
      view.findViewById(ContainerR.id.stable_action_bar)
  }
}
