// Stand-in for the phone's IR emitter, a device that is not rebuilt here: a Robolectric shadow of
// ConsumerIrManager that records what it is asked to send instead of sending it.
package shadows;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    /**
     * True by default, whereas a real phone reports its own hardware.
     */
    public boolean hasIrEmitter = true;
    public final List<Integer> frequencies = new ArrayList<>();
    public final List<int[]> patterns = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasIrEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        patterns.add(pattern.clone());
    }
}
