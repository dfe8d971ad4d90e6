package app.network2;

/**
 * Marks the receiver that the network state strategies notify (NetworkMonitor).
 */
public interface NetworkStateCallback {
}
