/*
 * Runs a single screen that imitates one of several infrared LED-strip remotes and sends the
 * chosen button's code through the phone's IR emitter. onCreate reads the remote type and display
 * name from the launching Intent. loadRemoteJson uses the type both to show the matching button
 * panel and to load that remote's code table from a JSON asset into remoteCodes. Each code button
 * goes through onClick, which calls hideOffImage, looks up the button's key in remoteCodes and
 * passes the code string to transmitIr. transmitIr reads remoteType again to decide whether the
 * string is space-separated hex words or comma-separated decimal durations, then converts it to an
 * int array and transmits it, so remoteType, remoteCodes and the view fields must all be set in
 * onCreate before any click is handled.
 */
package com.solnolix.remotesledlight.infraredremote.rgbstripled.rgbstripledremoteir.activity;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnolix.remotesledlight.infraredremote.rgbstripled.rgbstripledremoteir.R;

import callbacks.AdLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import tasks.HideImageTask;

import org.json.JSONObject;

import ads.AdManager;

/**
 * Activity that keeps all its state in public fields. Nothing is restored from savedInstanceState,
 * so a recreated instance rebuilds everything again from the Intent extras.
 */
public class LEDRGBRemoteActivity extends AppCompatActivity {


    /**
     * Display name from the remoteName extra; it is only shown in nameTextView and plays no part
     * in choosing panels or codes.
     */
    public String remoteName;
    /**
     * Set by the switch in loadRemoteJson and read and closed later in that same call, so its
     * value is only meaningful during that call.
     */
    public InputStream assetStream;
    /**
     * Code table of the current remote, mapping button keys such as on, off or a1 to code strings
     * whose format depends on remoteType. It stays null if loading in onCreate fails, and then
     * every key lookup in onClick throws and is logged there.
     */
    public JSONObject remoteCodes;
    /**
     * Gives a 100 ms buzz at the start of every transmitIr call, whether or not the phone has an
     * emitter.
     */
    public Vibrator vibrator;
    /**
     * Hidden by hideOffImage on each code-sending button press.
     */
    public ImageView offImageView;
    /**
     * Button panels, one per remote type, all looked up in the content view set in onCreate.
     * loadRemoteJson makes exactly one of these panels or newoneLayout visible, so onClick can
     * serve every panel with a single switch over view ids.
     */
    public ConstraintLayout artStyleLayout,second1Layout,typeALayout,typeBLayout,w28Layout,brilonerLayout,colorcubeLayout,io6Layout,ircLayout,isunroadLayout,ledLayout,magicLightingLayout,musicLayout,idualJediLayout,idualMaxLayout,secondLayout,sylvaniaLayout,osramLayout;
    /**
     * The one panel held as a LinearLayout instead of a ConstraintLayout; it is toggled together
     * with the ConstraintLayout panels in every case of loadRemoteJson.
     */
    public LinearLayout newoneLayout;
    /**
     * Type key from the Intent. It picks the panel and asset in loadRemoteJson and is read again
     * on every transmitIr call to choose the code format, so it must match a switch label and the
     * format of the asset that label opens.
     */
    public String remoteType;
    public TextView nameTextView;
    /**
     * System IR service, fetched once in onCreate and asked for an emitter before each
     * transmission.
     */
    public ConsumerIrManager consumerIrManager;
    /**
     * Empty unless onCreate finds adMode equal to 0; it is passed to AdManager.showAd either way.
     */
    public    String  adUnitId = "";

