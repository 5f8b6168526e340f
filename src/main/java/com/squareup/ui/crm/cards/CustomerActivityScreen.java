/*
 * Defines a card screen listing a customer's activity events, plus the presenter that feeds and
 * pages that list. The screen key carries only crmPath, which it writes to and restores from a
 * Parcel. When the view loads, the presenter subscribes to the RolodexEventLoader's state and
 * results. It flattens the result pages into events and refreshes the view. Whenever more results
 * exist, it asks the view for a single near-end signal, which triggers the next loadMore. Taps on
 * events go either to Runner navigation or to CustomerActivityHelper.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crmscreens.R;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Event;
import com.squareup.protos.client.rolodex.EventType;
import com.squareup.protos.common.time.DateTime;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.ViewPresenter;

/** Scrolling list of activities for a customer. */
@CardScreen
@WithComponent(CustomerActivityScreen.Component.class)
public class CustomerActivityScreen extends InCrmScope implements LayoutScreen {
  /** The number of items to request from the server for the first page of results. */
  public static final int ACTIVITY_FIRST_PAGE_SIZE = 20;
  /** The number of items to request from the server for the pages after the first. */
  public static final int ACTIVITY_NEXT_PAGE_SIZE = 50;
  /** The number of remaining items in the list when we should load more results from the server. */
  public static final int ACTIVITY_LOAD_MORE_FROM_END = 50;

