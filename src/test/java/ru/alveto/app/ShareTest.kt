package ru.alveto.app

import android.content.Intent
import android.os.Bundle
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private fun share(intent: Intent, savedState: Bundle? = null): Intent? {
        val activity = Robolectric.buildActivity(AlvetoShareActivity::class.java, intent).create(savedState).get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    private fun sharedText(text: String?) =
        share(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text))!!.data!!.getQueryParameter("text")

    @Test
    fun textShareIsForwardedToMainActivity() {
        val forwarded = share(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Hello & bye"))!!
        assertEquals(Intent.ACTION_VIEW, forwarded.action)
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        val uri = forwarded.data!!
        assertEquals("alveto://share", "${uri.scheme}://${uri.authority}")
        // fromString throws unless the id parses as a UUID.
        UUID.fromString(uri.getQueryParameter("id"))
        assertEquals("Hello & bye", uri.getQueryParameter("text"))
    }

    @Test
    fun longTextIsCutAndMissingTextIsEmpty() {
        // Text is cut to 8192 characters, so 8193 becomes 8192, and a missing extra gives an empty
        // text parameter.
        assertEquals("a".repeat(8192), sharedText("a".repeat(8193)))
        assertEquals("", sharedText(null))
    }

    @Test
    fun otherActionsAndRecreatedActivitiesForwardNothing() {
        assertNull(share(Intent(Intent.ACTION_VIEW)))
        // A non-null saved state marks a re-created activity, which forwards nothing even for a
        // valid share.
        assertNull(share(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "again"), Bundle()))
    }
}
