/*
 * Wraps a flash message list request as two parts, a filter object and a paging object, each null
 * until set.
 */
package id.co.galnotia.pmn.model.notification.list;

@SuppressWarnings({"squid:CommentedOutCodeLine", "squid:S001"})
public class FlashMessageListRequestDTO {
    
    // Neither part has a default, so code reading a request must allow either one to be absent.
    private FlashMessageListRequestFilterDTO filter;
    private FlashMessageListRequestPagingDTO paging;

    public FlashMessageListRequestFilterDTO getFilter () {
        return filter;
    }

    public void setFilter ( FlashMessageListRequestFilterDTO filter ) {
        this.filter = filter;
    }

    public FlashMessageListRequestPagingDTO getPaging () {
        return paging;
    }

    public void setPaging ( FlashMessageListRequestPagingDTO paging ) {
        this.paging = paging;
    } 
}
