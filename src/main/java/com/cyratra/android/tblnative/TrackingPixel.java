/*
 * Event name and URL pair for one tracking pixel, filled from JSON under the event and url keys or
 * restored from a Parcel. Two pixels are equal when both fields match, nulls included, and the
 * hash combines the same two fields.
 */
package com.cyratra.android.tblnative;

import android.os.Parcel;
import android.os.Parcelable;

import json.Exposed;
import json.JsonKey;

public final class TrackingPixel implements Parcelable {
    @Exposed
    @JsonKey("event")
    public final String event;
    @Exposed
    @JsonKey("url")
    public final String url;

    public TrackingPixel(Parcel in) {
        // Read order must match writeToParcel: event first, then url.
        event = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackingPixel pixel = (TrackingPixel) o;

        if (event != null ? !event.equals(pixel.event) : pixel.event != null) return false;
        return url != null ? url.equals(pixel.url) : pixel.url == null;
    }

    @Override
    public int hashCode() {
        int result = event != null ? event.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild pixels, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<TrackingPixel> CREATOR = new Parcelable.Creator<TrackingPixel>() {
        public TrackingPixel createFromParcel(Parcel in) {
            return new TrackingPixel(in);
        }

        public TrackingPixel[] newArray(int size) {
            return new TrackingPixel[size];
        }
    };
}
