package app.di;

//
// References
//

public final class ApplicationRef implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    //
    // Fields
    //

    public final AppComponent component;

    //
    // Initializer
    //

    public ApplicationRef(AppComponent component) {
        super();
        // Final, so the component reference never changes after construction.
        this.component = component;
    }

    /**
     * The holder ties the retained component to the activity's saved state; nothing in this graph
     * reads it.
     */
    @Override
    public ApplicationRef savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
    }

    /**
     * One activity-retained component per activity; ActivityRetainedComponentManager keeps it in a
     * view model so it outlives configuration changes.
     */
    @Override
    public ServiceComponent build() {
        return new ServiceComponent(component);
    }

}
