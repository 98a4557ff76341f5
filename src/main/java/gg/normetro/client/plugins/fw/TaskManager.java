/*
 * Each GameTick runs the tasks in list order until one returns true; setTasks copies the given
 * list over the earlier one in this single shared instance.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class TaskManager {

    private final List<Task> tasks = new ArrayList<>();

    public void setTasks(List<Task> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        for (Task task : tasks) {
            if (task.run()) {
                return;
            }
        }
    }
}
