// Stand-in for the host client: which tiles block walking; this scene has no walls.
package net.unethicalite.api.movement.pathfinder;

public interface CollisionMap {
}
