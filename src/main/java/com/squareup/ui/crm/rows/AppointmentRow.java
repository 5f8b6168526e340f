/*
 * Displays one appointment from a view model as a row with an icon box, a title and a subtitle.
 * setViewData uses the appointment type to choose either a drawable or the model's icon text for
 * the icon, and a background color for the box. Both lookups return 0 when a type has no mapping.
 * Inflate the row through inflateAppointmentRow so that onFinishInflate binds the child views
 * before setViewData is called.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.crm.R;
import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel;
import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel.AppointmentType;
import com.squareup.util.Views;

public class AppointmentRow extends ConstraintLayout {

  /**
   * 0 serves as the "no resource" sentinel that the two switch helpers return for unmapped types.
   */
  @DrawableRes private static final int NO_IMAGE = 0;
  @ColorRes private static final int NO_COLOR = 0;

  private FrameLayout icon;
  private ImageView iconImageView;
  private TextView iconTextView;
  private TextView titleField;
  private TextView subtitleField;

  /**
   * Inflated without attaching, so the caller decides where the row goes; the cast requires the
   * layout's root to be an AppointmentRow.
   */
  public static AppointmentRow inflateAppointmentRow(ViewGroup parent) {
    return (AppointmentRow) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.crm_appointment_row, parent, false);
  }

  public AppointmentRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    icon = Views.findById(this, R.id.icon);
    iconImageView = Views.findById(this, R.id.icon_image);
    iconTextView = Views.findById(this, R.id.icon_text);
    titleField = Views.findById(this, R.id.title);
    subtitleField = Views.findById(this, R.id.subtitle);

    setMinHeight(getResources().getDimensionPixelSize(com.squareup.noho.R.dimen.noho_row_height));
  }

  public void setViewData(CrmAppointmentRowViewModel viewData) {

    // Only CANCELLED and NO_SHOW have drawables; UPCOMING, for example, gets 0 and takes the text
    // branch, which shows iconText.
    if (getIconImage(viewData.type) != NO_IMAGE) {
      iconTextView.setVisibility(GONE);
      iconImageView.setVisibility(VISIBLE);
      iconImageView.setImageDrawable(getResources().getDrawable(getIconImage(viewData.type)));
    } else {
      iconImageView.setVisibility(GONE);
      iconTextView.setVisibility(VISIBLE);
      iconTextView.setText(viewData.iconText);
    }
    // When no color is mapped, the background is left untouched, so the box keeps whatever color
    // it already had.
    if (getIconColor(viewData.type) != NO_COLOR) {
      icon.setBackgroundColor(getResources().getColor(getIconColor(viewData.type)));
    }
    titleField.setText(viewData.title.evaluate(titleField.getContext()));
    subtitleField.setText(viewData.subtitle);
  }

  @ColorRes
  private int getIconColor(AppointmentType type) {
    // Each pair of types shares one color, and any type not listed falls through to NO_COLOR.
    switch (type) {
      case PAST:
      case PAST_PENDING:
        return R.color.appointment_row_past;
      case UPCOMING:
      case UPCOMING_PENDING:
        return R.color.appointment_row_upcoming;

      case CANCELLED:
      case NO_SHOW:
        return R.color.appointment_row_cancelled;
    }
    return NO_COLOR;
  }

  @DrawableRes
  private int getIconImage(AppointmentType type) {
    switch (type) {
      case CANCELLED:
        return R.drawable.crm_appointment_cancelled;
      case NO_SHOW:
        return R.drawable.crm_appointment_no_show;
    }
    return NO_IMAGE;
  }
}
