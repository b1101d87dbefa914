// Stand-in for AppLovin MAX's MaxAdPlacerSettings (AppLovin SDK, not on Maven Central): where an ad placer puts
// ads in a list. The stand-in placer gets no ads, so these settings place none.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Set;
import java.util.TreeSet;

public class MaxAdPlacerSettings {
    private final String adUnitId;
    private final Set<Integer> fixedPositions = new TreeSet<>();
    private int repeatingInterval;
    private int maxAdCount = 256;
    private int maxPreloadedAdCount = 4;
    private String placement;

    public MaxAdPlacerSettings(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void addFixedPosition(int position) {
        fixedPositions.add(position);
    }

    public Set<Integer> getFixedPositions() {
        return fixedPositions;
    }

    public int getRepeatingInterval() {
        return repeatingInterval;
    }

    public void setRepeatingInterval(int repeatingInterval) {
        this.repeatingInterval = repeatingInterval;
    }

    public int getMaxAdCount() {
        return maxAdCount;
    }

    public void setMaxAdCount(int maxAdCount) {
        this.maxAdCount = maxAdCount;
    }

    public int getMaxPreloadedAdCount() {
        return maxPreloadedAdCount;
    }

    public void setMaxPreloadedAdCount(int maxPreloadedAdCount) {
        this.maxPreloadedAdCount = maxPreloadedAdCount;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
