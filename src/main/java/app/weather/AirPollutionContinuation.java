/*
 * Continuation frame for the suspending getAirPollution. The service and two doubles are kept in
 * its fields across a suspension, and label holds the resume point.
 */
package app.weather;

@vi.e(c = "easy.launcher.data.weather.WeatherService", f = "WeatherService.kt", l = 103, m = "getAirPollution")
public final class AirPollutionContinuation
extends vi.c {
    public WeatherService L$0;
    public double L$1;
    public double L$2;
    public int label;
    public Object result;
    public final WeatherService this$0;

    public AirPollutionContinuation(WeatherService weatherService, ti.d<? super AirPollutionContinuation> continuation) {
        super((ti.d) continuation);
        this.this$0 = weatherService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the next call as a resumption of this frame rather than a fresh
        // invocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAirPollution(0.0, 0.0, this);
    }
}
