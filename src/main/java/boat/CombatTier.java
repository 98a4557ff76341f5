package boat;

// The lander boats: the least combat level that may board each, and its gangplank.
public enum CombatTier {
    NOVICE(40, 14315),
    INTERMEDIATE(70, 25631),
    VETERAN(100, 25632);

    private final int combatLevel;
    private final int objectId;

    CombatTier(int combatLevel, int objectId) {
        this.combatLevel = combatLevel;
        this.objectId = objectId;
    }

    public int getCombatLevel() {
        return combatLevel;
    }

    public int getObjectId() {
        return objectId;
    }
}
