/*
 * Walks an XmlPullParser tag by tag so callers can visit the root, its children and each attribute
 * of the current tag. A single reusable visitor object exposes the current attribute index.
 * visitStyledAttributes also attaches a theme-resolved TypedArray to that visitor for the duration
 * of the block. The AttributeSet built from the parser is created lazily and cached. Parsing
 * begins with visitRoot, which checks that the parser is at the start of the document.
 */
package com.squareup.ui.utils.xml

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Xml
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import org.xmlpull.v1.XmlPullParser

class TagVisitor(val parser: XmlPullParser, val attrs: AttributeSet) {
  /**
   * The same instance is reused for every attribute and every call, and its index changes in
   * place, so blocks must not keep a reference to it.
   */
  private val attributeVisitor = object : StyledAttributesVisitor {
    var maybeStyled: TypedArray? = null

    // This is set only inside visitStyledAttributes, so reading it from visitAttributes throws
    // NullPointerException.
    override val styled: TypedArray
      get() = maybeStyled!!

    override var index = 0

    // The name resource comes from the constructor's attrs, while name and value come from parser,
    // so both must describe the same tag.
    override val nameResource: Int
      get() = attrs.getAttributeNameResource(index)
    override val name: String?
      get() = parser.getAttributeName(index)
    override val value: String?
      get() = parser.getAttributeValue(index)
  }

  private var attributeSet: AttributeSet? = null

  val name: String
    get() = parser.name

  fun visitAttributes(block: AttributesVisitor.() -> Unit) {
    val count = parser.attributeCount
    if (count <= 0) return

    var index = 0
    // The block runs once per index from 0 to count-1, so a count of 3 visits 0, 1 and 2.
    while (true) {
      attributeVisitor.index = index++
      attributeVisitor.block()
      if (index >= count) break
    }
  }

  fun <R> withStyledAttributes(
    theme: Resources.Theme,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int,
    @StyleRes defStyleRes: Int,
    block: TypedArray.() -> R
  ): R {
    val attributes = attributeSet ?: Xml.asAttributeSet(parser)
        .also { attributeSet = it }
    // The array is recycled in finally even if the block throws, so neither it nor anything read
    // lazily from it may escape the block.
    val typedArray = theme.obtainStyledAttributes(attributes, attrs, defStyleAttr, defStyleRes)
    try {
      return typedArray.block()
    } finally {
      typedArray.recycle()
    }
  }

  fun visitStyledAttributes(
    theme: Resources.Theme,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: StyledAttributesVisitor.() -> Unit
  ) {
    withStyledAttributes(theme, attrs, defStyleAttr, defStyleRes) {
      attributeVisitor.maybeStyled = this
      val count = parser.attributeCount
      if (count > 0) {
        var index = 0
        while (true) {
          attributeVisitor.index = index++
          attributeVisitor.block()
          if (index >= count) break
        }
      }
      // Cleared so that styled cannot reach the array once it has been recycled.
      attributeVisitor.maybeStyled = null
    }
  }

  fun <R> visitRoot(block: TagVisitor.() -> R): R {
    // Throws IllegalStateException unless the first event is START_DOCUMENT and a root element
    // follows it.
    check(parser.next() == XmlPullParser.START_DOCUMENT) { "Not at beginning of visitRoot" }
    check(parser.nextChildTag()) { "No root element found" }
    return block()
  }

  /**
   * Returns Unit, and the block is skipped entirely when the root tag's name differs.
   */
  fun <R> visitRoot(rootTagName: String, block: TagVisitor.() -> R) {
    visitRoot {
      if (name == rootTagName) block()
    }
  }

  fun visitChildren(block: TagVisitor.() -> Unit) {
    // Calls block for the first child tag and then again for each tag while nextSiblingTag returns
    // true.
    if (!parser.nextChildTag()) return

    do {
      block()
    } while (parser.nextSiblingTag())
  }

  fun visitChildren(tagName: String, block: TagVisitor.() -> Unit) {
    visitChildren {
      if (name == tagName) block()
    }
  }
}
