/*
 * Parses an SVG document once, in init, with an XML pull parser. Each supported shape is added to
 * one shared Path, in document order. canvasBounds comes from the viewBox, else from the width and
 * height, else from the bounds of the path. bounds and draw work on a transformed copy, so the
 * stored path stays in SVG coordinates. SvgPathParser reads path data through an index that never
 * resets, so each instance fills a path only once.
 */
package com.squareup.cardcustomizations.stampview

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Xml
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

/**
 * A stamp named [name], drawn from the SVG document [svg]: its shapes (paths, lines, polylines,
 * polygons, rectangles, circles and ellipses) as one outline, in the coordinates of the
 * document's view box, [canvasBounds]. Throws where [svg] is no SVG document.
 */
class Stamp(
  val name: String,
  val svg: String
) {
  /**
   * Only init adds to it; every later use copies it first.
   */
  private val path = Path()

  /** The view box of the SVG document (or its width and height, or the shapes' bounds). */
  val canvasBounds: RectF

  init {
    var viewBox: RectF? = null
    val parser = Xml.newPullParser()
    parser.setInput(StringReader(svg))
    var sawSvg = false
    // Anything other than a start tag is skipped, and element names not listed add nothing;
    // transform attributes are never read.
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
      if (parser.eventType != XmlPullParser.START_TAG) continue
      when (parser.name) {
        "svg" -> {
          sawSvg = true
          // For example, viewBox "10 5 20 30" gives RectF(10, 5, 30, 35). A viewBox with fewer
          // than four numbers falls back to sizeBox. A later svg element overwrites the box.
          viewBox = parser.attr("viewBox")?.let(::parseViewBox)
            ?: sizeBox(parser.attr("width"), parser.attr("height"))
        }
        "path" -> parser.attr("d")?.let { SvgPathParser(it).appendTo(path) }
        "line" -> path.apply {
          // A missing attribute reads as 0, so a line with no coordinates adds a zero-length
          // segment at the origin.
          moveTo(parser.number("x1"), parser.number("y1"))
          lineTo(parser.number("x2"), parser.number("y2"))
        }
        "polyline", "polygon" -> {
          val values = numbers(parser.attr("points").orEmpty())
          // Points are taken in pairs, and a trailing odd number is dropped: "1,2 3,4 5" gives two
          // points.
          for (i in 0 until values.size / 2) {
            if (i == 0) path.moveTo(values[0], values[1]) else path.lineTo(values[2 * i], values[2 * i + 1])
          }
          // Only a polygon of at least two points is closed.
          if (parser.name == "polygon" && values.size >= 4) path.close()
        }
        "rect" -> path.addRect(
          parser.number("x"), parser.number("y"),
          parser.number("x") + parser.number("width"), parser.number("y") + parser.number("height"),
          Path.Direction.CW
        )
        "circle" -> path.addCircle(
          parser.number("cx"), parser.number("cy"), parser.number("r"), Path.Direction.CW
        )
        "ellipse" -> {
          val cx = parser.number("cx")
          val cy = parser.number("cy")
          val rx = parser.number("rx")
          val ry = parser.number("ry")
          // The oval is bounded by the centre plus or minus each radius; cx 10 and rx 4 give left
          // 6 and right 14.
          path.addOval(RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW)
        }
      }
    }
    // A document with no svg element throws IllegalArgumentException here.
    require(sawSvg) { "Stamp $name is no SVG document." }
    // With neither a view box nor a size, the shapes' own bounds are used; an empty path gives an
    // empty rect.
    canvasBounds = viewBox ?: RectF().also { path.computeBounds(it, true) }
  }

  /** The bounds of the stamp's outline once [matrix] transforms it. */
  fun bounds(matrix: Matrix): RectF {
    // The copy keeps the stored path untransformed, so calls with different matrices do not add
    // up.
    val transformed = Path(path)
    transformed.transform(matrix)
    return RectF().also { transformed.computeBounds(it, true) }
  }

  /** Draws the stamp's outline on [canvas] with [paint], transformed by [matrix]. */
  fun draw(canvas: Canvas, paint: Paint, matrix: Matrix) {
    val transformed = Path(path)
    transformed.transform(matrix)
    canvas.drawPath(transformed, paint)
  }

  /**
   * A null namespace matches attributes written without a prefix.
   */
  private fun XmlPullParser.attr(name: String): String? = getAttributeValue(null, name)

  /**
   * Takes the first number in the value, so "50px" reads as 50; no number at all reads as 0.
   */
  private fun XmlPullParser.number(name: String): Float =
    attr(name)?.let { numbers(it).firstOrNull() } ?: 0f

  private fun parseViewBox(value: String): RectF? {
    val values = numbers(value)
    if (values.size < 4) return null
    // RectF takes right and bottom, so the width and height are added to min-x and min-y.
    return RectF(values[0], values[1], values[0] + values[2], values[1] + values[3])
  }

  private fun sizeBox(width: String?, height: String?): RectF? {
    // Both values are needed; if either is missing or holds no number, there is no box.
    val w = width?.let { numbers(it).firstOrNull() } ?: return null
    val h = height?.let { numbers(it).firstOrNull() } ?: return null
    return RectF(0f, 0f, w, h)
  }

  private companion object {
    /**
     * Matches forms such as "-1.5e3", ".5" and "3."; a sign with no digits after it is not a
     * match.
     */
    private val NUMBER = Regex("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?")

    fun numbers(text: String): List<Float> = NUMBER.findAll(text).map { it.value.toFloat() }.toList()
  }
}

