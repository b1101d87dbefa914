/*
 * Suspend-lambda body for WeatherMainViewModel that removes the held location through the view
 * model's weatherDao. create makes a fresh instance carrying the same model and location for each
 * run, and invoke builds one and runs invokeSuspend at once. Unlike the insert body, nothing is
 * posted after the delete.
 */
package app.weather.items;

import easy.launcher.weather.WeatherMainViewModel;

import kotlin.jvm.functions.Function2;

import app.weather.LocationEntity;

// Coroutine body that deletes a saved location.
@vi.e(c = "easy.launcher.weather.WeatherMainViewModel$delete$1", f = "WeatherMainViewModel.kt", m = "invokeSuspend", l = {})
public final class WeatherDeleteCoroutine extends vi.i implements Function2 {
    public final WeatherMainViewModel model;
    public final LocationEntity location;

    public WeatherDeleteCoroutine (WeatherMainViewModel model, LocationEntity location, ti.d<? super WeatherDeleteCoroutine> c) {
        super(2, (ti.d) c);
        this.model = model;
        this.location = location;
    }

    @Override
    public ti.d<oi.x_2> create (Object value, ti.d<?> c) {
        return (ti.d<oi.x_2>) (ti.d) new WeatherDeleteCoroutine(model, location, (ti.d) c);
    }

    @Override
    public Object invoke (Object o, Object o1) {
        return ((WeatherDeleteCoroutine) (Object) create((vl.c0_2) o, (ti.d) o1)).invokeSuspend(oi.x_2.a);
    }

    @Override
    public Object invokeSuspend (Object result) {
        ui.a_2 suspend = ui.a_2.COROUTINE_SUSPENDED;
        c5.a_2.h(result);
        model.weatherDao.delete(location);
        return oi.x_2.a;
    }
}
