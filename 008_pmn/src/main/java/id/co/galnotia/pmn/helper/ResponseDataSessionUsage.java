/*
 * Jackson-mapped holder for a usage count and a created timestamp. Unknown JSON fields are ignored
 * when reading, so extra keys in a reply do not break deserialisation.
 */
package id.co.galnotia.pmn.helper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseDataSessionUsage {
  @JsonProperty("countUsage")
  private int countUsage;

  @JsonProperty("created")
  private long created;

  public int getCountUsage() {
    return countUsage;
  }

  public void setCountUsage(int countUsage) {
    this.countUsage = countUsage;
  }

  public long getCreated() {
    return created;
  }

  public void setCreated(long created) {
    this.created = created;
  }
}
