/*
 * Employee picker backed by TicketTransferEmployeesScreen.Presenter: a search field, a progress
 * bar and a RecyclerView of employee rows with radio boxes. Each keystroke sends the full search
 * text to the presenter. The presenter drives the list through updateEmployees, showList,
 * refreshList and scrollListToTop. The view takes part in the presenter only between takeView at
 * the end of onFinishInflate and dropView on detach. Each row's checked state is read from
 * presenter.isSelected at bind time, and a row tap sends that employee's token to
 * presenter.onEmployeeClicked.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.MarinRadioBox;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.ui.ticket.TicketTransferEmployeesScreen.Component;
import com.squareup.ui.ticket.TicketTransferEmployeesScreen.Presenter;
import com.squareup.ui.ticket.TicketTransferEmployeesScreen.SearchableEmployeeInfo;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import static com.squareup.dagger.Components.component;
import static com.squareup.util.Views.findById;

public class TicketTransferEmployeesView extends LinearLayout implements HandlesBack {
  /**
   * Set during the constructor through the Component found on the context, so it is ready before
   * onFinishInflate uses it.
   */
  @Inject Presenter presenter;

  private RecyclerView recyclerView;
  private ProgressBar progress;
  private XableEditText searchBar;

  private EmployeeRecyclerAdapter recyclerAdapter;
  /**
   * Half the Marin gutter in pixels, read once and used as padding on all four sides of the
   * empty-results row.
   */
  final private int gutterHalf;

  public TicketTransferEmployeesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to come before onFinishInflate, because the text watcher and takeView both
    // dereference presenter.
    component(context, Component.class).inject(this);
    gutterHalf = getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    recyclerView = findById(this, com.squareup.orderentry.R.id.tickets_transfer_employee_recycler_view);
    progress = findById(this, com.squareup.orderentry.R.id.tickets_transfer_employee_progress);

    searchBar = findById(this, com.squareup.orderentry.R.id.tickets_transfer_employee_search);
    // Runs on every change, including clearing, and passes the whole current text rather than just
    // the edited span.
    searchBar.addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void onTextChanged(final CharSequence text, int start, int lengthBefore, int lengthAfter) {
        presenter.onTextSearched(text.toString());
      }
    });


    recyclerAdapter = new EmployeeRecyclerAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(recyclerAdapter);

    // Called last so the adapter and listeners exist before the presenter can call back into
    // updateEmployees or showList.
    presenter.takeView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Released before super so the presenter stops addressing this view as it leaves the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  /**
   * Only ever moves from loading to list; nothing here shows the progress bar again.
   */
  void showList() {
    progress.setVisibility(GONE);
    recyclerView.setVisibility(VISIBLE);
  }

  /**
   * The adapter keeps the given list reference, so the caller's later changes to that list appear
   * only after another notify.
   */
  void updateEmployees(List<SearchableEmployeeInfo> employees) {
    recyclerAdapter.setList(employees);
  }

  /**
   * Rebinds every row with the same data, which re-reads presenter.isSelected for each radio box
   * after a selection change.
   */
  public void refreshList() {
    recyclerAdapter.notifyDataSetChanged();
  }

  /**
   * Jumps without animation to the first row, or to the placeholder row when there are no
   * employees.
   */
  void scrollListToTop() {
    recyclerView.scrollToPosition(0);
  }

  /**
   * Shows one row per employee, or exactly one placeholder row when the list is empty.
   */
  class EmployeeRecyclerAdapter extends RecyclerView.Adapter<EmployeeRecyclerAdapter.EmployeesAdapterHolder> {
    private final static int EMPLOYEE_ROW = 1;
    private final static int NO_EMPLOYEES_ROW = 2;

    /**
     * Starts empty, so before the first updateEmployees the list shows the no-results row.
     */
    List<SearchableEmployeeInfo> employeeList = Collections.emptyList();

    public void setList(List<SearchableEmployeeInfo> employees) {
      employeeList = employees;
      notifyDataSetChanged();
    }

    @Override public EmployeesAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (viewType) {
        case EMPLOYEE_ROW:
          return new EmployeeRowHolder(parent);
        case NO_EMPLOYEES_ROW:
          return new NoEmployeesHolder(parent);
        default:
          // getItemViewType only returns the two constants above, so this is reached only if the
          // two methods disagree.
          throw new IllegalStateException("Cannot understand viewtype " + viewType);
      }
    }

    @Override public void onBindViewHolder(EmployeesAdapterHolder holder, int position) {
      holder.bindRow(position);
    }

    /**
     * The type depends on whether the list is empty, not on position. With 3 employees, positions
     * 0 to 2 are EMPLOYEE_ROW. With none, getItemCount gives 1 and position 0 is NO_EMPLOYEES_ROW.
     */
    @Override public int getItemViewType(int position) {
      if (!employeeList.isEmpty()) {
        return EMPLOYEE_ROW;
      } else {
        return NO_EMPLOYEES_ROW;
      }
    }

    @Override public int getItemCount() {
      if (!employeeList.isEmpty()) {
        return employeeList.size();
      } else {
        return 1;
      }
    }

    class EmployeeRowHolder  extends EmployeesAdapterHolder {
      private final TextView employeeName;
      private final MarinRadioBox radioBox;

      EmployeeRowHolder(ViewGroup parent) {
        super(parent, com.squareup.orderentry.R.layout.ticket_employee_row);
        employeeName = findById(itemView, com.squareup.orderentry.R.id.ticket_transfer_employee_name);
        radioBox = findById(itemView, com.squareup.orderentry.R.id.ticket_transfer_employee_radiobox);
      }

      @Override
      void bindRow(int adapterPosition) {
        // The token is held in a final local so the click listener reports the employee this
        // holder was bound to.
        SearchableEmployeeInfo searchEmployeeInfo = employeeList.get(adapterPosition);
        String employeeToken = searchEmployeeInfo.info.employeeToken;

        employeeName.setText(searchEmployeeInfo.displayName);
        radioBox.setChecked(presenter.isSelected(employeeToken));

        // A fresh listener is set on every bind, replacing the one left from the holder's previous
        // employee when it is recycled.
        itemView.setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View view) {
            presenter.onEmployeeClicked(employeeToken);
          }
        });
      }
    }

    class NoEmployeesHolder extends EmployeesAdapterHolder {
      NoEmployeesHolder(ViewGroup parent) {
        // Made visible and padded once at creation; bindRow does nothing because the row has no
        // per-position content.
        super(parent, com.squareup.librarylist.R.layout.no_search_results);
        itemView.setVisibility(VISIBLE);
        itemView.setPadding(gutterHalf, gutterHalf, gutterHalf, gutterHalf);
      }

      @Override void bindRow(int adapterPosition) {}
    }

    abstract class EmployeesAdapterHolder extends RecyclerView.ViewHolder {
      EmployeesAdapterHolder(ViewGroup parent, @LayoutRes int view) {
        // Inflated against the parent for layout params but not attached (false), because
        // RecyclerView attaches holder views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(view, parent, false));
      }

      abstract void bindRow(int position);
    }
  }
}
