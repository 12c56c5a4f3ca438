/*
 * Robolectric tests that drive the remote screen the way a user would. Each test starts the
 * activity with a remote type and display name in its intent, clicks views, and then checks what
 * the shadowed IR manager recorded, along with toasts, vibration and the off image's visibility.
 * The AdManager singleton's ad mode is state shared across tests, so it is reset after each one.
 */
package com.solnolix.remotesledlight.infraredremote.rgbstripled.rgbstripledremoteir.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solnolix.remotesledlight.infraredremote.rgbstripled.rgbstripledremoteir.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import shadows.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
public class LEDRGBRemoteActivityTest {

    /**
     * Pairs each remote type passed in the intent with the id name of the panel that type should
     * show; ids are looked up by name at run time through getIdentifier.
     */
    private static final String[][] PANELS = {
            {"TYPE_A", "type_a"}, {"TYPE_B", "type_b"}, {"OSRAM", "osram"}, {"BRILONER", "briloner"},
            {"ART_STYLE", "art_style"}, {"IRC", "irc"}, {"LED", "led"}, {"IO6", "i06"},
            {"IDUAL_MINI", "newone"}, {"IDUAL_MAX", "idualmax"}, {"IDUAL_JEDI", "idualjedi"},
            {"MAGIC_LIGHTING", "magic_lighting"}, {"SYLVANIA", "sylvania"}, {"COLORCUBE", "colorcube"},
            {"GENERIC", "second"}, {"RGB40", "second1"}, {"W28", "w28"}, {"ISUNROAD", "isunroad"},
            {"MUSICIR", "music_ar"}};

    /**
     * AdManager is a process-wide singleton, so the ad mode set to 1 in adUnitIdOnlyInAdModeZero
     * would leak into later tests without this reset.
     */
    @After
    public void resetAdMode() {
        AdManager.getInstance().config.adMode = 0;
    }

    /**
     * setup() takes the activity through create, start and resume, so layout, codes and the name
     * label are ready when this returns; the name is "Remote " plus the type, as checked in the
     * panel test.
     */
    private static LEDRGBRemoteActivity start(String remoteType) {
        Intent intent = new Intent().putExtra("remoteType", remoteType).putExtra("remoteName", "Remote " + remoteType);
        return Robolectric.buildActivity(LEDRGBRemoteActivity.class, intent).setup().get();
    }

    private static ShadowConsumerIrManager emitter(LEDRGBRemoteActivity activity) {
        // The extracted shadow's lists grow by one entry per transmit call, in call order.
        return Shadow.extract(activity.consumerIrManager);
    }

