/*
 * Android view for the card readers settings screen. It inflates a header and two footers once, in
 * onFinishInflate, but adds them to the ListView only when the presenter later calls displayHeader
 * and displayFooter. It registers with the presenter while attached to the window and forwards row
 * clicks, connect and learn more clicks, back presses and Bluetooth dialog choices to it. Its
 * fields are filled from the component in the context during construction, so that component must
 * be present.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.HorizontalRuleView;
import com.squareup.noho.NohoActionBar;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.bills.CardData;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.util.AppNameFormatterKt;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.NameValueRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the connected Square card readers, with a footer that links to the hardware shop.
 */
public class CardReadersScreenView extends LinearLayout implements HandlesBack, HasNohoActionBar {

  @Inject CardReadersScreen.Presenter presenter;
  @Inject AccountStatusSettings accountStatusSettings;
  @Inject CardReaderMessages cardReaderMessages;

  private ListView listView;
  private View header;
  private View bleFooter;
  private Button connectReader;
  private View learnMoreFooter;
  private NameValueRow learnMoreContactless;
  private NameValueRow learnMoreMagstripe;

  private ReaderStateAdapter readerStateAdapter;

  public CardReadersScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens before inflation finishes, so presenter, accountStatusSettings and
    // cardReaderMessages are set by the time onFinishInflate runs.
    Components.component(context, CardReadersScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    listView = Views.findById(this, R.id.reader_list);
    readerStateAdapter = new ReaderStateAdapter(cardReaderMessages);
    listView.setAdapter(readerStateAdapter);
    // The raw ListView position, which counts the header, is passed on; the presenter subtracts
    // one.
    listView.setOnItemClickListener((parent, view, position, id) -> presenter.onReaderClicked(position));

    header = LayoutInflater.from(getContext())
        .inflate(com.squareup.cardreader.ui.R.layout.cardreaders_header_view, listView, false);

    bleFooter = LayoutInflater.from(getContext())
        .inflate(com.squareup.cardreader.ui.R.layout.cardreaders_ble_footer_view, listView, false);
    MessageView contactlessReadersHelp =
        Views.findById(bleFooter, com.squareup.cardreader.ui.R.id.device_contactless_help);
    // Builds help text in which the "square_shop" placeholder becomes a clickable link to the
    // hardware order URL, and the app name is filled in before formatting.
    Phrase deviceContactlessHelpPhrase = new LinkSpan.Builder(getContext())
        .pattern(com.squareup.cardreader.ui.R.string.square_reader_help, "square_shop")
        .url(accountStatusSettings.getSupportSettings().getOrderAllHardwareUrl())
        .clickableText(com.squareup.cardreader.ui.R.string.square_shop)
        .asPhrase();
    AppNameFormatterKt.putAppName(deviceContactlessHelpPhrase, getResources());
    contactlessReadersHelp.setText(deviceContactlessHelpPhrase.format());

    connectReader =
        Views.findById(bleFooter, com.squareup.cardreader.ui.R.id.connect_reader_button);
    // Debounced so a quick double tap does not start pairing twice.
    connectReader.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onConnectReaderClicked();
      }
    });

    learnMoreFooter = LayoutInflater
        .from(getContext())
        .inflate(R.layout.cardreaders_learn_more, listView, false);
    learnMoreContactless = Views.findById(learnMoreFooter, R.id.learn_more_r12);
    learnMoreMagstripe = Views.findById(learnMoreFooter, R.id.learn_more_magstripe);

    learnMoreContactless.setOnClickListener(learnMoreListener);
    learnMoreMagstripe.setOnClickListener(learnMoreListener);
  }

  /**
   * Field initializers run during construction, before onFinishInflate attaches this listener, so
   * it is never null there.
   */
  private final OnClickListener learnMoreListener = new DebouncedOnClickListener() {
    @Override
    public void doClick(View v) {
      int id = v.getId();
      if (id == R.id.learn_more_r12) {
        presenter.onLearnMoreClicked(CardData.ReaderType.R12);
      } else if (id == R.id.learn_more_magstripe) {
        // The magstripe row is reported as ReaderType.UNKNOWN.
        presenter.onLearnMoreClicked(CardData.ReaderType.UNKNOWN);
      } else {
        throw new UnsupportedOperationException("Unknown view with id: " + v.getId());
      }
    }
  };

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches it.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Returning true marks the back press as handled, after the presenter has navigated up.
    return true;
  }

  void displayHeader(boolean display) {
    listView.setAdapter(null);

    // The adapter is detached while the header is added or removed.
    if (display && listView.getHeaderViewsCount() == 0) {
      // Added as not selectable, so tapping the header triggers no row click.
      listView.addHeaderView(header, null, false);
    }
    // The count checks make repeated calls idempotent, so the header is never added twice.
    if (!display && listView.getHeaderViewsCount() > 0) {
      listView.removeHeaderView(header);
    }

    listView.setAdapter(readerStateAdapter);
  }

  void updateCardReaderList(List<ReaderState> readerStateList) {
    readerStateAdapter.updateReaderList(readerStateList);
    readerStateAdapter.notifyDataSetChanged();
  }

  void setConnectReaderVisible(boolean visible) {
    Views.setVisibleOrGone(connectReader, visible);
  }

  void displayFooter(boolean showR12, boolean showMagstripeReader) {
    listView.setAdapter(null);

    // we do this to accommodate variable number of footers.
    if (listView.getFooterViewsCount() == 0) {
      if (showR12) {
        // The Bluetooth footer, which holds the connect button, is added only when R12 is enabled.
        listView.addFooterView(bleFooter, null, false);
      }
      Views.setVisibleOrGone(learnMoreContactless, showR12);
      Views.setVisibleOrGone(learnMoreMagstripe, showMagstripeReader);

      // The rule and the learn more footer are always added, in that order, after any Bluetooth
      // footer.
      listView.addFooterView(new HorizontalRuleView(getContext(), null));
      listView.addFooterView(learnMoreFooter);
    }
    listView.setAdapter(readerStateAdapter);
  }

  void showBluetoothRequiredDialog() {
    EnableBluetoothDialog.show(getContext(), new EnableBluetoothDialog.EnableBluetoothDialogListener() {
      @Override public void enableBle() {
        presenter.enableBleAndGo();
      }
      // Cancelling leaves the screen as it is.
      @Override public void cancel() {
      }
    });
  }

  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
