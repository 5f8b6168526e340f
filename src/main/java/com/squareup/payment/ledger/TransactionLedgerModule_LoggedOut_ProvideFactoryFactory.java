/*
 * Provides the TransactionLedgerManager.Factory for the logged-out scope. Seven collaborators are
 * held as providers: application, clock, data directory, file executor, Gson, feature flags and
 * the ledger uploader. They are all resolved together on each get() and passed in a fixed order to
 * the LoggedOut module method. The static provideFactory lets callers that already hold concrete
 * instances skip the providers, and a null result is rejected there.
 */
package com.squareup.payment.ledger;

import android.app.Application;

import com.google.gson.Gson;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TransactionLedgerModule_LoggedOut_ProvideFactoryFactory implements Factory<TransactionLedgerManager.Factory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Clock> clockProvider;

  /**
   * A File passed unchanged as the third argument of the module method.
   */
  private final Provider<File> dataDirectoryProvider;

  /**
   * An Executor passed through unchanged; this class runs nothing on it itself.
   */
  private final Provider<Executor> fileExecutorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The uploader handed to the module method, which is how the upload logic in
   * TransactionLedgerUploader reaches the manager factory.
   */
  private final Provider<TransactionLedgerUploader> transactionLedgerUploaderProvider;

  public TransactionLedgerModule_LoggedOut_ProvideFactoryFactory(
      Provider<Application> applicationProvider,
      Provider<Clock> clockProvider,
      Provider<File> dataDirectoryProvider,
      Provider<Executor> fileExecutorProvider,
      Provider<Gson> gsonProvider,
      Provider<Features> featuresProvider,
      Provider<TransactionLedgerUploader> transactionLedgerUploaderProvider) {
    this.applicationProvider = applicationProvider;
    this.clockProvider = clockProvider;
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.fileExecutorProvider = fileExecutorProvider;
    this.gsonProvider = gsonProvider;
    this.featuresProvider = featuresProvider;
    this.transactionLedgerUploaderProvider = transactionLedgerUploaderProvider;
  }

  @Override
  public TransactionLedgerManager.Factory get() {
    // All seven providers are resolved on every get(), left to right, so an unscoped provider
    // yields a new instance each time. The order must match provideFactory's parameter list.
    return provideFactory(applicationProvider.get(), clockProvider.get(), dataDirectoryProvider.get(), fileExecutorProvider.get(), gsonProvider.get(), featuresProvider.get(), transactionLedgerUploaderProvider.get());
  }

  public static TransactionLedgerModule_LoggedOut_ProvideFactoryFactory create(
      Provider<Application> applicationProvider,
      Provider<Clock> clockProvider,
      Provider<File> dataDirectoryProvider,
      Provider<Executor> fileExecutorProvider,
      Provider<Gson> gsonProvider,
      Provider<Features> featuresProvider,
      Provider<TransactionLedgerUploader> transactionLedgerUploaderProvider) {
    return new TransactionLedgerModule_LoggedOut_ProvideFactoryFactory(applicationProvider, clockProvider, dataDirectoryProvider, fileExecutorProvider, gsonProvider, featuresProvider, transactionLedgerUploaderProvider);
  }

  public static TransactionLedgerManager.Factory provideFactory(Application application,
      Clock clock, File dataDirectory, Executor fileExecutor, Gson gson, Features features,
      TransactionLedgerUploader transactionLedgerUploader) {
    // The arguments keep the module method's parameter order, and a null result throws rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(TransactionLedgerModule.LoggedOut.provideFactory(application, clock, dataDirectory, fileExecutor, gson, features, transactionLedgerUploader));
  }
}