    /**
     * Depth-first walk in child order; a Button is added and nothing else is collected, so plain
     * views and empty groups add nothing.
     */
    private static void buttonsIn(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttonsIn(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    @Test
    public void everyModelShowsItsPanelAloneAndEachButtonSendsOnePattern() {
        for (String[] model : PANELS) {
            LEDRGBRemoteActivity activity = start(model[0]);
            ShadowConsumerIrManager emitter = emitter(activity);
            View shown = null;
            for (String[] other : PANELS) {
                View panel = activity.findViewById(activity.getResources().getIdentifier(other[1], "id", activity.getPackageName()));
                // The identity check works because both loops walk the same array rows, so exactly
                // one panel, the model's own, must be visible.
                assertEquals(model[0] + " " + other[1], other == model, panel.getVisibility() == View.VISIBLE);
                if (other == model) {
                    shown = panel;
                }
            }
            assertEquals("Remote " + model[0], activity.nameTextView.getText().toString());

            List<Button> buttons = new ArrayList<>();
            buttonsIn(shown, buttons);
            assertFalse(buttons.isEmpty());
            for (Button button : buttons) {
                // Counting before and after each click proves every button sends exactly one
                // pattern, and index sent picks out that click's carrier frequency.
                int sent = emitter.patterns.size();
                button.performClick();
                assertEquals(model[0] + " " + button.getText(), sent + 1, emitter.patterns.size());
                assertEquals(38000, (int) emitter.frequencies.get(sent));
            }
        }
    }

    @Test
    public void rawButtonSendsItsDurationsVibratesAndFlashes() throws Exception {
        LEDRGBRemoteActivity activity = start("OSRAM");
        activity.findViewById(R.id.red).performClick();

        // Raw codes are comma-separated decimal durations that are sent unchanged.
        String[] words = activity.remoteCodes.getString("red").split(",");
        int[] expected = new int[words.length];
        for (int i = 0; i < words.length; i++) {
            expected[i] = Integer.parseInt(words[i]);
        }
        assertArrayEquals(expected, emitter(activity).patterns.get(0));
        assertEquals(100, shadowOf(activity.vibrator).getMilliseconds());

        // A click hides the off image, and the hide task posted for 200 ms later shows it again:
        // idling 199 ms leaves it hidden, and one more millisecond reaches 200 and runs the task.
        assertEquals(View.GONE, activity.offImageView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(View.GONE, activity.offImageView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, activity.offImageView.getVisibility());
    }

    @Test
    public void prontoButtonSendsCarrierCyclesAsMicroseconds() throws Exception {
        LEDRGBRemoteActivity activity = start("BRILONER");
        activity.findViewById(R.id.onoff).performClick();

        // Pronto codes are space-separated hex words; the first four form a header and are
        // skipped, and each remaining word is a cycle count times 26 microseconds, e.g. 8944 / 26
        // = 344 cycles, so the first burst word is 0x158.
        String[] words = activity.remoteCodes.getString("onoff").split(" ");
        int[] expected = new int[words.length - 4];
        for (int i = 4; i < words.length; i++) {
            expected[i - 4] = Integer.parseInt(words[i], 16) * 26;
        }
        int[] pattern = emitter(activity).patterns.get(0);
        assertEquals(8944, pattern[0]);
        assertArrayEquals(expected, pattern);
    }

    @Test
    public void phoneWithoutEmitterShowsToastAndSendsNothing() {
        // Both code formats: a Pronto remote, then a raw one.
        Object[][] presses = {{"GENERIC", R.id.diy1}, {"TYPE_A", R.id.on}};
        for (Object[] press : presses) {
            LEDRGBRemoteActivity activity = start((String) press[0]);
            // Set before the click so the activity's hasIrEmitter() check sees false.
            emitter(activity).hasIrEmitter = false;
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById((Integer) press[1]).performClick();

            // Compared against the count taken before the click, since toasts from the earlier
            // loop pass stay counted.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("This Phone Doesn't have any IR Hardware Component", ShadowToast.getTextOfLatestToast());
            assertTrue(emitter(activity).patterns.isEmpty());
        }
    }

    @Test
    public void pressWithoutCodeSendsNothing() {
        // An unknown remote still opens, with no codes loaded.
        LEDRGBRemoteActivity unknown = start("NO_SUCH_REMOTE");
        // An unknown type loads no codes, and a click must then neither throw nor transmit.
        assertNull(unknown.remoteCodes);
        unknown.findViewById(R.id.on).performClick();
        assertTrue(emitter(unknown).patterns.isEmpty());

        // A button whose key the loaded remote lacks.
        LEDRGBRemoteActivity osram = start("OSRAM");
        // OSRAM's codes have no "on" key, so this click finds nothing to send.
        osram.findViewById(R.id.on).performClick();
        assertTrue(emitter(osram).patterns.isEmpty());
    }

    @Test
    public void backControlFinishes() {
        LEDRGBRemoteActivity activity = start("TYPE_A");
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adUnitIdOnlyInAdModeZero() {
        // Mode 0 gives the configured unit id, while mode 1 gives an empty string.
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", start("TYPE_A").adUnitId);
        AdManager.getInstance().config.adMode = 1;
        assertEquals("", start("TYPE_A").adUnitId);
    }
}
