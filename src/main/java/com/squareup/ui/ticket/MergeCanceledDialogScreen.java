/*
 * A dialog screen telling the user that a ticket merge or move was canceled. It is created through
 * one factory method per Action and written to a parcel as the action ordinal followed by the
 * count. Factory reads the screen back from the context and builds a themed alert whose title
 * depends on the action and the count. Its confirm button goes back in the flow, and
 * DismissalNavigator then uses the action to decide which screens to pop when the dialog is
 * dismissed.
 */
package com.squareup.ui.ticket;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.layer.DialogScreen;
import com.squareup.orderentry.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.Flow;

import io.reactivex.Single;

@DialogScreen(MergeCanceledDialogScreen.Factory.class)
public final class MergeCanceledDialogScreen extends InTicketActionScope {

  /**
   * The action chooses both the title wording and which screens the dismissal pops past.
   */
  public enum Action {
    BULK_MERGE, MERGE_TRANSACTION_TICKET, MOVE
  }

  public static final Parcelable.Creator<MergeCanceledDialogScreen> CREATOR =
      new ContainerTreeKey.PathCreator<MergeCanceledDialogScreen>() {
        @Override
        protected MergeCanceledDialogScreen doCreateFromParcel(Parcel in) {
          // Reads fields in the order doWriteToParcel writes them: the action ordinal, then the
          // count. Reordering the enum constants would change which action a saved ordinal
          // restores to.
          Action action = Action.values()[in.readInt()];
          int toMoveCount = in.readInt();
          return new MergeCanceledDialogScreen(action, toMoveCount);
        }

        @Override
        public MergeCanceledDialogScreen[] newArray(int size) {
          return new MergeCanceledDialogScreen[size];
        }
      };

  private final Action action;
  /**
   * Despite its name, this also carries the merge count for the two merge actions, but the title
   * only looks at it for MOVE.
   */
  private final int toMoveCount;

  public static MergeCanceledDialogScreen forBulkMerge(int toMergeCount) {
    return new MergeCanceledDialogScreen(Action.BULK_MERGE, toMergeCount);
  }

  public static MergeCanceledDialogScreen forMergeWithTransactionticket(int toMergeCount) {
    return new MergeCanceledDialogScreen(Action.MERGE_TRANSACTION_TICKET, toMergeCount);
  }

  public static MergeCanceledDialogScreen forMove(int toMoveCount) {
    return new MergeCanceledDialogScreen(Action.MOVE, toMoveCount);
  }

  /**
   * Private so instances come only from the three factory methods or from CREATOR.
   */
  private MergeCanceledDialogScreen(Action action, int toMoveCount) {
    this.action = action;
    this.toMoveCount = toMoveCount;
  }

  @Override
  protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // Written after the superclass data; CREATOR must read these two ints in the same order.
    out.writeInt(action.ordinal());
    out.writeInt(toMoveCount);
  }

  public static class Factory implements DialogFactory {
    /**
     * Both merge actions share one title and ignore the count. MOVE picks the plural title only
     * when the count exceeds 1, so counts of 1 or 0 both give the singular one.
     */
    private int getTitle(Action action, int toMoveCount) {
      if (action == Action.BULK_MERGE || action == Action.MERGE_TRANSACTION_TICKET) {
        return R.string.open_tickets_merge_canceled_title;
      } else {
        return toMoveCount > 1 ? R.string.open_tickets_move_canceled_title_many
            : R.string.open_tickets_move_canceled_title_one;
      }
    }

    @Override public Single<Dialog> create(final Context context) {
      // The screen is taken from the context, which is how the factory gets the action and count
      // it was created with.
      MergeCanceledDialogScreen screen = (MergeCanceledDialogScreen) RegisterTreeKey.get(context);
      Flow flow = Flow.get(context);
      Action action = screen.action;
      AlertDialog alertDialog = new ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.open_tickets_merge_canceled_confirmation,
              (dialogInterface, which) -> flow.goBack())
          .setTitle(getTitle(action, screen.toMoveCount))
          .setMessage(R.string.open_tickets_merge_canceled_message)
          .create();
      // The listener runs on every dismissal, including the one that follows a click on the
      // confirm button.
      alertDialog.setOnDismissListener(new DismissalNavigator(flow, action));
      // Only outside touches are blocked here; any other dismissal still reaches
      // DismissalNavigator.
      alertDialog.setCanceledOnTouchOutside(false);

      return Single.just(alertDialog);
    }
  }

  private static class DismissalNavigator implements DialogInterface.OnDismissListener {
    private final Flow flow;
    private final Action action;

    DismissalNavigator(Flow flow, Action action) {
      this.flow = flow;
      this.action = action;
    }

    @Override public void onDismiss(DialogInterface dialog) {
      // BULK_MERGE pops past MergeTicketScreen only. MERGE_TRANSACTION_TICKET also pops past
      // TicketListScreen, and MOVE pops past MoveTicketScreen and MasterDetailTicketScreen.
      switch (action) {
        case BULK_MERGE:
          Flows.goBackPast(flow, MergeTicketScreen.class);
          break;
        case MERGE_TRANSACTION_TICKET:
          Flows.goBackPast(flow, MergeTicketScreen.class, TicketListScreen.class);
          break;
        case MOVE:
          Flows.goBackPast(flow, MoveTicketScreen.class, MasterDetailTicketScreen.class);
          break;
        default:
          throw new IllegalArgumentException("Unrecognized action: " + action);
      }
    }
  }
}
