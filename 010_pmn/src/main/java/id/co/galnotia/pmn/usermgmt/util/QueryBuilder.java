/*
 * Turns a QueryDTO into a query string by appending a filter clause, then ORDER BY, LIMIT and
 * OFFSET, to a caller-supplied select. Filter values pass through escape and field names through
 * identifier before concatenation. The filter's shape is chosen only by the number of fields, from
 * one to four.
 */
package id.co.galnotia.pmn.usermgmt.util;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.OrderByDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.SimpleExpression;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.Value;
import id.co.galnotia.pmn.usermgmt.exception.FilterPayloadException;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryBuilder {
	private static Logger logger = LoggerFactory.getLogger(QueryBuilder.class);

	public static String build(String selectQuery, QueryDTO query) throws ClientErrorException {
		// The filter clause starts with " AND ", so selectQuery must already end in a WHERE
		// condition for the result to parse.
		String result = selectQuery + setWhereQuery(query) + setLimitOrderQuery(query);
		logger.info(result);
		return result;
	}

	private static String setWhereQuery(QueryDTO query) throws ClientErrorException {
		// With no filter, only a single space is added and the query goes straight to ORDER BY or
		// LIMIT.
		if (!CommonUtil.isNullOrEmpty(query.getFilter())) {
			SimpleExpression simpleExpression = query.getFilter().getSimpleExpression();
			String whereQuery = " ";
			List<String> fields = simpleExpression.getLhs();
			List<Value> values = simpleExpression.getValue();
			// A filter whose con is null is rejected with FilterPayloadException before any clause
			// is built.
			if (CommonUtil.isNullOrEmpty(simpleExpression.getCon())) {
				throw new FilterPayloadException();
			}
			String queryFilter = "";

			// Four fields give two case-insensitive substring matches OR-ed together, AND-ed with
			// two equality tests OR-ed together.
			if (fields.size() == 4) {
				queryFilter = " AND (LOWER(" + identifier(fields.get(0)) + ") LIKE LOWER  ('%" + escape(values.get(0).getValue())
						+ "%') " + " OR LOWER(" + identifier(fields.get(1)) + ") LIKE LOWER  ('%" + escape(values.get(1).getValue())
						+ "%') ) AND (" + identifier(fields.get(2)) + " = '" + escape(values.get(2).getValue()) + "' OR " + identifier(fields.get(3))
						+ " = '" + escape(values.get(3).getValue()) + "')";
			}
			// Field counts other than one to four leave queryFilter empty. values must have at
			// least as many entries as fields, or get(i) throws.
			if (fields.size() == 3) {
				queryFilter = " AND (LOWER(" + identifier(fields.get(0)) + ") LIKE LOWER  ('%" + escape(values.get(0).getValue())
						+ "%') " + " OR LOWER(" + identifier(fields.get(1)) + ") LIKE LOWER  ('%" + escape(values.get(1).getValue())
						+ "%') ) AND " + identifier(fields.get(2)) + " = '" + escape(values.get(2).getValue()) + "' ";
			} else if (fields.size() == 2) {
				queryFilter = " AND (LOWER(" + identifier(fields.get(0)) + ") LIKE LOWER  ('%" + escape(values.get(0).getValue())
						+ "%') " + " OR LOWER(" + identifier(fields.get(1)) + ") LIKE LOWER  ('%" + escape(values.get(1).getValue())
						+ "%') ) ";
			} else if (fields.size() == 1) {
				// For example, field name with value O'Hara gives " AND `name` = 'O''Hara' ".
				queryFilter = " AND " + identifier(fields.get(0)) + " = '" + escape(values.get(0).getValue()) + "' ";
			}
			return whereQuery + queryFilter;
		} else {
			return " ";
		}

	}

	// Escapes backslashes and doubles single quotes so a filter value cannot close its string literal
	private static String escape(Object value) {
		// For example, it's becomes it''s, a\b becomes a\\b, and a null value becomes the text
		// null.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	// Writes a dotted field path as backtick-quoted identifiers
	private static String identifier(String field) {
		StringBuilder sb = new StringBuilder();
		// The -1 limit keeps empty segments, so user.name gives `user`.`name` and a. gives `a`.``.
		for (String part : String.valueOf(field).split("\\.", -1)) {
			if (sb.length() > 0) {
				sb.append('.');
			}
			sb.append('`').append(part.replace("`", "``")).append('`');
		}
		return sb.toString();
	}

	private static String direction(String order) {
		if (order == null || order.trim().isEmpty()) {
			return "";
		}
		// A blank order omits the keyword, desc in any case gives DESC, and any other text falls
		// back to ASC.
		return "DESC".equalsIgnoreCase(order.trim()) ? "DESC" : "ASC";
	}

	private static String setLimitOrderQuery(QueryDTO query) {
		String limitOrderQuery = " ";
		int limit = query.getLimit();
		int offset = query.getOffset();
		// getOrderBy must be non-null. An empty list skips ORDER BY entirely.
		Iterator<OrderByDTO> orderBy = query.getOrderBy().iterator();
		if (orderBy.hasNext()) {
			limitOrderQuery += "ORDER BY ";
		}

		while (orderBy.hasNext()) {
			OrderByDTO queryOrderBy = orderBy.next();
			limitOrderQuery += identifier(queryOrderBy.getProp()) + " " + direction(queryOrderBy.getOrder()) + " ";

			if (orderBy.hasNext()) {
				limitOrderQuery += ", ";
			}
		}
		// For example, orderBy name desc and id asc with limit 10 and offset 0 gives " ORDER BY
		// `name` DESC , `id` ASC LIMIT 10 OFFSET 0".
		limitOrderQuery += "LIMIT " + limit + " OFFSET " + offset;
		return limitOrderQuery;
	}

}
