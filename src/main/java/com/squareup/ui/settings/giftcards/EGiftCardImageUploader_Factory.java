/*
 * Supplies EGiftCardImageUploader to Dagger from six providers: the gift card service helper,
 * three Schedulers, a temporary photo directory and resources. get() resolves each provider once
 * per call and passes the values by position through newInstance to the uploader constructor, so
 * each call yields a new uploader. create only stores the providers.
 */
package com.squareup.ui.settings.giftcards;

import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

public final class EGiftCardImageUploader_Factory implements Factory<EGiftCardImageUploader> {
  private final Provider<GiftCardServiceHelper> giftCardServiceHelperProvider;

  /**
   * The three Scheduler providers share one type, so only their position tells them apart.
   * Swapping the main, computation and file-thread arguments would still compile but would hand
   * the uploader the wrong scheduler for each role.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> fileThreadSchedulerProvider;

  /**
   * Yields the File the uploader receives as its temporary photo directory; nothing here checks
   * that the directory exists.
   */
  private final Provider<File> tempPhotoDirProvider;

  private final Provider<Res> resProvider;

  public EGiftCardImageUploader_Factory(
      Provider<GiftCardServiceHelper> giftCardServiceHelperProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> fileThreadSchedulerProvider, Provider<File> tempPhotoDirProvider,
      Provider<Res> resProvider) {
    this.giftCardServiceHelperProvider = giftCardServiceHelperProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.fileThreadSchedulerProvider = fileThreadSchedulerProvider;
    this.tempPhotoDirProvider = tempPhotoDirProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EGiftCardImageUploader get() {
    return newInstance(giftCardServiceHelperProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get(), fileThreadSchedulerProvider.get(), tempPhotoDirProvider.get(), resProvider.get());
  }

  public static EGiftCardImageUploader_Factory create(
      Provider<GiftCardServiceHelper> giftCardServiceHelperProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> fileThreadSchedulerProvider, Provider<File> tempPhotoDirProvider,
      Provider<Res> resProvider) {
    return new EGiftCardImageUploader_Factory(giftCardServiceHelperProvider, mainSchedulerProvider, computationSchedulerProvider, fileThreadSchedulerProvider, tempPhotoDirProvider, resProvider);
  }

  public static EGiftCardImageUploader newInstance(
      GiftCardServiceHelper giftCardServiceHelper, Scheduler mainScheduler,
      Scheduler computationScheduler, Scheduler fileThreadScheduler, File tempPhotoDir, Res res) {
    // Each argument is passed through unchanged in parameter order, with no null checks.
    return new EGiftCardImageUploader(giftCardServiceHelper, mainScheduler, computationScheduler, fileThreadScheduler, tempPhotoDir, res);
  }
}
