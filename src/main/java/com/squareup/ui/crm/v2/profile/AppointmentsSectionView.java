/*
 * A profile section that lists a customer's appointments, with a header button for booking and a
 * view-all button. setViewData rebuilds every row from the view model on each call. Row clicks are
 * pushed into a PublishSubject exposed as an Observable, while header and view-all clicks come
 * straight from those views. The whole section is hidden when the model is disabled, and the rows
 * and header divider are hidden when there are no appointments.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel;
import com.squareup.crmviewcustomer.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.ui.crm.rows.AppointmentRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public class AppointmentsSectionView extends LinearLayout {
  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final Button viewAllButton;
  /**
   * Built once in the constructor, so every call to the getter returns the same observable.
   */
  private final Observable<Unit> onViewAllClicked;

  /**
   * Being a PublishSubject, it delivers only clicks that happen after a subscriber joins. Earlier
   * clicks are not replayed.
   */
  private final PublishSubject<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel>
      appointmentClicked;

  public AppointmentsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.crm_v2_profile_rows_and_button_section, this);
    setOrientation(LinearLayout.VERTICAL);

    sectionHeader = Views.findById(this, R.id.profile_section_header);
    rows = Views.findById(this, R.id.profile_section_rows);
    viewAllButton = Views.findById(this, R.id.view_all_button);

    onViewAllClicked = Rx2Views.debouncedOnClicked(viewAllButton);

    appointmentClicked = PublishSubject.create();
  }

  public Observable<Unit> getSectionHeaderActionClicked() {
    return sectionHeader.onActionClicked();
  }

  public Observable<Unit> getOnViewAllClicked() {
    return onViewAllClicked;
  }

  public Observable<CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel> getAppointmentClicked() {
    return appointmentClicked;
  }

  public void setViewData(
      CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel data, CrmScopeType scopeType) {
    // The header title and action button are set before the enabled check, so they are updated
    // even when the section ends up hidden.
    sectionHeader.setTitle(data.title.evaluate(getContext()).toString());

    String buttonText = getContext().getString(R.string.crm_book_appointment);
    ProfileSectionHeader.ActionButtonState actionButtonState = getActionButtonState(data, scopeType);
    sectionHeader.setActionButton(buttonText, actionButtonState);

    // Old rows are cleared before the early returns, so a disabled or empty section keeps no stale
    // rows from an earlier call.
    rows.removeAllViews();

    if (!data.isEnabled) {
      setVisibility(GONE);
      return;
    }

    setVisibility(VISIBLE);

    if (data.appointments.isEmpty()) {
      rows.setVisibility(GONE);
      sectionHeader.setDividerVisible(false);
      return;
    }

    rows.setVisibility(VISIBLE);
    sectionHeader.setDividerVisible(true);

    for (CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel appointment : data.appointments) {
      AppointmentRow row = AppointmentRow.inflateAppointmentRow(rows);
      row.setViewData(appointment);
      // Each listener captures its own row's view model, so the subject emits exactly the
      // appointment that was tapped.
      row.setOnClickListener(new DebouncedOnClickListener() {
        @Override
        public void doClick(View v) {
          appointmentClicked.onNext(appointment);
        }
      });
      rows.addView(row);
    }

    viewAllButton.setVisibility(data.viewAllButtonEnabled ? VISIBLE : GONE);
  }

  private ProfileSectionHeader.ActionButtonState getActionButtonState(
      CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel data, CrmScopeType scopeType) {
    // Both conditions must hold for ENABLED. For example, with actionButtonEnabled true but scope
    // VIEW_CUSTOMER_ADDED_TO_APPOINTMENT, the button is GONE.
    return scopeType != CrmScopeType.VIEW_CUSTOMER_ADDED_TO_APPOINTMENT && data.actionButtonEnabled
        ? ProfileSectionHeader.ActionButtonState.ENABLED : ProfileSectionHeader.ActionButtonState.GONE;
  }
}
