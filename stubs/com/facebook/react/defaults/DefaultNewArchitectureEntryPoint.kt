// Stand-in for React Native's entry point: the release level the app picked, and the default
// native library load, which loads nothing because the libraries can't load on a JVM.
package com.facebook.react.defaults

import com.facebook.react.common.ReleaseLevel

object DefaultNewArchitectureEntryPoint {
    var releaseLevel = ReleaseLevel.STABLE
}

object DefaultSoLoader {
    fun maybeLoadSoLibrary() {}
}
