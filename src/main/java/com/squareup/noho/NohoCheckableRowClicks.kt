package com.squareup.noho

import android.view.View
import com.squareup.debounce.debounce

/** A click listener that toggles the row, ignoring the taps that come too fast after one. */
internal fun NohoCheckableRow.onClickDebounced(): View.OnClickListener = debounce { toggle() }
