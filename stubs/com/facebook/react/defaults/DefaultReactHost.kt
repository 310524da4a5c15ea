// Stand-in for React Native's default host: its context holds the packages' native modules by name
// and tracks the activity that resumed last. No JavaScript runs.
package com.facebook.react.defaults

import android.app.Activity
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

object DefaultReactHost {
    fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>): ReactHost =
        object : ReactHost {
            override val currentReactContext = ReactApplicationContext(context).also { reactContext ->
                for (module in packageList.flatMap { it.createNativeModules(reactContext) }) {
                    reactContext.modules[module.getName()] = module
                }
            }

            override fun onHostResume(activity: Activity?) {
                currentReactContext.currentActivity = activity
            }

            override fun onHostDestroy(activity: Activity?) {
                if (currentReactContext.currentActivity === activity) {
                    currentReactContext.currentActivity = null
                }
            }
        }
}
