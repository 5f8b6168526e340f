/*
 * Describes the reader warning screen as a navigation key whose only state is a
 * ReaderWarningParameters value. Each convenience constructor builds the parameters with
 * ReaderWarningParameters.Builder and delegates to the single-argument constructor. The key shows
 * R.layout.reader_warning_view in the BELOW spot with the master pane hidden, names itself by
 * warning type, and writes the parameters to a Parcel, from which CREATOR rebuilds a key holding
 * those same parameters. Its Dagger Component extends ReaderWarningView.Component so the view can
 * be injected, and exposes one accessor per warning handler; ParentComponent lets an enclosing
 * component open it.
 */
package com.squareup.ui.main.errors;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.R;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Subcomponent;

@Deprecated
@WithComponent(RootReaderWarningScreen.Component.class)
public class RootReaderWarningScreen extends InMainActivityScope
    implements ReaderWarningScreen, LayoutScreen, HasSpot, ModalBodyScreen {

  /**
   * Reads back exactly what doWriteToParcel writes: a single Parcelable, loaded with the
   * parameters class's loader. Changing either side alone breaks restoration.
   */
  public static final Parcelable.Creator<RootReaderWarningScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        ReaderWarningParameters parameters =
            in.readParcelable(ReaderWarningParameters.class.getClassLoader());
        return new RootReaderWarningScreen(parameters);
      });

  /**
   * getName reads warningType from this, so it must be non-null and carry a non-null warning type.
   */
  private final ReaderWarningParameters initialParameters;

  /**
   * Always true, so the master pane is hidden while the warning is shown.
   */
  @Override public boolean getHideMaster() {
    return true;
  }

  @Override public int screenLayout() {
    return R.layout.reader_warning_view;
  }

  /**
   * Returns Spots.BELOW whatever the context.
   */
  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  ///// Constructors /////
  public RootReaderWarningScreen(ReaderWarningType warningType) {
    // Minimal form: only warningType is set, and every other field keeps whatever default the
    // Builder gives it.
    this(new ReaderWarningParameters.Builder()
        .warningType(warningType)
        .build());
  }

  /**
   * Resource-id form: titleId and messageId name string resources instead of ready text.
   */
  public RootReaderWarningScreen(ReaderWarningType warningType, GlyphTypeface.Glyph glyph,
      int titleId,
      int messageId) {
    this(new ReaderWarningParameters.Builder()
        .warningType(warningType)
        .glyph(glyph)
        .titleId(titleId)
        .messageId(messageId)
        .build());
  }

  public RootReaderWarningScreen(ReaderWarningType warningType, GlyphTypeface.Glyph glyph,
      int titleId, int messageId,
      CardReaderInfo cardReaderInfo) {
    // Only cardReaderInfo.getCardReaderId() goes into the parameters, and cardReaderInfo must not
    // be null or this call throws.
    this(new ReaderWarningParameters.Builder()
        .warningType(warningType)
        .glyph(glyph)
        .titleId(titleId)
        .messageId(messageId)
        .cardReaderId(cardReaderInfo.getCardReaderId())
        .build());
  }

  public RootReaderWarningScreen(ReaderWarningType warningType, GlyphTypeface.Glyph glyph,
      String localizedTitle,
      String localizedMessage) {
    // Forwards a null url to the five-argument String constructor, which passes it to the
    // Builder's url.
    this(warningType, glyph, localizedTitle, localizedMessage, null);
  }

  public RootReaderWarningScreen(ReaderWarningType warningType, GlyphTypeface.Glyph glyph,
      String localizedTitle,
      String localizedMessage, String url,
      CardReaderDispatch.UserInteractionMessage userInteractionMessage) {
    // Same as the String-and-url form below, with a userInteractionMessage added to the
    // parameters.
    this(new ReaderWarningParameters.Builder()
        .warningType(warningType)
        .glyph(glyph)
        .localizedTitle(localizedTitle)
        .localizedMessage(localizedMessage)
        .userInteractionMessage(userInteractionMessage)
        .url(url)
        .build());
  }

  public RootReaderWarningScreen(ReaderWarningType warningType, GlyphTypeface.Glyph glyph,
      int titleId, int messageId, String url,
      CardReaderDispatch.UserInteractionMessage userInteractionMessage) {
    // Resource-id counterpart of the constructor above: same url and userInteractionMessage, but
    // titleId and messageId instead of localized strings.
    this(new ReaderWarningParameters.Builder()
        .warningType(warningType)
        .glyph(glyph)
        .titleId(titleId)
        .messageId(messageId)
        .userInteractionMessage(userInteractionMessage)
        .url(url)
        .build());
  }

  public RootReaderWarningScreen(ReaderWarningType warningType, GlyphTypeface.Glyph glyph,
      String localizedTitle,
      String localizedMessage, String url) {
    this(new ReaderWarningParameters.Builder()
        .warningType(warningType)
        .glyph(glyph)
        .localizedTitle(localizedTitle)
        .localizedMessage(localizedMessage)
        .url(url)
        .build());
  }

  ///// ReaderWarningScreen /////
  @Override public ReaderWarningParameters getInitialParameters() {
    return initialParameters;
  }

  /**
   * Target of every other constructor and of CREATOR; params is stored as given, with no null
   * check.
   */
  public RootReaderWarningScreen(ReaderWarningParameters params) {
    this.initialParameters = params;
  }

  ///// ContainerTreeKey /////
  @Override public String getName() {
    // Example: a warning type constant X gives "RootReaderWarningScreen{warningType=X}";
    // getSimpleName reports a subclass's name if one is used.
    return getClass().getSimpleName()
        + "{warningType=" + initialParameters.warningType.name() + "}";
  }

  @Override public void doWriteToParcel(Parcel dest, int flags) {
    // Goes through getInitialParameters, so a subclass that overrides it changes what is parceled.
    dest.writeParcelable(getInitialParameters(), flags);
  }

  ///// DAGGER /////
  @Subcomponent
  @Deprecated
  public interface Component extends ReaderWarningView.Component {
    /**
     * All handler accessors live on this one subcomponent, which also injects ReaderWarningView
     * through the inherited inject method.
     */
    RootScreenHandler.DeviceUnsupportedScreenHandler deviceUnsupported();

    RootScreenHandler.DipRequiredRootScreenHandler dipRequired();

    RootScreenHandler.FirmwareUpdateErrorScreenHandler firmwareUpdateError();

    RootScreenHandler.DisableNfcWarningScreenHandler disableNfcWarning();

    RootScreenHandler.GenericFailedScreenHandler genericFailed();

    RootScreenHandler.GenericReaderWarningScreenHandler genericReaderWarning();

    RootScreenHandler.LibraryLoadingErrorHandler libraryLoadingError();

    RootScreenHandler.PaymentDeclinedScreenHandler paymentDeclined();

    RootScreenHandler.PostFwupDisconnectScreenHandler postFwupDisconnect();

    RootScreenHandler.SecureSessionFailedHandler secureSessionFailed();

    RootScreenHandler.TalkBackEnabledScreenHandler talkbackEnabled();

    RootScreenHandler.TamperErrorScreenHandler tamperError();

    RootScreenHandler.UpdateRegisterScreenHandler updateRegister();

    RootScreenHandler.R6LowBatteryScreenHandler r6LowBattery();

    RootScreenHandler.R12BlockingUpdateScreenHandler r12BlockingUpdate();

    RootScreenHandler.R12LowBatteryScreenHandler r12LowBattery();
  }

  @Deprecated
  public interface ParentComponent {
    /**
     * Entry point an enclosing component offers for creating the subcomponent above.
     */
    Component rootReaderWarningScreenComponent();
  }
}
