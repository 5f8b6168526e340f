package com.squareup.ui.orderhub

import com.squareup.billhistory.model.BillHistory
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.ordersort.DefaultOrderSort
import com.squareup.ui.orderhub.ordersort.OrderSort
import java.util.Objects

/**
 * @property inputFilter A configuration flag that indicates the default orders
 * filter shown for this session.
 * @property inputSort A configuration flag that contains the lists of order sort options and
 * the default order sort displayed for this session.
 */
sealed class OrderHubWorkflowProps {
  /**
   * Defaults for subclasses that don't override these. RestartingAfterCancellation takes no filter
   * or sort, so it always reports DEFAULT and the default sort list.
   */
  open val inputFilter: InputFilter = InputFilter.DEFAULT
  open val inputSort: InputSort = InputSort.OrderSortListWithSelected.DEFAULT_ORDER_SORT_LIST_SELECTED

  data class WithFilter(
    override val inputFilter: InputFilter = InputFilter.DEFAULT,
    override val inputSort: InputSort = InputSort.OrderSortListWithSelected.DEFAULT_ORDER_SORT_LIST_SELECTED
  ) : OrderHubWorkflowProps()

  data class ViewOrder(
    val order: Order,
    override val inputFilter: InputFilter = InputFilter.DEFAULT,
    override val inputSort: InputSort = InputSort.OrderSortListWithSelected.DEFAULT_ORDER_SORT_LIST_SELECTED
  ) : OrderHubWorkflowProps()

  data class FetchOrder(
    val orderId: String,
    override val inputFilter: InputFilter = InputFilter.DEFAULT,
    override val inputSort: InputSort = InputSort.OrderSortListWithSelected.DEFAULT_ORDER_SORT_LIST_SELECTED
  ) : OrderHubWorkflowProps()

  /**
   * Carries the order, bill, reason and selected line items only. Filter and sort come from the
   * base defaults.
   */
  data class RestartingAfterCancellation(
    val order: Order,
    val bill: BillHistory?,
    val cancelReason: CancellationReason,
    val selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ) : OrderHubWorkflowProps()

  enum class InputFilter {
    NEW,
    READY,
    IN_PROGRESS,
    ACTIVE,
    COMPLETED,
    DEFAULT
  }

  /**
   * How the orders list is sorted: either not at all ([NoSort]), or by one of a list of
   * available sort options ([OrderSortListWithSelected]).
   */
  sealed class InputSort {
    object NoSort: InputSort()

    /**
     * @property orderSortList The full list of available [OrderSort]s.
     * @property selectedOrderSort The [OrderSort] used for sorting the list of orders.
     */
    class OrderSortListWithSelected private constructor(
      val orderSortList: List<OrderSort>,
      val selectedOrderSort: OrderSort
    ) : InputSort() {

      /**
       * Hand-written in place of a data class copy so that every copy goes through createValid. An
       * invalid pair drops both new values and yields the default.
       */
      fun copy(
        newOrderSortList: List<OrderSort> = orderSortList,
        newSelectedOrderSort: OrderSort = selectedOrderSort
      ) = createValid(newOrderSortList, newSelectedOrderSort)

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an InputSort.
        if (other?.javaClass != javaClass) return false

        other as OrderSortListWithSelected

        if (orderSortList != other.orderSortList) return false
        if (selectedOrderSort != other.selectedOrderSort) return false

        return true
      }

      /**
       * Hashes the same two fields equals compares, so equal instances hash equally.
       */
      override fun hashCode(): Int = Objects.hash(orderSortList, selectedOrderSort)

      companion object {
        private fun isValid(orderSortListWithSelected: OrderSortListWithSelected) =
          with(orderSortListWithSelected) {
            orderSortList.isNotEmpty() && orderSortList.contains(selectedOrderSort)
          }

        /**
         * Creates a valid [OrderSortListWithSelected] instance if
         * [selectedOrderSort] appears in [orderSortList] and [orderSortList] is not empty.
         * Otherwise, default to [DEFAULT_ORDER_SORT_LIST_SELECTED].
         */
        fun createValid(
          orderSortList: List<OrderSort>,
          selectedOrderSort: OrderSort
        ): OrderSortListWithSelected {
          // Build the candidate first so isValid can check it. An empty list, or a selection
          // missing from the list, silently falls back to DEFAULT_ORDER_SORT_LIST_SELECTED instead
          // of throwing.
          val inputSort = OrderSortListWithSelected(orderSortList, selectedOrderSort)
          return if (isValid(inputSort)) inputSort else DEFAULT_ORDER_SORT_LIST_SELECTED
        }

        /**
         * The default [OrderSortListWithSelected], built from [DefaultOrderSort.DEFAULT_SORTS]
         * with [DefaultOrderSort.DEFAULT_SORT] selected.
         */
        val DEFAULT_ORDER_SORT_LIST_SELECTED = OrderSortListWithSelected(
          orderSortList = DefaultOrderSort.DEFAULT_SORTS,
          selectedOrderSort = DefaultOrderSort.DEFAULT_SORT
        )
      }
    }
  }
}
