// Stand-in for the host client: the NPCs of the scene.
package net.unethicalite.api.entities;

import java.util.List;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs {

    private NPCs() {
    }

    public static List<NPC> getAll() {
        return Static.getClient().getNpcs();
    }
}
