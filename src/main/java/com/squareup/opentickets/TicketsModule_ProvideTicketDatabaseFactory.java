/*
 * Dagger factory that builds a TicketStore by pulling the context, user directory and resources
 * from their providers and passing them to TicketsModule.provideTicketDatabase.
 */
package com.squareup.opentickets;

import android.app.Application;

import com.squareup.tickets.TicketStore;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketDatabaseFactory implements Factory<TicketStore> {
  private final Provider<Application> contextProvider;

  private final Provider<File> userDirProvider;

  private final Provider<Res> resProvider;

  public TicketsModule_ProvideTicketDatabaseFactory(
      Provider<Application> contextProvider,
      Provider<File> userDirProvider,
      Provider<Res> resProvider) {
    this.contextProvider = contextProvider;
    this.userDirProvider = userDirProvider;
    this.resProvider = resProvider;
  }

  /**
   * Each call queries all three providers and invokes the module method anew, so no store instance
   * is kept by this factory.
   */
  @Override
  public TicketStore get() {
    return
        provideTicketDatabase(contextProvider.get(), userDirProvider.get(), resProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static TicketsModule_ProvideTicketDatabaseFactory create(
      Provider<Application> contextProvider,
      Provider<File> userDirProvider,
      Provider<Res> resProvider) {
    return new TicketsModule_ProvideTicketDatabaseFactory(
        contextProvider, userDirProvider, resProvider);
  }

  public static TicketStore provideTicketDatabase(Application context, File userDir, Res res) {
    return Preconditions.checkNotNullFromProvides(TicketsModule.provideTicketDatabase(context, userDir, res));
  }
}
