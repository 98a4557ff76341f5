// Stand-in for the host client: a character in the scene.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Actor {

    private final String name;
    private WorldPoint worldLocation;
    private Actor interacting;
    private boolean dead;

    public Actor(String name, WorldPoint worldLocation) {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName() {
        return name;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void setWorldLocation(WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }

    /**
     * Only what a caller last set; RuneLite reports the target the game gives.
     */
    public Actor getInteracting() {
        return interacting;
    }

    public void setInteracting(Actor interacting) {
        this.interacting = interacting;
    }

    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }
}
