// Stand-in for the host client: the scene the game shows, set by its caller.
package net.runelite.api;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

@Singleton
public class Client {

    private Player localPlayer;
    private WorldPoint destination;
    private final List<NPC> npcs = new ArrayList<>();
    private final Set<NPC> unreachable = new HashSet<>();
    private final List<TileObject> tileObjects = new ArrayList<>();
    private final Map<Integer, Widget> widgets = new HashMap<>();

    // The scene starts six 8-tile chunks south-west of the local player's chunk.
    public int getBaseX() {
        // Recomputed from the local player on each call, and throws when none is set; RuneLite
        // gives the base of the loaded scene.
        return ((localPlayer.getWorldLocation().getX() >> 3) - 6) << 3;
    }

    public int getBaseY() {
        return ((localPlayer.getWorldLocation().getY() >> 3) - 6) << 3;
    }

    public int getPlane() {
        return localPlayer.getWorldLocation().getPlane();
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public void setLocalPlayer(Player localPlayer) {
        this.localPlayer = localPlayer;
    }

    public WorldPoint getDestination() {
        return destination;
    }

    public void setDestination(WorldPoint destination) {
        this.destination = destination;
    }

    public List<NPC> getNpcs() {
        return npcs;
    }

    public Set<NPC> getUnreachable() {
        return unreachable;
    }

    public List<TileObject> getTileObjects() {
        return tileObjects;
    }

    // Shown widgets by group << 16 | child.
    public Map<Integer, Widget> getWidgets() {
        return widgets;
    }
}
