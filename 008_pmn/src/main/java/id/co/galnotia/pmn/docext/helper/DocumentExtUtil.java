/*
 * Reads a classpath resource fully into a byte array. Callers use it to fall back to an unfilled
 * template when stamping fails. Any failure is logged and yields null rather than an exception.
 */
package id.co.galnotia.pmn.docext.helper;

import com.prudential.platform.stream.compute.NonBlocking;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentExtUtil {
  private static Logger log = LoggerFactory.getLogger(DocumentExtUtil.class);
  
  @NonBlocking
  protected static byte[] getDefaultResource(Class clz, String resource) {
    byte[] result = null;
    
    InputStream is = null;
    ByteArrayOutputStream os = null;
    
    
    try {
      is = clz.getClassLoader().getResourceAsStream(resource);
      os = new ByteArrayOutputStream();
      
      byte[] buffer = new byte[1024];
      int len;
      
      // Copies in chunks of up to 1024 bytes until read returns -1. For example, a 2500-byte
      // resource might arrive as writes of 1024, 1024 and 452.
      while (-1 != (len = is.read(buffer, 0, buffer.length))) {
        os.write(buffer, 0, len);
      }
      
      result = os.toByteArray();
      os.close();
      os = null;
      
      is.close();
      is = null;
      
    } catch (Exception ex) {
      log.error("Failed to load default resource: " + resource, ex);
    } finally {
      if (null != is) {
        try {
          is.close();
          is = null;
        } catch (Exception ex) {
          log.error("Failed to close inpustream", ex);
        }
      }
      
      if (null != os) {
        try {
          os.close();
          os = null;
        } catch (Exception ex) {
          log.error("Failed to close inpustream", ex);
        }
      }
    }
    
    return result;
  }
}
