/* Stand-in for the message platform's entity metadata: kept as message properties. */
package com.prudential.platform.data;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;

public class EntityMessageSpec {
    private static final String BUCKET = "entity.bucket";
    private static final String TYPE = "entity.type";
    private static final String ID = "entity.id";

    public static void setBucketName(Message<?> m, String v) { m.addProperty(BUCKET, v); }

    public static String getBucketName(Message<?> m) { return get(m, BUCKET); }

    public static void setEntityType(Message<?> m, String v) { m.addProperty(TYPE, v); }

    public static String getEntityType(Message<?> m) { return get(m, TYPE); }

    public static void setEntityId(Message<?> m, String v) { m.addProperty(ID, v); }

    public static String getEntityId(Message<?> m) { return get(m, ID); }

    private static String get(Message<?> m, String key) {
        Object v = ((GenericMessage<?>) m).getProperty().get(key);
        return v == null ? null : v.toString();
    }
}
