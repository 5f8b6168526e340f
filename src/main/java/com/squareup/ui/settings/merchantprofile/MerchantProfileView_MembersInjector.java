/*
 * Fills the injectable fields of an existing MerchantProfileView from six providers through the
 * Dagger MembersInjector interface. injectMembers resolves each provider once and calls the
 * matching static inject method, which assigns the view field directly. Because the fields are
 * assigned directly, they must stay visible to this package. The static inject methods also let
 * other code set a single field without building an injector.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.thread.FileThread;
import com.squareup.thread.executor.MainThread;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MerchantProfileView_MembersInjector implements MembersInjector<MerchantProfileView> {
  private final Provider<MerchantProfilePresenter> presenterProvider;
  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;
  private final Provider<Thumbor> thumborProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * The FileThread qualifier on injectFileThreadExecutor tells this Executor binding apart from
   * other Executor bindings.
   */
  private final Provider<Executor> fileThreadExecutorProvider;

  public MerchantProfileView_MembersInjector(
      Provider<MerchantProfilePresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<Thumbor> thumborProvider,
      Provider<Picasso> picassoProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    this.presenterProvider = presenterProvider;
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.thumborProvider = thumborProvider;
    this.picassoProvider = picassoProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
  }

  public static MembersInjector<MerchantProfileView> create(
      Provider<MerchantProfilePresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<Thumbor> thumborProvider,
      Provider<Picasso> picassoProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    return new MerchantProfileView_MembersInjector(presenterProvider, phoneNumberScrubberProvider, thumborProvider, picassoProvider, mainThreadProvider, fileThreadExecutorProvider);
  }

  @Override
  public void injectMembers(MerchantProfileView instance) {
    // The presenter is assigned first and the file-thread executor last. No field depends on
    // another during assignment, so the order has no effect beyond the sequence of provider calls.
    injectPresenter(instance, presenterProvider.get());
    injectPhoneNumberScrubber(instance, phoneNumberScrubberProvider.get());
    injectThumbor(instance, thumborProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    injectFileThreadExecutor(instance, fileThreadExecutorProvider.get());
  }

  /**
   * Accepts Object and casts it. Passing anything other than a MerchantProfilePresenter throws
   * ClassCastException before the field is written.
   */
  public static void injectPresenter(MerchantProfileView instance, Object presenter) {
    instance.presenter = (MerchantProfilePresenter) presenter;
  }

  public static void injectPhoneNumberScrubber(MerchantProfileView instance,
      PhoneNumberScrubber phoneNumberScrubber) {
    instance.phoneNumberScrubber = phoneNumberScrubber;
  }

  public static void injectThumbor(MerchantProfileView instance, Thumbor thumbor) {
    instance.thumbor = thumbor;
  }

  public static void injectPicasso(MerchantProfileView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectMainThread(MerchantProfileView instance, MainThread mainThread) {
    instance.mainThread = mainThread;
  }

  /**
   * The qualifier marks which Executor this method expects: the one bound under FileThread, not a
   * general executor.
   */
  @FileThread
  public static void injectFileThreadExecutor(MerchantProfileView instance,
      Executor fileThreadExecutor) {
    instance.fileThreadExecutor = fileThreadExecutor;
  }
}
