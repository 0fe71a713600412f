/*
 * Wraps a single prebooking count as a mutable int; the only constructor requires the value, so
 * callers always supply one.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.create;

public class PmnPrebookingCount {
  
  private int prebookingCount = 0;
  
  public PmnPrebookingCount(int prebookingCount) {
    this.prebookingCount = prebookingCount;
  }
  
  public int getPrebookingCount() {
    return prebookingCount;
  }

  public void setPrebookingCount(int prebookingCount) {
    this.prebookingCount = prebookingCount;
  }
}
