/*
 * Logs each screen change inside a Mortar scope as an ES1 view event that names the previous
 * screen and the new one. init registers a Worker with the parent scope's BundleService and
 * subscribes that Worker to the navigation stream. The subscription is disposed when the scope
 * exits. The Worker keeps the last logged screen name in one shared field: onLoad seeds it with
 * the scope's entry name or restores it from the saved bundle, and onSave writes it back. On scope
 * exit, the Worker logs a final move to the scope's exit name and then clears the field.
 */
package com.squareup.navigation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.mortar.BundlerAdapter;
import com.squareup.mortar.MortarScopes;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleService;

public class ScreenNavigationES1Logger {

  /**
   * ES1 view event recording the transition from one screen name to another.
   */
  static final class LegacyViewAppearedEvent extends EventStreamEvent {
    /**
     * Name of the screen being left; the destination is held as the ES1 event value, which
     * getScreenName and toString read.
     */
    public final String from;

    LegacyViewAppearedEvent(String from, String to) {
      super(EventStream.Name.VIEW, to);
      this.from = from;
    }

    public String getScreenName() {
      return getEs1EventValue();
    }

    @Override public String toString() {
      // For example, from "Home" to "Checkout" prints viewAppeared([Home], [Checkout]).
      return "viewAppeared([" + from + "], [" + getEs1EventValue() + "])";
    }
  }

  /**
   * Bundle key that onSave writes lastScreenName under and onLoad reads it back from.
   */
  private static final String LAST_SCREEN_NAME_KEY = "LAST_SCREEN_NAME";

  /**
   * Appended to the scope name to form the synthetic screen names used when the scope is entered
   * and exited.
   */
  private static final String EXIT_SCREEN_NAME_SUFFIX = " Exit Point";
  private static final String ENTRY_SCREEN_NAME_SUFFIX = " Entry Point";
  /**
   * Appended to a restored previous name when the first navigation after a restore goes to a
   * different screen.
   */
  private static final String SAVED_SUFFIX = " SAVED IN STATE";

  private final Analytics analytics;

  private final Handler handler = new Handler(Looper.getMainLooper());

  @Inject public ScreenNavigationES1Logger(Analytics analytics) {
    this.analytics = analytics;
  }

  /**
   * The worker is registered before the subscription starts so onLoad can seed lastScreenName,
   * which logNavigatedTo checks for null on every key.
   */
  public void init(MortarScope parent, Observable<ContainerTreeKey> onNavigation, String scopeName) {
    Worker worker = new Worker(scopeName);
    BundleService.getBundleService(parent).register(worker);
    MortarScopes.disposeOnExit(parent,
        onNavigation.subscribe(worker::logNavigatedTo)
    );
  }

  private class Worker extends BundlerAdapter {
    private final String entryScreenName;
    private final String exitScreenName;
    private String lastScreenName;
    private boolean justRestoredState;

    Worker(String scopeName) {
      // The bundler name joins the class name and the scope name, for example
      // "...ScreenNavigationES1Logger-Main", so that workers in different scopes keep separate
      // bundle entries.
      super(ScreenNavigationES1Logger.class.getName() + "-" + scopeName);
      // For scope "Main" this gives "Main Entry Point", and the next line gives "Main Exit Point".
      this.entryScreenName = scopeName + ENTRY_SCREEN_NAME_SUFFIX;
      this.exitScreenName = scopeName + EXIT_SCREEN_NAME_SUFFIX;
    }

    /**
     * A null bundle means a fresh start, so the entry name becomes the first "from". A restored
     * bundle sets justRestoredState, which lets the next navigation be compared with the saved
     * name.
     */
    @Override public void onLoad(Bundle savedInstanceState) {
      if (savedInstanceState == null) {
        lastScreenName = entryScreenName;
      } else {
        lastScreenName = savedInstanceState.getString(LAST_SCREEN_NAME_KEY);
        justRestoredState = true;
      }
    }

    @Override public void onSave(Bundle outState) {
      outState.putString(LAST_SCREEN_NAME_KEY, lastScreenName);
    }

    /**
     * The field is cleared after the exit event, so any later logNavigatedTo or logEndOfNavigation
     * call on this worker meets a null lastScreenName in its nonNull check.
     */
    @Override public void onExitScope() {
      logEndOfNavigation();
      lastScreenName = null;
    }

    private void logNavigatedTo(ContainerTreeKey key) {
      Preconditions.nonNull(lastScreenName, "lastScreenName");

      String screenName = null;
      if (key instanceof RegisterTreeKey) {
        RegisterTreeKey registerKey = (RegisterTreeKey) key;
        // UNKNOWN maps to null, so that key falls through to the "Unmapped: " name below.
        RegisterViewName viewName = Preconditions.nonNull(registerKey.getAnalyticsName(), "analyticsName");
        screenName = viewName == RegisterViewName.UNKNOWN ? null : viewName.value;
      } else if (key instanceof WorkflowTreeKey) {
        WorkflowTreeKey workflowKey = (WorkflowTreeKey) key;
        // Fallback order for workflow keys: the non-blank analytics name, then the screen key's
        // non-blank logged name, then the screen key's toString.
        if (!Strings.isBlank(workflowKey.getAnalyticsName())) {
          screenName = workflowKey.getAnalyticsName();
        } else if (!Strings.isBlank(workflowKey.screenKey.getLoggedName())) {
          screenName = workflowKey.screenKey.getLoggedName();
        } else {
          screenName = workflowKey.screenKey.toString();
        }
      }

      // Covers any key type other than the two above, and RegisterTreeKeys named UNKNOWN.
      if (screenName == null) {
        screenName = "Unmapped: " + Objects.getHumanClassName(key);
      }

      // Only the first key after a restore is checked, because the flag is cleared in both
      // branches. If that key is the saved screen, nothing is logged and lastScreenName stays the
      // same. Otherwise "Home" becomes "Home SAVED IN STATE" for this one event.
      if (justRestoredState) {
        justRestoredState = false;
        if (screenName.equals(lastScreenName)) {
          // Prevent duplicates.
          return;
        }
        // Mark that the previous screen name came from saved state.
        lastScreenName += SAVED_SUFFIX;
      }

      analytics.logEvent(new LegacyViewAppearedEvent(lastScreenName, screenName));

      lastScreenName = screenName;
    }

    /**
     * For example, leaving "Checkout" in scope "Main" logs Checkout to "Main Exit Point".
     */
    private void logEndOfNavigation() {
      Preconditions.nonNull(lastScreenName, "lastScreenName");
      analytics.logEvent(new LegacyViewAppearedEvent(lastScreenName, exitScreenName));
    }
  }
}
