package com.squareup.printing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint

import com.squareup.util.Res

import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

/**
 * A class that draws [Bitmap]s and [String]s onto the given [Canvas] positioning them
 * relative to the last element drawn, or in specific positions.
 *
 * Create this using its [Factory] then use the draw methods in order of how they will appear on the screen,
 * top to bottom - the "cursor" used to position elements relies on this.
 */
class DocumentArtist private constructor(
  private val res: Res,
  private val canvas: Canvas,
  private val locale: Locale,
  fontProvider: PrintFontProvider,
  drawRect: RectF
) {

  /**
   * All positions are relative to the canvas origin; only the width and height of drawRect are
   * used.
   */
  private val pageWidth = drawRect.width()
  private val pageHeight = drawRect.height()
  /**
   * For example, a 900 px tall page gives a 30 px inset, used by drawBorder and by Absolute
   * positions.
   */
  private val borderPadding = pageHeight / 30
  /**
   * Decoded drawables are cached by resource id for the lifetime of this artist, so each resource
   * is decoded once.
   */
  private var bitmaps = mutableMapOf<Int, Bitmap>()

  private val primaryColor = res.getColor(R.color.gray_dark)
  private val secondaryColor = res.getColor(R.color.gray_core)
  private val lighterGreyColor = res.getColor(R.color.gray_core_lighter)

  private val fontRegular = fontProvider.provideTypeface(TextWeight.REGULAR)
  private val fontMedium = fontProvider.provideTypeface(TextWeight.MEDIUM)
  private val fontBold = fontProvider.provideTypeface(TextWeight.BOLD)

  /**
   * The layout cursor. Relative positions are measured from it. Bitmaps set it to their rect's
   * bottom-right corner; text sets it to the point returned by drawMultilineText.
   */
  private val lastElementPoint = Point()
  /**
   * One shared paint. defaultTextPaint mutates and returns this same instance, so a default
   * argument re-applies size and colour on every call, but other settings such as textAlign carry
   * over between calls.
   */
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  private val lighterPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  init {
    lighterPaint.color = lighterGreyColor
  }

  /**
   * Draws a rectangular border onto the given Canvas.
   * If [awayFromEdge] is not specified then [borderPadding] is used to inset the border from the canvas' edge.
   */
  fun drawBorder(awayFromEdge: Float? = null) {
    val padding = awayFromEdge ?: borderPadding
    val rect = RectF(padding, padding, pageWidth - padding, pageHeight - padding)
    // lighterPaint is shared with the bitmap border, which sets a 1f stroke, so the width is set
    // again on every call.
    lighterPaint.apply {
      style = Paint.Style.STROKE
      strokeWidth = 2f
    }
    canvas.drawRect(rect, lighterPaint)
  }

  /**
   * Draws small text onto the next area of the given canvas.
   * [widthFraction] is a percentage, so (default) .8f is equivilent to 80% of the canvas's width.
   */
  fun drawSmallText(
    text: String,
    widthFraction: Float = SAFE_WIDTH_FRACTION,
    paint: TextPaint = defaultTextPaint(TextSizes.SMALL),
    xPos: ElementPosition = ElementPosition.Center,
    yPos: ElementPosition = ElementPosition.Relative(ElementSpacing.SMALL),
    textStyle: TextWeight = TextWeight.REGULAR
  ) {
    drawText(text, paint, xPos, yPos, widthFraction, textStyle)
  }

  /**
   * Draws medium text onto the next area of the given canvas.
   * [widthFraction] is a percentage, so (default) .8f is equivilent to 80% of the canvas's width.
   */
  fun drawMediumText(
    text: String,
    widthFraction: Float = SAFE_WIDTH_FRACTION,
    paint: TextPaint = defaultTextPaint(TextSizes.MEDIUM),
    xPos: ElementPosition = ElementPosition.Center,
    yPos: ElementPosition = ElementPosition.Relative(ElementSpacing.SMALL),
    textStyle: TextWeight = TextWeight.MEDIUM
  ) {
    drawText(text, paint, xPos, yPos, widthFraction, textStyle)
  }

  /**
   * Draws large text onto the next area of the given canvas.
   * [widthFraction] is a percentage, so (default) .8f is equivilent to 80% of the canvas's width.
   */
  fun drawLargeText(
    text: String,
    widthFraction: Float = SAFE_WIDTH_FRACTION,
    paint: TextPaint = defaultTextPaint(TextSizes.LARGE),
    xPos: ElementPosition = ElementPosition.Center,
    yPos: ElementPosition = ElementPosition.Relative(ElementSpacing.SMALL),
    textStyle: TextWeight = TextWeight.MEDIUM
  ) {
    drawText(text, paint, xPos, yPos, widthFraction, textStyle)
  }

  /**
   * Draws a [Bitmap] onto the next area of the given canvas.
   * Defaults to drawing it in the center and relative to the last element drawn if
   * [xPos] or [yPos] (respectively) are not specified.
   *
   * If [PrintingImageStyle.border] is set to true, a border will be drawn around the bitmap with rounded edges.
   */
  fun drawBitmap(
    bitmap: Bitmap,
    widthFraction: Float,
    xPos: ElementPosition = ElementPosition.Center,
    yPos: ElementPosition = ElementPosition.Relative(ElementSpacing.MEDIUM),
    imageStyle: PrintingImageStyle = PrintingImageStyle(false)
  ) {
    val finalX = calculateX(xPos)
    val finalY = calculateY(yPos)

    val rect = Rect()
    measureBitmapRect(bitmap.width, bitmap.height, finalX, finalY, widthFraction, rect)
    // The cursor moves before drawing, so the next Relative element is placed below this bitmap's
    // rect.
    updateLastElement(rect)

    canvas.drawBitmap(bitmap, null, rect, null)

    if (imageStyle.border) {
      // draw a rounded border around the bitmap, spaced from it by a tenth of the bitmap's width
      val paddedRect = rect.addSpacing(spacing = rect.width() / 10)
      // Each corner radius is 1/25 of the padded size. A 250×125 rect gives radii of 10 and 5.
      val cornerRadiusX = paddedRect.width() / 25f
      val cornerRadiusY = paddedRect.height() / 25f
      lighterPaint.apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
      }
      // Moves the cursor to the border's corner so the next element clears the border, not just
      // the bitmap.
      updateLastElement(paddedRect)
      canvas.drawRoundRect(RectF(paddedRect), cornerRadiusX, cornerRadiusY, lighterPaint)
    }
  }

  /**
   * Draws a drawable resource by loading it into a [Bitmap] then drawing that onto the next area of the given canvas.
   * Defaults to drawing it in the center and relative to the last element drawn if
   * [xPos] or [yPos] (respectively) are not specified.
   *
   * If [PrintingImageStyle.border] is set to true, a border will be drawn around the bitmap with rounded edges.
   */
  fun drawDrawable(
    resId: Int,
    widthFraction: Float,
    xPos: ElementPosition = ElementPosition.Center,
    yPos: ElementPosition = ElementPosition.Relative(ElementSpacing.MEDIUM),
    style: PrintingImageStyle = PrintingImageStyle(false)
  ) {
    val bitmap = bitmaps.getOrPut(resId) {
      BitmapFactory.decodeResource(res.resources, resId)
    }
    drawBitmap(bitmap, widthFraction, xPos, yPos, style)
  }

  /**
   * Draws a multiline [String] onto the bottom of the given [Canvas] as a footer.
   * The text can be made all capitals by setting [allCaps] to true.
   */
  fun drawTextFooter(
    text: String,
    allCaps: Boolean = false,
    paint: TextPaint = defaultTextPaint(TextSizes.MEDIUM)
  ) {
    // This mutates the passed paint, which by default is the shared textPaint. allCaps also
    // shrinks the text to the small size.
    paint.apply {
      color = secondaryColor
      if (allCaps) {
        textSize = textSize(TextSizes.SMALL)
      }
    }
    val finalText = determineText(text, allCaps)
    // Placed at 90% of the page height and wrapped to 70% of its width, independent of the cursor.
    drawText(finalText, paint, ElementPosition.Center, ElementPosition.Percentage(.9f), 0.7f, TextWeight.BOLD)
  }

  /**
   * Draws a [Bitmap] onto the bottom of the given Canvas as a footer.
   */
  fun drawLogoFooter(bitmap: Bitmap) {
    // Bitmaps are centred on the computed point, so the logo's centre sits at 92% of the page
    // height.
    drawBitmap(bitmap, .15f, ElementPosition.Center, ElementPosition.Percentage(.92f))
  }

  private fun determineText(
    text: String,
    allCaps: Boolean
  ): String {
    val allowedText = if (allCaps) text.uppercase(locale) else text
    return allowedText
  }

  private fun defaultTextPaint(size: TextSizes): TextPaint {
    return when (size) {
      TextSizes.SMALL -> applyTextSettings(size, secondaryColor)
      TextSizes.MEDIUM -> applyTextSettings(size, primaryColor)
      TextSizes.LARGE -> applyTextSettings(size, primaryColor)
    }
  }

  private fun applyTextSettings(
    size: TextSizes,
    textColor: Int
  ): TextPaint = textPaint.apply {
    textSize = textSize(size)
    color = textColor
  }

  /**
   * Scales the bitmap to widthFraction of the page, keeping its aspect ratio, and centres it on
   * (finalX, finalY). For example, with a 600 px page and fraction .5, a 200×100 bitmap becomes
   * 300×150, so centre (300, 400) gives left 150, top 325, right 450, bottom 475.
   */
  private fun measureBitmapRect(
    width: Int,
    height: Int,
    finalX: Float,
    finalY: Float,
    widthFraction: Float,
    rect: Rect
  ) {
    val bitmapWidth = (widthFraction * pageWidth).toInt()
    val ratio = width.toFloat() / height
    val bitmapHeight = (bitmapWidth / ratio).toInt()
    val xCenter = finalX.toInt()
    val yCenter = finalY.toInt()
    rect.apply {
      left = xCenter - (bitmapWidth / 2)
      top = yCenter - (bitmapHeight / 2)
      bottom = yCenter + (bitmapHeight / 2)
      right = xCenter + (bitmapWidth / 2)
    }
  }

  private fun drawText(
    text: String,
    paint: TextPaint,
    xPosition: ElementPosition,
    yPosition: ElementPosition,
    widthFraction: Float,
    textStyle: TextWeight
  ) {
    // The typeface goes on the shared textPaint, not on paint, so a caller-supplied paint keeps
    // its own typeface.
    applyTextStyleToPaint(textStyle)
    val finalX = calculateX(xPosition)
    val finalY = calculateY(yPosition)
    // Alignment is only set here and never reset, so on the shared paint a later non-Center x
    // keeps CENTER.
    if (xPosition is ElementPosition.Center) paint.textAlign = Paint.Align.CENTER
    val point = canvas.drawMultilineText(
      text = text,
      textPaint = paint,
      width = (pageWidth * widthFraction).toInt(),
      x = finalX,
      y = finalY
    )
    // The returned x is the x passed in, so centred text leaves the cursor at the page's
    // horizontal centre.
    lastElementPoint.set(point.x, point.y)
  }

  private fun applyTextStyleToPaint(style: TextWeight) {
    textPaint.typeface = when (style) {
      TextWeight.REGULAR -> fontRegular
      TextWeight.MEDIUM -> fontMedium
      TextWeight.BOLD -> fontBold
    }
  }

  private fun calculateX(position: ElementPosition) = calculate(position, pageWidth, lastElementPoint.x)
  private fun calculateY(position: ElementPosition) = calculate(position, pageHeight, lastElementPoint.y)

  /**
   * Center is half of total. Absolute adds borderPadding. Percentage is fraction × total. Relative
   * adds pageHeight / divisor even on the x axis; for example, a cursor at 400 with divisor 20 on
   * a 1000 px page gives 450.
   */
  private fun calculate(position: ElementPosition, total: Float, lastPosition: Int): Float {
    return when (position) {
      is ElementPosition.Center -> (total / 2f)
      is ElementPosition.Absolute -> position.coordinate.toFloat() + borderPadding
      is ElementPosition.Relative -> (lastPosition + spacing(position.spacing))
      is ElementPosition.Percentage -> (total * position.fraction)
    }
  }

  // Call this when calculating the spacing between elements that should be proportional to the
  // page height (i.e if you're increasing the height of a receipt you'd want the spacing to increase too)
  private fun spacing(spacing: ElementSpacing) = pageHeight / spacing.divisor

  // Call this when calculating the size of elements that should be proportional to the page width
  // i.e if you're increasing the width of a receipt you'd want your text's size to increase too
  private fun textSize(size: TextSizes) = pageWidth / size.divisor

  private fun updateLastElement(rect: Rect) {
    lastElementPoint.set(rect.right, rect.bottom)
  }

  class Factory @Inject constructor(
    private val res: Res,
    private val fontProvider: PrintFontProvider,
    private val localeProvider: Provider<Locale>
  ) {
    /**
     * The locale is read once per artist, so uppercasing uses the locale current at creation.
     */
    fun create(canvas: Canvas, drawRect: RectF): DocumentArtist = DocumentArtist(
      res = res,
      canvas = canvas,
      locale = localeProvider.get(),
      fontProvider = fontProvider,
      drawRect = drawRect
    )
  }
}

private const val SAFE_WIDTH_FRACTION = .8f
