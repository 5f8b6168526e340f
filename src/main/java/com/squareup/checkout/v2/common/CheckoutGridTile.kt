package com.squareup.checkout.v2.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView.ScaleType
import android.widget.ImageView.ScaleType.CENTER
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.checkout.v2.common.internal.controllers.CheckoutGridTileController
import com.squareup.checkout.v2.common.internal.controllers.asTilePresentation
import com.squareup.checkout.v2.common.views.databinding.CheckoutGridTileBinding
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import com.squareup.ui.model.resources.ColorModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import kotlin.properties.Delegates.observable

/**
 * Renders a tappable grid tile with a remove action.
 *
 * Changes to the tile's model are handed to [CheckoutGridTileController], which applies them to
 * the inflated views.
 */
class CheckoutGridTile @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Inflates the layout with this view as parent, so the tile's views become its children. The
   * controller below needs this binding, so it must stay first.
   */
  private val binding = CheckoutGridTileBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Must be initialised before any property setter runs: every observable callback calls the
   * controller, and each assignment triggers it, even with an unchanged value.
   */
  internal val controller: CheckoutGridTileController = CheckoutGridTileController(
      resources, binding.asTilePresentation()
  )

  /** Passed to the controller when the tile is clicked. */
  var animatedLabelOnClick: CharSequence? = null

  private var callerClickListener: OnClickListener? = null
  private var callerLongClickListener: OnLongClickListener? = null

  /** The preview background's color, or null. */
  var previewBackgroundColor: Int? by observable<Int?>(null) { _, _, _ ->
    controller.invalidatePreviewColors(isCompact, previewBackgroundColor)
  }

  /** The drawable shown in the preview image, or null. */
  var previewImage: Drawable? by observable<Drawable?>(
      null
  ) { _, _, _ ->
    invalidatePreviewImageAndText()
  }

  /** The scale type to apply to the preview image view */
  var previewImageScaleType: ScaleType by observable(
      CENTER
  ) { _, _, _ ->
    invalidatePreviewImageAndText()
  }

  /** The tint to apply to the preview image. May be null. */
  var previewImageTint: Int? by observable<Int?>(null) { _, _, _ ->
    invalidatePreviewImageAndText()
  }

  /** The preview text, or null. */
  var previewText: CharSequence? by observable<CharSequence?>(
      null
  ) { _, _, _ ->
    invalidatePreviewImageAndText()
  }

  /** The label text, or null. */
  var label: CharSequence? by observable<CharSequence?>(
      null
  ) { _, _, _ ->
    controller.invalidateLabel(isCompact, label)
  }

  /** Whether the preview and label lines are stacked. */
  var isStacked: Boolean by observable(false) { _, _, _ ->
    controller.invalidateStackedLines(isCompact, isStacked)
  }

  /** Whether the tile is shown as empty. */
  var isEmpty: Boolean by observable(false) { _, _, _ ->
    invalidateEmptyAndEditMode()
  }

  /** Whether the tile is in edit mode. */
  var isEditMode: Boolean by observable(false) { _, _, _ ->
    invalidateEmptyAndEditMode()
  }

  /** Whether the tile uses its compact layout; changing it refreshes all content. */
  var isCompact: Boolean by observable(false) { _, _, _ ->
    controller.invalidateIsCompact(
        isCompact, previewBackgroundColor, previewImage, previewImageScaleType, previewImageTint,
        previewText, label, isStacked
    )
  }

  val tileView: View
    get() = binding.checkoutGridTileRoot

  init {

    // Taps land on the inner root, not on this view. With no caller listener a tap does nothing,
    // and the controller's click handling runs only after the caller's listener.
    binding.checkoutGridTileRoot.setOnClickListener {
      callerClickListener?.let {
        it.onClick(this)
        controller.onTileClicked(animatedLabelOnClick)
      }
    }

    binding.checkoutGridTileRoot.setOnLongClickListener {
      // Returns false when no listener is set, so an unhandled long press is not consumed.
      callerLongClickListener?.onLongClick(this) ?: false
    }

    // Lets children draw into this view's padding instead of being clipped at it.
    this.setClipToPadding(false)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Observable callbacks do not fire for initial values, so the default empty and edit-mode
    // state is applied here. This runs only when the tile is inflated from XML.
    controller.invalidateTileRoot(isEmpty, isEditMode)
  }

  /**
   * Converts [colorModel] to an [Int] color with [context], and sets it to
   * [previewBackgroundColor].
   */
  fun setPreviewBackgroundColor(colorModel: ColorModel?) {
    // A null model clears the color rather than keeping the previous one.
    previewBackgroundColor = colorModel?.toColor(context)
  }

  /**
   * Converts [drawableModel] to an [Drawable] with [context], and sets it to
   * [previewImage].
   */
  fun setPreviewImage(drawableModel: DrawableModel?) {
    previewImage = drawableModel?.toDrawable(context)
  }

  /**
   * Converts [colorModel] to an [Int] color with [context], and sets it to
   * [previewImageTint].
   */
  fun setPreviewImageTint(colorModel: ColorModel?) {
    previewImageTint = colorModel?.toColor(context)
  }

  /** Loads the image at [url] into the preview image through the controller. */
  fun loadPreviewImage(
      picasso: Picasso,
    thumbor: Thumbor,
    url: String
  ) {
    controller.loadPreviewImage(picasso, thumbor, url)
  }

  /**
   * Converts [textModel] to a [CharSequence] with [context], and sets it to
   * [previewText].
   */
  fun setPreviewText(textModel: TextModel<out CharSequence>?) {
    previewText = textModel?.evaluate(context)
  }

  /** Converts [textModel] to a [CharSequence] with [context], and sets it to [label]. */
  fun setLabel(textModel: TextModel<out CharSequence>?) {
    label = textModel?.evaluate(context)
  }

  /**
   * Converts [textModel] to a [CharSequence] with [context], and sets it to [animatedLabelOnClick].
   */
  fun setAnimatedLabelOnClick(textModel: TextModel<out CharSequence>?) {
    animatedLabelOnClick = textModel?.evaluate(context)
  }

  /** Attaches a debounced click listener to the remove action. */
  fun onRemoveActionClicked(click: () -> Unit) {
    binding.checkoutGridTileRemoveAction.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        // Throws ClassCastException if the remove action is not an AppCompatImageView.
        view as AppCompatImageView
        click()
      }
    })
  }

  /**
   * Stores the listener instead of attaching it to this view; the root's listener in init forwards
   * to it. Passing null stops tap forwarding.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    callerClickListener = listener
  }

  /**
   * Same forwarding as clicks; null makes long presses return false.
   */
  override fun setOnLongClickListener(listener: OnLongClickListener?) {
    callerLongClickListener = listener
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    controller.onTileDetached()
  }

  internal fun invalidatePreviewImageAndText() {
    controller.invalidatePreviewImageAndText(
        isCompact, previewImage, previewImageScaleType, previewImageTint, previewText
    )
  }

  internal fun invalidateEmptyAndEditMode() {
    controller.invalidateEmptyAndEditMode(isEmpty, isEditMode)
  }
}
