package com.squareup.container.layer

import android.app.Dialog
import android.content.Context
import android.view.View
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.setVisibleScreen
import com.squareup.container.WorkflowDialogKey
import com.squareup.util.Preconditions
import flow.Direction
import flow.Flow
import flow.path.Path
import mortar.MortarScope
import timber.log.Timber

class DialogReference private constructor(
  /**
   * The [flow.Path] to a key that should lead to a dialog being shown.
   */
  private val key: Path,

  /**
   * The [Dialog], if it has been created yet.
   */
  private val dialog: Dialog?
) {

  companion object {
    /**
     * Private placeholder so that NONE has a key without having a dialog.
     */
    private val NO_KEY: Path = object : Path() {
      override fun toString(): String {
        return "NULL_DIALOG"
      }
    }

    val NONE = DialogReference(NO_KEY, null)

    /**
     * A single shared listener instance, so that tearDown can remove exactly the listener that
     * show added.
     */
    /** The decor views whose dialogs are being dismissed while their detach pops their keys. */
    private val detaching = mutableSetOf<View>()

    private val onDialogViewDetachedFromWindow: View.OnAttachStateChangeListener =
      object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
          val path = Path.get<Path>(v.context)
          // The window goes because its dialog is being dismissed: the pop's tearDown leaves it be.
          detaching.add(v)
          Flow.get(v).set(CalculatedKey("pop dialog hack") { oldHistory ->
            if (path == oldHistory.top<Path>()) {
              Command.goBack(oldHistory)
            } else {
              Command.setHistory(oldHistory, Direction.REPLACE)
            }
          })
          detaching.remove(v)
        }

        override fun onViewAttachedToWindow(v: View) {
        }
      }

    /**
     * Returns a [DialogReference] that hasn't been filled yet, waiting for a [Dialog]
     * to be shown for the given [key].
     */
    fun expect(key: Path): DialogReference {
      Timber.tag("DialogReference")
        .d("Waiting for new dialog for %s", key)
      return DialogReference(key = key, dialog = null)
    }

    private fun getDecorView(dialog: Dialog): View {
      return requireNotNull(dialog.window?.decorView) { "dialog.window.decorView is null" }
    }
  }

  /**
   * A reference holds either no dialog or a dialog that is already showing.
   */
  init {
    Preconditions.checkState(
      dialog == null || dialog.isShowing,
      "Dialog must already have been shown."
    )
  }

  /**
   * Returns true if this reference was created for the same [key].
   */
  fun matches(key: Path): Boolean {
    return this.key == key
  }

  /**
   * Shows [newDialog] and returns a [DialogReference] that tracks it.
   *
   * Performs some sanity checks to make sure we haven't done anything stupid,
   * including validating that [key] is still current.
   *
   * Sets a listener on the window that'll pop the dialog should be covered by a screen transition.
   * This is a bit of hack: we lean on the covered dialog window detaching from its view hierarchy
   * as a signal to pop the dialog key we're currently covering behind it. This is basically
   * guaranteed to be FIFO: we will only call this method once [key] is at the top of the stack,
   * which means that we will never outlive a covering dialog. Since we only pop a dialog if it
   * detaches, this means that any dialogs that were covering us will always be popped first.
   */
  fun show(newDialog: Dialog): DialogReference {
    Timber.tag("DialogReference")
      .d("Showing new dialog for %s", key)
    // Only an unfilled reference, such as one from expect, may show a dialog. Each show returns a
    // new reference rather than changing this one.
    Preconditions.checkState(dialog == null, "Expect not to be showing a dialog yet.")
    // Must run before building the returned reference, whose init rejects a dialog that isn't
    // showing.
    newDialog.show()
    val decorView = getDecorView(newDialog)
    val newKey = Path.get<Path>(decorView.context)
    // The dialog's context must carry the key this reference was waiting for.
    Preconditions.checkState(key == newKey, "Expected to show dialog for %s, found %s", key, newKey)
    // WorkflowDialogKeys handle their own dismissal.
    if (key !is WorkflowDialogKey) {
      decorView.addOnAttachStateChangeListener(onDialogViewDetachedFromWindow)
    }
    return DialogReference(key = newKey, dialog = newDialog)
  }

  /**
   * Stops the tracking of this dialog as "current", removes the listener that popped the
   * key in the backstack, and dismisses the dialog, returning its [Context] so it can finish
   * tearing down contained [mortar.MortarScope]s. Should only be called on the "current" reference.
   */
  fun tearDown(): Context? {
    // An unfilled reference, either from expect or NONE, has nothing to tear down.
    if (dialog == null) {
      return null
    }

    val dismissed = getDecorView(dialog)
    val dismissedContext = dismissed.context
    Timber.tag("DialogReference")
      .d("tearing down dialog %s", Path.get(dismissedContext))

    // Removed before dismissing, so the detach that dismissal causes doesn't pop the key off the
    // history.
    dismissed.removeOnAttachStateChangeListener(onDialogViewDetachedFromWindow)
    val dismissedChildScope = MortarScope.getScope(dismissedContext)
    dismissedChildScope.setVisibleScreen(false)
    // A dialog already being dismissed (its window's detach popped the key) isn't dismissed again.
    if (dismissed !in detaching) dialog.dismiss()
    return dismissedContext
  }

  /**
   * Returns true if [dialog] is non-null and [Dialog.isShowing].
   */
  fun isShowing(): Boolean {
    return dialog != null && dialog.isShowing
  }

  fun requireContext(): Context {
    return requireNotNull(dialog) { "this.dialog is null" }.let { getDecorView(it).context }
  }
}
