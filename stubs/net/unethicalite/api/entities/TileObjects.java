// Stand-in for the host client: the objects of the scene.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

/**
 * Nearest object with any given id by tile distance, or null.
 */
public final class TileObjects {

    private TileObjects() {
    }

    public static TileObject getNearest(int... ids) {
        return Static.getClient().getTileObjects().stream()
                .filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()))
                .min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
