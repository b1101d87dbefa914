package com.applovin.mediation.nativeAds.adPlacer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppLovin MAX's MaxAdPlacerSettings (the ad SDK is not served): keeps the positions
 * and limits the app sets.
 */
public class MaxAdPlacerSettings {
    private final String adUnitId;
    private final List<Integer> fixedPositions = new ArrayList<>();
    private int repeatingInterval;
    private int maxAdCount;
    private int maxPreloadedAdCount;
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

    public void setRepeatingInterval(int repeatingInterval) {
        this.repeatingInterval = repeatingInterval;
    }

    public void setMaxAdCount(int maxAdCount) {
        this.maxAdCount = maxAdCount;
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
