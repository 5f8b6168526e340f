/*
 * Exception naming a root and target Debuggable; printTree renders the tree from root into
 * LongDebugOutput, passing target along.
 */
package com.squareup.ui.mosaic.core

import android.content.Context

class ModelCheckException(
  val root: Debuggable,
  val target: Debuggable,
  val explanation: String
) : Exception(explanation) {
  fun printTree(context: Context): String {
    val tree = LongDebugOutput()
    root.printTo(context, tree, target)
    return tree.toString()
  }
}
