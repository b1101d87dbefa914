// Stand-in for AppLovin's AppLovinSdkConfiguration (AppLovin SDK, not on Maven Central): what initialization
// hands to its listener.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
