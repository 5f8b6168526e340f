package com.squareup.payment

import com.squareup.protos.client.bills.Cart.FeatureDetails.CoursingOptions
import com.squareup.protos.client.bills.Cart.FeatureDetails.CoursingOptions.Course

/** The courses of an order, as the coursing options of its cart hold them. */
class OrderCoursingHandler(coursing: CoursingOptions?) {
  var coursing: CoursingOptions? = coursing
    private set

  /** The courses in serving order; empty without coursing. */
  val courses: List<Course>
    get() = coursing?.course ?: emptyList()

  /** Adds [course] after the others. */
  fun addCourse(course: Course) {
    coursing = (coursing?.newBuilder() ?: CoursingOptions.Builder())
        .course(courses + course)
        .build()
  }
}
