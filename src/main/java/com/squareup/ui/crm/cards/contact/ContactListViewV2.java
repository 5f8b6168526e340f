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
import javax.inject.Scope;

import kotlin.Pair;
import kotlin.Unit;

/**
 * A list of contacts with sticky headers, optional top and bottom rows, and multi-select support.
 *
 * Has a shared scope with Presenter and Adapter.
 */
@Deprecated
public class ContactListViewV2 extends StickyListHeadersListView {

  @Scope
  public @interface SharedScope {}

  public interface Component {
    void inject(ContactListViewV2 contactListView);
  }

  /** How many rows before the last one count as being near the end of the list. */
  private static final int NEAR_LIST_END_DISTANCE = 50;

  @Inject ContactListPresenterV2 presenter;
  private final ContactListAdapterV2 adapter;
  private final PublishRelay<Boolean> onIsNearEndOfList = PublishRelay.create();

  private final PublishRelay<Contact> onContactClicked = PublishRelay.create();
  private final BehaviorRelay<Integer> scrollPosition = BehaviorRelay.createDefault(0);

  private boolean inMultiSelectMode;

  public ContactListViewV2(final Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to run before the adapter is built, because the adapter captures presenter.
    Components.component(context, Component.class).inject(this);
    inMultiSelectMode = false;
    setAreHeadersSticky(false);
    adapter = new ContactListAdapterV2(context, presenter);
    setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        // no-op
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
        scrollPosition.accept(firstVisibleItem);
        // This is true once the last visible row is within about 50 rows of the final row. For
        // example, with 200 rows, first visible 140 and 10 visible: 150 >= 200 - 1 - 50 = 149, so
        // it is near. It emits on every scroll callback, and onNearEndOfList() removes the
        // repeats.
        onIsNearEndOfList.accept(
            firstVisibleItem + visibleItemCount >= totalItemCount - 1 - NEAR_LIST_END_DISTANCE);
      }
    });
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ((ListView) getChildAt(0)).setRecyclerListener(Rx2Views::disposeOnDetachNow);

    setOnItemClickListener(
        new DebouncedOnItemClickListener() {
          @Override public void doItemClick(AdapterView<?> parent, View view, int position,
              long id) {
            // Only contact rows are enabled, so the position maps to a contact.
            if (inMultiSelectMode) {
              // Adapter positions count NUMBER_OF_TOP_ROWS leading rows, so position 2 is contact
              // index 0.
              presenter.toggleChecked(position - UnscopedContactListAdapterV2.NUMBER_OF_TOP_ROWS);
            } else {
              onContactClicked.accept(
                  presenter.getContact(position - UnscopedContactListAdapterV2.NUMBER_OF_TOP_ROWS));
            }
          }
        });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
    // The presenter takes the view before the adapter is set, so the adapter's first count and row
    // calls reach a presenter that already holds this view.
    setAdapter(adapter);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before super runs, which is the reverse of the attach order.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Parcelable onSaveInstanceState() {
    // Saved state isn't supported; users of this view must disable saving.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  public void init(RolodexContactLoader contactLoader, int scrollPosition) {
    // Single-select setup: there is no group loader and multi-select is off.
    initForMultiSelect(contactLoader, null, scrollPosition, false);
  }

  /**
   * @param contactLoader Loader for the contacts this view displays.
   * @param groupLoader Loader for contact groups; may be null.
   * @param scrollPosition The position to start the list at.
   * @param inMultiSelectMode Are we in multi select mode?
   */
  public void initForMultiSelect(RolodexContactLoader contactLoader, RolodexGroupLoader groupLoader,
      int scrollPosition, boolean inMultiSelectMode) {
    this.inMultiSelectMode = inMultiSelectMode;
    presenter.init(this, contactLoader, groupLoader, scrollPosition, inMultiSelectMode);
  }

  public void showTopRow(final int layout, Consumer<View> onTopRowInflated) {
    adapter.showTopRow(layout, onTopRowInflated);
  }

  public void showTop2Row(final int layout, Consumer<View> onTop2RowInflated) {
    adapter.showTop2Row(layout, onTop2RowInflated);
  }

  public void hideTopRow() {
    adapter.hideTopRow();
  }

  public Observable<Contact> onContactClicked() {
    return onContactClicked;
  }

  public void setMultiSelect(boolean inMultiSelectMode, ContactSet existingContactSet) {
    // The flag is also kept here because the click listener reads it to choose between toggling a
    // contact and emitting a click.
    this.inMultiSelectMode = inMultiSelectMode;
    presenter.setMultiSelect(inMultiSelectMode, existingContactSet);
  }

  public Observable<Pair<ContactSet, Map<String, Contact>>> getMultiSelectedContactSet() {
    return presenter.getMultiSelectedContactSet();
  }

  public Observable<Integer> selectedContactCount() {
    return presenter.selectedContactCount();
  }

  public Observable<Integer> scrollPosition() {
    // The relay starts at 0 and replays its latest value to new subscribers. onScroll repeats the
    // same first item often, so only changes are passed on.
    return scrollPosition.distinctUntilChanged();
  }

  /** Scrolls the list to the top, iff the list is currently scrolled down */
  void scrollToTop() {
    // At the top there is nothing to scroll back over, so this does nothing.
    if (canScrollVertically(-1)) {
      scrollToPosition(0);
    }
  }

  void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  boolean showBottomRow(Consumer<View> onBottomRowInflated) {
    return adapter.showBottomRow(R.layout.crm_contact_list_bottom_row, onBottomRowInflated);
  }

  boolean hideBottomRow() {
    return adapter.hideBottomRow();
  }

  void scrollToPosition(int position) {
    // Scrolling can throw an IllegalStateException; it is logged and suppressed.
    try {
      // If the row shares its header with the row above, move one row further down.
      if (position > 0 && position < adapter.getCount() - 1) {
        // The bounds check keeps position - 1 and position + 1 inside the list. Rows 0 and 1 both
        // have NO_HEADER, so asking for position 1 lands on 2.
        if (adapter.getHeaderId(position) == adapter.getHeaderId(position - 1)) {
          position++;
        }
      }
      if (position > adapter.getCount() - 1) {
        // Anything past the end is clamped to the last row. For example, with no contacts the
        // count is 3, so 5 becomes 2.
        position = adapter.getCount() - 1;
      }
      setSelection(position);
      // Select the top row again once pending layout has run.
      if (position == 0) {
        post(() -> setSelection(0));
      }
    } catch (IllegalStateException e) {
      // The exception is not rethrown, so the list stays where it was and the caller sees nothing.
      RemoteLog.w(e, "CRM-7796: Suppressing exception while scrolling to " + position);
    }
  }

  Observable<Unit> onNearEndOfList() {
    // This emits only on a change into the near-end state. Staying near the end, or scrolling
    // away, emits nothing.
    return onIsNearEndOfList.distinctUntilChanged()
        .filter(near -> near)
        .map(b -> Unit.INSTANCE);
  }

  /**
   * Sets whether header rows are shown in grey.
   */
  public void setShowGreyHeaderRows(boolean showGreyHeaderRows) {
    presenter.setShowGreyHeaderRows(showGreyHeaderRows);
  }
}
