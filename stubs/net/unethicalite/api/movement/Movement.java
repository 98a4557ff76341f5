// Stand-in for the host client: walking the local player.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement {

    private Movement() {
    }

    public static void walkTo(WorldPoint destination) {
        Static.getClient().setDestination(destination);
    }

    // False while the local player is still on the way to the last destination.
    public static boolean shouldWalk() {
        Client client = Static.getClient();
        return client.getDestination() == null
                || client.getDestination().equals(client.getLocalPlayer().getWorldLocation());
    }
}
