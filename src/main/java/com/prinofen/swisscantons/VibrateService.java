/*
 * Each start runs one 200 ms vibration and asks to stop at once, so one start gives one short
 * pulse.
 */
package com.prinofen.swisscantons;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Vibrator;

/**
 * Vibrates briefly for a wrong answer, then stops itself.
 */
public class VibrateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        // Passing startId stops the service only when no later start has arrived.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
