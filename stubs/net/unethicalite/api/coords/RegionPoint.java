// Stand-in for the host client: a tile given by its place in a 64-tile region.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public record RegionPoint(int x, int y, int plane, int regionId) {

    public WorldPoint toWorld() {
        return new WorldPoint((regionId >> 8) * 64 + x, (regionId & 0xFF) * 64 + y, plane);
    }
}
