/*
 * Moves the player around a pest-control instance and reports game state to the attack logic.
 * patrol picks a random Direction once and stores it in the static direction field, which all
 * instances share. On each call it then paths through walkToRegion to the fixed region point for
 * that direction. toNearestWorldPoint maps a region point to its matching tile inside the current
 * instance, and AttackTask also uses it to measure path lengths.
 */
package boat;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.CollisionMap;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

public class PestControlNavigator {

    private static int[] constants;

    /**
     * Shared by all instances and used only to draw the patrol direction.
     */
    private static final Random random;

    /**
     * Public and static, so once set it persists across calls and instances until it is assigned
     * again.
     */
    public static Direction direction;

    public PestControlNavigator() {
    }

    static {
        initConstants();
        random = new Random();
    }

    private void walkToRegion(int regionX, int regionY, int plane) {
        var teleports = Walker.buildTransportLinks();
        CollisionMap global = Static.getGlobalCollisionMap() instanceof GlobalCollisionMap ? Static.getGlobalCollisionMap() : null;

        // constants[1] is 0, so the second map flag is false; a static map that is not global
        // becomes null here.
        LocalCollisionMap map = new LocalCollisionMap((GlobalCollisionMap) global, constants[1] != 0);
        Pathfinder pathfinder = new Pathfinder(
                map,
                teleports,
                List.of(Players.getLocal().getWorldLocation()),
                toNearestWorldPoint(new RegionPoint(regionX, regionY, plane, constants[7])),
                RegionManager.avoidWilderness()
        );

        List<WorldPoint> path = pathfinder.find();
        // The walker gets the same transport links the pathfinder used to build this path.
        Walker.walkAlong(path, teleports);
    }

    public void patrol() {
        if (isNull(direction)) {
            direction = randomDirection();
        }
        // EAST goes to region (46, 33), SOUTH to (32, 18) and WEST to (12, 33), all on plane 0;
        // any other Direction value walks nowhere.
        switch (direction) {
            case EAST -> {
                walkToRegion(constants[2], constants[3], constants[1]);
            }
            case SOUTH -> {
                walkToRegion(constants[5], constants[6], constants[1]);
            }
            case WEST -> {
                walkToRegion(constants[4], constants[3], constants[1]);
            }
        }

    }

    public static WorldPoint toNearestWorldPoint(RegionPoint regionPoint) {
        if (isNull(regionPoint)) {
            return null;
        }

        WorldPoint wt = regionPoint.toWorld();

        Client client = Static.getClient();

        // An instanced area can hold several copies of the world tile. The copy closest to the
        // scene base corner (baseX, baseY, plane), not to the player, is chosen, and the plain
        // world tile is the fallback when no copy exists.
        var points = WorldPoint.toLocalInstance(client, wt);
        return points.stream()
                .min(Comparator.comparingInt(t -> t.distanceTo(new WorldPoint(client.getBaseX(), client.getBaseY(), client.getPlane()))))
                .orElse(wt);
    }

    public boolean isKnightInfoVisible() {
        return isNotNull(Widgets.get(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER));
    }

    public boolean isBoatInfoVisible() {
        return isNotNull(Widgets.get(WidgetInfo.PEST_CONTROL_BOAT_INFO));
    }

    public Direction randomDirection() {
        // Each Direction value is equally likely.
        return Direction.values()[random.nextInt(Direction.values().length)];
    }

    public CombatTier findMatchingTier() {
        int cb = Players.getLocal().getCombatLevel();

        // Picks the highest tier whose combat level does not exceed the player's: with tiers at
        // 40, 70 and 100, a level-85 player gets the 70 tier, and a player below every tier gets
        // null.
        return Arrays.stream(CombatTier.values())
                .filter(tier -> lessOrEqual(tier.getCombatLevel(), cb))
                .max(Comparator.comparing(CombatTier::getCombatLevel))
                .orElse(null);
    }

    private static boolean lessOrEqual(int i, int i2) {
        return i <= i2;
    }

    // Region coordinates of the patrol points, their plane and the region id.
    private static void initConstants() {
        constants = new int[8];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 46;
        constants[3] = 33;
        constants[4] = 12;
        constants[5] = 32;
        constants[6] = 18;
        constants[7] = 10536;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
