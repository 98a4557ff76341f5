// Stand-in for the host client: the shown widgets.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

/**
 * Keys widgets by group shifted left sixteen, ored with child.
 */
public final class Widgets {

    private Widgets() {
    }

    public static Widget get(int group, int child) {
        return Static.getClient().getWidgets().get(group << 16 | child);
    }

    public static Widget get(WidgetInfo info) {
        return Static.getClient().getWidgets().get(info.getId());
    }
}
