// Stand-in for the host client: the player's walking preferences.
package net.unethicalite.client.managers;

public final class RegionManager {

    private RegionManager() {
    }

    public static boolean avoidWilderness() {
        return true;
    }
}
