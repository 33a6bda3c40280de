/*
 * A single ComponentFactory class serves several Firebase component registrations. The id fixed at
 * construction chooses which registrar's static factory method create calls, passing it the
 * container.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    public final int id;

    public RegistrarFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.id;
        // Ids 0 to 6 map to the cases below. Any other id, negatives included, falls to the
        // DefaultUserAgentPublisher default, so a mistyped id does not fail.
        switch (i) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.h(componentContainer);
            case 2:
                return ExecutorsRegistrar.a(componentContainer);
            case 3:
                return ExecutorsRegistrar.f(componentContainer);
            case 4:
                return ExecutorsRegistrar.e(componentContainer);
            case 5:
                return TransportRegistrar.a(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
