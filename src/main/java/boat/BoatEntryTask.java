package boat;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
		name = "Entering Boat"
)
public class BoatEntryTask extends Task {

	private static int[] intConstants;
	private int pendingTicks;
	private static String[] stringConstants;
	private final PestControlNavigator navigator;

	static {
		initIntConstants();
		initStringConstants();
	}

	public boolean run() {
		if (!canEnterBoat()) {
			return intConstants[0] != 0;
		}
		return enterBoat(navigator.findMatchingTier());
	}

	private static void initIntConstants() {
		intConstants = new int[2];
		intConstants[0] = (16 + 37 - -98 + 41 ^ 127 + 143 - 176 + 67) & (119 + 19 - 71 + 98 ^ 174 + 102 - 100 + 20 ^ -" ".length());
		intConstants[1] = " ".length();
	}

	private boolean canEnterBoat() {
		int result;
		if (!navigator.isBoatInfoVisible() && Movement.shouldWalk() && tickDown() && !navigator.isKnightInfoVisible()) {
			result = intConstants[1];
		} else {
			result = intConstants[0];
		}
		return (result & 1) != 0;
	}

	// Consumes one pending tick if any remain; returns true only when none are left.
	private boolean tickDown() {
		if (isAtLeast(pendingTicks, intConstants[1])) {
			pendingTicks -= intConstants[1];
			return intConstants[0] != 0;
		}
		return intConstants[1] != 0;
	}

	private boolean enterBoat(CombatTier tier) {
		if (isNull(tier)) {
			return intConstants[0] != 0;
		}
		int[] ids = new int[intConstants[1]];
		ids[intConstants[0]] = tier.getObjectId();
		TileObject nearest = TileObjects.getNearest(ids);
		if (isNull(nearest)) {
			return intConstants[0] != 0;
		}
		nearest.interact(stringConstants[intConstants[0]]);
		pendingTicks = intConstants[1];
		PestControlNavigator.direction = navigator.randomDirection();
		return intConstants[1] != 0;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decodeString("", "");
	}

	private static String decodeString(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		char[] dataChars = encoded.toCharArray();
		int length = dataChars.length;
		int i = intConstants[0];
		while (isLessThan(i, length)) {
			char ch = dataChars[i];
			decoded.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
			if ((0x81 ^ 0x85) < (0x17 ^ 0x13)) {
				return null;
			}
		}
		return String.valueOf(decoded);
	}

	@Inject
	public BoatEntryTask(PestControlNavigator navigator) {
		this.navigator = navigator;
	}
}
