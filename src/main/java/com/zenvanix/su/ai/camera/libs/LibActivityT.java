package com.zenvanix.su.ai.camera.libs;

/**
 * Plain stand-in for the ad SDK's second full-screen ad activity (a translucent variant): no ad.
 */
public class LibActivityT extends LibActivity {
}
