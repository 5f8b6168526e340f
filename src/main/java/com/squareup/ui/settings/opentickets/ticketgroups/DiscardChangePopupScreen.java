/*
 * A singleton dialog screen in the ticket-group editing scope that asks whether to drop unsaved
 * edits. Its factory builds a cancelable themed alert whose discard button removes both this
 * dialog and the edit card from history. The resume button and cancelling only dismiss the dialog,
 * which leaves the edit card and its state as they were.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.layer.DialogScreen;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.widgets.pos.R;
import com.squareup.workflow.pos.DialogFactory;

import flow.Flow;

import io.reactivex.Single;

@DialogScreen(DiscardChangePopupScreen.Factory.class)
class DiscardChangePopupScreen extends InEditTicketGroupScope {
  /**
   * CREATOR hands back this same instance when the key is restored from a parcel, so identity
   * checks against INSTANCE keep working after restore.
   */
  public static final DiscardChangePopupScreen INSTANCE = new DiscardChangePopupScreen();
  public static final Parcelable.Creator<DiscardChangePopupScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * The private constructor keeps INSTANCE as the only instance that CREATOR can return.
   */
  private DiscardChangePopupScreen() {
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      Flow flow = Flow.get(context);
      Dialog dialog =
          new ThemedAlertDialog.Builder(context)
              .setTitle(R.string.edit_item_confirm_discard_changes_dialog_title)
              .setMessage(R.string.edit_item_confirm_discard_changes_dialog_message)
              .setPositiveButton(com.squareup.common.strings.R.string.confirmation_popup_discard,
                  (dialog1, which) -> {
                    // Going back past both classes pops the dialog and the EditTicketGroupScreen
                    // under it, so the edits held by that card's presenter are dropped.
                    Flows.goBackPast(flow, DiscardChangePopupScreen.class,
                        EditTicketGroupScreen.class);
                  })
              .setNegativeButton(R.string.confirmation_popup_resume,
                  (dialog1, which) -> {
                  })
              .setCancelable(true)
              .create();
      // The dialog is built synchronously, so it is wrapped in a Single that has already
      // succeeded.
      return Single.just(dialog);
    }
  }
}
