// Stand-in for the host client: a non-player character; its menu actions fill five slots, null where empty.
package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

public class NPC extends Actor {

    private final String[] actions;

    public NPC(String name, WorldPoint worldLocation, String... actions) {
        super(name, worldLocation);
        this.actions = Arrays.copyOf(actions, 5);
    }

    public boolean hasAction(String action) {
        return Arrays.asList(actions).contains(action);
    }

    public void interact(String action) {
        Static.getClient().getLocalPlayer().setInteracting(this);
        Static.getEventBus().post(new MenuActionProcessed(action, getName()));
    }
}
