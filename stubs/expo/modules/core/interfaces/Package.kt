// Stand-in for Expo's package interfaces: a package lists its application lifecycle listeners.
package expo.modules.core.interfaces

import android.app.Application
import android.content.res.Configuration

interface ApplicationLifecycleListener {
    fun onCreate(application: Application)

    fun onConfigurationChanged(newConfig: Configuration)
}

interface Package {
    fun createApplicationLifecycleListeners(): List<ApplicationLifecycleListener>
}
