/*
 * Shows the reader list, its header and the BLE footer for CardReadersCardScreen, and forwards
 * user input to the screen's presenter. Injection runs in the constructor, and onFinishInflate
 * builds the header and footer views. onAttachedToWindow binds the list and adapter before
 * takeView, so they are ready when the presenter starts pushing state. The presenter then calls
 * displayHeader, displayFooter, updateCardReaderList and setConnectReaderVisible.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.squareup.cardreader.ui.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.phrase.Phrase;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.util.AppNameFormatterKt;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.List;

import javax.inject.Inject;

public class CardReadersCardView extends LinearLayout implements HandlesBack {
  @Inject CardReaderMessages cardReaderMessages;
  @Inject CardReadersCardScreen.Presenter presenter;
  @Inject AccountStatusSettings accountStatusSettings;

  private ActionBarView actionBarView;
  private ListView listView;
  private View header;
  private View bleFooter;
  private Button connectReader;

  private ReaderStateAdapter readerStateAdapter;

  public CardReadersCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must happen in the constructor, because onFinishInflate already reads
    // accountStatusSettings and wires the presenter.
    Components.component(context, CardReadersCardScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The header and footer are inflated once and reused, so displayHeader can add and remove the
    // same header object.
    header = LayoutInflater.from(getContext())
        .inflate(R.layout.cardreaders_header_view, listView, false);
    bleFooter = LayoutInflater.from(getContext())
        .inflate(R.layout.cardreaders_ble_footer_view, listView, false);
    MessageView r12Help = Views.findById(bleFooter, R.id.device_contactless_help);

    // The help pattern's "square_shop" placeholder becomes a clickable link to the hardware order
    // URL. The app name is added to the phrase before it is formatted.
    Phrase s = new LinkSpan.Builder(getContext())
        .pattern(R.string.square_reader_help, "square_shop")
        .url(accountStatusSettings.getSupportSettings().getOrderAllHardwareUrl())
        .clickableText(R.string.square_shop)
        .asPhrase();
    AppNameFormatterKt.putAppName(s, getResources());
    r12Help.setText(s.format());

    connectReader = Views.findById(bleFooter, R.id.connect_reader_button);
    // Connect clicks go through a debounced listener to the presenter.
    connectReader.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onConnectReaderClicked();
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Views are bound here, before the adapter and click listener are set on listView.
    bindViews();

    readerStateAdapter = new ReaderStateAdapter(cardReaderMessages);
    listView.setAdapter(readerStateAdapter);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      presenter.onReaderClicked(position);
    });
    // takeView comes last, because the presenter's load path calls displayHeader and
    // updateCardReaderList, and those need listView and the adapter.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter drops the view before super runs, so it stops using the view as it detaches.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  void updateCardReaderList(List<ReaderState> readerStateList) {
    readerStateAdapter.updateReaderList(readerStateList);
    // notifyDataSetChanged makes the list redraw with the new data.
    readerStateAdapter.notifyDataSetChanged();
  }

  void setConnectReaderVisible(boolean visible) {
    Views.setVisibleOrGone(connectReader, visible);
  }

  /**
   * Adds the list header while readers are available and removes it otherwise.
   */
  void displayHeader(boolean readersAvailable) {
    // The header is changed while no adapter is set, and the adapter is then put back, because on
    // older platform versions ListView accepts addHeaderView only before setAdapter.
    listView.setAdapter(null);

    // The count checks keep at most one header, so repeated calls with the same value change
    // nothing.
    if (readersAvailable && listView.getHeaderViewsCount() == 0) {
      listView.addHeaderView(header, null, false);
    }
    if (!readersAvailable && listView.getHeaderViewsCount() > 0) {
      listView.removeHeaderView(header);
    }
    listView.setAdapter(readerStateAdapter);
  }

  /**
   * Display BLE fine print only if R12 is supported.
   */
  void displayFooter(boolean r12Supported) {
    listView.setAdapter(null);

    // The footer is added at most once and only when R12 is supported; a false value leaves any
    // footer already added in place.
    if (listView.getFooterViewsCount() == 0 && r12Supported) {
      listView.addFooterView(bleFooter, null, false);
    }

    listView.setAdapter(readerStateAdapter);
  }

  void showBluetoothRequiredDialog() {
    // Cancel does nothing; enable hands control back to the presenter.
    EnableBluetoothDialog.show(getContext(), new EnableBluetoothDialog
        .EnableBluetoothDialogListener() {
      @Override public void enableBle() {
        presenter.enableBleAndGo();
      }

      @Override public void cancel() {
      }
    });
  }

  private void bindViews() {
    // The action bar id comes from the container constants' resources, not this module's R.
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    listView = Views.findById(this, R.id.reader_list);
  }

  @Override
  public boolean onBackPressed() {
    return this.presenter.onBackPressed();
  }
}
