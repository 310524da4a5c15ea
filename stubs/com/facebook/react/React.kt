// Stand-in for React Native's application and host types (an engine whose native side can't load
// on a JVM). No JavaScript runs: the host only holds the context that hands out the native modules.
package com.facebook.react

import android.app.Activity
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactApplication {
    val reactHost: ReactHost
}

interface ReactHost {
    val currentReactContext: ReactApplicationContext?

    fun onHostResume(activity: Activity?)

    fun onHostDestroy(activity: Activity?)
}

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}
