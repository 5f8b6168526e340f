/*
 * A card screen in the open tickets section that edits one ticket group, shown with the
 * edit_ticket_group_view layout and injected into EditTicketGroupView. It carries an optional
 * existing group id and a group count. A null id means a new group is being created. The parcel
 * writes the id and then the count after the superclass data, and CREATOR reads them back in that
 * order.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.opentickets.OpenTicketsSection;
import com.squareup.util.Preconditions;

import dagger.Subcomponent;

@CardScreen
@WithComponent(EditTicketGroupScreen.Component.class)
public class EditTicketGroupScreen extends InEditTicketGroupScope
    implements LayoutScreen, InSection {
  public static final Parcelable.Creator<EditTicketGroupScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      inputParcel -> {
        String ticketGroupId = inputParcel.readString();
        int ticketGroupCount = inputParcel.readInt();
        // A null id read back from the parcel comes from a new-group screen. The id-taking
        // constructor would reject it, so this branch uses the count-only constructor instead.
        if (ticketGroupId == null) {
          return new EditTicketGroupScreen(ticketGroupCount);
        } else {
          return new EditTicketGroupScreen(ticketGroupId, ticketGroupCount);
        }
      });

  /**
   * Null only for a new group, which is enforced by the two constructors.
   */
  final String ticketGroupId;
  final int ticketGroupCount;

  public EditTicketGroupScreen(int newTicketGroupCount) {
    this.ticketGroupId = null;
    this.ticketGroupCount = newTicketGroupCount;
  }

  public EditTicketGroupScreen(String ticketGroupId, int ticketGroupCount) {
    Preconditions.checkState(ticketGroupId != null);
    this.ticketGroupId = ticketGroupId;
    this.ticketGroupCount = ticketGroupCount;
  }

  @Override public Class<?> getSection() {
    return OpenTicketsSection.class;
  }

  @Subcomponent
  public interface Component {
    void inject(EditTicketGroupView view);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_EDIT_TICKET_GROUP;
  }

  /**
   * The field order here must stay in step with CREATOR, which reads the string first and then the
   * int.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(ticketGroupId);
    dest.writeInt(ticketGroupCount);
  }

  @Override public int screenLayout() {
    return R.layout.edit_ticket_group_view;
  }
}
