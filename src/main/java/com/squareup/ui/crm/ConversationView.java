/*
 * Renders a conversation as a vertical stack of message and coupon rows above a message input, and
 * lets ConversationPresenter drive it. The constructor injects the presenter and inflates the
 * layout. onFinishInflate then finds the child widgets and builds the click streams, so every
 * other method depends on inflation having finished. The presenter receives this view on attach
 * and releases it on detach, and it works the view through the package-private setters, row
 * builders and observables. The public methods pass the token, conversation and busy state through
 * to the presenter, or expose the coupon controls to other callers.
 */
package com.squareup.ui.crm;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.dagger.Components;
import com.squareup.marketfont.MarketButton;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.register.widgets.Animations;
import com.squareup.ui.crm.rows.AddCouponRow;
import com.squareup.ui.crm.rows.ConversationCouponRightRow;
import com.squareup.ui.crm.rows.ConversationMessageLeftRow;
import com.squareup.ui.crm.rows.ConversationMessageRightRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Unit;

public class ConversationView extends LinearLayout {
  @Inject ConversationPresenter presenter;

  public interface Component {
    void inject(ConversationView view);
  }

  @Scope
  public @interface SharedScope {
  }

  private LinearLayout rows;
  private EditText messageEdit;
  private Button sendMessageButton;
  private View progressBar;
  private ImageView addCouponButton;

  private AddCouponRow addCouponRow;

  private MarketButton billHistoryButton;

  /**
   * Platform short animation time in milliseconds, read once in the constructor and reused by the
   * bill-history expand and the progress fade.
   */
  private final int shortAnimTimeMs;

  /**
   * Both streams are built once in onFinishInflate, so each getter returns the same debounced
   * stream. Both are null until inflation finishes.
   */
  private Observable<Unit> onSendMessageClicked;
  private Observable<Unit> onAddCouponClicked;

  public ConversationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The component is looked up through the Context, so this view must be created with a context
    // that supplies ConversationView.Component.
    Components.component(context, Component.class).inject(this);
    inflate(context, com.squareup.crmscreens.R.layout.crm_conversation_view, this);
    setOrientation(VERTICAL);

    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    rows = Views.findById(this, com.squareup.crmscreens.R.id.crm_conversation_rows);
    messageEdit = Views.findById(this, com.squareup.crmscreens.R.id.crm_message_input);
    sendMessageButton = Views.findById(this, com.squareup.crmscreens.R.id.crm_send_message_button);
    progressBar = Views.findById(this, com.squareup.crmscreens.R.id.crm_progress_bar);
    addCouponButton = Views.findById(this, com.squareup.crmscreens.R.id.crm_add_coupon_button);

    addCouponRow = Views.findById(this, com.squareup.crmscreens.R.id.add_coupon_row);

    billHistoryButton = Views.findById(this, com.squareup.crmscreens.R.id.crm_bill_history_button);

    onSendMessageClicked = Rx2Views.debouncedOnClicked(sendMessageButton);
    onAddCouponClicked = Rx2Views.debouncedOnClicked(addCouponButton);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches, which reverses the attach order.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Saving view state is not supported; saveEnabled must be set to false.
   */
  @Override protected Parcelable onSaveInstanceState() {
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  void enableMessageEdit(boolean enabled) {
    messageEdit.setEnabled(enabled);
  }

  void enableSendMessageButton(boolean enabled) {
    sendMessageButton.setEnabled(enabled);
  }

  void clearMessage() {
    messageEdit.setText(null);
  }

  String getMessage() {
    return messageEdit.getText().toString();
  }

  Observable<Boolean> messageIsBlank() {
    return Rx2Views.isBlank(messageEdit);
  }

  Observable<Unit> onSendMessageClicked() {
    return onSendMessageClicked;
  }

  /**
   * Unlike the send and add-coupon streams, this builds a new debounced stream on every call
   * instead of reusing a cached one.
   */
  Observable<Unit> onBillHistoryButtonClicked() {
    return Rx2Views.debouncedOnClicked(billHistoryButton);
  }

  /**
   * The label is set before either path runs, so the button never appears with stale text. Without
   * animation the button just becomes visible.
   */
  void showBillHistoryButton(String label, boolean animate) {
    billHistoryButton.setText(label);
    if (animate) {
      Animations.expandVertically(billHistoryButton, shortAnimTimeMs);
    } else {
      billHistoryButton.setVisibility(VISIBLE);
    }
  }

  public Observable<BillHistory> onBillHistoryClicked() {
    return presenter.onBillHistoryClicked(this);
  }

  void clearRows() {
    rows.removeAllViews();
  }

  /**
   * Each add method appends a fresh row to the bottom of rows and returns it for the caller to
   * fill in.
   */
  ConversationMessageLeftRow addLeftRow() {
    ConversationMessageLeftRow row = new ConversationMessageLeftRow(getContext());
    rows.addView(row);
    return row;
  }

  ConversationMessageRightRow addRightRow() {
    ConversationMessageRightRow row = new ConversationMessageRightRow(getContext());
    rows.addView(row);
    return row;
  }

  /**
   * Adds a coupon entry to the message list. This differs from the addCouponRow field, the single
   * AddCouponRow from the layout that showCouponRow and hideCouponRow toggle.
   */
  ConversationCouponRightRow addCouponRow() {
    ConversationCouponRightRow row = new ConversationCouponRightRow(getContext());
    rows.addView(row);
    return row;
  }

  /**
   * Hiding fades the bar out to GONE, so it also stops taking layout space.
   */
  void showProgress(boolean show) {
    if (show) {
      Views.fadeIn(progressBar, shortAnimTimeMs);
    } else {
      Views.fadeOutToGone(progressBar, shortAnimTimeMs);
    }
  }

  public void showCouponRow(CharSequence couponRowTitle) {
    addCouponRow.setTitle(couponRowTitle);
    addCouponRow.setVisibility(VISIBLE);
  }

  public void showAddCouponButton() {
    addCouponButton.setVisibility(VISIBLE);
  }

  public void setConversationToken(String conversationToken) {
    presenter.setConversationToken(conversationToken);
  }

  public Observable<Conversation> conversation() {
    return presenter.conversation();
  }

  public Observable<Boolean> busy() {
    return presenter.busy();
  }

  public Observable<Unit> onAddCouponClicked() {
    return onAddCouponClicked;
  }

  /**
   * This only reports the close click. The row stays visible until a caller invokes hideCouponRow.
   */
  public Observable<Unit> onRemoveCouponClicked() {
    return addCouponRow.onCloseClicked();
  }

  public void hideCouponRow() {
    addCouponRow.setVisibility(GONE);
  }
}
