package com.squareup.jail

import kotlinx.coroutines.flow.StateFlow

/** Tells whether the jail screen is showing. */
interface JailNotifier {
  fun isShowingJail(): StateFlow<Boolean>
}
