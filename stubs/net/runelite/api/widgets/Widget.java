// Stand-in for the host client: a shown interface component.
package net.runelite.api.widgets;

public record Widget(String text) {

    public String getText() {
        return text;
    }
}
