// Stand-in for the host client: what the host hands the scripting API; an injector fills it with requestStaticInjection.
package net.unethicalite.client;

import com.google.inject.Inject;

import net.runelite.api.Client;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.movement.pathfinder.CollisionMap;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;

public final class Static {

    private static final CollisionMap GLOBAL_COLLISION_MAP = new GlobalCollisionMap();

    @Inject private static Client client;
    @Inject private static EventBus eventBus;

    private Static() {
    }

    public static Client getClient() {
        return client;
    }

    public static EventBus getEventBus() {
        return eventBus;
    }

    public static CollisionMap getGlobalCollisionMap() {
        return GLOBAL_COLLISION_MAP;
    }
}
