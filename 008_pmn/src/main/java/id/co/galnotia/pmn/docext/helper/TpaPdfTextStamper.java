/*
 * Produces filled PDF forms by copying a classpath PDF template into a new document and writing
 * patient, policy and room details at fixed positions. Each public getter calls getPdfDocument
 * with one PdfType. getPdfDocument opens the template, builds an output document sized like its
 * first page, and dispatches to the matching write method. That method draws text on the direct
 * content and then places the imported template pages. On any exception a getter returns the raw
 * template bytes instead, marked with a "-blank" extension, and every result carries the PDF MIME
 * type.
 */
package id.co.galnotia.pmn.docext.helper;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import id.co.galnotia.pmn.docext.model.DocumentRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TpaPdfTextStamper implements Serializable {
  private Logger log = LoggerFactory.getLogger(TpaPdfTextStamper.class);
  
  /**
   * Shared by all four getters. Only the extension changes on the fallback path, where it becomes
   * "-blank.pdf".
   */
  private static String DEFAULT_MIME = "application/pdf";
  private static String DEFAULT_EXT  = ".pdf";
  
  /**
   * Maps each form to its template resource. SOS_CONSENT uses only page 1; the other three
   * templates need a second page because their writers import page 2.
   */
  private enum PdfType {
    SOS_IMEDREC("templates/sos-lma.pdf"),
    SOS_IMEDRECACC("templates/sos-lmk.pdf"),
    SOS_CONSENT("templates/sos-ic.pdf"),
    ADM_CONSENT("templates/adm-ic.pdf")
    ;
    
    String file;
    
    PdfType(String file) {
      this.file = file;
    }
  }
  
  /**
   * Returns the stamped form with extension ".pdf". On failure it returns the unmodified template
   * with "-blank.pdf", and if the template itself cannot be read, content is null.
   */
  public TpaDocumentResultWrapper getSosInformedConsent( DocumentRequest req) {
    TpaDocumentResultWrapper result = new TpaDocumentResultWrapper();
    byte[] content = null;
    
    try {
      content = getPdfDocument(req, PdfType.SOS_CONSENT);
      // The extension is set only after getPdfDocument returns, so when it throws, the catch block
      // chooses the extension instead.
      result.setExtension(DEFAULT_EXT);
    } catch (Exception ex) {
      log.error("Failed to write SOS Informed Consent", ex);
      content = DocumentExtUtil.getDefaultResource(TpaPdfTextStamper.class,
                                        PdfType.SOS_CONSENT.file);
      result.setExtension("-blank" + DEFAULT_EXT);
    }
    
    result.setMime(DEFAULT_MIME);
    result.setContent(content);
    
    return result;
  }
  
  /**
   * Same success and fallback handling as getSosInformedConsent, applied to the two-page
   * SOS_IMEDREC template.
   */
  public TpaDocumentResultWrapper getSosInitialMedicalRecord(DocumentRequest req) {
    TpaDocumentResultWrapper result = new TpaDocumentResultWrapper();
    byte[] content = null;
    
    try {
      content = getPdfDocument(req, PdfType.SOS_IMEDREC);
      result.setExtension(DEFAULT_EXT);
    } catch (Exception ex) {
      log.error("Failed to write SOS Initial Medical Record", ex);
      content = DocumentExtUtil.getDefaultResource(TpaPdfTextStamper.class,
                                        PdfType.SOS_IMEDREC.file);
      result.setExtension("-blank" + DEFAULT_EXT);
    }
    
    result.setMime(DEFAULT_MIME);
    result.setContent(content);
    
    return result;
  }
  
  /**
   * Same handling again, for the two-page SOS_IMEDRECACC template.
   */
  public TpaDocumentResultWrapper getSosInitialMedicalRecordAccident(DocumentRequest req) {
    TpaDocumentResultWrapper result = new TpaDocumentResultWrapper();
    byte[] content = null;
    
    try {
      content = getPdfDocument(req, PdfType.SOS_IMEDRECACC);
      result.setExtension(DEFAULT_EXT);
    } catch (Exception ex) {
      log.error("Failed to write SOS Initial Medical Record Accident", ex);
      content = DocumentExtUtil.getDefaultResource(TpaPdfTextStamper.class,
                                        PdfType.SOS_IMEDRECACC.file);
      result.setExtension("-blank" + DEFAULT_EXT);
    }
    
    result.setMime(DEFAULT_MIME);
    result.setContent(content);
    
    return result;
  }
  
  /**
   * Same handling again, for the two-page ADM_CONSENT template.
   */
  public TpaDocumentResultWrapper getAdmInformedConsent(DocumentRequest req) {
    TpaDocumentResultWrapper result = new TpaDocumentResultWrapper();
    byte[] content = null;
    
    try {
      content = getPdfDocument(req, PdfType.ADM_CONSENT);
      result.setExtension(DEFAULT_EXT);
    } catch (Exception ex) {
      log.error("Failed to write ADM Informed Consent", ex);
      content = DocumentExtUtil.getDefaultResource(TpaPdfTextStamper.class,
                                        PdfType.ADM_CONSENT.file);
      result.setExtension("-blank" + DEFAULT_EXT);
    }
    
    result.setMime(DEFAULT_MIME);
    result.setContent(content);
    
    return result;
  }
  
  /**
   * Throws rather than returning partial output, and the public getters rely on this to choose the
   * template fallback.
   */
  private byte[] getPdfDocument(DocumentRequest req, PdfType type) throws Exception {
    log.info("Processing file: " + type.file);
    
    InputStream is = TpaPdfTextStamper.class.getClassLoader().getResourceAsStream(type.file);
    // The whole template is read into the PdfReader, so the stream can be closed straight away.
    PdfReader reader = new PdfReader(is);
    is.close();
    
    // Page 1's size, with rotation applied, fixes the size of every output page, including page 2
    // in the two-page forms.
    Rectangle size = reader.getPageSizeWithRotation(1);
    log.debug("width: {} height: {}", size.getWidth(), size.getHeight());
    log.debug("left: {} top: {}", size.getLeft(), size.getTop());
    
    Document document = new Document(size);
    
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The writer is bound to the document before open(). cb is the single direct-content layer
    // that the write methods draw on for each page.
    PdfWriter writer = PdfWriter.getInstance(document, out);
    
    document.open();
    PdfContentByte cb = writer.getDirectContent();
    
    if (PdfType.SOS_CONSENT == type) {
      writeSosInformedConsent(req, reader, writer, size, document, cb);
    } else if (PdfType.SOS_IMEDREC == type) {
      writeSosInitialMedicalRecord(req, reader, writer, size, document, cb);
    } else if (PdfType.SOS_IMEDRECACC == type) {
      writeSosInitialMedicalRecordAccident(req, reader, writer, size, document, cb);
    } else if (PdfType.ADM_CONSENT == type) {
      writeAdmInformedConsent(req, reader, writer, size, document, cb);
    }
    
    // Closing the document finishes the PDF into out, so toByteArray must come after it or the
    // bytes would be incomplete.
    document.close();
    
    byte[] result = out.toByteArray();
    out.close();
    writer.close();
    reader.close();
    
    return result;
  }
  
  /**
   * Writes the accident medical-record fields onto page 1, then copies template pages 1 and 2. The
   * caller has already opened the document and closes it afterwards.
   */
  private void writeSosInitialMedicalRecordAccident(DocumentRequest req,
                                                    PdfReader reader, PdfWriter writer,
                                                    Rectangle size, Document document, PdfContentByte cb) throws Exception {
    //before we write something we need a BaseFont object. This time we use the standard Helvetica font.
    BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
    
    //select the font properties
    cb.setColorFill(BaseColor.BLACK);
    cb.setFontAndSize(bf, 7 );
    
    cb.beginText();
    String text = req.getPatientName();
    // PDF y runs up from the bottom, so each offset is subtracted from the page height. On a page
    // 842 points tall, 184.15 puts the baseline at 657.85.
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 184.15f, 0 );
    cb.endText();
    
    cb.beginText();
    // A fixed literal rather than a request field.
    text = "Prudential";
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 211.15f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getHospitalName();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 225.05f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getAdmissionDate();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 238.41f, 0 );
    cb.endText();
    
    cb.beginText();
    text = "-----";
    // The centred dash run is drawn at x 393.72 for FEMALE and 428.21 for MALE. Any other gender
    // value draws nothing, but beginText and endText still pair up.
    if (DocumentRequest.Gender.FEMALE == req.getPatientGender()) {
      cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, 393.72f, size.getHeight() - 170.06f, 0 );
    } else if (DocumentRequest.Gender.MALE == req.getPatientGender()) {
      cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, 428.21f, size.getHeight() - 170.06f, 0 );
    }
    cb.endText();
    
    cb.beginText();
    text = req.getPatientDob();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 384.44f, size.getHeight() - 184.15f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getPatientAge();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 498.0f, size.getHeight() - 184.15f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getPolicyNo();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 384.44f, size.getHeight() - 198.53f, 0 );
    cb.endText();
    
    
    cb.beginText();
    // String concatenation joins the two fields, so room "A" and class "1" give "A / 1", and a
    // null field prints as "null".
    text = req.getRoomName() + " / " + req.getRoomClass();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 384.44f, size.getHeight() - 225.05f, 0 );
    cb.endText();
    
    // Template page 1 is drawn at its original scale with no offset, after the text. In PDF, later
    // drawing lies on top, so swapping this order changes which layer covers the other.
    PdfImportedPage page = writer.getImportedPage(reader, 1);
    cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
    
    // newPage finishes page 1, and cb then writes to the new page where template page 2 is placed,
    // so the template must have a second page.
    document.newPage();
    
    page = writer.getImportedPage(reader, 2);
    cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
  }
  
  /**
   * Single-page consent form: six fields are written at size 7 before template page 1 is placed.
   */
  private void writeSosInformedConsent(DocumentRequest req,
                                       PdfReader reader, PdfWriter writer,
                                       Rectangle size, Document document, PdfContentByte cb) throws Exception {
    //before we write something we need a BaseFont object. This time we use the standard Helvetica font.
    BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
  
    //select the font properties
    cb.setColorFill(BaseColor.BLACK);
    cb.setFontAndSize(bf, 7 );
  
    cb.beginText();
    String text = "Prudential";
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 193.34f, size.getHeight() - 183.56f, 0 );
    cb.endText();
  
    cb.beginText();
    text = req.getPolicyNo();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 346.81f, size.getHeight() - 183.56f, 0 );
    cb.endText();
  
    cb.beginText();
    text = req.getPatientName();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 193.34f, size.getHeight() - 196.79f, 0 );
    cb.endText();
  
    cb.beginText();
    // Price fields are written as the request's strings, with no formatting here.
    text = req.getRoomPlanPrice();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 205f, size.getHeight() - 209f, 0 );
    cb.endText();
  
    cb.beginText();
    text = req.getRoomClass();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 217f, size.getHeight() - 222f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getRoomPrice();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 282f, size.getHeight() - 222f, 0 );
    cb.endText();
  
    // Only page 1 is imported, so this output has a single page.
    PdfImportedPage page = writer.getImportedPage(reader, 1);
    cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
  }
  
  /**
   * Uses the same fields and x positions as writeSosInitialMedicalRecordAccident, but each y
   * offset is smaller: by 20 points for most fields and 21 for the gender mark. For example,
   * 184.15 becomes 164.15, placing the text higher on the page.
   */
  private void writeSosInitialMedicalRecord(DocumentRequest req,
                                            PdfReader reader, PdfWriter writer,
                                            Rectangle size, Document document, PdfContentByte cb) throws Exception {
    //before we write something we need a BaseFont object. This time we use the standard Helvetica font.
    BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
    
    //select the font properties
    cb.setColorFill(BaseColor.BLACK);
    cb.setFontAndSize(bf, 7 );
    
    cb.beginText();
    String text = req.getPatientName();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 164.15f, 0 );
    cb.endText();
    
    cb.beginText();
    text = "Prudential";
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 191.15f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getHospitalName();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 205.05f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getAdmissionDate();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 120.57f, size.getHeight() - 218.41f, 0 );
    cb.endText();
    
    cb.beginText();
    text = "-----";
    if (DocumentRequest.Gender.FEMALE == req.getPatientGender()) {
      cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, 393.72f, size.getHeight() - 149.06f, 0 );
    } else if (DocumentRequest.Gender.MALE == req.getPatientGender()) {
      cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, 428.21f, size.getHeight() - 149.06f, 0 );
    }
    cb.endText();
    
    cb.beginText();
    text = req.getPatientDob();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 384.44f, size.getHeight() - 164.15f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getPatientAge();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 498.0f, size.getHeight() - 164.15f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getPolicyNo();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 384.44f, size.getHeight() - 178.53f, 0 );
    cb.endText();
    
    
    cb.beginText();
    text = req.getRoomName() + " / " + req.getRoomClass();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 384.44f, size.getHeight() - 205.05f, 0 );
    cb.endText();
    
    PdfImportedPage page = writer.getImportedPage(reader, 1);
    cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
  
    document.newPage();
    
    page = writer.getImportedPage(reader, 2);
    cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
  }
  
  /**
   * Two-page admission consent: the fields, including a gender X, are written at size 6, one point
   * smaller than the SOS forms, then template pages 1 and 2 are placed.
   */
  private void writeAdmInformedConsent(DocumentRequest req,
                                       PdfReader reader, PdfWriter writer,
                                       Rectangle size, Document document, PdfContentByte cb) throws Exception {
    //before we write something we need a BaseFont object. This time we use the standard Helvetica font.
    BaseFont bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
    
    //select the font properties
    cb.setColorFill(BaseColor.BLACK);
    cb.setFontAndSize(bf, 6);
    
    cb.beginText();
    String text = req.getPatientName();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 110f, size.getHeight() - 188, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getPatientDob();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 110, size.getHeight() - 204, 0 );
    cb.endText();
    
    cb.beginText();
    text = "X";
    // The X is centred at x 123.16 for MALE or 150.62 for FEMALE. Any other value leaves the text
    // block empty.
    if (DocumentRequest.Gender.MALE == req.getPatientGender()) {
      cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, 123.16f, size.getHeight() - 224f, 0 );
    } else if (DocumentRequest.Gender.FEMALE == req.getPatientGender()) {
      cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, 150.62f, size.getHeight() - 224f, 0 );
    }
    
    
    cb.endText();
    
    cb.beginText();
    text = req.getPatientCardNo();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 110, size.getHeight() - 237.37f, 0 );
    cb.endText();
    
    cb.beginText();
    text = req.getPolicyNo();
    cb.showTextAligned(PdfContentByte.ALIGN_LEFT, text, 110, size.getHeight() - 247.85f, 0 );
    cb.endText();
    
    // As in the other two-page writers, page 1 goes under the current page's text and page 2 onto
    // the page opened by newPage.
    PdfImportedPage page = writer.getImportedPage(reader, 1);
    cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
    
    document.newPage();
    
    page = writer.getImportedPage(reader, 2);
    cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
  }
}
