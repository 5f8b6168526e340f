package com.squareup.rootview

import android.view.View

/** Ties what lives with the activity's root view to that view's attach and detach. */
interface RootViewBinder {
  fun onAttached(rootView: View)

  fun onDetached(rootView: View)
}
