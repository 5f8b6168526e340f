/*
 * A Dagger members injector that fills UploadItemBitmapTask's five transient @Inject fields from
 * providers. injectMembers calls each static setter once, in field order, and draws one fresh
 * value from each provider per call. The static setters can also be called on their own to set a
 * single field, for example in a test.
 */
package com.squareup.ui.library;

import com.squareup.badbus.BadEventSink;
import com.squareup.cogs.Cogs;
import com.squareup.server.ImageService;
import com.squareup.thread.FileThread;
import com.squareup.ui.photo.ItemPhoto;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class UploadItemBitmapTask_MembersInjector implements MembersInjector<UploadItemBitmapTask> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<BadEventSink> busProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<ItemPhoto.Factory> itemPhotosProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public UploadItemBitmapTask_MembersInjector(Provider<ImageService> imageServiceProvider,
      Provider<BadEventSink> busProvider, Provider<Cogs> cogsProvider,
      Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.busProvider = busProvider;
    this.cogsProvider = cogsProvider;
    this.itemPhotosProvider = itemPhotosProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
  }

  public static MembersInjector<UploadItemBitmapTask> create(
      Provider<ImageService> imageServiceProvider, Provider<BadEventSink> busProvider,
      Provider<Cogs> cogsProvider, Provider<ItemPhoto.Factory> itemPhotosProvider,
      Provider<Executor> fileThreadExecutorProvider) {
    return new UploadItemBitmapTask_MembersInjector(imageServiceProvider, busProvider, cogsProvider, itemPhotosProvider, fileThreadExecutorProvider);
  }

  /**
   * Overwrites whatever the fields held before. Injecting a task twice replaces its services with
   * new values from the providers.
   */
  @Override
  public void injectMembers(UploadItemBitmapTask instance) {
    injectImageService(instance, imageServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectCogs(instance, cogsProvider.get());
    injectItemPhotos(instance, itemPhotosProvider.get());
    injectFileThreadExecutor(instance, fileThreadExecutorProvider.get());
  }

  public static void injectImageService(UploadItemBitmapTask instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectBus(UploadItemBitmapTask instance, BadEventSink bus) {
    instance.bus = bus;
  }

  public static void injectCogs(UploadItemBitmapTask instance, Cogs cogs) {
    instance.cogs = cogs;
  }

  public static void injectItemPhotos(UploadItemBitmapTask instance,
      ItemPhoto.Factory itemPhotos) {
    instance.itemPhotos = itemPhotos;
  }

  /**
   * Repeats the FileThread qualifier of the field, so fileThreadExecutorProvider must be bound to
   * the FileThread-qualified Executor and not to any other Executor binding.
   */
  @FileThread
  public static void injectFileThreadExecutor(UploadItemBitmapTask instance,
      Executor fileThreadExecutor) {
    instance.fileThreadExecutor = fileThreadExecutor;
  }
}
