/*
 * Loads one properties file from the classpath into a private Properties object and answers key
 * lookups from it. A failed load is logged rather than thrown, so get then returns null for every
 * key. PropertiesLoaderFactory creates these loaders and caches one per file name.
 */
package id.co.galnotia.pmn.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertiesLoader implements Serializable
{
    private static final Logger sLog = LoggerFactory.getLogger(PropertiesLoader.class);   
    private Properties mProps = null;
    
    /**
     * Default constructor
     */
    public PropertiesLoader() 
    {
        mProps = new Properties();
    }

    public void load(String file)
    {
        InputStream is = null;
        
        try {            
            // Load properties from the classpath
            is = PropertiesLoader.class.getClassLoader().getResourceAsStream(file);
            // A missing resource becomes an IOException so that the single catch block logs it,
            // leaving mProps empty.
            if (null == is) {
                throw new IOException("Resource not found on classpath");
            }
            mProps.load(is);
            // Nulling the stream after closing it tells the finally block it is already closed.
            // The finally block therefore closes the stream only when load threw partway through.
            is.close();
            is = null;
        }
        catch (IOException ex) {
            sLog.error("Failed to load properties: " + file, ex);
        }
        finally {
            if (null != is) {
                try {
                    is.close();
                    is = null;
                } catch (Exception ex) {
                    sLog.error("Failed to close resource", ex);
                }
            }
        }
    }
    
    public String get(String key) 
    {        
        return mProps.getProperty(key);
    }
}
