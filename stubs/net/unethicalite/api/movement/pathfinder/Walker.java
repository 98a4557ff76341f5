// Stand-in for the host client: walks paths.
package net.unethicalite.api.movement.pathfinder;

import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public final class Walker {

    private Walker() {
    }

    // The scene has no transports.
    public static Map<WorldPoint, List<WorldPoint>> buildTransportLinks() {
        return Map.of();
    }

    public static void walkAlong(List<WorldPoint> path, Map<WorldPoint, List<WorldPoint>> transports) {
        Movement.walkTo(path.get(path.size() - 1));
    }
}
