/*
 * Drives the customers applet's detail pane when no customer is selected. On attach it binds two
 * MessageViews and routes hardware back to the Runner. It then subscribes to the Runner's
 * ScreenData stream, writes each value's row1 and row2 into the views, and finally tells the
 * Runner it is attached.
 */
package com.squareup.ui.crm.v2;

import android.view.View;

import com.squareup.coordinators.Coordinator;
import com.squareup.crm.applet.R;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import javax.inject.Inject;

public class NoCustomerSelectedDetailCoordinator extends Coordinator {

  /**
   * Supplies the pane's two text lines as ScreenData, the same type RightPaneDataRenderer returns,
   * and receives the attach and back events.
   */
  public interface Runner {
    void onNoCustomerSelectedDetailAttached();
    void onNoCustomerHardwareBackPressed();
    Observable<ScreenData> noCustomerSelectedScreenData();
  }

  public static class ScreenData {
    public final String row1;
    public final String row2;

    public ScreenData(String row1, String row2) {
      this.row1 = row1;
      this.row2 = row2;
    }
  }

  private final Runner runner;
  private MessageView row1;
  private MessageView row2;
  @Inject public NoCustomerSelectedDetailCoordinator(Runner runner) {
    this.runner = runner;
  }

  @Override public void attach(View view) {
    super.attach(view);
    bindViews(view);
    HandlesBack.Helper.setBackHandler(view, runner::onNoCustomerHardwareBackPressed);
    // The subscription is disposed when the view detaches. distinctUntilChanged uses ScreenData's
    // equals, which is inherited from Object, so only a repeat of the very same instance is
    // skipped.
    Rx2Views.disposeOnDetach(view, () -> runner.noCustomerSelectedScreenData()
        .distinctUntilChanged().subscribe(data -> this.update(data)));
    // Called last, once the views are bound and the stream is already subscribed.
    runner.onNoCustomerSelectedDetailAttached();
  }

  @Override public void detach(View view) {
    super.detach(view);
  }

  private void bindViews(View view) {
    row1 = (MessageView) Views.findById(view, R.id.crm_no_customer_selected_row1);
    row2 = (MessageView) Views.findById(view, R.id.crm_no_customer_selected_row2);
  }

  /**
   * Relies on bindViews having run first, because row1 and row2 are null until then; attach binds
   * the views before it subscribes.
   */
  private void update(ScreenData data) {
    row1.setText(data.row1);
    row2.setText(data.row2);
  }
}
