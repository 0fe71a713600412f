/*
 * Joins SQL fragments into one query string separated by spaces. Where fragments are added in list
 * order with nothing between them but a space, so each fragment must carry its own WHERE or AND
 * keyword. An empty list simply leaves that section out.
 */
package id.co.galnotia.pmn.util;

import com.prudential.platform.stream.compute.NonBlocking;

import java.util.List;

public class QueryUtil {
	@NonBlocking
	public static String buildQuery(String baseQuery,List<String> whereQuery,String orderbyQuery,String limitoffsetQuery) {
		StringBuilder sb = new StringBuilder();
		sb.append(baseQuery);
		sb.append(" ");
		// Trace: buildQuery("A", ["b","c"], "D", "E") builds "A" + " " + " b" + " c" + " " + "D" +
		// " " + "E" = "A  b c D E".
		for(String i:whereQuery) {
			sb.append(" ");
			sb.append(i);
		}
		sb.append(" ");
		sb.append(orderbyQuery);
		sb.append(" ");
		sb.append(limitoffsetQuery);
		return sb.toString();
	}
	@NonBlocking
	public static String buildQuery(String baseQueryOpener,String baseQueryCloser,List<String> whereQuery,String orderbyQuery,String limitoffsetQuery) {
		StringBuilder sb = new StringBuilder();
		sb.append(baseQueryOpener);
		sb.append(" ");
		// The where fragments sit between the opener and the closer, so the closer can end a
		// subquery before the order and limit fragments follow.
		for(String i:whereQuery) {
			sb.append(" ");
			sb.append(i);
		}
		sb.append(" ");
		sb.append(baseQueryCloser);
		sb.append(" ");
		sb.append(orderbyQuery);
		sb.append(" ");
		sb.append(limitoffsetQuery);
		return sb.toString();
	}
}
