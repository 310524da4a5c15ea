/*
 * Robolectric tests that start the real MainApplication and check what its start-up leaves behind,
 * how MainActivity attaches to and detaches from the React host, and that the update file provider
 * serves cached files. Each test reads the application through the app getter, so its assertions
 * see the instance Robolectric created for that test.
 */
package ru.alveto.app

import android.app.NotificationManager
import androidx.core.content.FileProvider
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun startActivatesAnalyticsAndCreatesThePushChannel() {
        // Start-up must already have activated analytics and created exactly one notification
        // channel, the push one; single() fails on zero channels or on several.
        assertTrue(AlvetoPushNotifications.analyticsActive)
        val channel = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.single()
        assertEquals(AlvetoPushNotifications.channelId, channel.id)
        assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    }

    @Test
    fun mainActivityOpensAttachedToTheHostAndFinishesOnBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(R.style.AppTheme, ReflectionHelpers.callInstanceMethod<Int>(activity, "getThemeResId"))
        val reactContext = app.reactHost.currentReactContext!!
        // setup() runs the activity through onResume, which hands it to the host; after destroy
        // the host drops it because it is still the current activity.
        assertSame(activity, reactContext.currentActivity)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.destroy()
        assertNull(reactContext.currentActivity)
    }

    @Test
    fun updateFileProviderServesFilesUnderItsPath() {
        val file = File(app.cacheDir, "updates/update.txt")
        file.parentFile!!.mkdirs()
        file.writeText("update")
        val uri = FileProvider.getUriForFile(app, "ru.alveto.app.updatefileprovider", file)
        // The test passes only if the provider's configured paths cover updates/ under the cache
        // directory, since the bytes are read back through the content resolver.
        assertArrayEquals("update".toByteArray(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
