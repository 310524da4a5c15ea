package ru.alveto.app

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity

class MainActivity : ReactActivity() {
    override fun invokeDefaultOnBackPressed() {
        // On API 30 and below the task is moved to the back instead. The default runs only if that
        // move fails.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!moveTaskToBack(false)) {
                super.invokeDefaultOnBackPressed()
            }
            return
        }
        super.invokeDefaultOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        // Passing null means no saved instance state is restored.
        super.onCreate(null)
    }
}
