/*
 * Part of the backend stand-in (see BackendServer): registers each area's routes.
 */
package com.cyteza.stubs.backend;

final class Routes {
    private Routes() {
    }

    static void registerAll(BackendServer server) {
        EndpointsRoutes.register(server);
        CoreRoutes.register(server);
        NotificationRoutes.register(server);
    }
}
