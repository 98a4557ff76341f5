/*
 * Lists the pests by the NPC name the scene shows. Each has a distinct priority, from 1 (Spinner)
 * to 7 (Brawler), so no two pests tie when targets are ranked.
 */
package boat;

public enum PestMonster {
    BRAWLER("Brawler", 7),
    DEFILER("Defiler", 2),
    RAVAGER("Ravager", 6),
    SHIFTER("Shifter", 5),
    SPINNER("Spinner", 1),
    SPLATTER("Splatter", 4),
    TORCHER("Torcher", 3);

    private final String npcName;
    // AttackTask attacks the lowest first.
    private final int priority;

    PestMonster(String npcName, int priority) {
        this.npcName = npcName;
        this.priority = priority;
    }

    public String getNpcName() {
        return npcName;
    }

    public int getPriority() {
        return priority;
    }
}
