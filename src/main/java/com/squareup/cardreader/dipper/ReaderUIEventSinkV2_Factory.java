/*
 * Builds ReaderUIEventSinkV2 instances for Dagger from nine providers. They cover reader state,
 * reader issue screens, error display type selection, the legacy reader hub, resources, HUD
 * toasts, the R6 and R12 content launchers, and tender starting. get() resolves seven of them at
 * once and wraps the ReaderHudManager and TenderStarter providers in DoubleCheck.lazy, so those
 * two are built only when the sink first asks for them. newInstance mirrors the sink's constructor
 * and is the direct path for callers that already hold the dependencies.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.ui.main.R12ForceableContentLauncher;
import com.squareup.ui.main.R6ForceableContentLauncher;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Res;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderUIEventSinkV2_Factory implements Factory<ReaderUIEventSinkV2> {
  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<DipperUiErrorDisplayTypeSelector> displayTypeSelectorProvider;

  private final Provider<CardReaderHub> legacyHubProvider;

  private final Provider<Res> resProvider;

  /**
   * Delivered to the sink as a Lazy. Building a ReaderHudManager resolves its ten dependencies,
   * and the Lazy defers that until first use.
   */
  private final Provider<ReaderHudManager> readerHudManagerProvider;

  private final Provider<R6ForceableContentLauncher> r6VideoLauncherProvider;

  private final Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider;

  /**
   * Also delivered as a Lazy rather than being resolved inside get().
   */
  private final Provider<TenderStarter> tenderStarterProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ReaderUIEventSinkV2_Factory(Provider<Cardreaders> cardreadersProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<DipperUiErrorDisplayTypeSelector> displayTypeSelectorProvider,
      Provider<CardReaderHub> legacyHubProvider,
      Provider<Res> resProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<R6ForceableContentLauncher> r6VideoLauncherProvider,
      Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider,
      Provider<TenderStarter> tenderStarterProvider) {
    this.cardreadersProvider = cardreadersProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.displayTypeSelectorProvider = displayTypeSelectorProvider;
    this.legacyHubProvider = legacyHubProvider;
    this.resProvider = resProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.r6VideoLauncherProvider = r6VideoLauncherProvider;
    this.r12TutorialLauncherProvider = r12TutorialLauncherProvider;
    this.tenderStarterProvider = tenderStarterProvider;
  }

  @Override
  public ReaderUIEventSinkV2 get() {
    // Each call creates fresh Lazy wrappers, so a ReaderHudManager or TenderStarter fetched
    // through them is cached per sink, not shared across sinks by this factory. The other seven
    // values are requested from their providers right here.
    return newInstance(cardreadersProvider.get(), readerIssueScreenRequestSinkProvider.get(), displayTypeSelectorProvider.get(), legacyHubProvider.get(), resProvider.get(), DoubleCheck.lazy(readerHudManagerProvider), r6VideoLauncherProvider.get(), r12TutorialLauncherProvider.get(), DoubleCheck.lazy(tenderStarterProvider));
  }

  public static ReaderUIEventSinkV2_Factory create(Provider<Cardreaders> cardreadersProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<DipperUiErrorDisplayTypeSelector> displayTypeSelectorProvider,
      Provider<CardReaderHub> legacyHubProvider,
      Provider<Res> resProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<R6ForceableContentLauncher> r6VideoLauncherProvider,
      Provider<R12ForceableContentLauncher> r12TutorialLauncherProvider,
      Provider<TenderStarter> tenderStarterProvider) {
    return new ReaderUIEventSinkV2_Factory(cardreadersProvider, readerIssueScreenRequestSinkProvider, displayTypeSelectorProvider, legacyHubProvider, resProvider, readerHudManagerProvider, r6VideoLauncherProvider, r12TutorialLauncherProvider, tenderStarterProvider);
  }

  public static ReaderUIEventSinkV2 newInstance(Cardreaders cardreaders,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      DipperUiErrorDisplayTypeSelector displayTypeSelector, CardReaderHub legacyHub, Res res,
      Lazy<ReaderHudManager> readerHudManager, R6ForceableContentLauncher r6VideoLauncher,
      R12ForceableContentLauncher r12TutorialLauncher, Lazy<TenderStarter> tenderStarter) {
    // Parameter order matches ReaderUIEventSinkV2's constructor. The two Lazy parameters have
    // different type arguments and every other type differs, so a misplaced argument fails to
    // compile.
    return new ReaderUIEventSinkV2(cardreaders, readerIssueScreenRequestSink, displayTypeSelector, legacyHub, res, readerHudManager, r6VideoLauncher, r12TutorialLauncher, tenderStarter);
  }
}
