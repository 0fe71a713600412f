/*
 * Bundles a session id, a notification message body and a TypeMessageNotification delivery type
 * into one request object. The getters and setters only store and return values, so any unset
 * field stays null.
 */
package id.co.galnotia.pmn.model;

public class NotificationRequestEventPortal {
    private String sessionId;
    private MessageNotificationEvent messageBody;
    private TypeMessageNotification type;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public MessageNotificationEvent getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(MessageNotificationEvent messageBody) {
        this.messageBody = messageBody;
    }

    public TypeMessageNotification getType() {
        return type;
    }

    public void setType(TypeMessageNotification type) {
        this.type = type;
    }
}
