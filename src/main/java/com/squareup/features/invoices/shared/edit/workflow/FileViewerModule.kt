/*
 * Adds FileViewer to the set of ActivityDelegate objects qualified with ForScope(ActivityScope).
 * Anyone injecting that qualified set receives it alongside the other contributed delegates.
 */
package com.squareup.features.invoices.shared.edit.workflow

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.invoices.workflow.edit.fileattachments.util.FileViewer
import com.squareup.ui.ActivityDelegate
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class FileViewerModule {

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun provideFileViewer(fileViewer: FileViewer): ActivityDelegate
}
