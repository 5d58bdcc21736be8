/*
 * Probes for a cloud-gaming environment by requesting a bind to a daemon service, then releasing
 * any binding immediately, so the result reflects only whether the bind request succeeded.
 */
package com.taptap.sdk.login.internal.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

object CloudGameUtils {
    // Running as a cloud game exactly when the cloud gaming daemon service can be bound.
    fun isCloudGame(activity: Activity): Boolean {
        val intent = Intent("com.cloud.taptap.gaming.daemon")
        intent.setPackage("com.cloud.taptap.gaming")
        // Empty callbacks: this connection only gives bindService something to register and
        // unbindService something to release.
        val cloudGameConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        val isBind = activity.bindService(intent, cloudGameConnection, Context.BIND_AUTO_CREATE)
        // Unbind either way: a failed bind still registers it, and unbindService only throws for a
        // connection that was never registered.
        return isBind.also {
            activity.unbindService(cloudGameConnection)
        }
    }
}
