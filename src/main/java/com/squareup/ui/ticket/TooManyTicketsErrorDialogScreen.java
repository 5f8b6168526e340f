/*
 * Shows a dialog saying that the open tickets limit has been reached, with the limit filled into
 * both the title and the body. forLimit is the only way to build the screen from outside, and the
 * limit is written to the parcel so CREATOR can rebuild the screen. Factory reads the current
 * screen from the context, formats the two strings and returns a cancelable alert with a single OK
 * button.
 */
package com.squareup.ui.ticket;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.orderentry.R;
import com.squareup.phrase.Phrase;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(TooManyTicketsErrorDialogScreen.Factory.class)
public class TooManyTicketsErrorDialogScreen extends InTicketActionScope {
  public static TooManyTicketsErrorDialogScreen forLimit(int limit) {
    return new TooManyTicketsErrorDialogScreen(limit);
  }

  final int limit;

  private TooManyTicketsErrorDialogScreen(int limit) {
    this.limit = limit;
  }

  /**
   * The limit is written after the state written by the superclass, and CREATOR reads it back with
   * a single readInt.
   */
  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeInt(limit);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      TooManyTicketsErrorDialogScreen screen =
          (TooManyTicketsErrorDialogScreen) ContainerTreeKey.get(context);
      Resources res = context.getResources();

      // The limit replaces the limit placeholder in the title string; for a limit of 500, the
      // title shows 500 in its place.
      String title =
          Phrase.from(res, R.string.open_tickets_too_many_error_dialog_title)
              .put("limit", screen.limit)
              .format()
              .toString();

      String body =
          Phrase.from(res, R.string.open_tickets_too_many_error_dialog_body)
              .put("limit", screen.limit)
              .format()
              .toString();

      // The dialog is already built when the Single is returned, so subscribing to it does no
      // further work.
      return Single.just(new ThemedAlertDialog.Builder(context).setTitle(title)
          .setMessage(body)
          .setPositiveButton(com.squareup.common.strings.R.string.ok)
          .setCancelable(true)
          .create());
    }
  }

  public static final Parcelable.Creator<TooManyTicketsErrorDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inParcel -> new TooManyTicketsErrorDialogScreen(inParcel.readInt()));
}
