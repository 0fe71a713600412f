/*
 * Identifies a flash message by id together with the user reading it, as two strings with plain
 * accessors.
 */
package id.co.galnotia.pmn.model.notification.read;

public class FlashMessageReadRequestDTO
{
    private String id;
    private String userId;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
