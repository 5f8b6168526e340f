/*
 * Dagger factory that constructs SqliteCashDrawerShiftStore from the application and a user
 * directory File. get resolves both providers and builds a new store on every call, with nothing
 * cached. create wraps the providers without resolving them, and newInstance constructs directly
 * from ready values.
 */
package com.squareup.cashmanagement;

import android.app.Application;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class SqliteCashDrawerShiftStore_Factory implements Factory<SqliteCashDrawerShiftStore> {
  private final Provider<Application> contextProvider;

  private final Provider<File> userDirProvider;

  public SqliteCashDrawerShiftStore_Factory(Provider<Application> contextProvider,
      Provider<File> userDirProvider) {
    this.contextProvider = contextProvider;
    this.userDirProvider = userDirProvider;
  }

  @Override
  public SqliteCashDrawerShiftStore get() {
    // The application context and directory are fetched at call time, so each store gets whatever
    // the providers return then.
    return newInstance(contextProvider.get(), userDirProvider.get());
  }

  public static SqliteCashDrawerShiftStore_Factory create(Provider<Application> contextProvider,
      Provider<File> userDirProvider) {
    return new SqliteCashDrawerShiftStore_Factory(contextProvider, userDirProvider);
  }

  public static SqliteCashDrawerShiftStore newInstance(Application context, File userDir) {
    return new SqliteCashDrawerShiftStore(context, userDir);
  }
}
