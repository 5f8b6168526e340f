/*
 * Declares the fixed list of third-party libraries credited on the libraries help screen, each
 * with a name, author, link and license. Every entry is built through AndroidLibrary, whose init
 * check requires the link to start with "https", so the whole list is checked when it is built.
 * LibrariesCoordinator regroups any AndroidLibrary list it displays by license and sorts the
 * groups by license name. The order of this list therefore matters only for the order of entries
 * inside one license group.
 */
package com.squareup.ui.help.about

import java.net.URL

/**
 * As a Kotlin object, the list is built once, on the first use of the object. If any entry fails
 * AndroidLibrary's https check, that first use throws and the object is never initialized. Every
 * later access on the JVM then fails too, so a single bad link breaks every caller.
 */
object AndroidLibraries {
    /**
     * Entries are kept in alphabetical order by name, ignoring case; for example "Mortar" comes
     * before "MPAndroidChart" because "o" sorts before "p". Kotlin's groupBy keeps encounter
     * order, so when LibrariesCoordinator groups a list in this order, each license group stays
     * alphabetical. A new entry needs a link beginning with "https" and one of the License values.
     * The PartitionAlloc link is assembled with java.net.URL from protocol, host and path parts
     * rather than written as a literal. Its toString begins with the "https" protocol, so it still
     * passes the check.
     */
    val librariesUsed = listOf(
        AndroidLibrary(
            "Android-Job",
            "Evernote",
            "https://github.com/evernote/android-job/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Cycler",
            "Square",
            "https://github.com/square/cycler",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Dagger 2",
            "Google",
            "https://google.github.io/dagger/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Device Year Class",
            "Facebook",
            "https://github.com/facebook/device-year-class",
            License.BSD_3_CLAUSE
        ),
        AndroidLibrary(
            "DragSortListView",
            "Alex Morgan",
            "https://alex-morgan.example/drag-sort-listview",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "fft.c",
            "Sam Carter",
            "https://cnx.org/content/m12016/latest/",
            License.CC_BY_1_0
        ),
        AndroidLibrary(
            "Flow",
            "Square",
            "https://github.com/square/flow",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Gson",
            "Google",
            "https://github.com/google/gson",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "LeakCanary",
            "Square",
            "https://github.com/square/leakcanary",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "libphonenumber-android",
            "Jordan Lee",
            "https://jordan-lee.example/libphonenumber-android",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Mortar",
            "Square",
            "https://github.com/square/mortar",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "MPAndroidChart",
            "Casey Brooks",
            "https://casey-brooks.example/MPAndroidChart",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "OkHttp",
            "Square",
            "https://square.github.io/okhttp/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Otto",
            "Square",
            "https://square.github.io/otto/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "PartitionAlloc",
            "Google",
            URL(
                "https",
                "chromium.googlesource.com",
                "chromium/blink/+/master/Source/wtf/PartitionAlloc.h"
            ).toString(),
            License.BSD_3_CLAUSE
        ),
        AndroidLibrary(
            "PhotoView",
            "Riley Quinn",
            "https://riley-quinn.example/PhotoView",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Phrase",
            "Square",
            "https://github.com/square/phrase",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Picasso",
            "Square",
            "https://square.github.io/picasso/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Pollexor",
            "Square",
            "https://square.github.io/pollexor/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Retrofit",
            "Square",
            "https://square.github.io/retrofit/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "RxAndroid",
            "ReactiveX",
            "https://github.com/ReactiveX/RxAndroid",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "RxJava",
            "ReactiveX",
            "https://github.com/ReactiveX/RxJava",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Spongy Castle",
            "Drew Parker",
            "https://drew-parker.example/spongycastle/",
            License.MIT
        ),
        AndroidLibrary(
            "Sticky List Headers",
            "Robin Hayes",
            "https://robin-hayes.example/StickyListHeaders",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Sticky Scroll View Items",
            "Robin Hayes",
            "https://robin-hayes.example/StickyScrollViewItems",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Tape",
            "Square",
            "https://square.github.io/tape/",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Timber",
            "Kim Ellis",
            "https://kim-ellis.example/timber",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "TimesSquare for Android",
            "Square",
            "https://github.com/square/android-times-square",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "ViewPagerIndicator",
            "Kim Ellis",
            "https://kim-ellis.example/ViewPagerIndicator",
            License.APACHE_2_0
        ),
        AndroidLibrary(
            "Wire",
            "Square",
            "https://github.com/square/wire",
            License.APACHE_2_0
        )
    )
}
