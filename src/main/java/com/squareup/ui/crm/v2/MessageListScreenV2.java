/*
 * Defines a screen in the customers applet that lists messaging conversations, together with its
 * presenter. When its scope is entered the presenter logs a view and refreshes the
 * ConversationLoader. When the view loads, it sets the action bar and back handler, then
 * subscribes to loader results, the view's scroll index and row taps; each subscription is
 * disposed when the view detaches. Each results emission flattens the loader's pages into one
 * list, which the view's adapter reads through getConversations. Scrolling to or past the end of
 * that list asks for another page, and navigation goes through the Runner.
 */
package com.squareup.ui.crm.v2;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.crm.ConversationLoader;
import com.squareup.crm.applet.R;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.dialogue.ConversationListItem;
import com.squareup.protos.common.time.DateTime;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.applet.CustomersApplet;
import com.squareup.ui.crm.applet.InCustomersAppletScope;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import dagger.Subcomponent;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(MessageListScreenV2.Component.class)
@Master(applet = CustomersApplet.class)
public class MessageListScreenV2 extends InCustomersAppletScope implements LayoutScreen {

  /**
   * The screen has no fields of its own, so this one shared instance serves as the key, and
   * CREATOR is built from it.
   */
  public static final MessageListScreenV2 INSTANCE = new MessageListScreenV2();
  public static final Parcelable.Creator<MessageListScreenV2> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.crm_v2_message_list_view;
  }

  @Subcomponent
  public interface Component {
    void inject(MessageListViewV2 view);
  }

  static class Presenter extends ViewPresenter<MessageListViewV2> {

    /**
     * Number of further conversations requested each time the list is scrolled to its end.
     */
    private static final int MESSAGES_NEXT_PAGE_SIZE = 50;

    private final Analytics analytics;
    private final Runner runner;
    private final Res res;
    private final ConversationLoader conversationLoader;

    private final Locale locale;
    private final ThreadEnforcer threadEnforcer;
    private final DateFormat timeFormatter;
    private final DateFormat dateFormatter;

    /**
     * Starts empty, so the adapter reports zero rows before the first results arrive. Each results
     * emission replaces the whole list rather than changing it.
     */
    private List<ConversationListItem> conversationListItems = Collections.emptyList();

    @Inject Presenter(Analytics analytics,
        ConversationLoader conversationLoader, Res res, Runner runner, Locale locale,
        @TimeFormat DateFormat timeFormatter, @MediumForm DateFormat dateFormatter,
        @Main ThreadEnforcer threadEnforcer) {
      this.analytics = analytics;
      this.conversationLoader = conversationLoader;
      this.res = res;
      this.runner = runner;
      this.locale = locale;
      this.timeFormatter = timeFormatter;
      this.dateFormatter = dateFormatter;
      this.threadEnforcer = threadEnforcer;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      MessageListViewV2 view = getView();

      view.setActionBarConfig(createActionBarConfig());
      HandlesBack.Helper.setBackHandler(view, runner::closeMessageListScreen);

      Rx2Views.disposeOnDetach(view, () -> conversationLoader.results()
          .subscribe(results -> {
            // Checked against the main-thread enforcer before replacing the list and refreshing,
            // because the view's adapter reads this list.
            threadEnforcer.confine();
            List<ConversationListItem> items = new ArrayList<>();
            // Results arrive as a list of pages. For example, pages of 50 and 20 conversations
            // become one list of 70, in page order.
            for (List<ConversationListItem> value : results.getItems()) {
              items.addAll(value);
            }
            conversationListItems = items;
            view.refresh();
          }));

      Rx2Views.disposeOnDetach(view, () -> view.endOfListIndex()
          .subscribe(index -> {
            threadEnforcer.confine();
            // The index is the first visible row plus the visible count. With 70 items, first
            // visible 62 and 8 visible, 70 >= 70 calls loadMore(50). This runs on every scroll
            // callback, so it can fire more than once while the list size stays the same.
            if (index >= getConversations().size()) {
              conversationLoader.loadMore(MESSAGES_NEXT_PAGE_SIZE);
            }
          }));

      // A tapped row is reduced to its conversation token and handed to the runner to open.
      Rx2Views.disposeOnDetach(view, () ->
          view.selectConversationListItem()
              .map(listItem -> listItem.token)
              .subscribe(runner::showConversation));
    }

    private MarinActionBar.Config createActionBarConfig() {
      MarinActionBar.Config.Builder config = new MarinActionBar.Config.Builder();
      config.setUpButtonTextBackArrow(res.getString(R.string.crm_feedback_title));
      // The up button and the back handler set in onLoad both call closeMessageListScreen, so both
      // leave the screen the same way.
      config.showUpButton(runner::closeMessageListScreen);
      return config.build();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      analytics.logView(RegisterViewName.CRM_MESSAGING_SHOW_CONVERSATION_LIST);
      conversationLoader.refresh();
    }

    List<ConversationListItem> getConversations() {
      return conversationListItems;
    }

    /**
     * Converts the proto time to a Date in the injected locale, then fills the shared date_format
     * phrase. Its date slot uses the medium date formatter and its time slot uses the time
     * formatter.
     */
    String formatCreatorTimestamp(DateTime lastCommentCreatedAt) {
      Date created = ProtoTimes.asDate(lastCommentCreatedAt, locale);
      return res.phrase(com.squareup.common.strings.R.string.date_format)
          .put("date", dateFormatter.format(created))
          .put("time", timeFormatter.format(created))
          .format()
          .toString();
    }
  }

  /**
   * Navigation the presenter hands off: closing the list, and opening one conversation by its
   * token.
   */
  public interface Runner {
    void closeMessageListScreen();
    void showConversation(String token);
  }
}
