package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import kotlinx.coroutines.CompletableDeferred;

/** Completes with true when the SCO audio link comes up, with false when it fails or drops. */
public final class ScoStateReceiver extends BroadcastReceiver {
    private final CompletableDeferred<Boolean> connected;

    public ScoStateReceiver(CompletableDeferred<Boolean> connected) {
        this.connected = connected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
        if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            connected.complete(true);
        } else if (state != AudioManager.SCO_AUDIO_STATE_CONNECTING && !isInitialStickyBroadcast()) {
            // The sticky state delivered on registration predates startBluetoothSco, so only a
            // later disconnect or error ends the wait.
            connected.complete(false);
        }
    }
}
