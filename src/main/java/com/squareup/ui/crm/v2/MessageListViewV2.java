/*
 * Shows the conversation list for MessageListScreenV2, or an empty-list warning when there are no
 * conversations. The presenter is injected in the constructor, and child views and the adapter are
 * set up in onFinishInflate. The view is given to the presenter on attach and taken back on
 * detach. The adapter reads rows directly from presenter.getConversations, so refresh must be
 * called after that list changes. Scroll positions and row taps leave the view only through the
 * two relay streams the presenter subscribes to.
 */
package com.squareup.ui.crm.v2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.protos.client.dialogue.ConversationListItem;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MessageListViewV2 extends LinearLayout implements AbsListView.OnScrollListener {

  @Inject MessageListScreenV2.Presenter presenter;

  /**
   * Carries the index just past the last visible row. A PublishRelay drops values sent while
   * nothing is subscribed.
   */
  private final PublishRelay<Integer> endOfListIndex = PublishRelay.create();
  private final PublishRelay<ConversationListItem> selectConversationListItem =
      PublishRelay.create();

  private ListView conversationList;
  private View emptyListWarning;
  private ActionBarView actionBar;
  private Adapter adapter;

  public MessageListViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here, so presenter is set before onAttachedToWindow calls takeView.
    Components.component(context, MessageListScreenV2.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = Views.findById(this, R.id.stable_action_bar);
    emptyListWarning = Views.findById(this, com.squareup.crm.applet.R.id.crm_messages_list_empty_list);

    conversationList = Views.findById(this,
        com.squareup.crm.applet.R.id.customers_applet_customer_messages_list_view);
    adapter = new Adapter();
    conversationList.setAdapter(adapter);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
    // The scroll listener is attached only once the view is in a window and handed to the
    // presenter.
    conversationList.setOnScrollListener(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void refresh() {
    adapter.notifyDataSetChanged();
    // A null list and an empty list both hide the ListView and show the warning.
    if (SquareCollections.isNullOrEmpty(presenter.getConversations())) {
      conversationList.setVisibility(GONE);
      emptyListWarning.setVisibility(VISIBLE);
    } else {
      conversationList.setVisibility(VISIBLE);
      emptyListWarning.setVisibility(GONE);
    }
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    // ignore me
  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // For example, rows 40 to 49 visible gives 40 + 10 = 50. The presenter compares this with the
    // list size to decide when to load more.
    endOfListIndex.accept(firstVisibleItem + visibleItemCount);
  }

  Observable<Integer> endOfListIndex() {
    return endOfListIndex;
  }

  Observable<ConversationListItem> selectConversationListItem() {
    return selectConversationListItem;
  }

  class Adapter extends BaseAdapter {
    private final Typeface marketTypeface = MarketTypeface.getTypeface(getContext());

    @Override public int getCount() {
      // Row count comes straight from the presenter's current list, which is why refresh calls
      // notifyDataSetChanged after each new results list.
      return presenter.getConversations().size();
    }

    @Override public ConversationListItem getItem(int position) {
      return presenter.getConversations().get(position);
    }

    @Override public long getItemId(int position) {
      // Ids come from the item's hashCode, so equal items share an id; hasStableIds promises the
      // list that these ids identify items.
      return getItem(position).hashCode();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ConversationListItem conversationListItem = getItem(position);
      SmartLineRow row;
      // Reuses a recycled row when one is given, since every field below is rebound for the
      // current item.
      if (convertView == null) {
        row = buildConversationListRow(parent);
      } else {
        row = (SmartLineRow) convertView;
      }

      // Blank message content falls back to the no-message string, so a row never shows an empty
      // title.
      String title = !Strings.isBlank(conversationListItem.last_comment_content)
          ? conversationListItem.last_comment_content
          : getResources().getString(com.squareup.crm.applet.R.string.crm_feedback_no_message);
      row.setTitleText(title);
      // Conversations not yet opened are shown in bold.
      row.setTitleTypeface(marketTypeface,
          conversationListItem.opened ? Typeface.NORMAL : Typeface.BOLD);
      row.setValueText(presenter.formatCreatorTimestamp(
          conversationListItem.last_comment_created_at));
      row.setValueVisible(true);

      // The listener is replaced on every bind, so a tap on a recycled row reports the item bound
      // to it now, not an earlier one.
      row.setOnClickListener(
          new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              selectConversationListItem.accept(conversationListItem);
            }
          });
      return row;
    }

    private SmartLineRow buildConversationListRow(ViewGroup parent) {
      return Views.inflate(com.squareup.crm.applet.R.layout.crm_v2_message_list_row, parent);
    }

    @Override public boolean hasStableIds() {
      return true;
    }
  }
}
