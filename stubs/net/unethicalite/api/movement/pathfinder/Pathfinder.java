// Stand-in for the host client: finds a tile-by-tile path over an open scene.
package net.unethicalite.api.movement.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

/**
 * Ignores map, transports, wilderness flag, stepping straight to target; the library searches
 * around blocked tiles.
 */
public class Pathfinder {

    private final WorldPoint start;
    private final WorldPoint target;

    public Pathfinder(CollisionMap map, Map<WorldPoint, List<WorldPoint>> transports, List<WorldPoint> starts,
                      WorldPoint target, boolean avoidWilderness) {
        this.start = starts.get(0);
        this.target = target;
    }

    public List<WorldPoint> find() {
        List<WorldPoint> path = new ArrayList<>(List.of(start));
        WorldPoint tile = start;
        while (!tile.equals(target)) {
            tile = new WorldPoint(tile.getX() + Integer.signum(target.getX() - tile.getX()),
                    tile.getY() + Integer.signum(target.getY() - tile.getY()), target.getPlane());
            path.add(tile);
        }
        return path;
    }
}
