/*
 * A single navigation scope for ticket-group editing, restored from a parcel as that same
 * INSTANCE. Its module supplies the stream of naming-method change confirmations from
 * TicketNamingMethodPopupScreen. Its subcomponent injects TicketGroupLimitPopupScreen's dialog
 * builder and creates EditTicketGroupScreen's component.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;

import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Observable;

@WithComponent(EditTicketGroupScope.Component.class)
public class EditTicketGroupScope extends InSettingsAppletScope {
  public static final EditTicketGroupScope INSTANCE = new EditTicketGroupScope();
  public static final Parcelable.Creator<EditTicketGroupScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private so INSTANCE stays the only scope object.
   */
  private EditTicketGroupScope() {
  }

  @dagger.Module
  public static class Module {

    @Provides
    static Observable<Boolean> onChangeTicketNamingMethodConfirmed() {
      return TicketNamingMethodPopupScreen.INSTANCE.onChangeTicketNamingMethodConfirmed();
    }
  }

  @Subcomponent(modules = Module.class)
  public interface Component {
    void inject(TicketGroupLimitPopupScreen.DialogBuilder dialogBuilder);

    EditTicketGroupScreen.Component editTicketGroup();
  }
}
