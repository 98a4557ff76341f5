// Stand-in for the host client: the collision map of the scene around the player.
package net.unethicalite.api.movement.pathfinder;

public class LocalCollisionMap implements CollisionMap {

    public LocalCollisionMap(GlobalCollisionMap global, boolean blockDoors) {
    }
}
