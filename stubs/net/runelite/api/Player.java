// Stand-in for the host client: a player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * A player whose combat level never changes.
 */
public class Player extends Actor {

    private final int combatLevel;

    public Player(String name, WorldPoint worldLocation, int combatLevel) {
        super(name, worldLocation);
        this.combatLevel = combatLevel;
    }

    public int getCombatLevel() {
        return combatLevel;
    }
}
