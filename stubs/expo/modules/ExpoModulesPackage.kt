// Stand-in for Expo's package list, where no Expo package is part of this app, and the cache of
// application lifecycle listeners that its dispatcher fills.
package expo.modules

import expo.modules.core.interfaces.ApplicationLifecycleListener
import expo.modules.core.interfaces.Package

object ExpoModulesPackage {
    val packageList: List<Package> = emptyList()
}

object ApplicationLifecycleDispatcher {
    var listeners: List<ApplicationLifecycleListener>? = null
}
