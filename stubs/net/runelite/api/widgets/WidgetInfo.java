// Stand-in for the host client: known interface components.
package net.runelite.api.widgets;

public enum WidgetInfo {
    PEST_CONTROL_BOAT_INFO(407, 0),
    PEST_CONTROL_KNIGHT_INFO_CONTAINER(408, 0);

    private final int id;

    WidgetInfo(int groupId, int childId) {
        this.id = groupId << 16 | childId;
    }

    public int getId() {
        return id;
    }
}
