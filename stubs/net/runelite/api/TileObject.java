// Stand-in for the host client: an object on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

/**
 * Interact only posts the option with the id as target.
 */
public class TileObject {

    private final int id;
    private final WorldPoint worldLocation;

    public TileObject(int id, WorldPoint worldLocation) {
        this.id = id;
        this.worldLocation = worldLocation;
    }

    public int getId() {
        return id;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void interact(String action) {
        Static.getEventBus().post(new MenuActionProcessed(action, String.valueOf(id)));
    }
}
