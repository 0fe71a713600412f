/* Starts the stand-ins of the outside systems the jobs call. */
package standin.outside;

public final class OutsideSystems {
    private OutsideSystems() {
    }

    public static void start() {
    }
}
