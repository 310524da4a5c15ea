// Stand-ins for React Native and Expo classes under the renamed names the code uses:
// xk4 the release level, bq5 the entry point's level, oc4 and nc4 the feature-flag
// override providers, bx0 Expo's package list and the native library load, kt3 the listener cache,
// xm a not-null check.
package unnamed

import android.app.Application
import android.content.res.Configuration

enum class xk4 { EXPERIMENTAL, CANARY, STABLE }

object bq5 {
    @JvmField
    var a = xk4.STABLE
}

class oc4(set: Int)

class nc4(set: Int)

object bx0 {
    interface ApplicationLifecycleListener {
        fun onCreate(application: Application)

        fun onConfigurationChanged(newConfig: Configuration)
    }

    interface Package {
        fun a(): List<ApplicationLifecycleListener>
    }

    // No Expo package is part of this app.
    @JvmStatic
    fun s(): List<Package> = emptyList()

    // React Native's native libraries can't load on a JVM.
    @JvmStatic
    fun A() {}
}

object kt3 {
    @JvmField
    var j: List<bx0.ApplicationLifecycleListener>? = null
}

object xm {
    @JvmStatic
    fun l(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
