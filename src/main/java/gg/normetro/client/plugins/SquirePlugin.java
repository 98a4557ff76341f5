/*
 * Base for plug-ins that run as an ordered list of tasks. startUp builds each class returned by
 * tasks through the injector, gives the list to the singleton TaskManager and registers that
 * manager on the event bus before onStart. shutDown unregisters the manager before onStop.
 * forceStop goes through the plug-in manager, which unregisters the plug-in and calls shutDown.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;

public abstract class SquirePlugin extends Plugin {

    @Inject private Injector injector;
    @Inject private TaskManager taskManager;
    @Inject private EventBus eventBus;
    @Inject private PluginManager pluginManager;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        List<Task> created = new ArrayList<>();
        for (Class<?> type : tasks()) {
            // Each class must extend Task or the cast throws; list order is the order the tasks
            // run.
            created.add((Task) injector.getInstance(type));
        }
        taskManager.setTasks(created);
        eventBus.register(taskManager);
        onStart();
    }

    @Override
    protected void shutDown() {
        eventBus.unregister(taskManager);
        onStop();
    }

    public void forceStop() {
        pluginManager.stopPlugin(this);
    }
}
