/*
 * Holds per-row edge settings for the edges extension: a fixed edges value or a lambda that
 * computes edges from position and item, plus an optional style that supplies row padding. Padding
 * is read from the style once, cached, and reused on later calls. With no style set, the caller's
 * default padding is returned.
 */
package com.squareup.noho.dsl

import android.content.Context
import android.graphics.Rect
import com.squareup.noho.R

class EdgesExtensionRowSpec<S : Any> {

  var edges = 0

  var defStyleAttr: Int = 0
  var defStyleRes: Int = 0

  /**
   * Reads the edges property on each call, so later assignments to it still apply until
   * edges(block) replaces this lambda.
   */
  private var edgesLambda: (Int, S) -> Int = { _, _ -> edges }

  fun edges(block: (position: Int, data: S) -> Int) {
    edgesLambda = block
  }

  /**
   * The cast is unchecked under erasure, so an item of the wrong type fails only where the lambda
   * uses it.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun edgesFor(position: Int, item: Any): Int = edgesLambda.invoke(position, item as S)

  private var padding: Rect? = null

  internal fun padding(
    context: Context,
    defaultPadding: Rect
  ): Rect {

    // Loaded only once; the cached Rect keeps the defaults from the first call even if later calls
    // pass a different defaultPadding.
    if (padding == null && (defStyleAttr != 0 || defStyleRes != 0)) {
      context.obtainStyledAttributes(
              null,
              R.styleable.NohoRecyclerEdgesRow,
              defStyleAttr,
              defStyleRes
          )
          .apply {
            try {
              // Each side missing from the style falls back to defaultPadding; for example, a
              // style setting only paddingTop 8 with a default of 16 on all sides yields Rect(16,
              // 8, 16, 16).
              padding =
                Rect(
                    getDimensionPixelSize(
                        R.styleable.NohoRecyclerEdgesRow_android_paddingLeft,
                        defaultPadding.left
                    ),
                    getDimensionPixelSize(
                        R.styleable.NohoRecyclerEdgesRow_android_paddingTop,
                        defaultPadding.top
                    ),
                    getDimensionPixelSize(
                        R.styleable.NohoRecyclerEdgesRow_android_paddingRight,
                        defaultPadding.right
                    ),
                    getDimensionPixelSize(
                        R.styleable.NohoRecyclerEdgesRow_android_paddingBottom,
                        defaultPadding.bottom
                    )
                )
            } finally {
              recycle()
            }
          }
    }

    return padding ?: defaultPadding
  }
}
