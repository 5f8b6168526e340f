package com.squareup.workflow.pos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Inflates the layouts of layout bindings. */
interface InflaterDelegate {
  fun inflate(
    context: Context,
    container: ViewGroup?,
    @LayoutRes layoutId: Int
  ): View

  /** Inflates with the context's [LayoutInflater], not attaching the view to [container]. */
  object Real : InflaterDelegate {
    override fun inflate(
      context: Context,
      container: ViewGroup?,
      layoutId: Int
    ): View = LayoutInflater.from(context).inflate(layoutId, container, false)
  }
}
