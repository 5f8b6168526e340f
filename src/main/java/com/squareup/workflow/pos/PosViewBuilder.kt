package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Builds the views and dialogs of the screens whose [keys] it knows, each fed the screens of its
 * key as they are rendered.
 */
interface PosViewBuilder {
  val keys: Set<Screen.Key<*, *>>

  fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint?

  /** The view for [screenKey], or null if this builder has no view for it. */
  fun buildView(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup?,
    contextForNewView: Context,
    viewEnvironment: ViewEnvironment
  ): View?

  /** The dialog for [screenKey], or null if this builder has no dialog for it. */
  fun buildDialog(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>?

  /** How a screen is shown: in a layout of the container, or as a dialog over it. */
  enum class ViewType {
    LAYOUT,
    DIALOG
  }
}
