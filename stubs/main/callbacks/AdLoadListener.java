// Stand-in for the ad service's load listener, which is not rebuilt here: it only takes what the
// screen hands it.
package callbacks;

import android.app.Activity;

public class AdLoadListener {

    public AdLoadListener(Activity activity, int id) {
    }
}
