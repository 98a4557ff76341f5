package boat;

// The patrol points of PestControlNavigator.patrol.
public enum Direction {
    EAST,
    SOUTH,
    WEST
}
