/*
 * Loads a classpath resource fully into memory and returns it as text decoded with the platform
 * default charset, or null after logging any failure. getInstance lazily creates one shared
 * instance.
 */
package id.co.galnotia.pmn.doc.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util to retrieve file contents (non binary)
 */
public class FileLoaderUtil {
	private Logger log = LoggerFactory.getLogger(FileLoaderUtil.class);
	private static FileLoaderUtil me;
	
	private FileLoaderUtil(){
	}
	
	public static FileLoaderUtil getInstance(){
		if(null == me){
			me = new FileLoaderUtil();
		}
		return me;
	}
	
	public String getFileContent(String file){
		InputStream is = null;
		try{
			is = FileLoaderUtil.class.getClassLoader().getResourceAsStream(file);
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			
			byte[] buffer = new byte[1024];
			int readSz = 0;
			// read returns -1 at end of stream; a missing resource gives a null stream, so this
			// throws and the method returns null.
			while(-1 != (readSz = is.read(buffer, 0, buffer.length))){
				content.write(buffer, 0, readSz);
			}
			
			// Clearing the reference keeps the finally block from closing the stream twice.
			is.close(); is = null;
			return content.toString();
		}catch(Exception e){
			log.error("Failed to retrieve file", e);
		}finally{
			if(null != is){
				try{
					is.close();
				}catch(Exception e){
					log.error("Failed to close connection", e);
				}
			}
		}

		return null;
	}
}
