/*
 * Supplies the Named AddNote bundle key for Dagger by delegating to AddNoteScreen.Module. One
 * shared factory object is held in InstanceHolder and created on first use. Each get() calls the
 * module method again and fails with an exception if it returns null.
 */
package com.squareup.ui.main;

import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNoteScreen_Module_ProvidesAddNoteBundleKeyFactory implements Factory<BundleKey<String>> {
  @Override
  public BundleKey<String> get() {
    return providesAddNoteBundleKey();
  }

  public static AddNoteScreen_Module_ProvidesAddNoteBundleKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundleKey<String> providesAddNoteBundleKey() {
    return Preconditions.checkNotNullFromProvides(AddNoteScreen.Module.providesAddNoteBundleKey());
  }

  private static final class InstanceHolder {
    private static final AddNoteScreen_Module_ProvidesAddNoteBundleKeyFactory INSTANCE = new AddNoteScreen_Module_ProvidesAddNoteBundleKeyFactory();
  }
}
