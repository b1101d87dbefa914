package app.weather;

/**
 * Keeps getOneCall state across a suspension: the service, two doubles and two strings.
 */
@vi.e(c = "easy.launcher.data.weather.WeatherService", f = "WeatherService.kt", l = 57, m = "getOneCallForecast")
public final class OneCallForecastContinuation
extends vi.c {
    public WeatherService L$0;
    public double L$1;
    public double L$2;
    public String L$3;
    public String L$4;
    public int label;
    public Object result;
    public final WeatherService this$0;

    public OneCallForecastContinuation(WeatherService weatherService, ti.d<? super OneCallForecastContinuation> continuation) {
        super((ti.d) continuation);
        this.this$0 = weatherService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value goes in result, and label gets its sign bit set before
        // getOneCall is re-entered with this object.
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOneCall(0.0, 0.0, null, false, false, false, false, this);
    }
}
