package com.squareup.ui.utils.xml

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.Xml
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

/** What a [TagVisitor] shows of the attribute at [index] while it visits the attributes. */
interface AttributesVisitor {
  val index: Int

  /** The attribute's resource id, 0 where it has none. */
  val nameResource: Int
  val name: String?
  val value: String?
}

/** An [AttributesVisitor] that also reads the attributes as resolved against a theme. */
interface StyledAttributesVisitor : AttributesVisitor {
  val styled: TypedArray
}

/**
 * Opens the XML resource [resId] and runs [block] on a [TagVisitor] of it, its parser not yet
 * started; the parser is closed afterwards, also when [block] throws.
 */
fun <R> visitXml(
  resources: Resources,
  @XmlRes resId: Int,
  block: TagVisitor.() -> R
): R {
  val parser = resources.getXml(resId)
  try {
    return TagVisitor(parser, Xml.asAttributeSet(parser)).block()
  } finally {
    parser.close()
  }
}

/**
 * Moves to the next start tag inside the current element, and returns true, or to the end of the
 * current element when it has no child element left, and returns false.
 */
fun XmlPullParser.nextChildTag(): Boolean {
  while (true) {
    when (next()) {
      XmlPullParser.START_TAG -> return true
      XmlPullParser.END_TAG, XmlPullParser.END_DOCUMENT -> return false
    }
  }
}

/**
 * From a start tag, skips that element whole and moves to the next sibling's start tag, and
 * returns true; returns false at the end of the parent element.
 */
fun XmlPullParser.nextSiblingTag(): Boolean {
  // Skips the rest of the current element, however deep.
  if (eventType == XmlPullParser.START_TAG) {
    var depth = 1
    while (depth > 0) {
      when (next()) {
        XmlPullParser.START_TAG -> depth++
        XmlPullParser.END_TAG -> depth--
        XmlPullParser.END_DOCUMENT -> return false
      }
    }
  }
  return nextChildTag()
}
