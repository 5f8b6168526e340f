package com.squareup.ui.crm.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.coordinators.Coordinator;
import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel;
import com.squareup.crmviewcustomer.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.rows.AppointmentRow;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Binds the all-appointments card. It sets up the action bar, then shows a RecyclerView of
 * appointment rows fed by the runner's past or upcoming stream, chosen by the type fixed at
 * construction. Each emission replaces the shared appointments list wholesale and calls
 * notifyDataSetChanged. The inner Adapter reads that field for both item counts and binding. Row
 * clicks go back to the runner with the appointment's id and occurrence start. Factory holds the
 * injected dependencies so the screen can supply the type when it creates the coordinator.
 */
public class AllAppointmentsCoordinator extends Coordinator {
  private MarinActionBar actionBar;
  private RecyclerView appointmentsList;
  /**
   * Created once per coordinator and set on the list again on each attach.
   */
  private final Adapter appointmentsListAdapter = new Adapter();
  /**
   * Starts empty, so the adapter reports zero items before the first emission. Afterwards it is
   * only ever replaced, never mutated in place.
   */
  private List<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel> appointments =
      Collections.emptyList();

  private final AllAppointmentsScreen.Runner runner;
  private final Res res;
  private final AllAppointmentsScreen.Type type;
  private final ThreadEnforcer threadEnforcer;

  private AllAppointmentsCoordinator(
      AllAppointmentsScreen.Runner runner,
      Res res,
      AllAppointmentsScreen.Type type,
      @Main ThreadEnforcer threadEnforcer) {
    this.runner = runner;
    this.res = res;
    this.type = type;
    this.threadEnforcer = threadEnforcer;
  }

  @Override public void attach(View view) {
    super.attach(view);
    bindViews(view);

    actionBar.setConfig(getActionBarConfig(res));
    appointmentsList.setAdapter(appointmentsListAdapter);

    // Only one stream is subscribed per attach. Subscriptions are disposed on detach, so each
    // reattach subscribes again.
    switch (type) {
      case PAST:
        Rx2Views.disposeOnDetach(view, () ->
            runner.pastAppointments().subscribe(appointments -> {
              // The enforcer is consulted before the shared list is replaced, because the
              // RecyclerView reads that list through the adapter on the main thread.
              threadEnforcer.confine();

              this.appointments = appointments;
              appointmentsListAdapter.notifyDataSetChanged();
            }));
        break;
      case UPCOMING:
        Rx2Views.disposeOnDetach(view, () ->
            runner.upcomingAppointments().subscribe(appointments -> {
              threadEnforcer.confine();

              this.appointments = appointments;
              appointmentsListAdapter.notifyDataSetChanged();
            }));
        break;
    }
  }

  private MarinActionBar.Config getActionBarConfig(Res res) {
    MarinActionBar.Config.Builder builder = new MarinActionBar.Config.Builder();

    // Both enum values are covered, so any non-null type gets a real title resource, and the 0 is
    // never used.
    int titleId = 0;
    switch (type) {
      case PAST:
        titleId = R.string.crm_all_past_appointments_title;
        break;
      case UPCOMING:
        titleId = R.string.crm_all_upcoming_appointments_title;
        break;
    }

    // The up button closes the whole screen through the runner, not just this list.
    builder.setUpButtonTextBackArrow(res.getString(titleId))
        .setUpButtonEnabled(true)
        .showUpButton(runner::closeAllAppointmentsScreen);
    return builder.build();
  }

  private void bindViews(View view) {
    appointmentsList = Views.findById(view, R.id.crm_appointments_list);
    actionBar = ActionBarView.findIn(view);
  }

  class Adapter extends RecyclerView.Adapter<Adapter.AppointmentViewHolder> {

    @Override public int getItemCount() {
      return appointments.size();
    }

    @Override public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      AppointmentRow row = AppointmentRow.inflateAppointmentRow(parent);
      return new AppointmentViewHolder(row);
    }

    @Override public void onBindViewHolder(AppointmentViewHolder holder, int position) {
      holder.bind(position);
    }

    /**
     * Ids are row positions, so after a list replacement the same id can refer to a different
     * appointment.
     */
    @Override public long getItemId(int position) {
      return position;
    }

    class AppointmentViewHolder extends RecyclerView.ViewHolder {
      final AppointmentRow row;

      AppointmentViewHolder(View itemView) {
        super(itemView);
        // The cast holds because onCreateViewHolder always passes in the AppointmentRow it
        // inflated.
        row = (AppointmentRow) itemView;
      }

      public void bind(int position) {
        CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel viewModel =
            appointments.get(position);

        row.setViewData(viewModel);

        // A new listener is set on every bind, so a recycled row reports the appointment it
        // currently shows.
        row.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            // viewModel is captured at bind time, so the click uses that row's id and start even
            // if a later emission has not yet rebound it.
            runner.showAppointmentDetail(viewModel.appointmentId, viewModel.occurrenceStart);
          }
        });
      }
    }
  }

  public static class Factory {
    private final AllAppointmentsScreen.Runner runner;
    private final Res res;
    private final ThreadEnforcer threadEnforcer;

    @Inject
    public Factory(
        AllAppointmentsScreen.Runner runner,
        Res res,
        @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.res = res;
      this.threadEnforcer = threadEnforcer;
    }

    /**
     * Each call builds a new coordinator for the given type, sharing the factory's runner, res and
     * enforcer.
     */
    public AllAppointmentsCoordinator create(AllAppointmentsScreen.Type type) {
      return new AllAppointmentsCoordinator(
          runner,
          res,
          type,
          threadEnforcer
      );
    }
  }
}
