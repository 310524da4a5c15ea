/*
 * Robolectric tests that drive the two native modules the way JavaScript would: each module is
 * looked up by name in the host's context and handed a recording promise. They check the push
 * settings report, the chain of settings screens openSettings tries, and when openPrivacy can
 * start the VK app. The main looper is drained after each call, so work posted to the UI thread
 * settles the promise before it is read.
 */
package ru.alveto.app

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import com.facebook.react.bridge.Promise
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ModulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    /**
     * The module is looked up under its simple class name, so each module's getName must return
     * that name. The helper returns what the promise received: the resolved value, the reject
     * code, or the string "unsettled" if neither was called.
     */
    private inline fun <reified T> call(method: T.(Promise) -> Unit): Any? {
        var settled: Any? = "unsettled"
        val promise = object : Promise {
            override fun resolve(value: Any?) {
                settled = value
            }

            override fun reject(code: String, message: String?) {
                settled = code
            }
        }
        (app.reactHost.currentReactContext!!.getNativeModule(T::class.java.simpleName) as T).method(promise)
        ShadowLooper.idleMainLooper()
        return settled
    }

    /**
     * The settings map's enabled entry; the cast fails if getSettings rejects instead of resolving
     * a map.
     */
    private fun enabled() = (call<AlvetoPushNotifications> { getSettings(it) } as Map<*, *>)["enabled"]

    /**
     * Pairs the settled value with the action of the next started activity, or null if none was
     * started, so null paired with an action means a resolve with null after a screen opened.
     */
    private fun openSettings() =
        call<AlvetoPushNotifications> { openSettings(it) } to shadowOf(app).nextStartedActivity?.action

    private fun openPrivacy() = call<AlvetoVkPrivacy> { openPrivacy(it) }

    @Test
    fun getSettingsIsEnabledWithNotificationsAndChannelOn() {
        assertEquals(true, enabled())
    }

    @Test
    fun getSettingsIsDisabledWhenAppNotificationsOrTheChannelAreOff() {
        // The channel is turned off and re-registered, then restored before app-wide notifications
        // are switched off, so each check turns off only one thing.
        val channel = notifications.getNotificationChannel(AlvetoPushNotifications.channelId)
        channel.importance = NotificationManager.IMPORTANCE_NONE
        notifications.createNotificationChannel(channel)
        assertEquals(false, enabled())
        channel.importance = NotificationManager.IMPORTANCE_DEFAULT
        notifications.createNotificationChannel(channel)
        shadowOf(notifications).setNotificationsEnabled(false)
        assertEquals(false, enabled())
    }

    @Test
    fun openSettingsOpensTheChannelScreen() {
        assertEquals(null to Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, openSettings())
    }

    @Test
    fun openSettingsFallsBackToAppScreensThenRejects() {
        // With app notifications off, openSettings skips the channel screen for the app
        // notification screen. Once checkActivities(true) makes unresolvable intents count, it
        // rejects with E_PUSH_SETTINGS. Registering a details activity for package URIs then lets
        // that last fallback open.
        shadowOf(notifications).setNotificationsEnabled(false)
        assertEquals(null to Settings.ACTION_APP_NOTIFICATION_SETTINGS, openSettings())
        shadowOf(app).checkActivities(true)
        assertEquals("E_PUSH_SETTINGS" to null, openSettings())
        val details = ComponentName("com.android.settings", "Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(details)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            details,
            IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("package")
            },
        )
        assertEquals(null to Settings.ACTION_APPLICATION_DETAILS_SETTINGS, openSettings())
    }

    @Test
    fun openPrivacyOpensTheVkAppFromTheCurrentActivity() {
        // setup() resumes the activity, making it the host's current activity, and the VK intent
        // is started from it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(true, openPrivacy())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "com.vkontakte.android", intent.action to intent.`package`)
    }

    @Test
    fun openPrivacyIsFalseWithoutActivityOrVkApp() {
        // No activity has been resumed yet, so the first call gives false; the second has an
        // activity, but no installed activity can handle the VK intent.
        assertEquals(false, openPrivacy())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(app).checkActivities(true)
        assertEquals(false, openPrivacy())
    }
}
