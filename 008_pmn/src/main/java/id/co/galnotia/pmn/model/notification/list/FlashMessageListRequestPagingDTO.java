/*
 * Paging offset and limit, kept as strings, not numbers.
 */
package id.co.galnotia.pmn.model.notification.list;

import lombok.Data;

@Data
public class FlashMessageListRequestPagingDTO {
    private String offset;
    private String limit;
}
