package app.actions;

public final class ViewModelModule {
    public final ActivityComponent activityComponent;

    /**
     * Only the activity component is kept; the other two arguments are ignored.
     */
    public ViewModelModule(AppHiltComponent appHiltComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }
}
