/*
 * Binds a find request's filter, sort entries, page size and page start; unknown properties are
 * ignored.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Find body read by QueryBuilder: filter, orderBy, limit and offset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryDTO {

    private FilterExpressionDTO filter;
    private List<OrderByDTO> orderBy;
    /**
     * limit and offset are primitives, so a body without them reads as 0 for each rather than
     * null.
     */
    private int limit;
    private int offset;

    public FilterExpressionDTO getFilter() { return filter; }
    public void setFilter(FilterExpressionDTO filter) { this.filter = filter; }
    public List<OrderByDTO> getOrderBy() { return orderBy; }
    public void setOrderBy(List<OrderByDTO> orderBy) { this.orderBy = orderBy; }
    public int getLimit() { return limit; }
    public void setLimit(int limit) { this.limit = limit; }
    public int getOffset() { return offset; }
    public void setOffset(int offset) { this.offset = offset; }
}
