/*
 * Draws a top-left overlay panel with a title and four label and value lines: runtime since the
 * plugin started, the baseline, the gain since the baseline, and that gain projected to an hourly
 * rate. Each render call reads the current values from SquirePestControl, so the panel follows the
 * plugin's per-tick updates without holding state of its own. The labels are decoded once in a
 * static block by three helpers. That block must run after the constant table is filled, because
 * the helpers read it for indices and the cipher mode.
 */
package gg.normetro.minigame.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigame.SquirePestControl;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {

    /**
     * Source of the start time, baseline, delta and paint setting.
     */
    private final SquirePestControl pestControl;
    private final TaskManager taskManager;

    /**
     * Indices 0 to 4 select the five labels; initConstants sets the remaining values.
     */
    private static final int[] CONSTANTS = new int[8];

    static  {
        // Runs before the STRINGS static block below, since Java executes static blocks in textual
        // order and initStrings indexes STRINGS through CONSTANTS.
        initConstants();
    }

    @Inject
    public InfoBox(TaskManager taskManager, SquirePestControl pestControl) {
        this.taskManager = taskManager;
        this.pestControl = pestControl;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    // Projects the given gain to an hourly rate since the plugin started
    public long perHour(int gained) {
        // Multiplies the gain by the milliseconds in an hour (3,600,000) and divides by the
        // elapsed milliseconds in double arithmetic. For example, 30 points after 15 minutes
        // (900,000 ms) gives 30 × 3,600,000 / 900,000 = 120.
        final Duration duration = Duration.between(this.pestControl.getStarted(), Instant.now());

        // A zero duration returns 0 instead of dividing by zero.
        if (!duration.isZero())
            return (int) ((double) gained * Duration.ofHours(1).toMillis() / duration.toMillis());

        return 0;
    }

    private static final String[] STRINGS = new String[5];

    static  {
        initStrings();
    }

    @Override
    public Dimension render(Graphics2D graphics) {

        // Returning null draws nothing for this frame when the config setting turns painting off.
        if (this.pestControl.isPaintDisabled())
            return null;

        final Duration duration = Duration.between(this.pestControl.getStarted(), Instant.now());

        // Label index 0 is the title, and indices 1 to 4 label the runtime, baseline, delta and
        // hourly-rate lines that follow.
        this.panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(STRINGS[CONSTANTS[0]])
                .build());

        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(STRINGS[CONSTANTS[1]])
                .right(Time.format(duration))
                .build());

        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(STRINGS[CONSTANTS[2]])
                .right(String.valueOf(this.pestControl.getBaseline()))
                .build());

        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(STRINGS[CONSTANTS[3]])
                .right(String.valueOf(this.pestControl.getDelta()))
                .build());

        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(STRINGS[CONSTANTS[4]])
                .right(String.valueOf(perHour(this.pestControl.getDelta())))
                .build());

        // The width of 258 comes from CONSTANTS[5]; the height is CONSTANTS[0], which is 0.
        this.panelComponent.setPreferredSize(new Dimension(CONSTANTS[5], CONSTANTS[0]));
        // OverlayPanel lays out and draws the components added above.
        return super.render(graphics);
    }

    private static boolean isLessThan(final int n1, final int n2)
    {
        return n1 < n2;
    }

    private static void initConstants()
    {
        CONSTANTS[0] = 0;
        CONSTANTS[1] = 1;
        CONSTANTS[2] = 2;
        CONSTANTS[3] = 3;
        CONSTANTS[4] = 4;
        // Preferred panel width
        CONSTANTS[5] = 258;
        CONSTANTS[6] = 5;
        // DES key length
        CONSTANTS[7] = 8;
    }

    private static void initStrings() {
        // Each slot is filled by index through CONSTANTS, so this must run after initConstants. A
        // failing cipher helper leaves null in its slot.
        STRINGS[CONSTANTS[0]] = decryptDes("", "");
        STRINGS[CONSTANTS[1]] = decrypt("", "");
        STRINGS[CONSTANTS[2]] = xorDecode("", "");
        STRINGS[CONSTANTS[3]] = xorDecode("", "");
        STRINGS[CONSTANTS[4]] = decrypt("", "");
    }

    /**
     * Hashes the password and keeps the first 8 bytes of the digest as the DES key; Arrays.copyOf
     * cuts a longer digest and pads a shorter one with zeros. It then Base64-decodes and deciphers
     * the text, printing any exception and returning null.
     */
    private static String decryptDes(final String s, final String password)
    {
        String s1 = null;
        try
        {
            // Create a secret key
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf
                    (MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), CONSTANTS[7]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // Initialize in decrypt mode
            cipher.init(CONSTANTS[2], key);

            // Decrypt the text
            s1 = new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s1;
    }
    /**
     * Same flow as decryptDes, but it uses the full digest as the key; CONSTANTS[2] is 2, the
     * value of Cipher.DECRYPT_MODE.
     */
    private static String decrypt(final String s, final String password)
    {
        String s1 = null;
        try
        {
            final byte[] bytes = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec key = new SecretKeySpec(bytes, "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(CONSTANTS[2], key);
            s1 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return s1;
    }
    /**
     * Base64-decodes the input, then XORs character i with key character i modulo the key length,
     * starting from CONSTANTS[0], which is 0. With a 2-character key, positions 0 to 3 use key
     * characters 0, 1, 0 and 1.
     */
    private static String xorDecode(final String in, final String key)
    {
        String s = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder out = new StringBuilder();
        final char[] array = key.toCharArray();

        int t = CONSTANTS[0];
        for (final char c : s.toCharArray())
        {
            out.append((char) ( c ^ array[t % array.length]));
            ++t;

        }
        return String.valueOf(out);
    }
}
