package unnamed;

/**
 * Plain stand-in for the ad SDK's list of ad networks.
 */
public enum AdPlatform {
    ADMOB
}
