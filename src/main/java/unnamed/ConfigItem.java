package unnamed;

/**
 * Plain stand-in for the ad SDK's setup of one ad network: its app id, priority and unit ids.
 */
public class ConfigItem {
    public String appId;
    public AdPlatform platform;
    public int priority;
    public String bannerIds;
    public String interstitialIds;
    public String videoIds;
}
