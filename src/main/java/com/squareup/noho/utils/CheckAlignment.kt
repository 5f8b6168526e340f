package com.squareup.noho.utils

/** The side of a checkable row on which its check shows. */
enum class CheckAlignment {
  LEFT,
  RIGHT
}
