/*
 * Keeps one PropertiesLoader per path in a static map, so each file is read from the classpath
 * once and later callers share the same loader.
 */
package id.co.galnotia.pmn.util;

import java.util.concurrent.ConcurrentHashMap;

public class PropertiesLoaderFactory
{
    private static ConcurrentHashMap<String, PropertiesLoader> sPropLoaders =
            new ConcurrentHashMap<String, PropertiesLoader>();
    private static Object sLock = new Object();
    
    public static PropertiesLoader getProperties(String path)
    {
        // A cached path returns without taking the lock. A miss builds and loads a new loader
        // under sLock and stores it, even when the load failed and the loader is empty.
        if (sPropLoaders.containsKey(path))
            return (PropertiesLoader)sPropLoaders.get(path);
        
        PropertiesLoader propLoader = null;
        synchronized (sLock) {
            propLoader = new PropertiesLoader();
            propLoader.load(path);
            sPropLoaders.put(path, propLoader);
        }
        return propLoader;
    }
}
