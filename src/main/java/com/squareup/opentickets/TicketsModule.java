/*
 * Wires the open-tickets feature into Dagger. It builds the SQLite-backed ticket store and the
 * executor that runs store work, and exposes two server-reported unsynced ticket counts as long
 * preferences from the logged-in settings. It also binds each tickets interface to its
 * implementation. Several implementations are added to the JailKeeperService set and to the
 * logged-in Scoped set, so whatever consumes those sets drives their lifecycle. The static provide
 * methods are reached through the matching factory classes, which reject a null return.
 */
package com.squareup.opentickets;

import com.squareup.settings.LoggedInSettings;
import android.app.Application;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.jailkeeper.services.JailKeeperService;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.FileThreadTicketsExecutor;
import com.squareup.tickets.RealAvailableTemplateCountCache;
import com.squareup.tickets.RealTickets;
import com.squareup.tickets.SqliteTicketStore;
import com.squareup.tickets.TicketCountsJailKeeperService;
import com.squareup.tickets.TicketStore;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.TicketsExecutor;
import com.squareup.util.Res;

import dagger.Binds;
import com.squareup.user.UserDirectory;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.io.File;
import java.util.concurrent.Executor;

import mortar.Scoped;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Registers services and dependencies for real Tickets. */
@dagger.Module
public abstract class TicketsModule {

  /**
   * Preference keys for the two server counts. Renaming either key leaves the values already
   * stored under the old name unread.
   */
  private static final String REMOTE_UNSYNCED_FIXABLE_TICKETS = "UNSYNCED_FIXABLE_TICKETS";
  private static final String REMOTE_UNSYNCED_UNFIXABLE_TICKETS = "UNSYNCED_UNFIXABLE_TICKETS";

  @Provides static TicketsExecutor<TicketStore> provideTicketsExecutor(MainThread mainThread,
                                                                TicketStore ticketStore,
                                                                @FileThread Executor fileThreadExecutor,
                                                                @Main ThreadEnforcer threadEnforcer) {
    return new FileThreadTicketsExecutor<>(mainThread, ticketStore, fileThreadExecutor, threadEnforcer);
  }

  /**
   * The store is built from the application context, the user directory and resources. It is
   * unscoped, so each injection point asking for TicketStore, including the executor above, gets
   * the result of a fresh call.
   */
  @Provides static TicketStore provideTicketDatabase(Application context,
      @UserDirectory File userDir, Res res) {
    return new SqliteTicketStore(context, userDir, res);
  }

  /** The server's count of unsynced tickets that can be fixed. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface UnsyncedFixableTickets {
  }

  /** The server's count of unsynced tickets that can't be fixed. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface UnsyncedUnfixableTickets {
  }

  /**
   * Both counts are read from the logged-in settings. The two providers differ only in key and
   * qualifier, so the same preferences object serves both.
   */
  @Provides @UnsyncedFixableTickets static Preference<Long> provideUnsyncedFixableTickets(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getLong(REMOTE_UNSYNCED_FIXABLE_TICKETS);
  }

  @Provides @UnsyncedUnfixableTickets static Preference<Long> provideUnsyncedUnfixableTickets(
      @LoggedInSettings RxSharedPreferences preferences) {
    return preferences.getLong(REMOTE_UNSYNCED_UNFIXABLE_TICKETS);
  }

  /**
   * RealTickets backs both Tickets and Tickets.InternalTickets. Whether callers of the two
   * interfaces share one object depends on the scope declared on RealTickets.
   */
  @Binds abstract Tickets.InternalTickets provideInternalTickets(RealTickets tickets);
  @Binds abstract TicketsListScheduler provideListScheduler(RealTicketsListScheduler listScheduler);
  @Binds abstract AvailableTemplateCountCache provideAvailableTemplateCountCache(RealAvailableTemplateCountCache availableTemplateCountCache);
  @Binds abstract PredefinedTickets providePredefinedTickets(RealPredefinedTickets predefinedTickets);
  @Binds abstract Tickets provideTickets(RealTickets realTickets);
  @Binds abstract TicketsSweeperManager provideSweeperManager(RealTicketsSweeperManager sweeperManager);

  // JailKeeperService

  @Binds @IntoSet abstract JailKeeperService bindTicketListSchedulerAsJailKeeperService(
      RealTicketsListScheduler listScheduler);

  @Binds @IntoSet abstract JailKeeperService bindPredefinedTicketsAsJailKeeperService(
      RealPredefinedTickets predefinedTickets);

  @Binds @IntoSet abstract JailKeeperService bindTicketCountsJailKeeperService(
      TicketCountsJailKeeperService ticketCountsJailKeeperService);

  // Scoped
  @ForScope(LoggedInScope.class) @Binds @IntoSet abstract Scoped bindTicketsListSchedulerForLoggedIn(
      TicketsListScheduler ticketsListScheduler);

  /**
   * The list scheduler enters the logged-in Scoped set through its TicketsListScheduler interface,
   * which resolves via the binding above to RealTicketsListScheduler. Predefined tickets go in
   * directly as the concrete class.
   */
  @ForScope(LoggedInScope.class) @Binds @IntoSet abstract Scoped bindPredefinedTicketsForLoggedIn(
      RealPredefinedTickets predefinedTickets);
}
