/*
 * Turns encodedData into a QR matrix with ZXing and paints it onto a Graphics surface sized by
 * QrCodeProperties. draw encodes through getQrCode, fills the background, paints the three finder
 * patterns as whole shapes, and then passes the remaining set modules to drawAllDataBits, which
 * splits the matrix into bands so finder cells are never drawn as single bits. With a logo, a
 * centred block of the matrix is cleared before the bits are drawn and the logo is painted last,
 * on top. Each draw call encodes afresh, so clearing that block only affects that call's matrix.
 */
package com.squareup.qrcodegenerator.custom

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode
import com.squareup.qrcodegenerator.DataBitsAppearance
import com.squareup.qrcodegenerator.ErrorCorrection
import com.squareup.qrcodegenerator.QrCodeProperties
import com.squareup.qrcodegenerator.custom.graphics.Graphics
import com.squareup.qrcodegenerator.custom.graphics.GraphicsPaint

internal class QrCodeImage(
  private val encodedData: String,
  private val properties: QrCodeProperties
) {
  /**
   * Renders the [encodedData] onto [graphics]: the background, the finder patterns, the data
   * bits and, when [QrCodeProperties.logo] is set, the logo on a cleared area in the middle.
   */
  fun draw(graphics: Graphics) {
    // An empty payload fails here with IllegalArgumentException before any encoding or drawing.
    require(encodedData.isNotEmpty()) { "encodedData must not be empty" }
    val qrCode = getQrCode(properties).matrix
    val size: Float = properties.size.toFloat()
    val marginSize: Float = properties.marginSize.toFloat()
    /** Size available to draw the actual QRCode not including margins **/
    val availableSize: Float = size - (2 * marginSize)
    // Each module gets an equal share of the space inside the margins; for example size 400 and
    // margin 20 leave 360, and a 37-module version 5 matrix gives about 9.73 per row and column.
    val rowHeight: Float = availableSize / qrCode.height
    val columnWidth: Float = availableSize / qrCode.width

    val backgroundPaint: GraphicsPaint = graphics.newPaint(properties.backgroundColor)
    val foregroundPaint: GraphicsPaint = graphics.newPaint(properties.foregroundColor)

    /** Draw the background **/
    graphics.drawPath(
        path = graphics.newPath(pathFactory = { backgroundPath ->
          backgroundPath.addRect(0f, 0f, size, size)
        }),
        paint = backgroundPaint
    )

    /** Each finder pattern spans 7 bits in both directions **/
    val finderPatternNumberOfBits = 7f

    /** Draw finders **/
    drawFinders(
        graphics = graphics,
        marginSize = marginSize,
        finderPatternWidth = columnWidth * finderPatternNumberOfBits,
        finderPatternHeight = rowHeight * finderPatternNumberOfBits,
        dataBitsAppearance = properties.dataBitsAppearance,
        foregroundColor = foregroundPaint
    )

    // Kept as a lambda so both branches run the same data-bit pass; in the logo branch it must run
    // only after the backdrop cells are cleared.
    val drawBits = {
      drawAllDataBits(
          graphics = graphics, bytes = qrCode, marginSize = marginSize, columnWidth = columnWidth,
          rowHeight = rowHeight, dataBitsAppearance = properties.dataBitsAppearance,
          backgroundColor = backgroundPaint, foregroundColor = foregroundPaint
      )
    }

    /** Draw the data bits, clearing room for the logo first when [QrCodeProperties.logo] is set **/
    properties.logo?.let { logo ->
      val logoProperties = LogoPlacementProperties.from(size, rowHeight)
      // The backdrop square is centred in module units with integer division; for example a
      // 37-wide matrix and a backdrop of 9 bits start at 14 and end before 23, so columns 14 to 22
      // are cleared.
      val backdropStartPosition: Int = (qrCode.width - logoProperties.backdropBitCount) / 2
      val backdropStartPositionVertical: Int = (qrCode.height - logoProperties.backdropBitCount) / 2
      val backdropEndPosition: Int = backdropStartPosition + logoProperties.backdropBitCount
      val backdropEndPositionVertical: Int = backdropStartPositionVertical + logoProperties.backdropBitCount

      /** Clear logo area **/
      for (x in backdropStartPosition until backdropEndPosition) {
        for (y in backdropStartPositionVertical until backdropEndPositionVertical) {
          // Unsetting these cells makes drawDataBits skip them, so the background shows where the
          // logo will sit.
          qrCode[x, y] = false
        }
      }

      /** Draw data bits around the cleared logo area **/
      drawBits()

      /** Draw logo **/
      val transform = graphics.newTransform { logoTransform ->
        logoTransform.translate(logoProperties.logoOffset, logoProperties.logoOffset)
      }
      // The translation is post-concatenated onto the current transform, so the logo draws in its
      // own coordinates shifted by logoOffset, after and therefore above the data bits.
      graphics.withPostConcatTransform(transform) { logoGraphics ->
        logo.draw(logoGraphics)
      }
    } ?: run {
      drawBits()
    }
  }

  private fun drawFinders(
    graphics: Graphics,
    marginSize: Float,
    finderPatternWidth: Float,
    finderPatternHeight: Float,
    dataBitsAppearance: DataBitsAppearance,
    foregroundColor: GraphicsPaint
  ) {

    // Finder positions are measured from the full image size, so the right and bottom finders sit
    // against the far margin; with size 400, margin 20 and a finder width of about 68.1, the
    // top-right finder starts at x of about 311.9.
    val size: Float = properties.size.toInt().toFloat()
    // Rounded and connected styles give the finders a corner arc of 0.29 of the finder width, so a
    // finder 70 wide gets an arc of 20.3; standard keeps square corners.
    val arc: Float = when (dataBitsAppearance) {
      DataBitsAppearance.STANDARD -> 0f
      DataBitsAppearance.ROUNDED, DataBitsAppearance.CONNECTED -> DEFAULT_ROUNDED_ARC_RATIO * finderPatternWidth
    }

    /** Top-left finder **/
    drawFinder(
        graphics = graphics,
        dx = marginSize,
        dy = marginSize,
        finderPatternWidth = finderPatternWidth,
        finderPatternHeight = finderPatternHeight,
        arc = arc,
        foregroundColor = foregroundColor
    )

    /** Top-right finder **/
    drawFinder(
        graphics = graphics,
        dx = size - (marginSize + finderPatternWidth),
        dy = marginSize,
        finderPatternWidth = finderPatternWidth,
        finderPatternHeight = finderPatternHeight,
        arc = arc,
        foregroundColor = foregroundColor
    )

    /** Bottom-left finder **/
    drawFinder(
        graphics = graphics,
        dx = marginSize,
        dy = size - (marginSize + finderPatternHeight),
        finderPatternWidth = finderPatternWidth,
        finderPatternHeight = finderPatternHeight,
        arc = arc,
        foregroundColor = foregroundColor
    )
  }

  private fun drawFinder(
    graphics: Graphics,
    dx: Float,
    dy: Float,
    finderPatternWidth: Float,
    finderPatternHeight: Float,
    arc: Float,
    foregroundColor: GraphicsPaint
  ) {
    FinderPattern(
        dx = dx,
        dy = dy,
        finderPatternWidth = finderPatternWidth,
        finderPatternHeight = finderPatternHeight,
        rx = arc,
        ry = arc,
        color = foregroundColor
    ).render(graphics = graphics)
  }

  /**
   * Splits the matrix into three non-overlapping bands that together cover every module except the
   * three 7x7 finder corners, which drawFinders has already painted.
   */
  private fun drawAllDataBits(
    graphics: Graphics,
    bytes: ByteMatrix,
    marginSize: Float,
    columnWidth: Float,
    rowHeight: Float,
    dataBitsAppearance: DataBitsAppearance,
    backgroundColor: GraphicsPaint,
    foregroundColor: GraphicsPaint
  ) {
    val totalColumns = bytes.width
    val totalRows = bytes.height
    val numberOfRowsInFinders = 7
    val topRows = 0 until numberOfRowsInFinders
    // For a 37-module matrix: top rows 0 to 6 with columns 7 to 29, middle rows 7 to 29 across all
    // 37 columns, and bottom rows 30 to 36 with columns 7 to 36, since no finder sits in the
    // bottom-right corner.
    val middleRows = numberOfRowsInFinders until (totalRows - numberOfRowsInFinders)
    val bottomRows = (totalRows - numberOfRowsInFinders) until totalRows

    val outerLeftColumns = 0 until numberOfRowsInFinders
    val outerRightColumns = (totalColumns - numberOfRowsInFinders) until totalColumns

    // Only the rounded style passes a nonzero margin ratio, 0.25, to each DataBit; standard and
    // connected pass 0.
    val dataBitMarginRatio: Float = when (dataBitsAppearance) {
      DataBitsAppearance.STANDARD, DataBitsAppearance.CONNECTED -> 0F
      DataBitsAppearance.ROUNDED -> DEFAULT_DATA_BIT_MARGIN_RATIO
    }
    /**
     * Draw the data bits outside the finder patterns: the top rows between the two top finders,
     * all middle rows, and the bottom rows to the right of the bottom-left finder.
     * */
    drawDataBits(
        graphics = graphics,
        bytes = bytes,
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        marginSize = marginSize,
        marginRatio = dataBitMarginRatio,
        startX = numberOfRowsInFinders,
        endX = totalColumns - numberOfRowsInFinders,
        startY = topRows.first,
        endY = topRows.last + 1,
        rowHeight = rowHeight,
        columnWidth = columnWidth,
        dataBitsAppearance = dataBitsAppearance
    )

    drawDataBits(
        graphics = graphics,
        bytes = bytes,
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        marginSize = marginSize,
        marginRatio = dataBitMarginRatio,
        startX = outerLeftColumns.first,
        endX = outerRightColumns.last + 1,
        startY = middleRows.first,
        endY = middleRows.last + 1,
        rowHeight = rowHeight,
        columnWidth = columnWidth,
        dataBitsAppearance = dataBitsAppearance
    )

    drawDataBits(
        graphics = graphics,
        bytes = bytes,
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        marginSize = marginSize,
        marginRatio = dataBitMarginRatio,
        startX = numberOfRowsInFinders,
        endX = totalColumns,
        startY = bottomRows.first,
        endY = bottomRows.last + 1,
        rowHeight = rowHeight,
        columnWidth = columnWidth,
        dataBitsAppearance = dataBitsAppearance
    )
  }

  private fun drawDataBits(
    graphics: Graphics,
    bytes: ByteMatrix,
    backgroundColor: GraphicsPaint,
    foregroundColor: GraphicsPaint,
    marginSize: Float,
    marginRatio: Float,
    startX: Int, endX: Int,
    startY: Int, endY: Int,
    rowHeight: Float,
    columnWidth: Float,
    dataBitsAppearance: DataBitsAppearance
  ) {
    for (y in startY until endY) {
      for (x in startX until endX) {
        // Only set modules are drawn; unset ones, including the cleared logo area, stay as
        // background.
        val isSet: Boolean = bytes[x, y].toInt() == 1
        if (isSet) {
          // Each bit is wrapped in a QrCodeBit over the same matrix, so DataBit can reach its
          // neighbours, including any cleared logo cells.
          DataBit(
              bit = QrCodeBit(bytes = bytes, x = x, y = y),
              dataBitWidth = columnWidth,
              dataBitHeight = rowHeight,
              globalMarginFactor = marginSize,
              marginRatio = marginRatio,
              color = foregroundColor,
              backgroundColor = backgroundColor,
              dataBitsAppearance = dataBitsAppearance,
          )
              .render(graphics)
        }
      }
    }
  }

  /**
   * Encodes with the chosen error correction level and UTF-8 as the character set.
   */
  private fun getQrCode(properties: QrCodeProperties): QRCode {
    val encodeHints: MutableMap<EncodeHintType, Any> = mutableMapOf(
        EncodeHintType.ERROR_CORRECTION to properties.errorCorrection.toLevel(),
        EncodeHintType.CHARACTER_SET to "UTF-8"
    )
    // This first pass lets ZXing pick the smallest version that fits the data at that error
    // correction level.
    var qrCode = Encoder.encode(encodedData, properties.errorCorrection.toLevel(), encodeHints)

    /**
     * If the QR Code is version 4 or below, boost it to 5.
     */
    if (qrCode.version.versionNumber < MIN_QR_VERSION) {
      // When that version is below 5, the data is encoded again with the version pinned to 5, so
      // short payloads still get at least a 37-module matrix; higher versions are kept as they
      // are.
      encodeHints[EncodeHintType.QR_VERSION] = MIN_QR_VERSION
      qrCode = Encoder.encode(encodedData, properties.errorCorrection.toLevel(), encodeHints)
    }
    return qrCode
  }

  /**
   * Maps each ErrorCorrection value to the ZXing level with the same letter.
   */
  private fun ErrorCorrection.toLevel(): ErrorCorrectionLevel {
    return when (this) {
      ErrorCorrection.L -> ErrorCorrectionLevel.L
      ErrorCorrection.M -> ErrorCorrectionLevel.M
      ErrorCorrection.Q -> ErrorCorrectionLevel.Q
      ErrorCorrection.H -> ErrorCorrectionLevel.H
    }
  }

  companion object {
    private const val MIN_QR_VERSION = 5
    private const val DEFAULT_DATA_BIT_MARGIN_RATIO = 0.25f
    const val DEFAULT_ROUNDED_ARC_RATIO = 0.29F
  }
}
