// Stand-in for the host client: posted when a menu option is chosen on a target.
package net.unethicalite.api.events;

public record MenuActionProcessed(String option, String target) {
}
