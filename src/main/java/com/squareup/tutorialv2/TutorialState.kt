package com.squareup.tutorialv2

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * What a tutorial shows now: its text, where it points (a view found by id or by tag, or
 * nothing: a banner), its buttons and colors, and which step of how many it is. [CLEAR] shows
 * nothing; [FINISHED] says the tutorial is over.
 */
class TutorialState private constructor(builder: Builder) {
  /** How the view the tip points at is found. */
  enum class AnchorState {
    NO_ANCHOR,
    ID_ANCHOR,
    TAG_ANCHOR,
  }

  /** Which side of its anchor a tooltip shows on; AUTO takes the side with more room. */
  enum class TooltipPosition {
    AUTO,
    ABOVE,
    BELOW,
  }

  @StringRes private val contentId: Int = builder.contentId
  private val contentText: CharSequence? = builder.contentText
  val anchorState: AnchorState = builder.anchorState
  @IdRes val idAnchor: Int = builder.idAnchor
  val tagAnchor: String? = builder.tagAnchor
  @StringRes val primaryButtonTextId: Int = builder.primaryButtonTextId
  val primaryButtonEvent: String? = builder.primaryButtonEvent
  @StringRes val secondaryButtonTextId: Int = builder.secondaryButtonTextId
  val secondaryButtonEvent: String? = builder.secondaryButtonEvent
  @ColorRes val backgroundColor: Int = builder.backgroundColor
  @DrawableRes val backgroundDrawable: Int? = builder.backgroundDrawable
  @ColorRes val closeButtonColor: Int = builder.closeButtonColor
  val step: Int = builder.step
  val stepCount: Int = builder.stepCount
  val tooltipPosition: TooltipPosition = builder.tooltipPosition

  /** True for a state with no text to show ([CLEAR], [FINISHED]). */
  fun hasNoContent(): Boolean = contentText == null && contentId == NO_ID

  /** True when the tutorial says which step of how many this is. */
  fun hasStep(): Boolean = step > 0 && stepCount > 0

  /** The text to show. */
  fun content(resources: Resources): CharSequence =
    contentText ?: if (contentId == NO_ID) "" else resources.getText(contentId)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TutorialState) return false
    return contentId == other.contentId &&
      contentText?.toString() == other.contentText?.toString() &&
      anchorState == other.anchorState &&
      idAnchor == other.idAnchor &&
      tagAnchor == other.tagAnchor &&
      primaryButtonTextId == other.primaryButtonTextId &&
      primaryButtonEvent == other.primaryButtonEvent &&
      secondaryButtonTextId == other.secondaryButtonTextId &&
      secondaryButtonEvent == other.secondaryButtonEvent &&
      backgroundColor == other.backgroundColor &&
      backgroundDrawable == other.backgroundDrawable &&
      closeButtonColor == other.closeButtonColor &&
      step == other.step &&
      stepCount == other.stepCount &&
      tooltipPosition == other.tooltipPosition
  }

  override fun hashCode(): Int {
    var result = contentId
    result = 31 * result + (contentText?.toString()?.hashCode() ?: 0)
    result = 31 * result + anchorState.hashCode()
    result = 31 * result + idAnchor
    result = 31 * result + (tagAnchor?.hashCode() ?: 0)
    result = 31 * result + step
    result = 31 * result + stepCount
    return result
  }

  override fun toString(): String =
    "TutorialState(content=${contentText ?: contentId}, anchor=$anchorState, " +
      "id=$idAnchor, tag=$tagAnchor, step=$step/$stepCount)"

  /** Builds a state; without an anchor it shows as a banner. */
  class Builder internal constructor(
    @StringRes internal val contentId: Int,
    internal val contentText: CharSequence?
  ) {
    internal var anchorState = AnchorState.NO_ANCHOR
    internal var idAnchor = NO_ID
    internal var tagAnchor: String? = null
    internal var primaryButtonTextId = NO_ID
    internal var primaryButtonEvent: String? = null
    internal var secondaryButtonTextId = NO_ID
    internal var secondaryButtonEvent: String? = null
    internal var backgroundColor = R.color.tutorial_green
    internal var backgroundDrawable: Int? = null
    internal var closeButtonColor = R.color.tutorial_white
    internal var step = 0
    internal var stepCount = 0
    internal var tooltipPosition = TooltipPosition.AUTO

    /** Points at the view with this id. */
    fun anchor(@IdRes id: Int): Builder = apply {
      anchorState = AnchorState.ID_ANCHOR
      idAnchor = id
      tagAnchor = null
    }

    /** Points at the view with this tag. */
    fun anchor(tag: String): Builder = apply {
      anchorState = AnchorState.TAG_ANCHOR
      tagAnchor = tag
      idAnchor = NO_ID
    }

    /** A button with this text that posts [event] to the tutorial core when tapped. */
    fun primaryButton(@StringRes textId: Int, event: String): Builder = apply {
      primaryButtonTextId = textId
      primaryButtonEvent = event
    }

    /** A second button, shown only beside a primary one. */
    fun secondaryButton(@StringRes textId: Int, event: String): Builder = apply {
      secondaryButtonTextId = textId
      secondaryButtonEvent = event
    }

    fun backgroundColor(@ColorRes color: Int): Builder = apply { backgroundColor = color }

    fun backgroundDrawable(@DrawableRes drawable: Int): Builder = apply {
      backgroundDrawable = drawable
    }

    fun closeButtonColor(@ColorRes color: Int): Builder = apply { closeButtonColor = color }

    /** This is step [step] of [stepCount]. */
    fun step(step: Int, stepCount: Int): Builder = apply {
      this.step = step
      this.stepCount = stepCount
    }

    /** Shows the tooltip on this side of its anchor. */
    fun tooltipPosition(position: TooltipPosition): Builder = apply { tooltipPosition = position }

    fun build(): TutorialState = TutorialState(this)
  }

  companion object {
    private const val NO_ID = -1

    /** Shows nothing. */
    @JvmField val CLEAR: TutorialState = Builder(NO_ID, null).build()

    /** The tutorial is over; its core clears what it showed. */
    @JvmField val FINISHED: TutorialState = Builder(NO_ID, null).build()

    @JvmStatic fun display(@StringRes textId: Int): Builder = Builder(textId, null)

    @JvmStatic fun display(text: CharSequence): Builder = Builder(NO_ID, text)
  }
}