    /**
     * Builds the screen in a fixed order: content view, ad request, system services and view
     * lookups, then Intent extras and code loading. The lookups must come before loadRemoteJson,
     * which calls setVisibility on every panel field and would throw on a field that was never
     * assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds every panel; all findViewById calls below search this
        // content view.
        setContentView(R.layout.activity_ledremote);

        // getRootView climbs from the view with id include to the top of its hierarchy, and that
        // root is what showAd receives.
        View view = findViewById(R.id.include).getRootView();

        // adMode is read from the config of the shared AdManager instance; only the value 0
        // replaces the empty default id.
        if (AdManager.getInstance().config.adMode == 0){
            adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        }
        // AdLoadListener is given this activity and 0. These ad calls sit outside the try block,
        // so any exception they raise is not wrapped by the handler below.
        AdManager.getInstance().showAd(this, adUnitId, view, new AdLoadListener(this, 0));

        // Any failure in service lookup or view binding is rethrown unchecked and ends creation of
        // the activity, since every later method relies on these fields.
        try {
            // Taken from the application context; whether an emitter exists is checked on this
            // manager before each transmission, not here.
            consumerIrManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
            // Unlike the IR service, the vibrator is fetched through the activity's own context.
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            artStyleLayout = findViewById(R.id.art_style);
            second1Layout = findViewById(R.id.second1);
            brilonerLayout = findViewById(R.id.briloner);
            colorcubeLayout = findViewById(R.id.colorcube);
            io6Layout = findViewById(R.id.i06);
            ircLayout = findViewById(R.id.irc);
            isunroadLayout = findViewById(R.id.isunroad);
            ledLayout = findViewById(R.id.led);
            magicLightingLayout = findViewById(R.id.magic_lighting);
            musicLayout = findViewById(R.id.music_ar);
            // newoneLayout is typed as LinearLayout, so the view with id newone must be a
            // LinearLayout or the implicit cast of the generic findViewById result throws here and
            // is rethrown by the outer catch.
            newoneLayout = findViewById(R.id.newone);
            osramLayout = findViewById(R.id.osram);
            idualJediLayout = findViewById(R.id.idualjedi);
            idualMaxLayout = findViewById(R.id.idualmax);
            secondLayout = findViewById(R.id.second);
            sylvaniaLayout = findViewById(R.id.sylvania);
            typeALayout = findViewById(R.id.type_a);
            typeBLayout = findViewById(R.id.type_b);
            w28Layout = findViewById(R.id.w28);

            offImageView = findViewById(R.id.iv_image_off);
            nameTextView = findViewById(R.id.tv_name);


            // Errors from here on are only printed, not rethrown: the activity stays open,
            // remoteCodes stays null and the name is left unset if anything fails before setText.
            try {
                // The extra must equal one of the switch labels in loadRemoteJson. A missing extra
                // gives null, and switching on a null String throws NullPointerException, which
                // lands in the catch below.
                remoteType = getIntent().getStringExtra("remoteType");
                remoteName = getIntent().getStringExtra("remoteName");
                // loadRemoteJson returns the asset text, or null after an IOException, and any
                // exception the JSONObject constructor raises for that input is caught below. The
                // call also sets panel visibility as a side effect, so the panels change even when
                // parsing then fails.
                remoteCodes = new JSONObject(loadRemoteJson(remoteType));
                // Concatenating with an empty string turns a null extra into the text null instead
                // of passing null to setText.
                nameTextView.setText(remoteName + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // onCreate overrides a method that declares no checked exceptions, so the failure is
            // wrapped in an unchecked exception to let it leave the method.
            throw new RuntimeException(e);
        }


    }

    /**
     * Shows the panel for remoteType, opens that remote's asset and returns the whole file as a
     * UTF-8 string. Every case sets all nineteen panels, one to VISIBLE and the other eighteen to
     * GONE, so the result never depends on which panel was shown before. Worked example: TYPE_B
     * makes typeBLayout visible, hides the rest and returns the text of type_b.json. A type with
     * no case throws IllegalStateException, which the IOException catch does not handle, so it
     * reaches the caller.
     */
    public final String loadRemoteJson(String remoteType) {
        // Only IOException from opening, reading or decoding the asset is caught here; it is
        // printed and the method returns null.
        try {

            // Three case names do not match their panels: "IDUAL_MINI" shows newoneLayout,
            // "GENERIC" shows secondLayout and "RGB40" shows second1Layout. Keep these pairings
            // when editing.
            switch (remoteType) {
                // Each case has the same shape: nineteen setVisibility calls, then one asset
                // opened into assetStream. A new type needs a panel field, a GONE line for that
                // field in every other case, its own case and, if its codes are space-separated
                // hex, an entry in the format check in transmitIr.
                case "ART_STYLE":
                    artStyleLayout.setVisibility(View.VISIBLE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);

                    // File names are not derived from the type keys; each case names its asset
                    // explicitly, for example irc240.json for IRC and led2017.json for LED.
                    assetStream = getApplicationContext().getAssets().open("artstyle.json");
                    break;
                case "TYPE_A":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.VISIBLE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("type_a.json");
                    break;
                case "TYPE_B":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.VISIBLE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("type_b.json");
                    break;
                case "ISUNROAD":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.VISIBLE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("isunroad.json");
                    break;

                case "IRC":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.VISIBLE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    // The asset name differs from the label here, so renaming either one needs no
                    // change to the other.
                    assetStream = getApplicationContext().getAssets().open("irc240.json");
                    break;
                case "LED":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.VISIBLE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("led2017.json");
                    break;
                case "COLORCUBE":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.VISIBLE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("colorcube.json");
                    break;
                case "W28":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.VISIBLE);
                    assetStream = getApplicationContext().getAssets().open("w28.json");
                    break;
                case "OSRAM":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.VISIBLE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("osram.json");
                    break;
                case "IO6":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.VISIBLE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("io6.json");
                    break;
                case "IDUAL_MINI":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.VISIBLE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("idual_white.json");
                    break;
                case "IDUAL_MAX":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.VISIBLE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("idual_max.json");
                    break;
                case "IDUAL_JEDI":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.VISIBLE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("idualJedi.json");
                    break;
                // From here to the end of the switch, these six cases are exactly the types
                // transmitIr treats as space-separated hex words. Their JSON values must use that
                // format, while the thirteen cases above must store comma-separated decimal
                // durations.
                case "MAGIC_LIGHTING":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.VISIBLE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("magic_remote.json");
                    break;
                case "BRILONER":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.VISIBLE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("briloner_remote.json");
                    break;
                case "GENERIC":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.VISIBLE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    // This type's codes come from 44_remote.json, and its panel is secondLayout;
                    // type, panel and file are tied together only by this case.
                    assetStream = getApplicationContext().getAssets().open("44_remote.json");
                    break;
                case "SYLVANIA":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.VISIBLE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("sylvania_remote.json");
                    break;

                case "RGB40":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.GONE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.VISIBLE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    // The file for this type is 40_remote.json; like the other hex-format types,
                    // its values are parsed word by word in transmitIr.
                    assetStream = getApplicationContext().getAssets().open("40_remote.json");
                    break;
                case "MUSICIR":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorcubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicLayout.setVisibility(View.VISIBLE);
                    newoneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    second1Layout.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    assetStream = getApplicationContext().getAssets().open("music_remote.json");
                    break;

                // The message carries the hash code of the unmatched string, not the string
                // itself. A null remoteType never gets here, because switching on null throws
                // first.
                default:
                    throw new IllegalStateException("Unexpected value: " + remoteType.hashCode());
            }
            // The byte count reported by available is taken as the file size, and a buffer of that
            // size is filled by a single read call.
            int size = assetStream.available();
            byte[] buffer = new byte[size];
            assetStream.read(buffer);
            // Closed before decoding on the normal path; the field keeps its reference to the now
            // closed stream.
            assetStream.close();
            // Passing the charset by name makes this constructor declare
            // UnsupportedEncodingException, a subclass of IOException that the catch below covers.
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hides offImageView at once and schedules HideImageTask, built with this activity, 200 ms
     * later. new Handler() binds to the looper of the calling thread, the main thread when called
     * from onClick, so the task runs there. Each press posts its own task, so several quick
     * presses queue several tasks.
     */
    public final void hideOffImage() {
        offImageView.setVisibility(View.GONE);

        new Handler().postDelayed(new HideImageTask(this), 200);
    }

    /**
     * Maps the clicked view's id to a key in remoteCodes and sends that code; an id that matches
     * no branch does nothing. Every code button follows the same order: hideOffImage, then
     * getString, then transmitIr, so a missing key throws JSONException after the off image is
     * hidden and before any vibration. A key is looked up only in the current remote's JSON, so
     * each button on a panel needs its key in that panel's asset.
     */
    public void onClick(View view) {

        try {
            int viewId = view.getId();
            // The back button sends no code and leaves the off image as it is.
            if (viewId == R.id.img_back) {
                onBackPressed();
            } else if (viewId == R.id.on) {
                hideOffImage();
                transmitIr(remoteCodes.getString("on"));
            } else if (viewId == R.id.off) {
                hideOffImage();
                transmitIr(remoteCodes.getString("off"));
            } else if (viewId == R.id.a1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a1"));
            } else if (viewId == R.id.b1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b1"));
            } else if (viewId == R.id.c1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c1"));
            } else if (viewId == R.id.a2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a2"));
            } else if (viewId == R.id.b2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b2"));
            } else if (viewId == R.id.c2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c2"));
            } else if (viewId == R.id.a3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a3"));
            } else if (viewId == R.id.b3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b3"));
            } else if (viewId == R.id.c3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c3"));
            } else if (viewId == R.id.a4) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a4"));
            } else if (viewId == R.id.b4) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b4"));
            } else if (viewId == R.id.c4) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c4"));
            } else if (viewId == R.id.flash) {
                hideOffImage();
                transmitIr(remoteCodes.getString("flash"));
            } else if (viewId == R.id.fade) {
                hideOffImage();
                transmitIr(remoteCodes.getString("fade"));
            } else if (viewId == R.id.smooth) {
                hideOffImage();
                transmitIr(remoteCodes.getString("smooth"));
            } else if (viewId == R.id.plus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("plus"));
            } else if (viewId == R.id.minus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("minus"));
            } else if (viewId == R.id.w) {
                hideOffImage();
                transmitIr(remoteCodes.getString("w"));
            } else if (viewId == R.id.strobe) {
                hideOffImage();
                transmitIr(remoteCodes.getString("strobe"));
            } else if (viewId == R.id.dimdown) {
                hideOffImage();
                transmitIr(remoteCodes.getString("dimdown"));
            } else if (viewId == R.id.r) {
                hideOffImage();
                transmitIr(remoteCodes.getString("r"));
            } else if (viewId == R.id.g) {
                hideOffImage();
                transmitIr(remoteCodes.getString("g"));
            } else if (viewId == R.id.b) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b"));
            } else if (viewId == R.id.dimup) {
                // Only the dimup branch writes a log line before sending; its code path is
                // otherwise the same as its neighbours.
                Log.e("TAG", "onClick: dimup");
                hideOffImage();
                transmitIr(remoteCodes.getString("dimup"));
            } else if (viewId == R.id.lamp) {
                hideOffImage();
                transmitIr(remoteCodes.getString("lamp"));
            } else if (viewId == R.id.bluethooth) {
                hideOffImage();
                // getString matches keys exactly, so the key bluethooth must be spelled the same
                // way in every asset that has this button.
                transmitIr(remoteCodes.getString("bluethooth"));
            } else if (viewId == R.id.bup) {
                hideOffImage();
                transmitIr(remoteCodes.getString("bup"));
            } else if (viewId == R.id.lightblue) {
                hideOffImage();
                transmitIr(remoteCodes.getString("lightblue"));
            } else if (viewId == R.id.pink) {
                hideOffImage();
                transmitIr(remoteCodes.getString("pink"));
            } else if (viewId == R.id.white) {
                // The white button reuses the w key, so it sends the same code as the w button of
                // the current remote.
                hideOffImage();
                transmitIr(remoteCodes.getString("w"));
            } else if (viewId == R.id.wplus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("wplus"));
            } else if (viewId == R.id.previous) {
                hideOffImage();
                transmitIr(remoteCodes.getString("previous"));
            } else if (viewId == R.id.wminus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("wminus"));
            } else if (viewId == R.id.playpush) {
                hideOffImage();
                transmitIr(remoteCodes.getString("playpush"));
            } else if (viewId == R.id.bdown) {
                hideOffImage();
                transmitIr(remoteCodes.getString("bdown"));
            } else if (viewId == R.id.time) {
                hideOffImage();
                transmitIr(remoteCodes.getString("time"));
            } else if (viewId == R.id.next) {
                hideOffImage();
                transmitIr(remoteCodes.getString("next"));
            } else if (viewId == R.id.red) {
                hideOffImage();
                transmitIr(remoteCodes.getString("red"));
            } else if (viewId == R.id.green) {
                hideOffImage();
                transmitIr(remoteCodes.getString("green"));
            } else if (viewId == R.id.blue) {
                hideOffImage();
                transmitIr(remoteCodes.getString("blue"));
            } else if (viewId == R.id.rgb) {
                hideOffImage();
                transmitIr(remoteCodes.getString("rgb"));
            } else if (viewId == R.id.yellow) {
                hideOffImage();
                transmitIr(remoteCodes.getString("yellow"));
            } else if (viewId == R.id.onoff) {
                hideOffImage();
                transmitIr(remoteCodes.getString("onoff"));
            } else if (viewId == R.id.mode) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mode"));
            } else if (viewId == R.id.slow) {
                hideOffImage();
                transmitIr(remoteCodes.getString("slow"));
            } else if (viewId == R.id.rapide) {
                hideOffImage();
                transmitIr(remoteCodes.getString("rapide"));
            } else if (viewId == R.id.heart) {
                hideOffImage();
                transmitIr(remoteCodes.getString("heart"));
            } else if (viewId == R.id.fire) {
                hideOffImage();
                transmitIr(remoteCodes.getString("fire"));
            } else if (viewId == R.id.colordot) {
                hideOffImage();
                transmitIr(remoteCodes.getString("colordot"));
            } else if (viewId == R.id.waterdrop) {
                hideOffImage();
                transmitIr(remoteCodes.getString("waterdrop"));
            } else if (viewId == R.id.pan) {
                hideOffImage();
                transmitIr(remoteCodes.getString("pan"));
            } else if (viewId == R.id.candle) {
                hideOffImage();
                transmitIr(remoteCodes.getString("candle"));
            } else if (viewId == R.id.bulb) {
                hideOffImage();
                transmitIr(remoteCodes.getString("bulb"));
            } else if (viewId == R.id.bright) {
                hideOffImage();
                transmitIr(remoteCodes.getString("bright"));
            } else if (viewId == R.id.men) {
                hideOffImage();
                transmitIr(remoteCodes.getString("men"));
            } else if (viewId == R.id.up) {
                hideOffImage();
                transmitIr(remoteCodes.getString("up"));
            } else if (viewId == R.id.i50) {
                hideOffImage();
                transmitIr(remoteCodes.getString("50"));
            } else if (viewId == R.id.i40) {
                hideOffImage();
                transmitIr(remoteCodes.getString("40"));
            } else if (viewId == R.id.i30) {
                hideOffImage();
                transmitIr(remoteCodes.getString("30"));
            } else if (viewId == R.id.i20s) {
                hideOffImage();
                transmitIr(remoteCodes.getString("20"));
            } else if (viewId == R.id.i10s) {
                hideOffImage();
                transmitIr(remoteCodes.getString("10"));
            } else if (viewId == R.id.clear) {
                hideOffImage();
                transmitIr(remoteCodes.getString("clear"));
            } else if (viewId == R.id.i1hz) {
                // The frequency buttons i1hz to i3hz look up the keys 1hz, 2hz and 3hz.
                hideOffImage();
                transmitIr(remoteCodes.getString("1hz"));
            } else if (viewId == R.id.i2hz) {
                hideOffImage();
                transmitIr(remoteCodes.getString("2hz"));
            } else if (viewId == R.id.i3hz) {
                hideOffImage();
                transmitIr(remoteCodes.getString("3hz"));
            } else if (viewId == R.id.ff) {
                hideOffImage();
                transmitIr(remoteCodes.getString("ff"));
            } else if (viewId == R.id.down) {
                hideOffImage();
                transmitIr(remoteCodes.getString("down"));
            } else if (viewId == R.id.i20ssmooth) {
                // The smooth buttons drop only the leading i, so i20ssmooth looks up 20ssmooth and
                // i5ssmooth looks up 5ssmooth.
                hideOffImage();
                transmitIr(remoteCodes.getString("20ssmooth"));
            } else if (viewId == R.id.i15ssmooth) {
                hideOffImage();
                transmitIr(remoteCodes.getString("15ssmooth"));
            } else if (viewId == R.id.i10ssmooth) {
                hideOffImage();
                transmitIr(remoteCodes.getString("10ssmooth"));
            } else if (viewId == R.id.i5ssmooth) {
                hideOffImage();
                transmitIr(remoteCodes.getString("5ssmooth"));
            } else if (viewId == R.id.i100) {
                // i100 down to i60 follow the same rule as i50: the key is the id without its i.
                hideOffImage();
                transmitIr(remoteCodes.getString("100"));
            } else if (viewId == R.id.i90) {
                hideOffImage();
                transmitIr(remoteCodes.getString("90"));
            } else if (viewId == R.id.i80) {
                hideOffImage();
                transmitIr(remoteCodes.getString("80"));
            } else if (viewId == R.id.i70) {
                hideOffImage();
                transmitIr(remoteCodes.getString("70"));
            } else if (viewId == R.id.i60) {
                hideOffImage();
                transmitIr(remoteCodes.getString("60"));
            } else if (viewId == R.id.run) {
                hideOffImage();
                transmitIr(remoteCodes.getString("run"));
            } else if (viewId == R.id.ia1) {
                // ia1 through ic3 reuse the keys a1 through c3, so they send the same codes as the
                // a1 through c3 buttons of the current remote.
                hideOffImage();
                transmitIr(remoteCodes.getString("a1"));
            } else if (viewId == R.id.ib1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b1"));
            } else if (viewId == R.id.ic1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c1"));
            } else if (viewId == R.id.ia2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a2"));
            } else if (viewId == R.id.ib2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b2"));
            } else if (viewId == R.id.ic2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c2"));
            } else if (viewId == R.id.ia3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a3"));
            } else if (viewId == R.id.ib3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b3"));
            } else if (viewId == R.id.ic3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c3"));
            } else if (viewId == R.id.t1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("t1"));
            } else if (viewId == R.id.t2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("t2"));
            } else if (viewId == R.id.splus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("splus"));
            } else if (viewId == R.id.auto) {
                hideOffImage();
                transmitIr(remoteCodes.getString("auto"));
            } else if (viewId == R.id.mplus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mplus"));
            } else if (viewId == R.id.sminus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("sminus"));
            } else if (viewId == R.id.mminus) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mminus"));
            } else if (viewId == R.id.cyan) {
                hideOffImage();
                transmitIr(remoteCodes.getString("cyan"));
            } else if (viewId == R.id.purple) {
                hideOffImage();
                transmitIr(remoteCodes.getString("purple"));
            } else if (viewId == R.id.mj3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mj3"));
            } else if (viewId == R.id.mj7) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mj7"));
            } else if (viewId == R.id.mf3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mf3"));
            } else if (viewId == R.id.mf7) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mf7"));
            } else if (viewId == R.id.melr) {
                hideOffImage();
                transmitIr(remoteCodes.getString("melr"));
            } else if (viewId == R.id.melg) {
                hideOffImage();
                transmitIr(remoteCodes.getString("melg"));
            } else if (viewId == R.id.melb) {
                hideOffImage();
                transmitIr(remoteCodes.getString("melb"));
            } else if (viewId == R.id.melp) {
                hideOffImage();
                transmitIr(remoteCodes.getString("melp"));
            } else if (viewId == R.id.orange) {
                hideOffImage();
                transmitIr(remoteCodes.getString("orange"));
            } else if (viewId == R.id.mread) {
                hideOffImage();
                transmitIr(remoteCodes.getString("mread"));
            } else if (viewId == R.id.myoga) {
                hideOffImage();
                transmitIr(remoteCodes.getString("myoga"));
            } else if (viewId == R.id.cool) {
                hideOffImage();
                transmitIr(remoteCodes.getString("cool"));
            } else if (viewId == R.id.msleep) {
                hideOffImage();
                transmitIr(remoteCodes.getString("msleep"));
            } else if (viewId == R.id.msun) {
                hideOffImage();
                transmitIr(remoteCodes.getString("msun"));
            } else if (viewId == R.id.colorcircle) {
                hideOffImage();
                transmitIr(remoteCodes.getString("colorcircle"));
            } else if (viewId == R.id.tree) {
                hideOffImage();
                transmitIr(remoteCodes.getString("tree"));
            } else if (viewId == R.id.greentree) {
                hideOffImage();
                transmitIr(remoteCodes.getString("greentree"));
            } else if (viewId == R.id.water) {
                hideOffImage();
                transmitIr(remoteCodes.getString("water"));
            } else if (viewId == R.id.dotlight) {
                hideOffImage();
                transmitIr(remoteCodes.getString("dotlight"));
            } else if (viewId == R.id.dotlightdown) {
                hideOffImage();
                transmitIr(remoteCodes.getString("dotlightdown"));
            } else if (viewId == R.id.d1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("d1"));
            } else if (viewId == R.id.d2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("d2"));
            } else if (viewId == R.id.d3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("d3"));
            } else if (viewId == R.id.redup) {
                hideOffImage();
                transmitIr(remoteCodes.getString("redup"));
            } else if (viewId == R.id.greenup) {
                hideOffImage();
                transmitIr(remoteCodes.getString("greenup"));
            } else if (viewId == R.id.blueup) {
                hideOffImage();
                transmitIr(remoteCodes.getString("blueup"));
            } else if (viewId == R.id.reddw) {
                hideOffImage();
                transmitIr(remoteCodes.getString("reddw"));
            } else if (viewId == R.id.greendw) {
                hideOffImage();
                transmitIr(remoteCodes.getString("greendw"));
            } else if (viewId == R.id.bluedw) {
                hideOffImage();
                transmitIr(remoteCodes.getString("bluedw"));
            } else if (viewId == R.id.diy1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("diy1"));
            } else if (viewId == R.id.diy2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("diy2"));
            } else if (viewId == R.id.diy3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("diy3"));
            } else if (viewId == R.id.diy4) {
                hideOffImage();
                transmitIr(remoteCodes.getString("diy4"));
            } else if (viewId == R.id.diy5) {
                hideOffImage();
                transmitIr(remoteCodes.getString("diy5"));
            } else if (viewId == R.id.diy6) {
                hideOffImage();
                transmitIr(remoteCodes.getString("diy6"));
            } else if (viewId == R.id.quick) {
                hideOffImage();
                transmitIr(remoteCodes.getString("quick"));
            } else if (viewId == R.id.flashs) {
                hideOffImage();
                transmitIr(remoteCodes.getString("flashs"));
            } else if (viewId == R.id.fade7) {
                hideOffImage();
                transmitIr(remoteCodes.getString("fade7"));
            } else if (viewId == R.id.jump3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("jump3"));
            } else if (viewId == R.id.jump7) {
                hideOffImage();
                transmitIr(remoteCodes.getString("jump7"));
            } else if (viewId == R.id.fade3) {
                hideOffImage();
                transmitIr(remoteCodes.getString("fade3"));
            } else if (viewId == R.id.d4) {
                hideOffImage();
                transmitIr(remoteCodes.getString("d4"));
            } else if (viewId == R.id.ddup) {
                hideOffImage();
                transmitIr(remoteCodes.getString("ddup"));
            } else if (viewId == R.id.ddwn) {
                hideOffImage();
                transmitIr(remoteCodes.getString("ddwn"));
            } else if (viewId == R.id.offx) {
                // offx and onx use their own keys, separate from on and off, so an asset can hold
                // both pairs with different codes.
                hideOffImage();
                transmitIr(remoteCodes.getString("offx"));
            } else if (viewId == R.id.onx) {
                hideOffImage();
                transmitIr(remoteCodes.getString("onx"));
            } else if (viewId == R.id.y25) {
                hideOffImage();
                transmitIr(remoteCodes.getString("y25"));
            } else if (viewId == R.id.y50) {
                hideOffImage();
                transmitIr(remoteCodes.getString("y50"));
            } else if (viewId == R.id.y75) {
                hideOffImage();
                transmitIr(remoteCodes.getString("y75"));
            } else if (viewId == R.id.y100) {
                hideOffImage();
                transmitIr(remoteCodes.getString("y100"));
            } else if (viewId == R.id.www) {
                hideOffImage();
                transmitIr(remoteCodes.getString("www"));
            } else if (viewId == R.id.power) {
                hideOffImage();
                transmitIr(remoteCodes.getString("power"));
            } else if (viewId == R.id.a1left) {
                // The left and right buttons keep their suffixes in the key, so a1left and a1 are
                // separate entries in the asset.
                hideOffImage();
                transmitIr(remoteCodes.getString("a1left"));
            } else if (viewId == R.id.b1right) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b1right"));
            } else if (viewId == R.id.a2left) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a2left"));
            } else if (viewId == R.id.b2right) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b2right"));
            } else if (viewId == R.id.c7) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c7"));
            } else if (viewId == R.id.a3left) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a3left"));
            } else if (viewId == R.id.b3right) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b3right"));
            } else if (viewId == R.id.jump) {
                hideOffImage();
                transmitIr(remoteCodes.getString("jump"));
            } else if (viewId == R.id.c16) {
                hideOffImage();
                transmitIr(remoteCodes.getString("c16"));
            } else if (viewId == R.id.a4left) {
                hideOffImage();
                transmitIr(remoteCodes.getString("a4left"));
            } else if (viewId == R.id.b4right) {
                hideOffImage();
                transmitIr(remoteCodes.getString("b4right"));
            } else if (viewId == R.id.meteor) {
                hideOffImage();
                transmitIr(remoteCodes.getString("meteor"));
            } else if (viewId == R.id.icset) {
                hideOffImage();
                transmitIr(remoteCodes.getString("icset"));
            } else if (viewId == R.id.greenexpand) {
                hideOffImage();
                transmitIr(remoteCodes.getString("greenexpand"));
            } else if (viewId == R.id.blueclose) {
                hideOffImage();
                transmitIr(remoteCodes.getString("blueclose"));
            } else if (viewId == R.id.cs) {
                hideOffImage();
                transmitIr(remoteCodes.getString("cs"));
            } else if (viewId == R.id.f1) {
                // f1, s1, f2 and s2 are the last ids checked; an id that reaches the end of the
                // chain falls through without hiding the image or sending anything.
                hideOffImage();
                transmitIr(remoteCodes.getString("f1"));
            } else if (viewId == R.id.s1) {
                hideOffImage();
                transmitIr(remoteCodes.getString("s1"));
            } else if (viewId == R.id.f2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("f2"));
            } else if (viewId == R.id.s2) {
                hideOffImage();
                transmitIr(remoteCodes.getString("s2"));
            }
        } catch (Exception e) {
            // Catches JSONException for a missing key and NullPointerException when remoteCodes
            // was never loaded; the stack trace is printed after the log line.
            Log.e("TAG", "onClick: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Vibrates, then converts hexCodes into alternating on and off durations in microseconds for
     * ConsumerIrManager.transmit. The format is chosen by remoteType, not by inspecting the
     * string, so a code in the wrong format for its type fails to parse and is only logged. Both
     * branches check for an emitter first and show a short Toast instead of parsing when there is
     * none.
     */
    public final void transmitIr(String hexCodes) {
        // Runs before the emitter check and the parsing, so the phone buzzes even when nothing is
        // sent.
        vibrator.vibrate(100);
        // These remotes store Pronto hex codes; the others store comma-separated pulse durations
        boolean prontoFormat = remoteType.equals("MAGIC_LIGHTING") || remoteType.equals("BRILONER") || remoteType.equals("GENERIC") || remoteType.equals("SYLVANIA") || remoteType.equals("RGB40") || remoteType.equals("MUSICIR");
        try {
            if (prontoFormat) {

                if (consumerIrManager.hasIrEmitter()) {
                    // Split on single spaces, so a leading or doubled space yields an empty token
                    // and shifts every word position used below; parseInt then throws on an empty
                    // word or misreads the header.
                    String[] irCodes = hexCodes.split(" ");

                    // Word 1 is the carrier frequency divisor, words 2 and 3 the burst pair counts
                    double div = Integer.parseInt(irCodes[1], 16) * 0.241246;
                    // Worked example: a divisor word of 0x6D (109) gives div = 109 * 0.241246 ≈
                    // 26.2958, so freq = 1000000 / 26.2958 ≈ 38028.9, which the cast truncates to
                    // 38028.
                    int freq = (int) (1000000 / div);
                    // Each burst pair is two entries, on and off, so the counts are doubled: a
                    // word of 0x22 (34 pairs) gives m1 = 68. irCodes must hold at least 4 + m1 +
                    // m2 words, or reading past its end throws and the press is only logged.
                    int m1 = Integer.parseInt(irCodes[2], 16) * 2;
                    int m2 = Integer.parseInt(irCodes[3], 16) * 2;
                    // One array holds both sequences, and index runs across them, so the second
                    // sequence follows the first with no gap.
                    int[] irData = new int[m1 + m2];
                    int index = 0;
                    // Durations start at word 4, after the four header words; word 0 is never
                    // read.
                    int i = 4;
                    while (i < m1 + 4) {
                        // Each word counts carrier cycles, and 1000000 / freq is the cycle length
                        // in whole microseconds after integer division. With freq 38028 from the
                        // example above, 1000000 / 38028 is 26, so a word of 0x0156 (342) becomes
                        // 342 * 26 = 8892.
                        irData[index++] = (Integer.parseInt(irCodes[i], 16)) * (1000000 / freq);
                        i++;
                    }
                    // Carries on where the loop above stopped, filling indexes m1 to m1 + m2 - 1
                    // from words m1 + 4 onward.
                    for (i = m1 + 4; i < m1 + 4 + m2; i++) {
                        irData[index++] = (Integer.parseInt(irCodes[i], 16)) * (1000000 / freq);
                    }
                    // Prints the finished microsecond array to standard output before sending.
                    System.out.println(Arrays.toString(irData));

                    // The array alternates on and off durations starting with on, the pattern
                    // transmit expects, sent at a 38000 Hz carrier.
                    consumerIrManager.transmit(38000, irData);
                } else {
                    // No parsing happens in this case; the vibration and this message are the only
                    // effects of the press.
                    Toast.makeText(this, "This Phone Doesn't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (consumerIrManager.hasIrEmitter()) {
                    // Codes here are decimal durations in microseconds, separated by commas with
                    // no spaces; a space beside a comma makes parseInt throw and the press is only
                    // logged.
                    String[] irCodes = hexCodes.split(",");

                    int[] irData = new int[irCodes.length];

                    for (int i = 0; i < irCodes.length; i++) {
                        // Values are used as they are, with no carrier scaling: the code
                        // 9000,4500,560 gives the array [9000, 4500, 560].
                        irData[i] = Integer.parseInt(irCodes[i]);
                    }
                    System.out.println(Arrays.toString(irData));

                    // Every remote type is sent at the same 38000 Hz carrier.
                    consumerIrManager.transmit(38000, irData);
                } else {
                    // As in the hex branch, nothing is parsed when the phone has no emitter.
                    Toast.makeText(this, "This Phone Doesn't have any IR Hardware Component", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Parsing and transmit failures end here; unlike onClick, no stack trace is printed,
            // so only the message appears in the log.
            Log.e("TAG", "clickevent: " + e.getMessage());
        }
    }

    /**
     * Lets the superclass handle the back press, then calls finish so the activity closes; the
     * back button on the screen reaches this method through onClick.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
