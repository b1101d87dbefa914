/*
 * Suspend-lambda body for WeatherMainViewModel. invokeSuspend writes the held location through the
 * view model's weatherDao and, when the insert returns ids, posts the first one to
 * selectedLocationId. create copies the captured model and location into a fresh instance for each
 * run, and invoke builds that instance and runs it straight away.
 */
package app.weather.items;

import easy.launcher.weather.WeatherMainViewModel;

import kotlin.jvm.functions.Function2;

import app.weather.LocationEntity;

// Coroutine body that stores a location and selects the new row.
@vi.e(c = "easy.launcher.weather.WeatherMainViewModel$insertAndSelect$1", f = "WeatherMainViewModel.kt", m = "invokeSuspend", l = {})
public final class InsertAndSelectCoroutine extends vi.i implements Function2 {
    public final WeatherMainViewModel model;
    public final LocationEntity location;

    public InsertAndSelectCoroutine (WeatherMainViewModel model, LocationEntity location, ti.d<? super InsertAndSelectCoroutine> c) {
        super(2, (ti.d) c);
        this.model = model;
        this.location = location;
    }

    @Override
    public ti.d<oi.x_2> create (Object value, ti.d<?> c) {
        return (ti.d<oi.x_2>) (ti.d) new InsertAndSelectCoroutine(model, location, (ti.d) c);
    }

    @Override
    public Object invoke (Object o, Object o1) {
        return ((InsertAndSelectCoroutine) (Object) create((vl.c0_2) o, (ti.d) o1)).invokeSuspend(oi.x_2.a);
    }

    @Override
    public Object invokeSuspend (Object result) {
        ui.a_2 suspend = ui.a_2.COROUTINE_SUSPENDED;
        c5.a_2.h(result);
        final Long[] ids = model.weatherDao.insert(location);
        // For returned ids {7}, 7 is posted; an empty array posts nothing.
        if (ids.length != 0) model.selectedLocationId.postValue(ids[0]);
        return oi.x_2.a;
    }
}
