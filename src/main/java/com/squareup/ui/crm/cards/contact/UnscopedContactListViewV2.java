/*
 * List view that shows contacts under letter headers and forwards scrolling, clicks and selection
 * calls to an injected presenter. The constructor injects the presenter, wires a scroll listener
 * that feeds two relays, and builds the adapter around that presenter. Attaching takes the view
 * into the presenter before the adapter is set, and detaching drops it. Callers must call init or
 * initForMultiSelect so the presenter subscribes to the loader; after that, the presenter calls
 * back into the package-private scroll and bottom-row methods as results arrive.
 */
package com.squareup.ui.crm.cards.contact;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnItemClickListener;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.stickylistheaders.StickyListHeadersListView;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

public class UnscopedContactListViewV2 extends StickyListHeadersListView {
  // How many items in advance of ending the list before getting more.
  private static final int NEAR_END_OF_LIST = 50;

  /**
   * Set during the constructor by the component injection, and read right after to build the
   * adapter, so injection must come first.
   */
  @Inject UnscopedContactListPresenterV2 presenter;

  /**
   * Starts at 0 and keeps the latest first visible row, so a new subscriber to scrollPosition gets
   * the current value at once.
   */
  private final BehaviorRelay<Integer> scrollPosition;
  /**
   * Fires on every scroll callback; onNearEndOfList reduces it to one event each time the list
   * enters the near-end zone.
   */
  private final PublishRelay<Boolean> onIsNearEndOfList = PublishRelay.create();
  private final PublishRelay<Contact> onContactClicked = PublishRelay.create();
  private final UnscopedContactListAdapterV2 adapter;
  private boolean inMultiSelectMode;

  public UnscopedContactListViewV2(Context context, AttributeSet attrs) {
    super(context, attrs);

    Components.componentInParent(context, Component.class).inject(this);

    scrollPosition = BehaviorRelay.createDefault(0);
    inMultiSelectMode = false;

    // Headers scroll away with their rows instead of pinning to the top.
    setAreHeadersSticky(false);

    adapter = new UnscopedContactListAdapterV2(context, presenter);

    setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

      }

      @Override
      public void onScroll(AbsListView absListView,
          int firstVisibleItem,
          int visibleItemCount,
          int totalItemCount) {
        // Example for the near-end test: first visible 10, visible 10, total 70 gives 20 >= 19,
        // true; with total 120 it gives 20 >= 69, false.
        scrollPosition.accept(firstVisibleItem);
        onIsNearEndOfList.accept(
            firstVisibleItem + visibleItemCount >= totalItemCount - 1 - NEAR_END_OF_LIST);
      }
    });
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Dispose a row's subscriptions when the row is recycled.
    ((ListView) getChildAt(0)).setRecyclerListener(Rx2Views::disposeOnDetachNow);

    // Debounced so a rapid double tap does not toggle the same contact twice or emit two clicks.
    setOnItemClickListener(new DebouncedOnItemClickListener() {
      @Override public void doItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (inMultiSelectMode) {
          // List positions are shifted down by two before reaching the presenter, so list position
          // 2 maps to contact index 0; this assumes two rows come before the first contact.
          presenter.toggleChecked(pos - 2);
        } else {
          onContactClicked.accept(presenter.getContact(pos - 2));
        }
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Taking the view first lets the presenter restore checkedByDefault and the toggled tokens
    // from its bundle before any row is bound.
    presenter.takeView(this);

    // Set adapter after taking view to start adapter with the correct retained presenter state.
    setAdapter(adapter);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view before the parent detach lets the presenter save its state while the view
    // is still its target.
    presenter.dropView(UnscopedContactListViewV2.this);

    super.onDetachedFromWindow();
  }

  @Override public Parcelable onSaveInstanceState() {
    // Throws so the view state is never saved through the framework; the layout must disable
    // saving, and selection state is kept by the presenter bundle instead.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  public void init(final RolodexContactLoader contactLoader, int scrollPosition) {
    // Passing no group loader makes the presenter skip building the selected count, so
    // selectedContactCount then stays a single 0.
    initForMultiSelect(contactLoader, null, scrollPosition, false);
  }

  /**
   * Used for multi-contact selection.
   */
  public void initForMultiSelect(final RolodexContactLoader contactLoader,
      final RolodexGroupLoader groupLoader, int scrollPosition, boolean selectMode) {
    // Set before calling the presenter so click handling matches the mode the presenter uses when
    // binding rows.
    inMultiSelectMode = selectMode;
    this.presenter.init(this, contactLoader, groupLoader, scrollPosition, selectMode);
  }

  public void showTopRow(int topRowLayout, Consumer<View> topRowBinder) {
    adapter.showTopRow(topRowLayout, topRowBinder);
  }

  public void showTop2Row(int top2RowLayout, Consumer<View> top2RowBinder) {
    adapter.showTop2Row(top2RowLayout, top2RowBinder);
  }

  public void hideTopRow() {
    adapter.hideTopRow();
  }

  public Observable<Contact> onContactClicked() {
    return onContactClicked;
  }

  public void setMultiSelect(boolean value, ContactSet contactSet) {
    inMultiSelectMode = value;
    presenter.setMultiSelect(value, contactSet);
  }

  public Observable<Pair<ContactSet, Map<String, Contact>>> getMultiSelectedContactSet() {
    return presenter.getMultiSelectedContactSet();
  }

  public Observable<Integer> selectedContactCount() {
    return presenter.selectedContactCount();
  }

  public Observable<Integer> scrollPosition() {
    return scrollPosition.distinctUntilChanged();
  }

  void scrollToTop() {
    // Scrolls only when the list can still move up, meaning it is not already at the top.
    if (canScrollVertically(-1)) {
      scrollToPosition(0);
    }
  }

  void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  /**
   * Returns what the adapter returns; the presenter reads false as the row being already shown and
   * refreshes the list itself.
   */
  boolean showBottomRow(Consumer<View> onOpened) {
    return adapter.showBottomRow(R.layout.crm_contact_list_bottom_row, onOpened);
  }

  boolean hideBottomRow() {
    return adapter.hideBottomRow();
  }

  void scrollToPosition(int position) {
    try {
      // Step past the position when it shares its header with the previous one.
      if (position > 0 && position < adapter.getCount() - 1
          && adapter.getHeaderId(position) == adapter.getHeaderId(position - 1)) {
        position++;
      }
      // Clamps to the last row, for example a position of 40 with 30 rows becomes 29.
      if (position > adapter.getCount() - 1) position = adapter.getCount() - 1;

      setSelection(position);
      if (position == 0) {
        // Re-apply the top selection after the pending layout pass.
        post(() -> setSelection(0));
      }
    } catch (IllegalStateException e) {
      // Logs and swallows the scroll failure instead of crashing the screen.
      RemoteLog.w(e, "CRM-7796: Suppressing exception while scrolling to " + position);
    }
  }

  Observable<Unit> onNearEndOfList() {
    // Emits once each time the near-end flag turns true, since repeated true values are dropped;
    // the presenter takes one such event per page.
    return onIsNearEndOfList.distinctUntilChanged().filter(t -> t).map(ignored -> Unit.INSTANCE);
  }

  public void setShowGreyHeaderRows(boolean value) {
    this.presenter.setShowGreyHeaderRows(value);
  }

  /**
   * Implemented by the parent component found through the view context; the constructor uses it to
   * fill the presenter field.
   */
  public interface Component {
    void inject(UnscopedContactListViewV2 view);
  }
}
