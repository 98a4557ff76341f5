// Stand-in for the host client: starts and stops plug-ins, each in a child injector of its own.
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager {

    @Inject private Injector injector;
    @Inject private EventBus eventBus;

    public <T extends Plugin> T startPlugin(Class<T> type) throws ReflectiveOperationException {
        T plugin = type.getDeclaredConstructor().newInstance();
        injector.createChildInjector(binder -> binder.bind(type).toInstance(plugin), plugin);
        eventBus.register(plugin);
        plugin.startUp();
        return plugin;
    }

    public void stopPlugin(Plugin plugin) {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
