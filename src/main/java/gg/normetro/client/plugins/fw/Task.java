package gg.normetro.client.plugins.fw;

public abstract class Task {

    // True when the task acted this tick; then no later task runs this tick.
    public abstract boolean run();
}
