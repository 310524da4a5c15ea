package ru.alveto.app

import android.os.Build
import android.os.Bundle
import unnamed.w84

class MainActivity : w84() {
    override fun a() {
        // On API 30 and below the task is moved to the back instead. super.a() runs only if that
        // move fails.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!moveTaskToBack(false)) {
                super.a()
            }
            return
        }
        super.a()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        // Passing null means no saved instance state is restored.
        super.onCreate(null)
    }
}
