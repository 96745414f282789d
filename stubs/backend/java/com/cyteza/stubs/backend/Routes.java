/*
 * Part of the backend stand-in (see BackendServer): registers each area's routes.
 */
package com.cyteza.stubs.backend;

final class Routes {
    private Routes() {
    }

    static void registerAll(BackendServer server) {
        ServiceRoutes.register(server);
        EndpointsRoutes.register(server);
        ProfileRoutes.register(server);
        CoreRoutes.register(server);
        NotificationRoutes.register(server);
        CanvasRoutes.register(server);
        PropertyRoutes.register(server);
        SearchRoutes.register(server);
        CompanyRoutes.register(server);
        FileRoutes.register(server);
        CrmRoutes.register(server);
        OldRoutes.register(server);
    }
}
