/*
 * Hands Dagger a CopyARNumberToClipboard built from the Application, a Clipboard and a
 * ToastFactory. get() pulls each provider once per call and routes the values through
 * newInstance(), the one place the constructor runs. A change to the constructor's parameters
 * therefore needs matching edits in the fields, constructor, get(), create() and newInstance().
 */
package com.squareup.ui.balance.accountandrouting;

import android.app.Application;

import com.squareup.util.Clipboard;
import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CopyARNumberToClipboard_Factory implements Factory<CopyARNumberToClipboard> {
  private final Provider<Application> applicationProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  public CopyARNumberToClipboard_Factory(
      Provider<Application> applicationProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.clipboardProvider = clipboardProvider;
    this.toastFactoryProvider = toastFactoryProvider;
  }

  @Override
  public CopyARNumberToClipboard get() {
    // Arguments go in the order application, clipboard, toast factory, matching the constructor's
    // parameter order.
    return newInstance(
        applicationProvider.get(), clipboardProvider.get(), toastFactoryProvider.get());
  }

  public static CopyARNumberToClipboard_Factory create(
      Provider<Application> applicationProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<ToastFactory> toastFactoryProvider) {
    return new CopyARNumberToClipboard_Factory(
        applicationProvider, clipboardProvider, toastFactoryProvider);
  }

  public static CopyARNumberToClipboard newInstance(
      Application application, Clipboard clipboard, ToastFactory toastFactory) {
    return new CopyARNumberToClipboard(application, clipboard, toastFactory);
  }
}
