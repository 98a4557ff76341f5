/*
 * Picks a pest-control monster to attack and moves the local player toward it, patrolling through
 * PestControlNavigator when none qualifies. run first checks the engaged state, then filters all
 * NPCs by name against PestMonster, distance and an offered action, and takes the one with the
 * lowest priority value. It then either walks to that NPC or clicks it. The static block fills
 * constants before strings because string setup reads its array size and indexes from constants,
 * and the injected navigator is shared with the patrol logic.
 */
package boat;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.CollisionMap;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {

    /**
     * Fixed numbers read across the class; initStrings also takes its array size and slot indexes
     * from here.
     */
    private static int[] constants;

    /**
     * Slot 0 holds the action an NPC must offer to count as a target, and slot 1 holds the action
     * used to click it.
     */
    private static String[] strings;

    private final PestControlNavigator navigator;

    static {
        initConstants();
        initStrings();
    }

    @Override
    public boolean run() {
        if (isEngaged()) {
            // constants[2] is 0, so this path returns false; the other path returns true because
            // constants[1] is 1.
            return (constants[2] & 1) != 0;
        }

        Optional<NPC> closest = findNearestNpc();
        if (closest.isPresent()) {
            interactWith(closest.get());
        } else {
            navigator.patrol();
        }

        return (constants[1] & 1) != 0;
    }

    // False only while the knight's info is shown, nothing is targeted and walking is due.
    private boolean isEngaged() {
        return !(navigator.isKnightInfoVisible() && isNull(Players.getLocal().getInteracting()) && Movement.shouldWalk());
    }

    private void interactWith(NPC closest) {
        // When the NPC is out of reach, the player walks toward it instead of clicking; a dead NPC
        // that is in reach is left alone on this call.
        if (!Reachable.isInteractable(closest)) {
            Movement.walkTo(closest.getWorldLocation());
        } else if (!closest.isDead()) {
            closest.interact(strings[1]);
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private Optional<NPC> findNearestNpc() {
        // The choice goes by PestMonster priority, not distance: min keeps the NPC with the lowest
        // priority value among those that pass isAttackable, and an empty Optional sends run to
        // patrol.
        return NPCs.getAll().stream()
                .filter(this::isAttackable)
                .min(this::compareByTier);
    }

    @Inject
    public AttackTask(final PestControlNavigator navigator) {
        this.navigator = navigator;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private boolean isAttackable(NPC npc) {
        // An NPC is kept only if its name equals some PestMonster npc name, it stands at most
        // constants[0] (15) tiles from the local player, and it offers the strings[0] action; a
        // distance of 15 passes and 16 fails.
        return Arrays.stream(PestMonster.values())
                .anyMatch(e -> e.getNpcName().equals(npc.getName()))
                && isLessOrEqual(npc.getWorldLocation().distanceTo(Players.getLocal()), constants[0])
                && npc.hasAction(strings[0]);
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Counts the tiles on a path from the player to the instance copy of a region point, or
     * returns constants[4] (-1) when the pathfinder yields no list. The map's second flag is false
     * because constants[2] is 0, and a static map that is not a GlobalCollisionMap is passed as
     * null.
     */
    private int pathLength(int regionX, int regionY, int plane) {
        CollisionMap global = Static.getGlobalCollisionMap() instanceof GlobalCollisionMap ? Static.getGlobalCollisionMap() : null;
        LocalCollisionMap map = new LocalCollisionMap((GlobalCollisionMap) global, constants[2] != 0);
        Pathfinder pathfinder = new Pathfinder(
                map,
                Walker.buildTransportLinks(),
                List.of(Players.getLocal().getWorldLocation()),
                PestControlNavigator.toNearestWorldPoint(new RegionPoint(regionX, regionY, plane, constants[3])),
                RegionManager.avoidWilderness()
        );

        List<WorldPoint> path = pathfinder.find();
        return (isNotNull(path)) ? (path.size()) : constants[4];
    }

    private int compareByTier(NPC npc1, NPC npc2) {
        // valueOf looks up the enum constant by the upper-cased NPC name and throws
        // IllegalArgumentException when no constant has that name.
        final PestMonster monster1 = PestMonster.valueOf(npc1.getName().toUpperCase());
        final PestMonster monster2 = PestMonster.valueOf(npc2.getName().toUpperCase());
        // A lower priority number sorts first, so that NPC wins the min in findNearestNpc.
        return Integer.compare(monster1.getPriority(), monster2.getPriority());
    }

    // Attack range, flags, region id, missing-path length and cipher mode.
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 15;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 10536;
        constants[4] = -1;
        constants[5] = 2;
    }

    private static void initStrings() {
        // Sized by constants[5] (2) for the two entries filled below.
        strings = new String[constants[5]];
        strings[constants[2]] = decrypt("", "");
        strings[constants[1]] = xorDecode("", "");
    }

    private static String decrypt(String strToDecrypt, String secret) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[5] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String s, String s2) {
        // The input is Base64 text, which is decoded and read back as UTF-8 before the XOR.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = constants[2];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = constants[2]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            // The key repeats: with a 3-char key, input index 4 uses key char 1 (4 % 3).
            builder.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(builder);
    }

    private static boolean isLessThan(int n, int length) {
        return n < length;
    }
}
