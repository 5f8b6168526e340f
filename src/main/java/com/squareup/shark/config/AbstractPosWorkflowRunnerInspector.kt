/*
 * Labels AbstractPosWorkflowRunner instances in a heap graph with what their nextHistory stream
 * currently holds. It walks from nextHistory, a distinct-until-changed observable, to its upstream
 * BehaviorRelay, then the relay's AtomicReference value, then a flow.History whose backing
 * ArrayList is read slot by slot. Each non-null slot adds one label with its index and class name.
 * If a link has an unexpected type, or the final value is null, a single label names that link
 * instead. Each !! throws if the field it reads is absent or holds no instance.
 */
package com.squareup.shark.config

import shark.ObjectInspector
import shark.ObjectReporter

class AbstractPosWorkflowRunnerInspector : ObjectInspector {
  override fun inspect(reporter: ObjectReporter) {
    with(reporter) {
      whenInstanceOf("com.squareup.container.AbstractPosWorkflowRunner") { mainActivityContainer ->
        val nextHistory = mainActivityContainer["com.squareup.container.AbstractPosWorkflowRunner", "nextHistory"]!!.valueAsInstance!!
        if (nextHistory.instanceOf("io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged")) {
          val source = nextHistory["io.reactivex.internal.operators.observable.AbstractObservableWithUpstream", "source"]!!.valueAsInstance!!

          if (source.instanceOf("com.jakewharton.rxrelay2.BehaviorRelay")) {
            val value = source["com.jakewharton.rxrelay2.BehaviorRelay", "value"]!!.valueAsInstance!!
            val valueValue = value["java.util.concurrent.atomic.AtomicReference", "value"]!!.valueAsInstance

            if (valueValue != null && valueValue.instanceOf("flow.History")) {
              val historyList = valueValue["flow.History", "history"]!!.valueAsInstance!!

              // The ArrayList backing array field is named either elementData or array.
              val elementData = historyList["java.util.ArrayList", "elementData"]
                  ?: historyList["java.util.ArrayList", "array"]!!
              // The raw backing array is read rather than the list, so its length can exceed the
              // list size; unused slots hold null ids and are dropped below.
              val elementDataArray = elementData.valueAsObjectArray!!

              val graph = mainActivityContainer.graph
              // withIndex comes before the filter, so labels keep array positions: ids [5, 0, 9]
              // give labels for [0] and [2], with id 0 marking a null slot.
              elementDataArray.readRecord()
                  .elementIds
                  .withIndex()
                  .filter { it.value != (/* Null object id */ 0L) }
                  .forEach { (index, id) ->
                    // The History.history element should be data objects but we're plopping in the
                    // class name to identify leaks.
                    val data = graph.findObjectById(id).asInstance!!

                    labels += "MainActivityContainer.nextHistory[$index] = ${data.instanceClassName}"
                  }
            } else {
              // Null and non-History values get different labels, so the report shows which case
              // was hit.
              labels += if (valueValue != null) {
                "nextHistory.source.value.value is a ${valueValue.instanceClassName} not a History"
              } else {
                "nextHistory.source.value.value is null"
              }
            }
          } else {
            labels += "nextHistory.source is a ${source.instanceClassName} not a BehaviorRelay"
          }
        } else {
          labels += "nextHistory is a ${nextHistory.instanceClassName} not a ObservableDistinctUntilChanged"
        }
      }
    }
  }
}
