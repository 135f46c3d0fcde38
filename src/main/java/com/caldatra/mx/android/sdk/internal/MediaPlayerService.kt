/*
 * Plays a shutter or tick sound each time a broadcast with the matching action arrives, for as
 * long as the service is alive. onCreate loads one MediaPlayer per action into the map, keyed by
 * the action string, and registers the receiver for both actions. The receiver passes the action
 * to playSound, which looks up the player by that same key. onDestroy clears the running flag,
 * unregisters the receiver and cancels pending playback before it releases the players.
 */
package com.caldatra.mx.android.sdk.internal

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.IBinder
import com.caldatra.mx.android.sdk.R
import java.util.HashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MediaPlayerService : Service() {

    companion object {
        val ACTION_PLAY_SHUTTER_SOUND = "ACTION_PLAY_SHUTTER_SOUND"
        val ACTION_PLAY_TICK_SOUND = "ACTION_PLAY_TICK_SOUND"

        /**
         * Set in onCreate and cleared in onDestroy, so other code can ask whether an instance is
         * alive; only this class can write it.
         */
        var running: Boolean = false
            private set

    }

    var mediaPlayers: HashMap<String, MediaPlayer> = HashMap()

    // Sounds are played on the main thread and cancelled at destroy, before the players are
    // released.
    private val scope = MainScope()

    override fun onCreate() {
        running = true

        mediaPlayers[ACTION_PLAY_SHUTTER_SOUND] = MediaPlayer.create(this, R.raw.shutter)
        // The tick plays at a quarter of full volume on both channels, while the shutter keeps the
        // default volume.
        mediaPlayers[ACTION_PLAY_TICK_SOUND] = MediaPlayer.create(this, R.raw.tick).apply {
            setVolume(0.25f, 0.25f)
        }

        // One receiver is registered under two filters, and the single unregisterReceiver call in
        // onDestroy removes both registrations.
        registerReceiver(broadcastReceiver, IntentFilter(ACTION_PLAY_SHUTTER_SOUND))
        registerReceiver(broadcastReceiver, IntentFilter(ACTION_PLAY_TICK_SOUND))

        super.onCreate()
    }

    override fun onDestroy() {
        running = false
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            // Unable to unregister receiver
        }

        scope.cancel()
        mediaPlayers.values.forEach {
            it.release()
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_PLAY_SHUTTER_SOUND,
                ACTION_PLAY_TICK_SOUND -> {
                    playSound(intent.action!!)
                }
                else -> {
                }
            }
        }
    }

    fun playSound(name: String) {
        scope.launch {
            // Wait until the sound has finished playing before starting it again
            val possibleDelay = async {
                // Checks every 10 ms while the player is busy, so a repeated request waits for the
                // current playback to end instead of restarting it; an unknown name gives null,
                // which skips both the wait and the start.
                while (mediaPlayers[name]?.isPlaying == true) {
                    delay(10)
                }
            }

            possibleDelay.await()
            mediaPlayers[name]?.start()
        }
    }
}
