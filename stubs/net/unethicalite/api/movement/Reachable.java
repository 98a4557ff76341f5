// Stand-in for the host client: whether the local player can reach a target.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class Reachable {

    private Reachable() {
    }

    public static boolean isInteractable(NPC npc) {
        return !Static.getClient().getUnreachable().contains(npc);
    }
}
