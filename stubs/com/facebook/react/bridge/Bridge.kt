// Stand-ins for React Native's bridge (an engine whose native side can't load on a JVM): modules,
// their context, promises, maps and the UI thread, with the members this app calls.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper

annotation class ReactMethod

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?)
}

class WritableMap : HashMap<String, Any?>() {
    fun putBoolean(key: String, value: Boolean) {
        put(key, value)
    }
}

object Arguments {
    fun createMap() = WritableMap()
}

interface NativeModule {
    fun getName(): String
}

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule

class ReactApplicationContext(base: Context) : ContextWrapper(base) {
    var currentActivity: Activity? = null
    internal val modules = HashMap<String, NativeModule>()

    fun getNativeModule(name: String): NativeModule? = modules[name]
}

object UiThreadUtil {
    fun runOnUiThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
