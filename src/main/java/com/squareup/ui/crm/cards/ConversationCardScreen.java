/*
 * Card screen that shows one message conversation inside the CRM scope. The key parcels its parent
 * path and names the layout. Its Presenter reads the conversation token from the Runner, hands it
 * to the card view's ConversationView, and then keeps the action bar in step with that view: the
 * up button shows the contact name once known and is disabled while busy. Coupon and bill-history
 * clicks from the conversation are forwarded to the Runner. The Component injects the card view
 * and extends the conversation and errors-bar components.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.ConversationView;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@WithComponent(ConversationCardScreen.Component.class)
@CardScreen
public class ConversationCardScreen extends InCrmScope implements LayoutScreen {
  /**
   * Rebuilds the screen from the parent key written by doWriteToParcel.
   */
  public static final Parcelable.Creator<ConversationCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in ->
          new ConversationCardScreen(
              (RegisterTreeKey) in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public ConversationCardScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CONVERSATION;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.crm_conversation_card_view;
  }

  /**
   * Supplies the conversation token and handles every navigation out of this screen.
   */
  public interface Runner {
    void closeConversationScreen();

    String getConversationTokenForConversationScreen();

    void showBillHistoryScreen(BillHistory billHistory);

    void showAddCouponScreen();
  }

  static class Presenter extends ViewPresenter<ConversationCardView> {
    private final Runner runner;

    @Inject Presenter(Runner runner) {
      this.runner = runner;
    }

    /**
     * All subscriptions here are disposed when the view detaches.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      ConversationCardView view = getView();

      // The up button starts as a bare back arrow; the contact name is filled in later when the
      // conversation loads.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, null)
          .showUpButton(runner::closeConversationScreen)
          .build());

      // The token is set before the subscriptions below, which all read from the same
      // ConversationView.
      view.setConversationToken(runner.getConversationTokenForConversationScreen());

      Rx2Views.disposeOnDetach(view, () -> view.conversationView()
          .conversation()
          .subscribe(conversation -> {
            // The name is applied only if a contact exists and its name is not blank; otherwise
            // the bare arrow from the config stays.
            if (conversation.contact != null && !Strings.isBlank(conversation.contact.name)) {
              view.setActionBarUpButtonTextBackArrow(conversation.contact.name);
            }
          }));

      // Up is disabled while the conversation view reports busy and re-enabled when busy turns
      // false.
      Rx2Views.disposeOnDetach(view, () -> view.conversationView().busy()
          .subscribe(busy -> view.setActionBarUpButtonEnabled(!busy)));

      Rx2Views.disposeOnDetach(view, () -> view.conversationView()
          .onAddCouponClicked()
          .subscribe(unit -> runner.showAddCouponScreen()));

      // The clicked BillHistory is passed straight through to the runner.
      Rx2Views.disposeOnDetach(view, () -> view.conversationView()
          .onBillHistoryClicked()
          .subscribe(runner::showBillHistoryScreen));
    }
  }

  /**
   * Shares the errors-bar scope and pulls in the conversation view's bindings so the nested
   * ConversationView can be injected.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ConversationView.Component, ErrorsBarView.Component {
    void inject(ConversationCardView view);
  }
}
