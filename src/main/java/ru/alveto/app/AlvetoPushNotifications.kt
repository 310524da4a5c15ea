/*
 * Bridges Android notification state and settings screens to React Native JavaScript. getSettings
 * reports notifications as enabled when they are on for the app and, on Android 8 and later, the
 * channel in the companion's channelId is not set to IMPORTANCE_NONE. openSettings moves to the UI
 * thread, picks the most specific settings screen available, and falls back to the app details
 * screen when no activity handles it. The companion fields are static and are written by
 * MainApplication during startup, so both methods see the channel only after that startup step has
 * succeeded.
 */
package ru.alveto.app

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = "AlvetoPushNotifications")
class AlvetoPushNotifications(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = NAME

    @ReactMethod
    fun getSettings(promise: Promise) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val currentChannelId = channelId
        // This is false only when a recorded channel exists with IMPORTANCE_NONE; below API 26,
        // with no channel id, no NotificationManager or no matching channel, it is true.
        val channelEnabled =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                currentChannelId == null ||
                manager?.getNotificationChannel(currentChannelId)?.importance != NotificationManager.IMPORTANCE_NONE
        val enabled =
            NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                channelEnabled
        promise.resolve(
            Arguments.createMap().apply {
                putBoolean("enabled", enabled)
            },
        )
    }

    @ReactMethod
    fun openSettings(promise: Promise) {
        // The promise is settled inside the UI-thread block, not here.
        UiThreadUtil.runOnUiThread { openSettings(this, promise) }
    }

    private fun open(intent: Intent) {
        // Without a current activity the application context is used, which needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        context.currentActivity?.startActivity(intent)
            ?: context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun openSettings(notifications: AlvetoPushNotifications, promise: Promise) {
        val applicationIntent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", notifications.context.packageName, null),
        )
        // The channel screen is only useful while notifications are enabled for the app.
        val notificationIntent =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                applicationIntent
            } else {
                // For example, with channelId set but app notifications off, this becomes null and
                // the app notification settings screen is used.
                channelId?.takeIf {
                    NotificationManagerCompat.from(notifications.context).areNotificationsEnabled()
                }?.let { channelId ->
                    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, notifications.context.packageName)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                } ?: Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, notifications.context.packageName)
            }
        try {
            try {
                notifications.open(notificationIntent)
            } catch (error: ActivityNotFoundException) {
                // Below API 26 both intents are the same object, so retrying would fail again;
                // rethrowing lets the outer catch reject.
                if (notificationIntent === applicationIntent) {
                    throw error
                }
                notifications.open(applicationIntent)
            }
            promise.resolve(null)
        } catch (error: RuntimeException) {
            // ActivityNotFoundException is a RuntimeException, so every launch failure settles the
            // promise here.
            promise.reject("E_PUSH_SETTINGS", "Android could not open notification settings.")
        }
    }

    companion object {
        const val NAME = "AlvetoPushNotifications"
        private const val APP_METRICA_KEY = "YOUR_APPMETRICA_API_KEY"

        /**
         * MainApplication sets this to true only after AppMetrica activation returns without
         * throwing.
         */
        @JvmField
        var analyticsActive = false

        /**
         * Remains null below API 26, when push setup throws, or when there is no default channel.
         */
        @JvmField
        var channelId: String? = null
    }
}
