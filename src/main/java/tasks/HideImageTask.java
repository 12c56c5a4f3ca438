package tasks;

import android.view.View;

import com.solnolix.remotesledlight.infraredremote.rgbstripled.rgbstripledremoteir.activity.LEDRGBRemoteActivity;

/**
 * Posted by hideOffImage 200 ms after a press: shows the activity's off image again, which ends
 * the flash of the on image beneath it.
 */
public class HideImageTask implements Runnable {

    private final LEDRGBRemoteActivity activity;

    /**
     * Keeps the activity until the posted task runs, up to 200 ms after a press.
     */
    public HideImageTask(LEDRGBRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only restores visibility; the press itself is what set the off image to GONE.
        activity.offImageView.setVisibility(View.VISIBLE);
    }
}
