/*
 * Describes a confirmation dialog for switching the ticket template naming method and reports the
 * merchant's answer as a stream of booleans. One shared screen object is used, and its Parcelable
 * creator is tied to that object. Factory fetches the current screen from the context and builds
 * the dialog through an inner DialogBuilder. The button handlers push into the screen's subject,
 * which callers read through onChangeTicketNamingMethodConfirmed.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * An alert dialog asking for confirmation to change the ticket template naming method.
 */
@DialogScreen(TicketNamingMethodPopupScreen.Factory.class)
public class TicketNamingMethodPopupScreen extends InEditTicketGroupScope {
  public static final TicketNamingMethodPopupScreen INSTANCE =
      new TicketNamingMethodPopupScreen();

  public static final Parcelable.Creator<TicketNamingMethodPopupScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private TicketNamingMethodPopupScreen() { }

  /**
   * As a PublishSubject, it delivers only answers given after a caller subscribes, and earlier
   * clicks are not replayed. It is never completed here, so subscribers stay attached until they
   * dispose.
   */
  private final PublishSubject<Boolean> onChangeTicketNamingMethodConfirmed = PublishSubject.create();

  public Observable<Boolean> onChangeTicketNamingMethodConfirmed() {
    return onChangeTicketNamingMethodConfirmed;
  }

  public class DialogBuilder {
    private final Context context;

    public DialogBuilder(Context context) {
      this.context = context;
    }

    /**
     * The dialog is not cancelable, so it closes only through OK, which emits true, or Cancel,
     * which emits false. Each click emits one value.
     */
    public Dialog build() {
      return new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.settingsapplet.R.string.predefined_tickets_change_ticket_naming)
          .setMessage(com.squareup.settingsapplet.R.string.predefined_tickets_change_ticket_naming_message)
          .setPositiveButton(
              com.squareup.common.strings.R.string.ok,
              (dialog, which) -> onChangeTicketNamingMethodConfirmed.onNext(true))
          .setNegativeButton(
              com.squareup.common.strings.R.string.cancel,
              (dialog, which) -> onChangeTicketNamingMethodConfirmed.onNext(false))
          .setCancelable(false)
          .create();
    }
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      TicketNamingMethodPopupScreen screen = (TicketNamingMethodPopupScreen) RegisterTreeKey.get(context);
      return Single.just(screen.new DialogBuilder(context).build());
    }
  }
}
