/*
 * Describes a dialog screen that tells the merchant a ticket group limit or a ticket template
 * limit was reached, with one shared instance for each kind. When the dialog layer shows it,
 * Factory fetches the current screen from the context, builds an inner DialogBuilder tied to that
 * screen, and wraps the dialog in an already-completed Single. The builder gets its resources and
 * settings from the edit-ticket-group component, then picks the title and message text by the
 * screen's limit kind.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * An alert dialog informing the merchant that they have reached their limit setting for the number
 * of ticket groups/templates.
 */
@DialogScreen(TicketGroupLimitPopupScreen.Factory.class)
public class TicketGroupLimitPopupScreen extends InEditTicketGroupScope {
  public final static TicketGroupLimitPopupScreen TEMPLATE_LIMIT_REACHED =
      new TicketGroupLimitPopupScreen(LimitType.TEMPLATE);

  public final static TicketGroupLimitPopupScreen GROUP_LIMIT_REACHED =
      new TicketGroupLimitPopupScreen(LimitType.GROUP);

  /**
   * Rebuilds the screen from the int written by doWriteToParcel, used as an index into
   * LimitType.values(). Reordering or inserting enum constants therefore changes which kind a
   * stored int maps to: a saved 1 means GROUP only while GROUP stays second.
   */
  public static final Parcelable.Creator<TicketGroupLimitPopupScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel ->
            new TicketGroupLimitPopupScreen(TicketGroupLimitPopupScreen.LimitType.values()[parcel.readInt()]));

  enum LimitType {
    TEMPLATE,
    GROUP,
  }

  private final LimitType limitType;

  private TicketGroupLimitPopupScreen(LimitType limitType) {
    this.limitType = limitType;
  }

  /**
   * Writes the parent's data first, then the limit kind's ordinal, which CREATOR reads back.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeInt(limitType.ordinal());
  }

  /**
   * Inner class so it can read the enclosing screen's limitType, so it must be created through a
   * screen instance, as Factory does.
   */
  public class DialogBuilder {
    @Inject Res res;
    @Inject OpenTicketsSettings openTicketsSettings;

    private final Context context;

    public DialogBuilder(Context context) {
      this.context = context;
      // Fills res and openTicketsSettings before build uses them, so the context must carry an
      // EditTicketGroupScope component.
      EditTicketGroupScope.Component componentEditTickets =
          Components.component(context, EditTicketGroupScope.Component.class);
      componentEditTickets.inject(this);
    }

    public Dialog build() {
      // The OK listener is empty, so pressing OK only dismisses the dialog. Because the dialog is
      // not cancelable, the back key cannot close it.
      return new ThemedAlertDialog.Builder(context)
          .setTitle(getTitle(res))
          .setMessage(getMessage(res, openTicketsSettings))
          .setPositiveButton(com.squareup.common.strings.R.string.ok, (dialog, which) ->  { })
          .setCancelable(false)
          .create();
    }

    private String getTitle(Res res) {
      switch (limitType) {
        case GROUP:
          return res.getString(com.squareup.settingsapplet.R.string.predefined_tickets_ticket_group_limit_reached);
        case TEMPLATE:
          return res.getString(com.squareup.settingsapplet.R.string.predefined_tickets_ticket_template_limit_reached);
        default:
          // Reached only if a LimitType constant has no case here.
          throw new IllegalStateException("Limit type not suppoted: " + limitType);
      }
    }

    private String getMessage(Res res, OpenTicketsSettings openTicketsSettings) {
      switch (limitType) {
        case GROUP:
          // The group message shows the cap on ticket groups, while the template case below shows
          // the cap on templates per group.
          return res.phrase(com.squareup.settingsapplet.R.string.predefined_tickets_ticket_group_limit_reached_message)
              .put("limit", openTicketsSettings.getMaxTicketGroupCount())
              .format()
              .toString();
        case TEMPLATE:
          return res.phrase(com.squareup.settingsapplet.R.string.predefined_tickets_ticket_template_limit_reached_message)
              .put("limit", openTicketsSettings.getMaxTicketTemplatesPerGroup())
              .format()
              .toString();
        default:
          throw new IllegalStateException("Limit type not suppoted: " + limitType);
      }
    }
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      TicketGroupLimitPopupScreen screen = (TicketGroupLimitPopupScreen) RegisterTreeKey.get(context);
      return Single.just(screen.new DialogBuilder(context).build());
    }
  }
}
