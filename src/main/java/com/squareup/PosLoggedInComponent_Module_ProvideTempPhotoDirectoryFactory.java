/*
 * Supplies a File to Dagger by passing the resolved user directory to
 * PosLoggedInComponent.Module.provideTempPhotoDirectory and rejecting a null result.
 */
package com.squareup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class PosLoggedInComponent_Module_ProvideTempPhotoDirectoryFactory implements Factory<File> {
  private final Provider<File> userDirProvider;

  public PosLoggedInComponent_Module_ProvideTempPhotoDirectoryFactory(
      Provider<File> userDirProvider) {
    this.userDirProvider = userDirProvider;
  }

  @Override
  public File get() {
    // The user directory is resolved again on every call, and no File is kept between calls.
    return provideTempPhotoDirectory(userDirProvider.get());
  }

  public static PosLoggedInComponent_Module_ProvideTempPhotoDirectoryFactory create(
      Provider<File> userDirProvider) {
    return new PosLoggedInComponent_Module_ProvideTempPhotoDirectoryFactory(userDirProvider);
  }

  public static File provideTempPhotoDirectory(File userDir) {
    // A null return from the module method raises a NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(PosLoggedInComponent.Module.provideTempPhotoDirectory(userDir));
  }
}
