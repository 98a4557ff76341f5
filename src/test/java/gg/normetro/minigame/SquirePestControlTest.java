/*
 * Drives the started plug-in with posted GameTicks over a hand-built scene and checks what it
 * leaves: the menu actions it posts, the player's target, the client destination and the overlays.
 * Each test builds a new injector, so the singleton Client, EventBus, OverlayManager and
 * PluginManager start empty, with a level-85 player on HERE and the plug-in already started.
 * Static is injected from that injector, so interact calls post to this test's bus.
 */
package gg.normetro.minigame;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import boat.Direction;
import boat.PestControlNavigator;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigame.overlay.InfoBox;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class SquirePestControlTest {

    private static final WorldPoint HERE = new WorldPoint(2656, 2595, 0);

    private final List<MenuActionProcessed> actions = new ArrayList<>();
    private Injector injector;
    private Client client;
    private EventBus eventBus;
    private OverlayManager overlayManager;
    private PluginManager pluginManager;
    private SquirePestControl plugin;

    @BeforeEach
    void start() throws Exception {
        injector = Guice.createInjector(binder -> binder.requestStaticInjection(Static.class));
        client = injector.getInstance(Client.class);
        eventBus = injector.getInstance(EventBus.class);
        overlayManager = injector.getInstance(OverlayManager.class);
        pluginManager = injector.getInstance(PluginManager.class);
        client.setLocalPlayer(new Player("Squire", HERE, 85));
        // Registering the test routes every MenuActionProcessed to onMenuActionProcessed, ahead of
        // the plug-in, which registers later.
        eventBus.register(this);
        plugin = pluginManager.startPlugin(SquirePestControl.class);
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event) {
        actions.add(event);
    }

    private void tick() {
        eventBus.post(new GameTick());
    }

    private void addGangplanks() {
        client.getTileObjects().add(new TileObject(14315, new WorldPoint(2657, 2595, 0)));
        client.getTileObjects().add(new TileObject(25631, new WorldPoint(2658, 2595, 0)));
        client.getTileObjects().add(new TileObject(25632, new WorldPoint(2659, 2595, 0)));
    }

    private void enterGame() {
        client.getWidgets().put(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER.getId(), new Widget(""));
    }

    private NPC pest(String name, int tilesEast) {
        NPC pest = new NPC(name, new WorldPoint(HERE.getX() + tilesEast, HERE.getY(), 0), "Attack");
        client.getNpcs().add(pest);
        return pest;
    }

    @Test
    void boatEntryCrossesTheGangplankOfTheHighestTierAtOrBelowTheCombatLevel() {
        addGangplanks();
        tick();
        // Level 85 qualifies for NOVICE (40) and INTERMEDIATE (70) but not VETERAN (100), so the
        // highest qualifying gangplank is 25631.
        assertEquals(List.of("25631"), actions.stream().map(MenuActionProcessed::target).toList());
        tick();
        assertEquals(1, actions.size());

        actions.clear();
        client.setLocalPlayer(new Player("Squire", HERE, 39));
        tick();
        tick();
        assertTrue(actions.isEmpty());
    }

    @Test
    void attackTargetsTheLowestPriorityPestInRangeWalksToAnUnreachableOneAndWaitsWhileInteracting() {
        enterGame();
        pest("Torcher", 5);
        NPC defiler = pest("Defiler", 15);
        pest("Spinner", 16);
        tick();
        // Spinner has the lowest priority, 1, but at 16 tiles it is out of reach; Defiler's 2
        // beats Torcher's 3, so the reach here is 15 tiles: 15 is in, 16 is out.
        assertSame(defiler, client.getLocalPlayer().getInteracting());
        tick();
        assertEquals(1, actions.size());

        client.getLocalPlayer().setInteracting(null);
        client.getUnreachable().add(defiler);
        // Unreachable and still the best target, the Defiler is walked to instead: its tile
        // becomes the destination and no second action is posted.
        tick();
        assertEquals(defiler.getWorldLocation(), client.getDestination());
        assertEquals(1, actions.size());
    }

    @Test
    void patrolWalksTowardTheDirectionsPointWhenNoPestIsNearEvenBeforeABoatWasEntered() {
        enterGame();
        // direction is static and outlives this test, which is why the test leaves it null at the
        // end.
        PestControlNavigator.direction = Direction.EAST;
        tick();
        // With no pest near, EAST sends the player 14 tiles east and 2 south of HERE.
        assertEquals(new WorldPoint(2670, 2593, 0), client.getDestination());

        client.setDestination(null);
        // Even with no direction chosen yet, as before any boat was entered, a tick still sets
        // some destination.
        PestControlNavigator.direction = null;
        tick();
        assertNotNull(client.getDestination());
    }

    @Test
    void pointsSkipAnEmptyTextAndStopThePluginAt4000() {
        client.getWidgets().put(407 << 16 | 5, new Widget(""));
        // Called directly rather than through tick, because the bus catches handler exceptions and
        // only prints them, which would hide a throw from this assertion.
        assertDoesNotThrow(() -> plugin.onGameTick(new GameTick()));

        plugin.setCurrentValue(4000);
        addGangplanks();
        // The bus calls subscribers in registration order and skips any removed mid-post. A stop
        // made in the plug-in's own handler therefore keeps later subscribers, such as a task
        // manager registered by its startUp, from clicking a gangplank that tick.
        tick();
        tick();
        assertTrue(overlayManager.getOverlays().isEmpty());
        assertTrue(actions.isEmpty());
    }

    @Test
    void overlayRendersTheTitleAndFourLinesUnlessPaintIsDisabled() {
        InfoBox infoBox = (InfoBox) overlayManager.getOverlays().get(0);
        Graphics2D graphics = new BufferedImage(258, 100, BufferedImage.TYPE_INT_ARGB).createGraphics();
        // A title and four lines, each one font height tall, are stacked by the panel at width
        // 258.
        assertEquals(new Dimension(258, 5 * graphics.getFontMetrics().getHeight()), infoBox.render(graphics));
        assertEquals(0, infoBox.perHour(0));

        // The config proxy reads the stored value on each call, so the running plug-in sees true
        // at once and render returns null.
        injector.getInstance(ConfigManager.class).setConfiguration("squirepestcontrol", "disablePaint", true);
        assertNull(infoBox.render(graphics));
    }

    @Test
    void startAddsTheOverlayInteractionsReachThePluginAndStopRemovesIt() {
        assertEquals(1, overlayManager.getOverlays().size());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new NPC("Spinner", HERE, "Attack").interact("Attack");
        } finally {
            System.setOut(out);
        }
        // The plug-in prints each MenuActionProcessed it receives as one line, the same event this
        // test recorded.
        assertEquals(actions.get(0) + System.lineSeparator(), printed.toString());

        pluginManager.stopPlugin(plugin);
        assertTrue(overlayManager.getOverlays().isEmpty());
    }
}
