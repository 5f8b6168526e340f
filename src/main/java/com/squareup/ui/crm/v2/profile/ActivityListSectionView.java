/*
 * Shows the activity section of a customer profile: a header, a list of event rows and a bottom
 * view-all button. On attach it hands itself to the injected presenter, which calls clearRows,
 * addRow, setVisible and showViewAll to fill it. Click streams for conversations and payments come
 * from the presenter, while the view-all stream comes from the button.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class ActivityListSectionView extends LinearLayout {

  /**
   * Payload sent when a payment row is clicked, carrying the event's title, event token and unit
   * token.
   */
  public static class PaymentDetails {
    public final String title;
    public final String token;
    public final String unitToken;

    public PaymentDetails(String title, String token, String unitToken) {
      this.title = title;
      this.token = token;
      this.unitToken = unitToken;
    }
  }

  @Inject ActivityListSectionPresenter presenter;

  private final ProfileSectionHeader sectionHeader;
  private final LinearLayout rows;
  private final View viewAll;
  private final Observable<Unit> onViewAllClicked;

  public ActivityListSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection runs before inflation so the presenter field is set before any attach.
    Components.component(context, Component.class).inject(this);

    inflate(context, R.layout.crm_v2_activity_list_section, this);
    setOrientation(VERTICAL);

    sectionHeader = (ProfileSectionHeader) Views.findById(this, R.id.crm_section_header);
    sectionHeader.setTitle(getResources().getString(R.string.crm_activity_list_header_uppercase_v2));
    // The header has no action button in this section.
    sectionHeader.setActionButton(null, ProfileSectionHeader.ActionButtonState.GONE);

    rows = (LinearLayout) Views.findById(this, R.id.crm_section_rows);
    viewAll = Views.findById(this, R.id.crm_bottom_button);
    // Created once, so every subscriber shares the same debounced click stream of the button.
    onViewAllClicked = Rx2Views.debouncedOnClicked(viewAll);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView is what triggers the presenter's onLoad and so the binding of rows.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detach runs.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Saving state throws, so this view must be used with saveEnabled set to false or the save
    // pass will crash.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  public void setContact(Contact contact) {
    presenter.setContact(contact);
  }

  public Observable<Unit> onViewAllClicked() {
    return onViewAllClicked;
  }

  public Observable<Event> onConversationClicked() {
    return presenter.onConversationClicked();
  }

  public Observable<PaymentDetails> onPaymentClicked() {
    return presenter.onPaymentClicked();
  }

  void setVisible(boolean visible) {
    Views.setVisibleOrGone(this, visible);
  }

  void clearRows() {
    rows.removeAllViews();
    // The header divider is shown only while at least one row exists; addRow turns it back on.
    sectionHeader.setDividerVisible(false);
  }

  SmartLineRow addRow() {
    // The row is inflated against the rows container and then added to it explicitly.
    SmartLineRow row = (SmartLineRow) Views.inflate(R.layout.crm_v2_profile_smartlinerow, rows);
    rows.addView(row);
    sectionHeader.setDividerVisible(true);
    return row;
  }

  void showViewAll() {
    // This class only ever makes the button visible; it has no call that hides it again.
    viewAll.setVisibility(View.VISIBLE);
  }

  public interface Component {
    void inject(ActivityListSectionView container);
  }
}
