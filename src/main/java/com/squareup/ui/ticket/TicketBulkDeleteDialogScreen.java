/*
 * Shows a confirmation dialog that the user cannot cancel, before deleting or voiding the tickets
 * currently selected in the ticket action scope. The screen carries its Action and, for voids, an
 * authorized employee token, and writes both into a Parcel so it can be restored. Factory finds
 * this screen and its component through the Context, reads the selected-ticket count once, and
 * uses that count for the title, message and toast. Confirming a delete acts at once and shows a
 * toast. Confirming a void instead replaces this dialog with TicketBulkVoidScreen, where the
 * reason is chosen.
 */
package com.squareup.ui.ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.orderentry.R;
import com.squareup.phrase.Phrase;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.Direction;
import flow.Flow;

import io.reactivex.Single;

/**
 * Prompt the user to confirm that they want to delete or void all the selected tickets.
 */
@DialogScreen(TicketBulkDeleteDialogScreen.Factory.class)
@WithComponent(TicketBulkDeleteDialogScreen.Component.class)
public final class TicketBulkDeleteDialogScreen extends InTicketActionScope
    implements TicketScreen {
  /**
   * Reads in the order doWriteToParcel writes: the Action ordinal, then the token. The ordinal
   * indexes Action.values(), so reordering the enum changes what saved screens come back as.
   */
  public static final Parcelable.Creator<com.squareup.ui.ticket.TicketBulkDeleteDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
                  in -> {
                    Action action = Action.values()[in.readInt()];
                    String verrifyToken = in.readString();
                    return new com.squareup.ui.ticket.TicketBulkDeleteDialogScreen(
                        action,
                        verrifyToken
                    );
                  });

  private final Action action;
  /**
   * Null for delete; for void it is passed on unchanged to TicketBulkVoidScreen.
   */
  private final String authorizedEmployeeToken;

  /**
   * Delete needs no token, so null is stored, and writeString/readString carry that null through a
   * parcel round-trip.
   */
  public static com.squareup.ui.ticket.TicketBulkDeleteDialogScreen forDelete() {
    return new com.squareup.ui.ticket.TicketBulkDeleteDialogScreen(Action.DELETE, null);
  }

  public static com.squareup.ui.ticket.TicketBulkDeleteDialogScreen forVoid(String token) {
    return new com.squareup.ui.ticket.TicketBulkDeleteDialogScreen(Action.VOID, token);
  }

  private TicketBulkDeleteDialogScreen(Action action, String authorizedEmployeeToken) {
    this.action = action;
    this.authorizedEmployeeToken = authorizedEmployeeToken;
  }

  /**
   * DELETE gets the delete label; any other action, which here can only be VOID, gets the void
   * label from the configure-item resources.
   */
  private int getPositiveButtonResourceId() {
    return action == Action.DELETE ?
        R.string.open_tickets_delete : com.squareup.configure.item.R.string.void_initial;
  }

  private int getNegativeButtonResouceId() {
    return R.string.open_tickets_delete_ticket_warning_keep;
  }

  /**
   * Each of these three dispatchers picks the delete or void variant by action, and the variant
   * then chooses singular or plural wording by count.
   */
  private String buildToastText(Context context, int ticketCount) {
    return action == Action.DELETE ? buildDeleteToastText(context, ticketCount)
        : buildVoidToastText(context, ticketCount);
  }

  private String buildMessageText(Context context, int ticketCount) {
    return action == Action.DELETE ? buildDeleteMessageText(context, ticketCount)
        : buildVoidMessageText(context, ticketCount);
  }

  private String buildTitleText(Context context, int ticketCount) {
    return action == Action.DELETE ? buildDeleteTitleText(context, ticketCount)
        : buildVoidTitleText(context, ticketCount);
  }

  private static String buildVoidToastText(Context context, int ticketCount) {
    // Exactly one ticket uses the fixed singular string. Any other count, including zero, fills
    // the number placeholder of the plural pattern; for example, 3 yields the many-tickets text
    // with 3 substituted.
    return ticketCount == 1
        ? context.getString(R.string.open_tickets_voided_one)
        : Phrase.from(context, R.string.open_tickets_voided_many)
            .put("number", ticketCount)
            .format()
            .toString();
  }

  private static String buildVoidMessageText(Context context, int ticketCount) {
    return ticketCount == 1
        ? context.getString(R.string.open_tickets_void_ticket_warning_one)
        : Phrase.from(context, R.string.open_tickets_void_ticket_warning_many)
            .put("number", ticketCount)
            .format()
            .toString();
  }

  /**
   * Titles only switch between two fixed strings and carry no number.
   */
  private static String buildVoidTitleText(Context context, int ticketCount) {
    return ticketCount == 1
        ? context.getString(R.string.void_ticket)
        : context.getString(R.string.void_tickets);
  }

  private static String buildDeleteToastText(Context context, int ticketCount) {
    return ticketCount == 1
        ? context.getString(R.string.open_tickets_deleted_one)
        : Phrase.from(context, R.string.open_tickets_deleted_many).put("number", ticketCount)
            .format()
            .toString();
  }

  private static String buildDeleteMessageText(Context context, int ticketCount) {
    return ticketCount == 1
        ? context.getString(R.string.open_tickets_delete_ticket_warning_one)
        : Phrase.from(context, R.string.open_tickets_delete_ticket_warning_many)
            .put("number", ticketCount)
            .format()
            .toString();
  }

  private static String buildDeleteTitleText(Context context, int ticketCount) {
    return ticketCount == 1
        ? context.getString(R.string.open_tickets_delete_ticket)
        : context.getString(R.string.open_tickets_delete_tickets);
  }

  @Override
  protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    // Must stay in step with CREATOR: ordinal first, then token.
    outParcel.writeInt(action.ordinal());
    outParcel.writeString(authorizedEmployeeToken);
  }

  /**
   * Saved by ordinal, so the order of these constants is part of the parcel format.
   */
  public enum Action {
    DELETE,
    VOID,
  }

  public static class Factory implements DialogFactory {
    /**
     * The dialog is built synchronously and wrapped in an already-completed Single.
     */
    @Override public Single<Dialog> create(final Context context) {
      Component component = Components.component(context, Component.class);
      // The current tree key is this screen; casting it gives the handlers access to its private
      // action and token.
      TicketBulkDeleteDialogScreen dialogScreen =
          (TicketBulkDeleteDialogScreen) RegisterTreeKey.get(context);
      HudToaster hudToaster = component.hudToaster();
      OpenTicketsRunner openTicketsRunner = component.openTicketsRunner();
      TicketActionScopeRunner ticketActionScopeRunner = component.ticketActionSession();
      // Captured once, before any button is pressed, so the delete toast reports the count as it
      // was before deleteSelectedTickets runs.
      int ticketsSelectedCount = ticketActionScopeRunner.getSelectedCount();
      Flow flow = Flow.get(context);

      // setCancelable(false) stops the dialog from being dismissed by back press or outside touch,
      // so the user has to leave through one of the two buttons.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setPositiveButton(dialogScreen.getPositiveButtonResourceId(), (dialog, which) -> {
            // Delete path: remove the tickets, toast with the captured count, then let
            // OpenTicketsRunner navigate away from the dialog.
            if (dialogScreen.action == Action.DELETE) {
              ticketActionScopeRunner.deleteSelectedTickets();
              hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_CHECK,
                  dialogScreen.buildToastText(context, ticketsSelectedCount),
                  null);
              openTicketsRunner.finishDeleteTicketsFromDialog(flow);
            } else {
              // No voiding happens here; replacing the top of the history with the void card means
              // going back from that card skips this dialog.
              Flows.replaceTop(flow,
                  TicketBulkVoidScreen.forAuthorizedEmployee(dialogScreen.authorizedEmployeeToken),
                  Direction.FORWARD);
            }

          })
          .setNegativeButton(dialogScreen.getNegativeButtonResouceId(),
              (dialog, which) -> flow.goBack())
          .setMessage(
              dialogScreen.buildMessageText(context, ticketsSelectedCount))
          .setTitle(
              dialogScreen.buildTitleText(context, ticketsSelectedCount))
          .setCancelable(false)
          .create());
    }
  }

  /**
   * Provides the runners and toaster that Factory pulls out of the Context.
   */
  @Subcomponent
  public interface Component {
    TicketActionScopeRunner ticketActionSession();

    OpenTicketsRunner openTicketsRunner();

    HudToaster hudToaster();
  }
}
