/*
 * Describes one flash notification as a JSON document: its sender, its recipients, metadata, a
 * case reference, subject, summary and message, plus creation time and last-read tracking. The
 * nested recipient, metadata and reference objects stay null until set. Jackson maps each field to
 * the key in its JsonProperty annotation and skips unknown keys on input.
 */
package id.co.galnotia.pmn.model.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import id.co.galnotia.pmn.util.TimeUtil;

@JsonIgnoreProperties( ignoreUnknown = true )
@SuppressWarnings({"squid:S1700"})
public class DocumentFlashNotification {
    
    // Starts with a fixed sender label, so a notification built in code has a sender even if
    // setFrom is never called; JSON input replaces it.
    @JsonProperty( "from" )
    private String from = "PMN Admin";
    
    @JsonProperty( "recipient" )
    private RecipientFlashNotification recipient;
    
    @JsonProperty( "metadata" )
    private MetadataFlashNotification metadata;
    
    // Serialized under the key reff, not reference, so JSON on both sides must use that spelling.
    @JsonProperty( "reff" )
    private ReferenceFlashNotification reference;
    
    @JsonProperty( "subject" )
    private String subject;
    
    @JsonProperty( "summary" )
    private String summary;
    
    @JsonProperty( "message" )
    private String message;
    
    // Set from TimeUtil.getTimeNowMilis() whenever an instance is constructed. When Jackson reads
    // JSON that has a created key, it overwrites the field after construction, so the input value
    // wins.
    @JsonProperty( "created" )
    private long created = TimeUtil.getTimeNowMilis();
    
    @JsonProperty( "lastReader" )
    private String lastReader;
    
    // Stays 0, and lastReader stays null, until their setters are called or JSON supplies them.
    @JsonProperty( "lastAccess" )
    private long lastAccess;

    public String getFrom () {
        return from;
    }

    public void setFrom ( String from ) {
        this.from = from;
    }

    public RecipientFlashNotification getRecipient () {
        return recipient;
    }

    public void setRecipient ( RecipientFlashNotification recipient ) {
        this.recipient = recipient;
    }

    public MetadataFlashNotification getMetadata () {
        return metadata;
    }

    public void setMetadata ( MetadataFlashNotification metadata ) {
        this.metadata = metadata;
    }

    public ReferenceFlashNotification getReference () {
        return reference;
    }

    public void setReference ( ReferenceFlashNotification reference ) {
        this.reference = reference;
    }

    public String getSubject () {
        return subject;
    }

    public void setSubject ( String subject ) {
        this.subject = subject;
    }

    public String getSummary () {
        return summary;
    }

    public void setSummary ( String summary ) {
        this.summary = summary;
    }

    public String getMessage () {
        return message;
    }

    public void setMessage ( String message ) {
        this.message = message;
    }

    public long getCreated () {
        return created;
    }

    public void setCreated ( long created ) {
        this.created = created;
    }

    public String getLastReader () {
        return lastReader;
    }

    public void setLastReader ( String lastReader ) {
        this.lastReader = lastReader;
    }

    public long getLastAccess () {
        return lastAccess;
    }

    public void setLastAccess ( long lastAccess ) {
        this.lastAccess = lastAccess;
    }
}
