package ru.alveto.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.UUID

class AlvetoShareActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored instances and other actions skip forwarding, which keeps a restore from sending
        // the same share again.
        if (savedInstanceState == null && intent.action == Intent.ACTION_SEND) {
            // A missing extra becomes an empty string, and longer text is cut to 8192 characters.
            val text = intent
                .getCharSequenceExtra(Intent.EXTRA_TEXT)
                ?.toString()
                ?.take(8192)
                .orEmpty()
            // A fresh UUID gives two shares of identical text different URIs.
            val uri = Uri.Builder()
                .scheme("alveto")
                .authority("share")
                .appendQueryParameter("id", UUID.randomUUID().toString())
                .appendQueryParameter("text", text)
                .build()
            startActivity(Intent(Intent.ACTION_VIEW, uri, this, MainActivity::class.java))
        }
        finish()
    }
}