  /**
   * crmPath is the only state the key holds, and it is what gets parceled.
   */
  public CustomerActivityScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CUSTOMER_ACTIVITY;
  }

  @Override public int screenLayout() {
    return R.layout.crm_customer_activity_view;
  }

  /**
   * CREATOR reads this parcelable back to rebuild the screen, so the write here and the read there
   * must change together.
   */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(crmPath, flags);
  }

  @Subcomponent
  public interface Component {
    void inject(CustomerActivityView view);
  }

  public static final Parcelable.Creator<CustomerActivityScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inputParcel -> {
        RegisterTreeKey path = inputParcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new CustomerActivityScreen(path);
      });

  /**
   * Navigation and contact lookups the presenter delegates to whoever hosts the screen.
   */
  public interface Runner {
    void closeCustomerActivityScreen();

    Contact getCurrentContact();

    void showConversationScreen(Event event);

    void showBillHistoryScreen(String paymentName, String paymentToken, String unitToken);

    CrmScopeType getPathType();
  }

  static class Presenter extends ViewPresenter<CustomerActivityView> {
    private final Runner runner;
    private final CustomerActivityHelper customerActivityHelper;
    private final RolodexEventLoader eventLoader;
    private final ThreadEnforcer threadEnforcer;
    private final DateFormat dateFormatter;
    private final DateFormat timeFormatter;
    private final Locale locale;
    private final Res res;

    /**
     * Each value pushed here is a one-shot near-end signal. switchOnNext listens only to the
     * latest one, so a pending signal from an older results page is dropped when a newer page
     * arrives.
     */
    private final PublishRelay<Observable<Unit>> onNearEndOfLists = PublishRelay.create();
    /**
     * Replaced whole on each results emission; it stays empty until the first results arrive.
     */
    private List<Event> events = Collections.emptyList();

    @Inject Presenter(
        Runner runner,
        CustomerActivityHelper customerActivityHelper,
        RolodexEventLoader eventLoader,
        @Main ThreadEnforcer threadEnforcer,
        @MediumForm DateFormat dateFormatter,
        @TimeFormat DateFormat timeFormatter,
        Locale locale,
        Res res
    ) {
      this.runner = runner;
      this.customerActivityHelper = customerActivityHelper;
      this.eventLoader = eventLoader;
      this.threadEnforcer = threadEnforcer;
      this.dateFormatter = dateFormatter;
      this.timeFormatter = timeFormatter;
      this.locale = locale;
      this.res = res;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      CustomerActivityView view = getView();

      String headerText = res.getString(R.string.crm_activity_list_header_v2);
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, headerText)
          .showUpButton(runner::closeCustomerActivityScreen)
          .build());

      // True only while the loader is in the Progress state and the view reports being at the end
      // of the list. For example, loading=true with atEnd=false gives false, so no progress shows
      // while the user is mid-list.
      Observable<Boolean> showWell = Observable
          // Whether the loader is loading.
          .combineLatest(eventLoader.state()
                  .map(state -> state instanceof AbstractLoader.LoaderState.Progress)
                  .distinctUntilChanged(),
              // Whether the user has scrolled almost to the end.
              view.atEndOfList(),
              (loading, atEnd) -> loading && atEnd)
          .distinctUntilChanged();

      // While loading and near the end of the list, show progress
      Rx2Views.disposeOnDetach(view, () ->
          showWell.subscribe(loading -> {
            // Each subscriber calls confine on the @Main-qualified enforcer before touching the
            // view or the loader.
            threadEnforcer.confine();
            view.showProgress(loading);
          })
      );

      // Hide progress once the loader stops loading
      Rx2Views.disposeOnDetach(view, () ->
          eventLoader.state()
              .map(state -> state instanceof AbstractLoader.LoaderState.Progress)
              .distinctUntilChanged()
              .subscribe(loading -> {
                // combineLatest emits nothing until atEndOfList has emitted at least once. This
                // separate subscription therefore hides progress when loading stops, even if
                // showWell has not emitted.
                threadEnforcer.confine();
                if (!loading) {
                  view.showProgress(false);
                }
              })
      );

      // When needed, load more results.
      Rx2Views.disposeOnDetach(view, () ->
          Observable.switchOnNext(onNearEndOfLists)
              .subscribe(unit -> {
                threadEnforcer.confine();
                // Each near-end signal requests one more page of ACTIVITY_NEXT_PAGE_SIZE, which is
                // 50 items.
                eventLoader.loadMore(ACTIVITY_NEXT_PAGE_SIZE);
              })
      );

      // Whenever we get results, notify the view, and optionally ask it to tell us when to load
      // more, too.
      Rx2Views.disposeOnDetach(view,
          () -> eventLoader.results()
              .subscribe(results -> {
                threadEnforcer.confine();
                // getItems returns a list of pages, joined in order into one list. For example, a
                // first page of 20 and a second of 50 give 70 events.
                List<Event> newActivities = new ArrayList<>();
                for (List<Event> resultItems : results.getItems()) {
                  newActivities.addAll(resultItems);
                }
                // Load more events when the list is scrolled near the end.
                if (results.getHasMore()) {
                  // take(1) makes each registration fire at most once, so one results emission
                  // with more available leads to at most one loadMore.
                  onNearEndOfLists.accept(view.onNearEndOfList().take(1));
                }
                // Assigned before refresh so the view reads the new list when it redraws.
                events = newActivities;
                view.refresh();
              }));
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<Event> getEvents() {
      return events;
    }

    boolean isActivityClickable(Event activity) {
      return customerActivityHelper.isActivityClickable(activity);
    }

    /**
     * Feedback conversations and payments open in-app screens through the runner. Every other
     * type, including LOYALTY_ADJUSTMENT, goes to the helper, which logs the click and may open a
     * browser.
     */
    void onActivityClicked(Event activity, View event) {
      if (activity.type == EventType.FEEDBACK_CONVERSATION) {
        runner.showConversationScreen(activity);
      } else if (activity.type == EventType.PAYMENT) {
        runner.showBillHistoryScreen(activity.title, activity.event_token, activity.unit_token);
      } else {
        customerActivityHelper.onActivityClicked(activity, runner.getCurrentContact());
      }
    }
    public String getDateString(DateTime dateTime) {
      // Combines the injected date and time formatters with the locale through
      // DateTimeFormatHelper.
      return DateTimeFormatHelper.formatDateForTransaction(dateFormatter, timeFormatter, dateTime, locale);
    }
  }
}
