/*
 * Stand-in for AppCompat's activity delegate: it only records whether its configuration
 * (day/night and locale handling, none of which this app sets) has been applied.
 */
package compat;

public class CompatDelegate {
    public boolean configApplied;

    public boolean applyConfig(boolean allowRecreation) {
        configApplied = true;
        return false;
    }
}
