/* Stand-in for the platform's document store (Couchbase): JSON documents by bucket and id, in memory. */
package standin.store;

public final class DocumentStore {
    private DocumentStore() {
    }

    public static void start() {
    }
}
