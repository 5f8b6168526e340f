/*
 * Wraps an optional sub-model and, once popover content is supplied, opens a dialog anchored to
 * this model's Android view. Model holds the params, the wrapped sub-model, the dialog content and
 * the runner factory. Ref binds it: the first content creates a DialogData, later content rebinds
 * that dialog's content ref in place, and the dialog is dismissed when its content is cleared or
 * the view detaches. Saved state is the base state plus the dialog content's state, packed into
 * DialogRefState.
 */
package com.squareup.ui.market.ui.mosaic.modals

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import com.squareup.ui.market.modal.AnchoredMarketDialogRunner
import com.squareup.ui.market.modal.MarketDialogRunner
import com.squareup.ui.market.modal.runnerForPopover
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.VirtualUiModel
import com.squareup.ui.mosaic.core.VirtualViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.ifChangedOrNew
import com.squareup.ui.mosaic.core.toView

internal object WithDialogs {

  /**
   * A single shared lambda, so two models that both called popover hold the same function object
   * and pass the runner equality check in canUpdateTo.
   */
  @PublishedApi
  internal val CreatePopoverRunner: (Context, View) -> AnchoredMarketDialogRunner = { context: Context, anchorView: View ->
    runnerForPopover(context).apply { setAnchorView(anchorView) }
  }

  data class Model<P : Any> internal constructor(
    override val params: P,
    var onDismiss: () -> Unit,
    override var subModel: UiModel<Unit>? = null,
    @PublishedApi
    internal var dialogContentModel: UiModel<Unit>? = null,
    @PublishedApi
    internal var createRunner: ((Context, View) -> MarketDialogRunner)? = null,
  ) : VirtualUiModel<P>() {
    override fun createViewRef(context: Context): ViewRef<*, *> {
      return Ref(context)
    }

    override fun add(model: UiModel<Unit>) {
      subModel = model
    }

    /**
     * Only one dialog per model: a second call fails the require. The content is built in a fresh
     * one-model context that shares this model's locals.
     */
    fun popover(block: UiModelContext<Unit>.() -> Unit) {
      require(createRunner == null) {
        "Two dialogs not supported yet. Talk to UI Systems."
      }
      createRunner = CreatePopoverRunner

      dialogContentModel =
        OneUiModelContext(locals) { Unit }.apply(block).model
    }
  }

  /**
   * Maintains bookkeeping between [UiModel] and [ViewRef]; requests dialogs when necessary.
   */
  internal class Ref(val context: Context) : VirtualViewRef<Model<*>>(context) {
    private var dialogData: DialogData? = null

    fun DialogData?.canAccept(
      newContentModel: UiModel<Unit>?
    ) = this == null || newContentModel == null ||
      dialogContentRef.canAccept(newContentModel)

    /**
     * An in-place update needs the base check to pass and the two runners to match unless either
     * is absent. An existing dialog's content ref must also accept the new content; with no
     * dialog, or no new content, that check passes.
     */
    override fun canUpdateTo(
      currentModel: Model<*>,
      newModel: Model<*>
    ) =
      super.canUpdateTo(currentModel, newModel) &&
        (currentModel.createRunner == null ||
          newModel.createRunner == null ||
          currentModel.createRunner == newModel.createRunner) &&
        dialogData.canAccept(newModel.dialogContentModel)

    override fun doBind(
      oldModel: Model<*>?,
      newModel: Model<*>
    ) {
      super.doBind(oldModel, newModel)
      // An existing dialog is rebound in place. Otherwise a new one is created, which relies on
      // createRunner being set; popover sets it together with the content. The second block tears
      // the dialog down.
      ifChangedOrNew(oldModel?.dialogContentModel, newModel.dialogContentModel, {
        dialogData = dialogData?.apply { update(it) }
          ?: DialogData(
            context = context,
            dialogRunner = newModel.createRunner!!(context, androidView),
            initialModel = it,
            initialOnDismiss = newModel.onDismiss
          )
      }) {
        dialogData?.dismiss()
        dialogData = null
      }
    }

    /**
     * The dialog is dismissed before the base detach so it does not outlive the view it is
     * anchored to.
     */
    override fun onDetached(view: View) {
      dialogData?.dismiss()
      dialogData = null
      super.onDetached(view)
    }

    internal open class DialogData(
      context: Context,
      dialogRunner: MarketDialogRunner,
      initialModel: UiModel<Unit>,
      initialOnDismiss: () -> Unit
    ) {
      val dialogContentRef: ViewRef<*, *> = initialModel.toView(context)
      val decorView: MarketDialogRunner = dialogRunner
      val dialog: Dialog

      /**
       * The dismiss callback and content view are set before createDialog, and the dialog is shown
       * at once. The callback is fixed here, so later onDismiss changes on the model are not
       * passed on by update.
       */
      init {
        decorView.apply {
          onDismiss = initialOnDismiss
          contentView = dialogContentRef.androidView
        }

        dialog = decorView.createDialog(context).apply {
          // Back is routed to the runner's dismiss callback and consumed. Any other key returns
          // false so the dialog handles it as usual.
          setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
              decorView.onDismiss()
              return@setOnKeyListener true
            }
            return@setOnKeyListener false
          }
          show()
        }
      }

      fun dismiss() {
        dialog.dismiss()
      }

      fun update(newModel: UiModel<Unit>) {
        dialogContentRef.castAndBind(newModel)
      }
    }

    override fun saveInstanceState(): Parcelable {
      // The dialog part is null when no dialog is open.
      return DialogRefState(super.saveInstanceState(), dialogData?.dialogContentRef?.saveInstanceState())
    }

    override fun restoreInstanceState(parcelable: Parcelable) {
      // Dialog content state is restored only if a dialog already exists at this point;
      // parcelables of any other type are ignored.
      when (parcelable) {
        is DialogRefState -> {
          super.restoreInstanceState(parcelable.subRefState)
          parcelable.dialogRefState?.let {
            dialogData?.dialogContentRef?.restoreInstanceState(it)
          }
        }
      }
    }

    private class DialogRefState(
      val subRefState: Parcelable,
      val dialogRefState: Parcelable?
    ) : Parcelable {
      override fun describeContents() = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // The write order must match the read order in createFromParcel, which reads the sub-ref
        // state first.
        out.writeParcelable(subRefState, flags)
        out.writeParcelable(dialogRefState, flags)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogRefState> {
          override fun createFromParcel(parcel: Parcel) =
            DialogRefState(
              parcel.readParcelable<Parcelable>(DialogRefState::class.java.classLoader),
              parcel.readParcelable<Parcelable>(DialogRefState::class.java.classLoader)
            )

          override fun newArray(size: Int) = arrayOfNulls<DialogRefState>(size)
        }
      }
    }
  }
}
