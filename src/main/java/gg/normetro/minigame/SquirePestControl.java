/*
 * Reads a points value from a widget on each game tick, takes the first reading after start as a
 * baseline, and exposes the gain since then, stopping the plugin once the stored value reaches
 * 4000. onStart resets the counters and records the start time, and onStop removes the overlay
 * that onStart added. InfoBox reads the start time, baseline, delta and paint setting through the
 * public getters to draw its panel. The display strings are filled in the static block by the
 * decoding helpers, after the constant table is set.
 */
package gg.normetro.minigame;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigame.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.widgets.Widgets;

import boat.PestControlNavigator;
import boat.AttackTask;
import boat.BoatEntryTask;

@PluginDescriptor(
        name = "Squire Pest Control",
        enabledByDefault = false
)
public class SquirePestControl extends SquirePlugin
{
    /**
     * Index 0 is printed when the limit is reached, index 1 is the separator used to split the
     * widget text, and index 2 is printed on start.
     */
    private static final String[] STRINGS = new String[3];
    /**
     * Numeric table read by index throughout the class; the values are set in initConstants.
     */
    private static final int[] CONSTANTS = new int[7];
    static
    {
        // Must run before initStrings, because both decoders read CONSTANTS while decoding, for
        // the XOR start index and for the cipher mode.
        initConstants();
        initStrings();
    }

    @Inject private InfoBox infoBox;
    @Inject private OverlayManager overlayManager;
    @Inject private ConfigManager configManager;
    @Inject private EventBus eventBus;
    @Inject private PestControlNavigator navigator;
    @Inject private SquirePestControlConfig config;

    /**
     * Latest parsed widget value, also compared against the stop limit on each tick.
     */
    private int currentValue;
    private int baseline;
    /**
     * Stays false until the first successful reading after onStart, which then becomes the
     * baseline.
     */
    private boolean baselineRead;
    /**
     * currentValue minus baseline, recomputed on every reading after the first.
     */
    private int delta;
    /**
     * Set in onStart; InfoBox measures runtime and the hourly rate from it.
     */
    private Instant started;

    /**
     * Lets Guice inject SquirePestControlConfig by building it through ConfigManager.getConfig.
     */
    @Provides
    SquirePestControlConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquirePestControlConfig.class);
    }

    @Override
    protected Class<?>[] tasks()
    {
        // Array of length 2, with BoatEntryTask at index 0 and AttackTask at index 1, returned to
        // SquirePlugin as the task classes.
        final Class<?>[] classes = new Class[CONSTANTS[5]];
        classes[CONSTANTS[1]] = BoatEntryTask.class;
        classes[CONSTANTS[4]] = AttackTask.class;

        return classes;
    }

    @Override
    protected void onStart()
    {
        // Prints STRINGS[2], then adds the overlay so that InfoBox starts drawing.
        System.out.println(STRINGS[CONSTANTS[5]]);
        overlayManager.add(infoBox);
        this.started = Instant.now();
        // Zeroes the counters and clears baselineRead, so the next successful reading becomes a
        // fresh baseline instead of one kept from an earlier run.
        this.currentValue = CONSTANTS[1];
        this.baseline = CONSTANTS[1];
        this.delta = CONSTANTS[1];
        this.baselineRead = false;
    }

    @Override
    protected void onStop()
    {
        overlayManager.remove(infoBox);
    }

    private static long timestamp;

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event)
    {
        System.out.println(event);
    }

    @Subscribe
    public void onGameTick(GameTick event)
    {
        // The limit is checked against the value stored on the previous tick, before this tick's
        // widget read. With readings of 3990 and then 4005, the stop happens on the tick after
        // 4005 was read.
        if (isAtLeast(this.currentValue, CONSTANTS[0]))
        {
            System.out.println(STRINGS[CONSTANTS[1]]);
            this.forceStop();
        }

        // Returns when the widget is absent, leaving all values unchanged.
        if (isNull(Widgets.get(CONSTANTS[2], CONSTANTS[3]))) return;

        // Empty text also returns early, so parseInt is never given an empty string.
        if (Widgets.get(CONSTANTS[2], CONSTANTS[3]).getText().isEmpty()) return;
        // The text is split on STRINGS[1] and the second piece is parsed. Text without the
        // separator gives a one-element array and an ArrayIndexOutOfBoundsException, and a
        // non-numeric piece makes parseInt throw NumberFormatException.
        this.currentValue = Integer.parseInt
                (
                    Widgets.get(CONSTANTS[2], CONSTANTS[3]).getText().split(STRINGS[CONSTANTS[4]]) [CONSTANTS[4]]
                );

        if (!this.baselineRead)
        // The first reading becomes the baseline.
        {
            this.baselineRead = true;
            this.setBaseline(this.currentValue);
            return;
        }

        // With a baseline of 120 and a later reading of 150, the delta is 30.
        this.delta = this.currentValue - this.baseline;
    }

    /**
     * InfoBox.render reads this to skip drawing.
     */
    public boolean isPaintDisabled()
    {
        return config.disablePaint();
    }

    public static long getTimestamp()
    {
        return SquirePestControl.timestamp;
    }

    public Instant getStarted()
    {
        return started;
    }

    public int getCurrentValue()
    {
        return currentValue;
    }

    public void setCurrentValue(int currentValue)
    {
        this.currentValue = currentValue;
    }

    public int getBaseline()
    {
        return baseline;
    }

    public void setBaseline(int baseline)
    {
        this.baseline = baseline;
    }

    public int getDelta()
    {
        return delta;
    }

    public void setDelta(int delta)
    {
        this.delta = delta;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean isLessThan(final int n1, final int n2)
    {
        return n1 < n2;
    }

    private static boolean isAtLeast(final int n1, final int n2)
    {
        return n1 >= n2;
    }

    private static void initConstants()
    {
        // Value at which the plugin stops
        CONSTANTS[0] = 4000;
        // Used as the reset value for the counters and as the XOR start index.
        CONSTANTS[1] = 0;
        // Widget group and child holding the points text
        CONSTANTS[2] = 407;
        CONSTANTS[3] = 5;
        // Values 1 to 3 act as indices and sizes: 1 picks the second split piece and STRINGS[1],
        // and 2 sizes the task array and is the mode passed to Cipher.init.
        CONSTANTS[4] = 1;
        CONSTANTS[5] = 2;
        CONSTANTS[6] = 3;
    }

    private static void initStrings()
    {
        STRINGS[0] = xorDecode("", "");
        STRINGS[1] = xorDecode("", "");
        STRINGS[2] = decrypt("", "");
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position modulo the key length. With a 3-character key, positions 0, 1, 2 and 3 use key
     * characters 0, 1, 2 and 0.
     */
    private static String xorDecode(final String in, final String key)
    {
        String s = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder out = new StringBuilder();
        final char[] array = key.toCharArray();

        int t = CONSTANTS[1];
        for (final char c : s.toCharArray())
        {
            out.append((char) ( c ^ array[t % array.length]));
            ++t;

        }
        return String.valueOf(out);
    }
    /**
     * Hashes the password's UTF-8 bytes with MessageDigest and uses the digest as the key, then
     * Base64-decodes and deciphers the text. Any exception is printed and null is returned.
     */
    private static String decrypt(final String s, final String password)
    {
        String s1 = null;
        try
        {
            final byte[] bytes = MessageDigest.getInstance("").
                    digest(password.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec key = new SecretKeySpec(bytes, "");
            final Cipher instance = Cipher.getInstance("");
            // Mode 2 is the value of Cipher.DECRYPT_MODE.
            instance.init(CONSTANTS[5], key);
            s1 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return s1;
    }

}
