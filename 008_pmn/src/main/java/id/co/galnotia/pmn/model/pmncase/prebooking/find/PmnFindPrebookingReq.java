package id.co.galnotia.pmn.model.pmncase.prebooking.find;

public class PmnFindPrebookingReq {

  private String caseId;
  
  /**
   * Starts as an empty filter, so getFilter is non-null unless setFilter(null) is called.
   */
  private PmnFindPrebookingReqFilterDTO filter = new PmnFindPrebookingReqFilterDTO();

  /**
   * Unlike filter, paging has no default and is null until set.
   */
  private PmnFindPrebookingReqPagingDTO paging;

  /**
   * @return the caseId
   */
  public String getCaseId() {
    return caseId;
  }
  
  /**
   * @param caseId the caseId to set
   */
  public void setCaseId(String caseId) {
    this.caseId = caseId;
  }
  
  /**
   * @return the filter
   */
  public PmnFindPrebookingReqFilterDTO getFilter() {
    return filter;
  }
  
  /**
   * @param filter the filter to set
   */
  public void setFilter(PmnFindPrebookingReqFilterDTO filter) {
    this.filter = filter;
  }
  
  /**
   * @return the paging
   */
  public PmnFindPrebookingReqPagingDTO getPaging() {
    return paging;
  }

  /**
   * @param paging the paging to set
   */
  public void setPaging(PmnFindPrebookingReqPagingDTO paging) {
    this.paging = paging;
  }

}
