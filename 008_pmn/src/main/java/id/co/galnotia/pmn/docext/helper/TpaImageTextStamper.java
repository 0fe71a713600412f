/*
 * Fills one JPEG form template with patient details by drawing text onto the decoded image and
 * encoding it again. The public method asks getImageDocument to load the classpath image for an
 * ImageType. getImageDocument hands it to the writer for that type, which draws on the image and
 * returns the encoded bytes. If any step throws, the caller returns the untouched template bytes
 * instead. Either way, the caller sets the MIME type and extension from the same ImageType.
 */
package id.co.galnotia.pmn.docext.helper;

import id.co.galnotia.pmn.docext.model.DocumentRequest;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TpaImageTextStamper implements Serializable {
  private Logger log = LoggerFactory.getLogger(TpaImageTextStamper.class);
  
  public static enum ImageType {
    ADM_IMEDREC("templates/adm-lma.jpg", "image/jpeg", "jpg", ".jpeg")
    ;
        
    String file;
    String type;
    String mime;
    String ext;
    
    /**
     * The arguments come in the order file, mime, type, ext, which differs from the field order.
     * For ADM_IMEDREC, type is the ImageIO format name "jpg" passed to ImageIO.write, and ext is
     * the ".jpeg" suffix returned to callers.
     */
    ImageType(String file, String mime, String type, String ext) {
      this.file = file;
      this.mime = mime;
      this.type = type;
      this.ext = ext;
    }
  }
  
  /**
   * Returns the stamped JPEG or, on failure, the raw template bytes; both cases carry the same
   * MIME type and extension. If the template cannot be read either, content is null.
   */
  public TpaDocumentResultWrapper getAdmInitialMedicalRecord(DocumentRequest req) throws Exception {
    TpaDocumentResultWrapper result = new TpaDocumentResultWrapper();
    byte[] content = null;
    
    try {
      content = getImageDocument(req, ImageType.ADM_IMEDREC);
    } catch (Exception ex) {
      log.error("Failed to write SOS Informed Consent", ex);
      content = DocumentExtUtil.getDefaultResource(TpaImageTextStamper.class,
                                                   ImageType.ADM_IMEDREC.file);
    }
    
    result.setContent(content);
    result.setMime(ImageType.ADM_IMEDREC.mime);
    result.setExtension(ImageType.ADM_IMEDREC.ext);
    
    return result;
  }
  
  private byte[] getImageDocument(DocumentRequest req, ImageType imgType) throws Exception {
    log.debug("Processing file: {} type: {} mime: {}", imgType.file, imgType.type, imgType.mime);
  
    InputStream is = null;
    BufferedImage image = null;
    
    try {
      is = TpaImageTextStamper.class.getClassLoader().getResourceAsStream(imgType.file);
      image = ImageIO.read(is);
      is.close();
      is = null;
    } catch (Exception ex) {
      log.error("Failed to read image: " + imgType.file, ex);
    } finally {
      if (null != is) {
        try {
          is.close();
          is = null;
        } catch (Exception ex) {
          log.error("Failed to close inpustream in getImageDocument()", ex);
        }
      }
    }
    
    // image is null here only if reading failed above. With assertions disabled, the null reaches
    // the writer and throws there, which sends the public caller to its template fallback.
    assert (image != null);
    
    if (ImageType.ADM_IMEDREC == imgType) {
      return writeAdmInitialMedicalRecord(req, image, imgType.type);
    }
    
    return null;
  }
  
  
  private byte[] writeAdmInitialMedicalRecord(DocumentRequest req, BufferedImage image, String outType)
    throws Exception {
    Graphics g = image.getGraphics();
    // Scales whatever font the Graphics starts with by 2.5, so a 12-point font becomes 30. The
    // coordinates below are pixels measured from the image's top-left corner.
    g.setFont(g.getFont().deriveFont(g.getFont().getSize() * 2.5f));
    g.setColor(Color.BLACK);
    
    g.drawString(req.getPatientName(), 374, 534);
    g.drawString(req.getPatientDob(), 374, 602);
    
    // The X goes at x 396 for MALE or x 509 for FEMALE. Any other gender value draws no mark.
    if (DocumentRequest.Gender.MALE == req.getPatientGender()) {
      g.drawString("X", 396, 735);
    } else if (DocumentRequest.Gender.FEMALE == req.getPatientGender()) {
      g.drawString("X", 509, 735);
    }
    
    g.drawString(req.getPatientCardNo(), 374, 813);
    g.drawString(req.getPatientStateId(), 374, 881);
    // Releases the Graphics before encoding. The text is already in the image's pixels, which
    // ImageIO then writes out in the type's format.
    g.dispose();
  
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, outType, out);
    byte[] result = out.toByteArray();
    out.close();
    
    return result;
  }
}
