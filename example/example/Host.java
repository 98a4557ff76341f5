// Does the host client's part, and the game's between ticks, to start and run the plug-in on a set scene.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigame.SquirePestControl;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public class Host {

    private static int tick;

    public static void main(String[] args) throws Exception {
        // Set before any AWT use, since AWT reads it once; the run draws only into an in-memory
        // image.
        System.setProperty("java.awt.headless", "true");
        // Static injection fills Static from this injector, so NPC and TileObject interact calls
        // reach the same singleton Client and EventBus fetched below.
        Injector injector = Guice.createInjector(binder -> binder.requestStaticInjection(Static.class));
        Client client = injector.getInstance(Client.class);
        EventBus eventBus = injector.getInstance(EventBus.class);
        PluginManager pluginManager = injector.getInstance(PluginManager.class);

        // Level 85 reaches NOVICE (40) and INTERMEDIATE (70) but not VETERAN (100); the gangplank
        // ids of those three tiers are added below in that order.
        Player player = new Player("Squire", new WorldPoint(2657, 2639, 0), 85);
        client.setLocalPlayer(player);
        client.getTileObjects().add(new TileObject(14315, new WorldPoint(2658, 2639, 0)));
        client.getTileObjects().add(new TileObject(25631, new WorldPoint(2644, 2644, 0)));
        client.getTileObjects().add(new TileObject(25632, new WorldPoint(2638, 2653, 0)));
        // Registers the plug-in on the event bus and calls its startUp, so each GameTick posted by
        // tick reaches it.
        SquirePestControl plugin = pluginManager.startPlugin(SquirePestControl.class);
        tick(client, eventBus, "at the outpost, combat level 85");

        player.setWorldLocation(new WorldPoint(2641, 2644, 0));
        client.getWidgets().put(WidgetInfo.PEST_CONTROL_BOAT_INFO.getId(), new Widget(""));
        // 407 << 16 | 5 is 26673152 + 5 = 26673157: child 5 of group 407, the boat-info group,
        // packed the way WidgetInfo packs ids.
        client.getWidgets().put(407 << 16 | 5, new Widget("Pest Points: 57"));
        tick(client, eventBus, "in the boat, points text \"Pest Points: 57\"");

        client.getWidgets().clear();
        client.getWidgets().put(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER.getId(), new Widget(""));
        player.setWorldLocation(new WorldPoint(2656, 2595, 0));
        // From 2656,2595 the distances, the larger of the x and y gaps, are Spinner 4, Torcher 6,
        // Brawler 10 and Defiler 26; priorities run Spinner 1, Defiler 2, Torcher 3, Brawler 7.
        client.getNpcs().add(new NPC("Torcher", new WorldPoint(2650, 2600, 0), "Attack"));
        client.getNpcs().add(new NPC("Spinner", new WorldPoint(2660, 2598, 0), "Attack"));
        client.getNpcs().add(new NPC("Defiler", new WorldPoint(2630, 2595, 0), "Attack"));
        NPC brawler = new NPC("Brawler", new WorldPoint(2666, 2595, 0), "Attack");
        client.getNpcs().add(brawler);
        // The test shows that an unreachable pest is walked to, its tile becoming the destination,
        // rather than attacked.
        client.getUnreachable().add(brawler);
        for (int i = 0; i < 5; i++) {
            tick(client, eventBus, "in the game, Defiler out of range, Brawler first behind a barricade");
            // The game between ticks: the attacked pest dies; the player arrives where it walked, past the barricade.
            if (player.getInteracting() instanceof NPC pest) {
                // Removing it keeps it from being picked again; clearing interacting matters
                // because the plug-in waits while the player interacts.
                pest.setDead(true);
                client.getNpcs().remove(pest);
                player.setInteracting(null);
            }
            if (client.getDestination() != null) {
                player.setWorldLocation(client.getDestination());
                // Clearing unreachable makes the Brawler attackable from the next tick on.
                client.getUnreachable().clear();
            }
        }

        // The width, 258, is the info box's rendered width as the test checks, so the panel spans
        // the image.
        BufferedImage image = new BufferedImage(258, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(30, 30, 30));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
        for (OverlayPanel overlay : overlayManager.getOverlays()) {
            overlay.render(graphics);
        }
        graphics.dispose();
        ImageIO.write(image, "png", new File("target/overlay.png"));
        System.out.println("overlays rendered to target/overlay.png: " + overlayManager.getOverlays().size());

        pluginManager.stopPlugin(plugin);
        System.out.println("stopped; overlays left: " + overlayManager.getOverlays().size());
    }

    /**
     * Posting is synchronous, so the second printed line shows the target and destination the
     * plug-in left for this tick.
     */
    private static void tick(Client client, EventBus eventBus, String scene) {
        System.out.println("tick " + ++tick + ", " + scene + ":");
        eventBus.post(new GameTick());
        Actor target = client.getLocalPlayer().getInteracting();
        System.out.println("  attacking: " + (target == null ? "nothing" : target.getName())
                + ", walking to: " + client.getDestination());
    }
}
