package app.weather;

/**
 * Keeps getReverseGeocode state across a suspension: the service and two doubles in L$0 to L$2.
 */
@vi.e(c = "easy.launcher.data.weather.WeatherService", f = "WeatherService.kt", l = 93, m = "getGeocodeResult")
public final class GeocodeResultContinuation
extends vi.c {
    public WeatherService L$0;
    public double L$1;
    public double L$2;
    public int label;
    public Object result;
    public final WeatherService this$0;

    public GeocodeResultContinuation(WeatherService weatherService, ti.d<? super GeocodeResultContinuation> continuation) {
        super((ti.d) continuation);
        this.this$0 = weatherService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value goes in result, and label gets its sign bit set before
        // getReverseGeocode is re-entered with this object.
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        WeatherService weatherService = this.this$0;
        int n = WeatherService.ZERO;
        return weatherService.getReverseGeocode(0.0, 0.0, this);
    }
}
