/*
 * Card screen that shows either past or upcoming appointments. It picks its layout and builds its
 * coordinator from the CRM customer-profile component, passing the screen's type. The screen
 * survives parceling: doWriteToParcel writes the CRM scope and then the type's ordinal, and
 * CREATOR reads them back in that same order. Runner is the contract the coordinator relies on for
 * the two appointment streams, for opening an appointment's detail, and for closing.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;

import io.reactivex.Observable;

import java.util.List;

import org.threeten.bp.Instant;

/** Displays a list of upcoming or previous customer's appointments */
@CardScreen
public class AllAppointmentsScreen extends InCrmScope implements CoordinatorProvider, LayoutScreen {
  public enum Type {
    PAST,
    UPCOMING
  }

  private final Type type;

  public static final Parcelable.Creator<AllAppointmentsScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        CrmScope crmScope = parcel.readParcelable(CrmScope.class.getClassLoader());
        // The ordinal is mapped back through Type.values(), so reordering or removing enum
        // constants changes what stored parcels decode to. A value outside the range throws
        // ArrayIndexOutOfBoundsException.
        Type type = Type.values()[parcel.readInt()];

        return new AllAppointmentsScreen(crmScope, type);
      });

  public AllAppointmentsScreen(CrmScope crmScope, Type type) {
    super(crmScope);
    this.type = type;
  }

  @Override public int screenLayout() {
    return R.layout.crm_customer_all_appointments_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // The view's context must carry CrmScope.CustomerProfileComponent. The type passed here
    // decides which runner stream the coordinator subscribes to.
    return Components.component(view, CrmScope.CustomerProfileComponent.class)
        .allAppointmentsCoordinatorFactory()
        .create(type);
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // CREATOR reads the scope first and the ordinal second, so these two writes must keep this
    // order.
    dest.writeParcelable(crmPath, flags);
    dest.writeInt(type.ordinal());
  }

  public interface Runner {
    void closeAllAppointmentsScreen();

    Observable<List<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>> pastAppointments();
    Observable<List<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>> upcomingAppointments();

    void showAppointmentDetail(String appointmentId, Instant occurrenceStart);
  }
}
