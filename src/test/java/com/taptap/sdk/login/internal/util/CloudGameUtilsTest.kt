/*
 * Checks that CloudGameUtils.isCloudGame releases its service connection whether Robolectric lets
 * the bind succeed or refuses it.
 */
package com.taptap.sdk.login.internal.util

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudGameUtilsTest {
    @Test
    fun unbindsWhetherBindSucceedsOrFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = shadowOf(activity.application)
        assertTrue(CloudGameUtils.isCloudGame(activity))
        assertEquals(1, app.unboundServiceConnections.size)

        // Refusing binds for this action makes the second call return false, yet the unbound count
        // must still grow from 1 to 2.
        app.declareActionUnbindable("com.cloud.taptap.gaming.daemon")
        assertFalse(CloudGameUtils.isCloudGame(activity))
        assertEquals(2, app.unboundServiceConnections.size)
    }
}
