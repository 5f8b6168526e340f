/*
 * Dagger module that builds two service interfaces by passing each class to ServiceCreator.create;
 * the image service takes the @RetrofitAuthenticated creator, while the ledger service takes the
 * unqualified ServiceCreator binding.
 */
package com.squareup.api;

import com.squareup.server.ImageService;
import com.squareup.server.transaction_ledger.TransactionLedgerService;

import dagger.Module;
import dagger.Provides;

@SuppressWarnings("unused")
@Module
public abstract class ServicesCommonModule {
  @Provides static ImageService provideImageService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(ImageService.class);
  }

  @Provides static TransactionLedgerService provideTransactionLedgerService(ServiceCreator sc) {
    return sc.create(TransactionLedgerService.class);
  }

}