/** Reads SVG path data (the `d` attribute) into an Android [Path]. */
internal class SvgPathParser(private val data: String) {
  /**
   * Shared cursor for number, flag and skipSeparators; after appendTo it sits at the end of the
   * data.
   */
  private var index = 0

  fun appendTo(path: Path) {
    // A blank command means none has been read yet.
    var command = ' '
    var x = 0f
    var y = 0f
    var startX = 0f
    var startY = 0f
    // The second control point of the last curve, for the smooth curve commands.
    var lastControlX = 0f
    var lastControlY = 0f
    var lastCommand = ' '
    while (true) {
      skipSeparators()
      if (index >= data.length) break
      val c = data[index]
      // A letter sets a new command; otherwise the numbers repeat the last one, so "L 1 2 3 4"
      // draws two lines.
      if (c.isLetter()) {
        command = c
        index++
      } else if (command == ' ') {
        // Numbers before any command, or right after a close, end the parse with no error.
        break
      }
      val relative = command.isLowerCase()
      // Relative offsets are taken from the point at the start of the segment, so all three points
      // of a relative curve share one origin. For example, at (10,10), "l 5 0" goes to (15,10).
      val ox = if (relative) x else 0f
      val oy = if (relative) y else 0f
      // Any other letter throws IllegalArgumentException.
      when (command.uppercaseChar()) {
        'M' -> {
          x = ox + number(); y = oy + number()
          path.moveTo(x, y)
          startX = x; startY = y
          // Further pairs after a move are lines.
          command = if (relative) 'l' else 'L'
        }
        'L' -> {
          x = ox + number(); y = oy + number()
          path.lineTo(x, y)
        }
        'H' -> {
          // A horizontal line keeps the current y; V keeps x.
          x = ox + number()
          path.lineTo(x, y)
        }
        'V' -> {
          y = oy + number()
          path.lineTo(x, y)
        }
        'C' -> {
          val x1 = ox + number(); val y1 = oy + number()
          val x2 = ox + number(); val y2 = oy + number()
          x = ox + number(); y = oy + number()
          path.cubicTo(x1, y1, x2, y2, x, y)
          lastControlX = x2; lastControlY = y2
        }
        'S' -> {
          // Only after a C or S is the previous control point reflected. At (10,10), with a last
          // control at (8,6), the first control becomes (12,14); otherwise it is the current
          // point.
          val smooth = lastCommand.uppercaseChar() == 'C' || lastCommand.uppercaseChar() == 'S'
          val x1 = if (smooth) 2 * x - lastControlX else x
          val y1 = if (smooth) 2 * y - lastControlY else y
          val x2 = ox + number(); val y2 = oy + number()
          x = ox + number(); y = oy + number()
          path.cubicTo(x1, y1, x2, y2, x, y)
          lastControlX = x2; lastControlY = y2
        }
        'Q' -> {
          val x1 = ox + number(); val y1 = oy + number()
          x = ox + number(); y = oy + number()
          path.quadTo(x1, y1, x, y)
          lastControlX = x1; lastControlY = y1
        }
        'T' -> {
          // T reflects only after Q or T, using the control point that Q or T stored.
          val smooth = lastCommand.uppercaseChar() == 'Q' || lastCommand.uppercaseChar() == 'T'
          val x1 = if (smooth) 2 * x - lastControlX else x
          val y1 = if (smooth) 2 * y - lastControlY else y
          x = ox + number(); y = oy + number()
          path.quadTo(x1, y1, x, y)
          lastControlX = x1; lastControlY = y1
        }
        'A' -> {
          // The radii, rotation and flags are read; the arc is drawn as a line to its end.
          repeat(3) { number() }
          // Each flag is one character, so compact arcs such as "0 0110 10" read as flags 0 and 1,
          // then 10 and 10.
          repeat(2) { flag() }
          x = ox + number(); y = oy + number()
          path.lineTo(x, y)
        }
        'Z' -> {
          path.close()
          // A close moves the current point back to the subpath start, so a following relative
          // move counts from there.
          x = startX; y = startY
          // A number right after a close is no command's argument.
          command = ' '
        }
        else -> throw IllegalArgumentException("Unknown path command $command in $data")
      }
      // This is stored after any rewrite, so after M it holds L, and after Z it is blank, which
      // turns off smoothing.
      lastCommand = command
    }
  }

  private fun skipSeparators() {
    // Commas and whitespace count the same.
    while (index < data.length && (data[index].isWhitespace() || data[index] == ',')) index++
  }

  private fun flag() {
    skipSeparators()
    require(index < data.length && (data[index] == '0' || data[index] == '1')) { "Expected a flag at $index in $data" }
    index++
  }

  private fun number(): Float {
    skipSeparators()
    val start = index
    // A sign is read only at the start, so "10-5" reads as 10 and then -5.
    if (index < data.length && (data[index] == '-' || data[index] == '+')) index++
    var seenDot = false
    var seenExponent = false
    // A second dot, or a dot after the exponent, ends the number, so "1.5.5" reads as 1.5 and then
    // .5.
    while (index < data.length) {
      val c = data[index]
      when {
        c.isDigit() -> index++
        c == '.' && !seenDot && !seenExponent -> { seenDot = true; index++ }
        (c == 'e' || c == 'E') && !seenExponent -> {
          seenExponent = true
          index++
          if (index < data.length && (data[index] == '-' || data[index] == '+')) index++
        }
        else -> break
      }
    }
    // If no character was consumed, this throws IllegalArgumentException rather than returning 0.
    require(index > start) { "Expected a number at $start in $data" }
    return data.substring(start, index).toFloat()
  }
}
