package com.squareup.messages.ui.common.views

/** Returns the position with the desired [itemPosition] for scrolling. */
fun ListScrollPosition.scrollTo(position: Int) = copy(
    itemPosition = position, offset = 0, key = key + 1
)

/**
 * Returns the position of the latest item, for instances where the newest items are sorted to the
 * beginning (0 index position) of the list.
 */
fun ListScrollPosition.scrollToLatest() = scrollTo(0)
