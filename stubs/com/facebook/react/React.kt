// Stand-in for React Native's application, activity and host types (an engine whose native side
// can't load on a JVM). No JavaScript runs: the host only holds the context that hands out the
// native modules.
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

abstract class ReactActivity : Activity() {
    private val host get() = (application as ReactApplication).reactHost

    // No JavaScript handles the back press.
    open fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = invokeDefaultOnBackPressed()

    override fun onResume() {
        super.onResume()
        host.onHostResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        host.onHostDestroy(this)
    }
}
