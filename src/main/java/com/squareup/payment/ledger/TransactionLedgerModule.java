/*
 * Groups four Dagger modules that wire the ledger manager for logged-out and logged-in scopes.
 * LoggedOut supplies a Factory that builds a LoggedInTransactionLedgerManager for a token, and
 * LoggedIn calls it with the @UserId token. LoggedInUi exposes that same manager as a
 * MaybeTransactionLedgerManager by casting it, while LoggedOutUi supplies a new
 * NullTransactionLedgerManager instead. Both UI modules then expose their
 * MaybeTransactionLedgerManager as the ScreenChangeLedgerManager.
 */
package com.squareup.payment.ledger;

import android.app.Application;

import com.google.gson.Gson;
import com.squareup.flowlegacy.ScreenChangeLedgerManager;
import com.squareup.gson.WireGson;
import com.squareup.settings.server.Features;
import com.squareup.thread.FileThread;
import com.squareup.user.UserId;
import com.squareup.util.Clock;
import com.squareup.util.Data;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.Executor;

public final class TransactionLedgerModule {
  private TransactionLedgerModule() {
    // Only the nested modules are used, so this holder is never instantiated.
    throw new AssertionError();
  }

  @Module
  public static class LoggedOut {
    @Provides static TransactionLedgerManager.Factory provideFactory(
        Application app,
        Clock clock,
        @Data File filesDir,
        @FileThread Executor fileExecutor,
        @WireGson Gson gson,
        Features features,
        TransactionLedgerUploader transactionLedgerUploader) {
      // Each create call builds a new manager; nothing here caches one per token.
      return token -> new LoggedInTransactionLedgerManager(
          app,
          gson,
          filesDir,
          token,
          clock,
          fileExecutor,
          features,
          transactionLedgerUploader);
    }
  }

  @Module
  public static class LoggedIn {
    @Provides static TransactionLedgerManager provideTransactionLedgerManager(
        TransactionLedgerManager.Factory factory, @UserId String token) {
      return factory.create(token);
    }
  }

  @Module
  public static class LoggedOutUi {
    @Provides static MaybeTransactionLedgerManager provideTransactionLedgerManager() {
      return new NullTransactionLedgerManager();
    }

    @Provides static ScreenChangeLedgerManager provideScreenChangeLedgerManager(
        MaybeTransactionLedgerManager ledgerManager) {
      // Works because a MaybeTransactionLedgerManager is a ScreenChangeLedgerManager.
      return ledgerManager;
    }
  }

  @Module
  public static class LoggedInUi {
    @Provides static MaybeTransactionLedgerManager provideMaybeTransactionLedgerManager(
        TransactionLedgerManager ledgerManager) {
      // The cast throws ClassCastException if the bound TransactionLedgerManager is not a
      // LoggedInTransactionLedgerManager.
      return (LoggedInTransactionLedgerManager) ledgerManager;
    }

    @Provides static ScreenChangeLedgerManager provideScreenChangeLedgerManager(
        MaybeTransactionLedgerManager ledgerManager) {
      return ledgerManager;
    }
  }
}
