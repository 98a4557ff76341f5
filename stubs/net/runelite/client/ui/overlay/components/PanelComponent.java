// Stand-in for the host client: a panel that draws its children one under the other.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    public Dimension render(Graphics2D graphics) {
        // Draws no background and adds no border; RuneLite's panel fills a background and insets
        // its children.
        int height = 0;
        for (LayoutableRenderableEntity child : children) {
            graphics.translate(0, height);
            int childHeight = child.render(graphics, preferredSize.width).height;
            graphics.translate(0, -height);
            height += childHeight;
        }
        return new Dimension(preferredSize.width, Math.max(height, preferredSize.height));
    }
}
