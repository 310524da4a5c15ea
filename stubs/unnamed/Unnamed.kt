// Stand-ins for React Native and Expo classes under the renamed names the code uses: bx0 Expo's
// package list, kt3 the listener cache, xm a not-null check.
package unnamed

import android.app.Application
import android.content.res.Configuration

object bx0 {
    interface ApplicationLifecycleListener {
        fun onCreate(application: Application)

        fun onConfigurationChanged(newConfig: Configuration)
    }

    interface Package {
        fun a(): List<ApplicationLifecycleListener>
    }

    // No Expo package is part of this app.
    fun s(): List<Package> = emptyList()
}

object kt3 {
    @JvmField
    var j: List<bx0.ApplicationLifecycleListener>? = null
}

object xm {
    fun l(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
