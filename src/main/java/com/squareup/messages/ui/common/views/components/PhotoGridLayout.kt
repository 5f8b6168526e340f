/*
 * Shows photo attachments as a grid of reused card views, each holding an image loaded through
 * Picasso. setPhotos resizes the child list to the photo count and binds each card's image,
 * selected state and click handler. onMeasure gives every child a fixed square size and assigns
 * its row and column, wrapping after as many items as fit the width, or keeping all of them on one
 * row when singleRow is set.
 */
package com.squareup.messages.ui.common.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.gridlayout.widget.GridLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.common.views.R
import com.squareup.picasso.Picasso
import com.squareup.ui.main.NoThumbor
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

/**
 * A layout that displays a set of images in a grid.  If the [singleRow] attribute is true, the
 * images will be squished to a single row as opposed to wrapping to fit the available width.
 */
class PhotoGridLayout constructor(
  context: Context,
  attrs: AttributeSet? = null
) : GridLayout(
  context, attrs
) {

  private val itemSize = resources.getDimensionPixelSize(R.dimen.photo_grid_layout_item_view_size)
  private val spacing = resources.getDimensionPixelSize(R.dimen.photo_grid_layout_item_view_spacing)
  private val cardBackgroundColor: Int
  private val singleRow: Boolean

  /**
   * Last values passed to setPhotos, compared to skip rebinding when nothing has changed.
   */
  private var currentPhotos: List<PhotoAttachment>? = null
  private var currentSelection: PhotoAttachment? = null

  init {
    clipChildren = false
    clipToPadding = false

    context.obtainStyledAttributes(attrs, R.styleable.PhotoGridLayout)
        .run {
          try {
            cardBackgroundColor = getColor(
                R.styleable.PhotoGridLayout_cardBackgroundColor,
                ContextCompat.getColor(
                    context, R.color.utterance_photo_grid_item_default_background
                )
            )
            singleRow = getBoolean(R.styleable.PhotoGridLayout_singleRow, false)
          } finally {
            recycle()
          }
        }

    // Gives the layout editor five empty cards to preview, since no photos are bound there.
    if (isInEditMode) {
      ensureImageViews(requiredCount = 5)
    }
  }

  fun setPhotos(
    photos: List<PhotoAttachment>,
    @NoThumbor picasso: Picasso,
    selectedPhoto: PhotoAttachment? = null,
    onSelection: ((PhotoAttachment) -> Unit)? = null
  ) {
    // Lists are compared by equality, so a new list holding equal photos also returns early.
    if (currentPhotos == photos && currentSelection == selectedPhoto) return
    // An empty list fails the check in ensureImageViews.
    ensureImageViews(photos.size).zip(photos.asSequence())
        .forEach { (imageView, currentPhoto) ->
          bindPhotoAttachment(
              imageView, picasso, currentPhoto, selectedPhoto = selectedPhoto,
              onSelection = onSelection
          )
        }
    currentPhotos = photos
    currentSelection = selectedPhoto
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    fun Int.totalSizeWithChildren(): Int {
      val spacingCount = this - 1
      return this * itemSize + (spacingCount * spacing)
    }

    // A spec size of 0 fails this check, so the parent must supply a width.
    val width = MeasureSpec.getSize(widthMeasureSpec).also {
      check(it > 0) {
        "${javaClass.simpleName} should have a constrained width."
      }
    }

    val perRow = if (singleRow) {
      childCount
    } else {
      // Counts the items that fit in one row, with a gap between each pair. With width 500,
      // spacing 10 and itemSize 100: (500 + 10) / 110 = 4.6, floored to 4.
      floor((width + spacing).toFloat() / (itemSize + spacing)).toInt()
    }
    // With itemSize 100, spacing 10, perRow 4 and five children, the width is 4*100+3*10 = 430,
    // and the height for ceil(5/4) = 2 rows is 2*100+10 = 210.
    val measuredWidth = min(childCount, perRow).totalSizeWithChildren()
    val measuredHeight = if (childCount > perRow) {
      ceil(childCount.toFloat() / perRow).toInt().totalSizeWithChildren()
    } else {
      1.totalSizeWithChildren()
    }

    // Children are placed left to right, starting a new row once perRow is reached.
    var row = 0
    var col = 0
    children.forEach { view ->
      view.measure(
          MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY)
      )
      (view.layoutParams as LayoutParams).run {
        // Spacing is applied as top and left margins on every cell except those in the first row
        // and first column, so no gap sits at the outer edges.
        topMargin = if (row > 0) spacing else 0
        leftMargin = if (col > 0) spacing else 0
        columnSpec = spec(col)
        rowSpec = spec(row)
        view.layoutParams = this
      }
      if (++col >= perRow) {
        row++
        col = 0
      }
    }
    setMeasuredDimension(measuredWidth, measuredHeight)
  }

  private fun bindPhotoAttachment(
    view: ImageView,
    @NoThumbor picasso: Picasso,
    currentPhoto: PhotoAttachment,
    selectedPhoto: PhotoAttachment?,
    onSelection: ((PhotoAttachment) -> Unit)? = null
  ) {
    picasso.loadAttachment(currentPhoto)
        .into(view)
    // The image view must sit directly inside a FrameLayout card from the item layout, because the
    // card carries the selection state and clicks.
    val card = view.parent as FrameLayout

    // Selection is matched by id, not by object equality.
    card.isSelected = selectedPhoto?.id == currentPhoto.id
    if (onSelection != null) {
      card.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          onSelection(currentPhoto)
        }
      })
    } else {
      // Cleared explicitly because cards are reused across calls and may still hold an older
      // listener.
      card.setOnClickListener(null)
    }
  }

  /**
   * Adds or removes cards at the end until exactly requiredCount remain, then returns a lazy
   * sequence of their image views. Children without that image view are skipped.
   */
  private fun ensureImageViews(requiredCount: Int): Sequence<ImageView> {
    require(requiredCount > 0) {
      "requiredCount must be > 0."
    }

    when {
      childCount > requiredCount -> {
        while (childCount > requiredCount) {
          // Remove excess views.
          removeViewAt(childCount - 1)
        }
      }

      childCount < requiredCount -> {
        val inflater = LayoutInflater.from(context)
        while (childCount < requiredCount) {
          // Bring missing views into existence.
          inflateGridItem(inflater)
        }
      }
    }

    return children.mapNotNull { view -> view.findViewById<ImageView>(R.id.photo_grid_layout_image_view) }
  }

  private fun inflateGridItem(inflater: LayoutInflater) {
    val frame = inflater.inflate(
        R.layout.photo_grid_layout_item, this@PhotoGridLayout, false
    ) as FrameLayout
    frame.run {
      // Each card is tinted with the configured background color and clipped to its outline, so
      // the image follows the card's shape.
      backgroundTintList = ColorStateList.valueOf(cardBackgroundColor)
      clipToOutline = true
    }
    addView(frame)
  }
}
