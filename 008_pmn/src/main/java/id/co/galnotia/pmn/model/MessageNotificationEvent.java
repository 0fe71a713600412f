/*
 * Notification payload of a title and a message, both text, with Lombok accessors.
 */
package id.co.galnotia.pmn.model;

import lombok.Data;

@Data
public class MessageNotificationEvent {
    private String message;
    private String title;
}
