// Stand-in for the ad service, which is not rebuilt here: it loads no ad and only logs the unit id.
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import callbacks.AdLoadListener;

public class AdManager {

    private static AdManager instance;

    public final Config config = new Config();

    public static class Config {
        public int adMode = 0;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showAd(Activity activity, String adUnitId, View view, AdLoadListener listener) {
        Log.d("AdManager", "showAd: " + adUnitId);
    }
}
