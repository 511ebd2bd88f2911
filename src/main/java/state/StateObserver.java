package state;

/**
 * Marks an object that follows the ad core's state (ads.core.SettingsProvider).
 */
public interface StateObserver {
}
