/*
 * Binds three interfaces to concrete classes for Dagger, so code injecting the R12 or R6 launcher
 * interfaces or the reader tutorial workflow runner receives R12TutorialLauncher, R6VideoLauncher
 * or RealReaderTutorialWorkflowRunner.
 */
package com.squareup.ui.main;

import com.squareup.ui.main.r12education.speedtest.ReaderTutorialWorkflowRunner;
import com.squareup.ui.main.r12education.speedtest.RealReaderTutorialWorkflowRunner;

import dagger.Binds;

@dagger.Module
public abstract class ReaderTutorialModule {
  @Binds abstract R12ForceableContentLauncher provideR12FirstTimeTutorialLauncher(
      R12TutorialLauncher impl);

  @Binds abstract ReaderTutorialWorkflowRunner provideReaderTutorialWorkflowRunner(
      RealReaderTutorialWorkflowRunner realReaderTutorialWorkflowRunner);

  @Binds abstract R6ForceableContentLauncher provideR6FirstTimeVideoLauncher(R6VideoLauncher impl);
}
