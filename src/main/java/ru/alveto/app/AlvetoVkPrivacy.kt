/*
 * React Native module that opens the VK privacy settings page inside the VK app. The promise
 * resolves true when the activity starts and false otherwise; it is never rejected.
 */
package ru.alveto.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = "AlvetoVkPrivacy")
class AlvetoVkPrivacy(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = NAME

    @ReactMethod
    fun openPrivacy(promise: Promise) {
        // startActivity runs on the UI thread, and the promise is settled there.
        UiThreadUtil.runOnUiThread { openPrivacy(this, promise) }
    }

    private fun openPrivacy(privacy: AlvetoVkPrivacy, promise: Promise) {
        val activity = privacy.context.currentActivity
        // Without a live foreground activity nothing is launched, and the result is false.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            promise.resolve(false)
            return
        }
        // setPackage limits the target to the VK app, so without VK installed this throws
        // ActivityNotFoundException and there is no browser fallback.
        val intent =
            Intent(Intent.ACTION_VIEW, privacyUrl)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(VK_PACKAGE)

        try {
            activity.startActivity(intent)
            promise.resolve(true)
        } catch (_: ActivityNotFoundException) {
            // The app is missing or cannot handle the link.
            promise.resolve(false)
        } catch (_: SecurityException) {
            // Android refused the launch; this is reported the same way as a missing app.
            promise.resolve(false)
        }
    }

    companion object {
        const val NAME = "AlvetoVkPrivacy"
        private const val VK_PACKAGE = "com.vkontakte.android"
        private val privacyUrl = Uri.parse("https://m.vk.ru/settings?act=privacy")
    }
}
