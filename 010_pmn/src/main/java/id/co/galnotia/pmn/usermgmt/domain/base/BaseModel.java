/*
 * Base for stored models: a public id and a type, which save(type) fills in once on a fresh
 * object.
 */
package id.co.galnotia.pmn.usermgmt.domain.base;

import java.io.Serializable;
import java.util.UUID;

public class BaseModel implements Serializable {
    public String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_() {
        return type;
    }

    public void setType_(String type) {
        this.type = type;
    }

    /**
     * Only acts when id and type are both null; e.g. save("X") sets type "X" and id "X::" followed
     * by a random UUID, and later calls keep that id.
     */
    public void save(String type){
        if (id == null && this.type == null){
            id = type + "::" + UUID.randomUUID().toString();
            this.type = type;
        }
    }
}
