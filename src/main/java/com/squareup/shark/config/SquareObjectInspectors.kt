/*
 * Assembles the Shark object inspectors for app heap dumps, with Shark's Android app defaults
 * first and project inspectors appended in a fixed order. An inline inspector finds the single
 * RegisterAppDelegate instance and reads the class named by its appComponentClass field. It caches
 * that name in the graph context and reports any instance of that class as not leaking. The
 * remaining additions mark known singleton classes or hand off to dedicated inspector classes.
 */
package com.squareup.shark.config

import com.squareup.mortar.AppContextWrapper
import shark.AndroidObjectInspectors
import shark.AppSingletonInspector
import shark.HeapObject.HeapClass
import shark.HeapObject.HeapInstance
import shark.ObjectInspector
import shark.ObjectReporter

object SquareObjectInspectors {
  /**
   * A new mutable list is built on every access, so callers can modify their copy without
   * affecting others.
   */
  val appInspectors: List<ObjectInspector>
    get() {
      val inspectors = AndroidObjectInspectors.appDefaults.toMutableList()

      inspectors.add(object : ObjectInspector {
        override fun inspect(reporter: ObjectReporter) {
          val heapObject = reporter.heapObject
          if (heapObject is HeapInstance) {

            // Resolved once per graph and cached in the graph context.
            val appComponentClassName = heapObject.graph
                .context.getOrPut(
                "AppComponentClassName"
            ) {
              val registerAppDelegate: HeapClass? =
                heapObject.graph.findClassByName(
                    "com.squareup.RegisterAppDelegate"
                )
              val registerAppDelegateInstances: List<HeapInstance>? =
                registerAppDelegate?.instances?.toList()
              // Exactly one instance is required. A missing class, or zero or several instances,
              // caches an empty name, which turns off the check below for that whole graph.
              if (registerAppDelegateInstances?.size == 1) {
                val registerAppDelegateHeapInstance = registerAppDelegateInstances[0]
                val appComponentClassField =
                  registerAppDelegateHeapInstance["com.squareup.RegisterAppDelegate", "appComponentClass"]!!
                appComponentClassField.valueAsClass!!.name
              } else {
                ""
              }
            }
            if (appComponentClassName != "" && heapObject.instanceOf(
                    appComponentClassName
                )
            ) {
              reporter.notLeakingReasons += "$appComponentClassName is an app singleton"
            }
          }
        }
      })

      inspectors.add(
          AppSingletonInspector(
              "com.squareup.thread.AndroidMainThread",
              AppContextWrapper::class.java.name,
              "com.squareup.RegisterAppDelegate"
          )
      )
      inspectors.add(
          MagnifierInternalPopupWindowInspector()
      )
      inspectors.add(
          RxJava2Inspector()
      )
      inspectors.add(
          AbstractPosWorkflowRunnerInspector()
      )
      inspectors.add(
          ToastTnInspector()
      )
      return inspectors
    }
}
