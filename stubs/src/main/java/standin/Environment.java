/* Starts the stand-in environment once per JVM: the bus, the HTTP listener, the document store and the outside stand-ins. */
package standin;

public final class Environment {
    private static boolean started;

    private Environment() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        HttpListener.start();
        standin.store.DocumentStore.start();
        standin.outside.OutsideSystems.start();
    }
}
