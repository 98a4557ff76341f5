// Stand-in for the host client: a tile of the world.
package net.runelite.api.coords;

import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Client;

public record WorldPoint(int x, int y, int plane) {

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    public int distanceTo(WorldPoint other) {
        if (plane != other.plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    public int distanceTo(Actor actor) {
        return distanceTo(actor.getWorldLocation());
    }

    // Outside an instance a point has only itself.
    public static List<WorldPoint> toLocalInstance(Client client, WorldPoint worldPoint) {
        return List.of(worldPoint);
    }
}
