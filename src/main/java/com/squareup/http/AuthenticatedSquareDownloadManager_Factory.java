/*
 * Constructs AuthenticatedSquareDownloadManager objects from the Android DownloadManager, a
 * session-token String provider and a Server. Unlike the other two dependencies, the token is not
 * resolved here. The provider itself is passed on, so the manager can ask it for a token whenever
 * it needs one instead of holding a value captured when it was built.
 */
package com.squareup.http;

import android.app.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedSquareDownloadManager_Factory
    implements Factory<AuthenticatedSquareDownloadManager> {
  private final Provider<DownloadManager> androidDownloadManagerProvider;

  private final Provider<String> sessionTokenProvider;

  private final Provider<Server> serverProvider;

  public AuthenticatedSquareDownloadManager_Factory(
      Provider<DownloadManager> androidDownloadManagerProvider,
      Provider<String> sessionTokenProvider,
      Provider<Server> serverProvider
  ) {
    this.androidDownloadManagerProvider = androidDownloadManagerProvider;
    this.sessionTokenProvider = sessionTokenProvider;
    this.serverProvider = serverProvider;
  }

  @Override
  public AuthenticatedSquareDownloadManager get() {
    // Passing sessionTokenProvider rather than its get() result means every later token read goes
    // back to the provider.
    return newInstance(androidDownloadManagerProvider.get(),
        sessionTokenProvider, serverProvider.get());
  }

  public static AuthenticatedSquareDownloadManager_Factory create(
      Provider<DownloadManager> androidDownloadManagerProvider,
      Provider<String> sessionTokenProvider,
      Provider<Server> serverProvider
  ) {
    return new AuthenticatedSquareDownloadManager_Factory(androidDownloadManagerProvider,
        sessionTokenProvider, serverProvider);
  }

  public static AuthenticatedSquareDownloadManager newInstance(
      DownloadManager androidDownloadManager, Provider<String> sessionTokenProvider,
      Server server) {
    return new AuthenticatedSquareDownloadManager(androidDownloadManager, sessionTokenProvider,
        server);
  }
}
