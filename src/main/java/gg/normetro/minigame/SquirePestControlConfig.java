/*
 * Holds one setting, squirepestcontrol.disablePaint, which reads false until set; the test shows
 * that when it is true the overlay renders nothing.
 */
package gg.normetro.minigame;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squirepestcontrol")
public interface SquirePestControlConfig extends Config
{
    @ConfigItem(
            keyName = "disablePaint",
            name = "Disable paint"
    )
    default boolean disablePaint()
    {
        return false;
    }
}
