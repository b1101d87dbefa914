package app.weather;

import com.ralvolia.api.weather.model.ReverseGeocode;

/**
 * Keeps getCurrentByCoords state across suspensions: the service, a ReverseGeocode and a string.
 */
@vi.e(c = "easy.launcher.data.weather.WeatherService", f = "WeatherService.kt", l = {78, 80}, m = "getCurrentWeather")
public final class CurrentWeatherContinuation
extends vi.c {
    public WeatherService L$0;
    public ReverseGeocode L$1;
    public String L$2;
    public int label;
    public Object result;
    public final WeatherService this$0;

    public CurrentWeatherContinuation(WeatherService weatherService, ti.d<? super CurrentWeatherContinuation> continuation) {
        super((ti.d) continuation);
        this.this$0 = weatherService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value goes in result, and label gets its sign bit set before
        // getCurrentByCoords is re-entered with this object.
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCurrentByCoords(0.0, 0.0, this);
    }
}
