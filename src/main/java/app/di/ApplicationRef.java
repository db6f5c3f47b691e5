package app.di;

//
// References
//

public final class ApplicationRef {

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

}
