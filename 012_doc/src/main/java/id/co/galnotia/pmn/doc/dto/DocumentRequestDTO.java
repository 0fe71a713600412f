/*
 * Holds a request message whose loosely typed parts are written out as JSON-shaped text by hand.
 * The constructor fills every field so that both string builders can run on a fresh instance.
 * toString writes an empty info object and falls back to {} for null data. toStringUpload writes
 * info and data through their own toString.
 */
package id.co.galnotia.pmn.doc.dto;

import id.co.galnotia.pmn.model.document.upload.UploadDirectInfo;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentRequestDTO implements Serializable {

    private String msgId;
    private String operation;
    private String timestamp;
    private String type;
    private String group;
    /**
     * references, info, data and metadata are typed Object, so any value can be set, and the
     * output depends entirely on that value's toString.
     */
    private Object references;
    private Object info;
    private Object data;
    private String scanDate;
    private Object metadata;

    /**
     * String fields start as a single space, not null, so a fresh instance renders " " inside
     * quotes instead of the word null. references and info get two separate UploadDirectInfo
     * instances.
     */
    public DocumentRequestDTO() {
        this.msgId = " ";
        this.operation = " ";
        this.timestamp = " ";
        this.type = " ";
        this.group = " ";
        this.references = new UploadDirectInfo();
        this.info = new UploadDirectInfo();
        // An empty HashMap prints as {}, but a filled one prints as {key=value}, which is not
        // JSON.
        this.data = new HashMap<String, Object>();
        this.scanDate = " ";
        this.metadata = new UploadDirectMetadata();

    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Object getReferences() {
        return references;
    }

    public void setReferences(Object references) {
        this.references = references;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getScanDate() {
        return scanDate;
    }

    public void setScanDate(String scanDate) {
        this.scanDate = scanDate;
    }

    public Object getMetadata() {
        return metadata;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        // references is read with no null check, so after setReferences(null) this throws
        // NullPointerException. metadata is joined by string conversion, so a null there prints as
        // null.
        return "{" +
                "\"msgId\": \"" + this.getMsgId() + "\"," +
                "\"operation\" :\"" + this.getOperation() + "\"," +
                "\"timestamp\" :\"" + this.getTimestamp() + "\"," +
                "\"type\" :\"" + this.getType() + "\"," +
                "\"group\" :\"" + this.getGroup() +   "\"," +
                "\"references\" : " + this.getReferences().toString() +   "," +
                "\"info\" : {}" + "," +
                "\"metadata\" :" + this.getMetadata() +    "," +
                "\"data\" :" + (this.getData() != null ? this.getData().toString() : "{}") +
               "}";
    }

    /**
     * Unlike toString, this method reads info and data without a null check, so setting either to
     * null makes it throw NullPointerException.
     */
    public String toStringUpload() {
        return "{" +
                "\"msgId\": \"" + this.getMsgId() + "\"," +
                "\"operation\": \"" + this.getOperation() + "\"," +
                "\"timestamp\": \"" + this.getTimestamp() + "\"," +
                "\"type\": \"" + this.getType() + "\"," +
                "\"group\": \"" + this.getGroup() + "\"," +
                "\"references\" : " + this.getReferences().toString() + "," +
                "\"info\": " + this.getInfo().toString() +   "," +
                "\"metadata\" :" + this.getMetadata() + "," +
                "\"data\": " + this.getData().toString()
                 + "}";
    }
}
