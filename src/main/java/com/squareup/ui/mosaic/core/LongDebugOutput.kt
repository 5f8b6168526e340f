package com.squareup.ui.mosaic.core

import android.content.Context

/**
 * Text of a [Debuggable] tree, one indented line per node (see [printTo]).
 */
class LongDebugOutput {
  private val builder = StringBuilder()

  fun line(depth: Int, text: String) {
    repeat(depth) { builder.append("  ") }
    builder.append(text).append('\n')
  }

  override fun toString(): String = builder.toString()
}

/**
 * Prints this tree to [output], marking [target] (the node at fault) with an arrow.
 */
fun Debuggable.printTo(context: Context, output: LongDebugOutput, target: Debuggable?, depth: Int = 0) {
  val marker = if (this === target) "-> " else ""
  output.line(depth, marker + debugString(context))
  forDebuggableChildren { it.printTo(context, output, target, depth + 1) }
}
