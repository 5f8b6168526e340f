/*
 * Creates TransactionLedgerUploader instances from six providers: the ledger service, resources,
 * server, OkHttp client and two schedulers. get() resolves every provider on each call and passes
 * the results to newInstance, which invokes the package-private injected constructor. As a result,
 * each get() builds a new uploader unless a surrounding scope caches it. create() serves
 * provider-based callers, and newInstance() serves callers that already hold instances.
 */
package com.squareup.payment.ledger;

import com.squareup.http.Server;
import com.squareup.server.transaction_ledger.TransactionLedgerService;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TransactionLedgerUploader_Factory implements Factory<TransactionLedgerUploader> {
  private final Provider<TransactionLedgerService> transactionLedgerServiceProvider;

  private final Provider<Res> resProvider;

  private final Provider<Server> serverProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. This one
   * must feed the constructor's main-thread argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * This feeds the constructor's Rpc argument, which the uploader uses to execute HTTP calls and
   * read response bodies.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public TransactionLedgerUploader_Factory(
      Provider<TransactionLedgerService> transactionLedgerServiceProvider,
      Provider<Res> resProvider,
      Provider<Server> serverProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.transactionLedgerServiceProvider = transactionLedgerServiceProvider;
    this.resProvider = resProvider;
    this.serverProvider = serverProvider;
    this.clientProvider = clientProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public TransactionLedgerUploader get() {
    // The argument order mirrors the constructor. Swapping the two Scheduler values would still
    // compile but would run the blocking network call on the main scheduler.
    return newInstance(transactionLedgerServiceProvider.get(), resProvider.get(), serverProvider.get(), clientProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static TransactionLedgerUploader_Factory create(
      Provider<TransactionLedgerService> transactionLedgerServiceProvider,
      Provider<Res> resProvider,
      Provider<Server> serverProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new TransactionLedgerUploader_Factory(transactionLedgerServiceProvider, resProvider, serverProvider, clientProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * This sits in the same package because the uploader's constructor has no public modifier and is
   * reachable only from here.
   */
  public static TransactionLedgerUploader newInstance(
      TransactionLedgerService transactionLedgerService, Res res, Server server,
      OkHttpClient client, Scheduler mainScheduler, Scheduler ioScheduler) {
    return new TransactionLedgerUploader(transactionLedgerService, res, server, client, mainScheduler, ioScheduler);
  }
}
