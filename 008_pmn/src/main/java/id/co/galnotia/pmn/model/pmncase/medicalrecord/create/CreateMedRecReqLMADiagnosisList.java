/*
 * Stores up to 25 numbered diagnosis entries, each split across three parallel fields that share
 * the same number suffix: a nullable Boolean check flag, a name string and a date string. Entries
 * are read and written one field at a time through fixed accessors, so code that walks all entries
 * must call each numbered getter explicitly rather than loop over an index. No code links one
 * field to another, so a flag, name and date with the same number can each be set or left null on
 * its own. Every field is null on a freshly built instance.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and the 75 fields get
 * values only through the setters below.
 */
public class CreateMedRecReqLMADiagnosisList {
    /**
     * Boxed Boolean rather than boolean, so each flag has three states: null until set, TRUE or
     * FALSE. Reading one into a primitive, as in boolean b = getCheck3(), throws
     * NullPointerException while the flag is null; Boolean.TRUE.equals(getCheck3()) treats null as
     * false instead.
     */
    private Boolean check1;
    private Boolean check2;
    private Boolean check3;
    private Boolean check4;
    private Boolean check5;
    private Boolean check6;
    private Boolean check7;
    private Boolean check8;
    private Boolean check9;
    private Boolean check10;
    private Boolean check11;
    private Boolean check12;
    private Boolean check13;
    private Boolean check14;
    private Boolean check15;
    private Boolean check16;
    private Boolean check17;
    private Boolean check18;
    private Boolean check19;
    private Boolean check20;
    private Boolean check21;
    private Boolean check22;
    private Boolean check23;
    private Boolean check24;
    private Boolean check25;
    /**
     * Name slots hold whatever text is set. An empty string stays distinct from null, and nothing
     * trims, validates or deduplicates names, so the same name may sit in several slots.
     */
    private String nameDiagnosis1;
    private String nameDiagnosis2;
    private String nameDiagnosis3;
    private String nameDiagnosis4;
    private String nameDiagnosis5;
    private String nameDiagnosis6;
    private String nameDiagnosis7;
    private String nameDiagnosis8;
    private String nameDiagnosis9;
    private String nameDiagnosis10;
    private String nameDiagnosis11;
    private String nameDiagnosis12;
    private String nameDiagnosis13;
    private String nameDiagnosis14;
    private String nameDiagnosis15;
    private String nameDiagnosis16;
    private String nameDiagnosis17;
    private String nameDiagnosis18;
    private String nameDiagnosis19;
    private String nameDiagnosis20;
    private String nameDiagnosis21;
    private String nameDiagnosis22;
    private String nameDiagnosis23;
    private String nameDiagnosis24;
    private String nameDiagnosis25;
    /**
     * Date slots are plain strings with no parsing, so no format is checked and no order is kept
     * between slots. dateDiagnosis2 may hold an earlier, later or unreadable value compared with
     * dateDiagnosis1.
     */
    private String dateDiagnosis1;
    private String dateDiagnosis2;
    private String dateDiagnosis3;
    private String dateDiagnosis4;
    private String dateDiagnosis5;
    private String dateDiagnosis6;
    private String dateDiagnosis7;
    private String dateDiagnosis8;
    private String dateDiagnosis9;
    private String dateDiagnosis10;
    private String dateDiagnosis11;
    private String dateDiagnosis12;
    private String dateDiagnosis13;
    private String dateDiagnosis14;
    private String dateDiagnosis15;
    private String dateDiagnosis16;
    private String dateDiagnosis17;
    private String dateDiagnosis18;
    private String dateDiagnosis19;
    private String dateDiagnosis20;
    private String dateDiagnosis21;
    private String dateDiagnosis22;
    private String dateDiagnosis23;
    private String dateDiagnosis24;
    private String dateDiagnosis25;

    /**
     * Numbering starts at 1, so a caller mapping a zero-based list position p onto these accessors
     * uses suffix p + 1. Position 0 goes to getCheck1, and position 24 is the last that fits.
     */
    public Boolean getCheck1() {
        return check1;
    }

    /**
     * Each setter replaces the stored value outright, with no merge with an earlier value. Passing
     * null returns the slot to its initial state.
     */
    public void setCheck1(final Boolean check1) {
        this.check1 = check1;
    }

    public Boolean getCheck2() {
        return check2;
    }

    public void setCheck2(final Boolean check2) {
        this.check2 = check2;
    }

    public Boolean getCheck3() {
        return check3;
    }

    public void setCheck3(final Boolean check3) {
        this.check3 = check3;
    }

    public Boolean getCheck4() {
        return check4;
    }

    public void setCheck4(final Boolean check4) {
        this.check4 = check4;
    }

    public Boolean getCheck5() {
        return check5;
    }

    public void setCheck5(final Boolean check5) {
        this.check5 = check5;
    }

    public Boolean getCheck6() {
        return check6;
    }

    public void setCheck6(final Boolean check6) {
        this.check6 = check6;
    }

    public Boolean getCheck7() {
        return check7;
    }

    public void setCheck7(final Boolean check7) {
        this.check7 = check7;
    }

    public Boolean getCheck8() {
        return check8;
    }

    public void setCheck8(final Boolean check8) {
        this.check8 = check8;
    }

    public Boolean getCheck9() {
        return check9;
    }

    public void setCheck9(final Boolean check9) {
        this.check9 = check9;
    }

    /**
     * Slots need not be filled in order: setting check10 while check1 to check9 stay null is
     * accepted. A reader therefore cannot stop at the first null slot and assume the rest are
     * empty.
     */
    public Boolean getCheck10() {
        return check10;
    }

    public void setCheck10(final Boolean check10) {
        this.check10 = check10;
    }

    public Boolean getCheck11() {
        return check11;
    }

    public void setCheck11(final Boolean check11) {
        this.check11 = check11;
    }

    public Boolean getCheck12() {
        return check12;
    }

    public void setCheck12(final Boolean check12) {
        this.check12 = check12;
    }

    public Boolean getCheck13() {
        return check13;
    }

    public void setCheck13(final Boolean check13) {
        this.check13 = check13;
    }

    public Boolean getCheck14() {
        return check14;
    }

    public void setCheck14(final Boolean check14) {
        this.check14 = check14;
    }

    /**
     * Not synchronized. Each setter is a single unguarded field write, so sharing one instance
     * across threads without outside synchronization gives no guarantee that another thread sees
     * the new value.
     */
    public Boolean getCheck15() {
        return check15;
    }

    public void setCheck15(final Boolean check15) {
        this.check15 = check15;
    }

    public Boolean getCheck16() {
        return check16;
    }

    public void setCheck16(final Boolean check16) {
        this.check16 = check16;
    }

    public Boolean getCheck17() {
        return check17;
    }

    public void setCheck17(final Boolean check17) {
        this.check17 = check17;
    }

    public Boolean getCheck18() {
        return check18;
    }

    public void setCheck18(final Boolean check18) {
        this.check18 = check18;
    }

    public Boolean getCheck19() {
        return check19;
    }

    public void setCheck19(final Boolean check19) {
        this.check19 = check19;
    }

    /**
     * Counting ticked flags means testing check1 to check25 in turn. For example, with check2 and
     * check20 TRUE, check5 FALSE and the rest null, the count of TRUE values is 2, and the null
     * slots add nothing.
     */
    public Boolean getCheck20() {
        return check20;
    }

    public void setCheck20(final Boolean check20) {
        this.check20 = check20;
    }

    public Boolean getCheck21() {
        return check21;
    }

    public void setCheck21(final Boolean check21) {
        this.check21 = check21;
    }

    public Boolean getCheck22() {
        return check22;
    }

    public void setCheck22(final Boolean check22) {
        this.check22 = check22;
    }

    public Boolean getCheck23() {
        return check23;
    }

    public void setCheck23(final Boolean check23) {
        this.check23 = check23;
    }

    public Boolean getCheck24() {
        return check24;
    }

    public void setCheck24(final Boolean check24) {
        this.check24 = check24;
    }

    /**
     * Slot 25 is the highest number, so with 30 entries, entries 26 to 30 cannot be stored in one
     * instance. CreateMedRecReqLMA holds an array of these objects, which is the only place shown
     * where a further instance can go.
     */
    public Boolean getCheck25() {
        return check25;
    }

    public void setCheck25(final Boolean check25) {
        this.check25 = check25;
    }

    /**
     * Returns the stored reference. Because String is immutable, a caller cannot change the slot
     * through the returned value and must call setNameDiagnosis1 to replace it.
     */
    public String getNameDiagnosis1() {
        return nameDiagnosis1;
    }

    /**
     * Example: after setNameDiagnosis1 alone on a new instance, getNameDiagnosis1 returns that
     * name while getCheck1 and getDateDiagnosis1 still return null.
     */
    public void setNameDiagnosis1(final String nameDiagnosis1) {
        this.nameDiagnosis1 = nameDiagnosis1;
    }

    public String getNameDiagnosis2() {
        return nameDiagnosis2;
    }

    public void setNameDiagnosis2(final String nameDiagnosis2) {
        this.nameDiagnosis2 = nameDiagnosis2;
    }

    public String getNameDiagnosis3() {
        return nameDiagnosis3;
    }

    public void setNameDiagnosis3(final String nameDiagnosis3) {
        this.nameDiagnosis3 = nameDiagnosis3;
    }

    public String getNameDiagnosis4() {
        return nameDiagnosis4;
    }

    public void setNameDiagnosis4(final String nameDiagnosis4) {
        this.nameDiagnosis4 = nameDiagnosis4;
    }

    public String getNameDiagnosis5() {
        return nameDiagnosis5;
    }

    public void setNameDiagnosis5(final String nameDiagnosis5) {
        this.nameDiagnosis5 = nameDiagnosis5;
    }

    public String getNameDiagnosis6() {
        return nameDiagnosis6;
    }

    public void setNameDiagnosis6(final String nameDiagnosis6) {
        this.nameDiagnosis6 = nameDiagnosis6;
    }

    public String getNameDiagnosis7() {
        return nameDiagnosis7;
    }

    public void setNameDiagnosis7(final String nameDiagnosis7) {
        this.nameDiagnosis7 = nameDiagnosis7;
    }

    public String getNameDiagnosis8() {
        return nameDiagnosis8;
    }

    public void setNameDiagnosis8(final String nameDiagnosis8) {
        this.nameDiagnosis8 = nameDiagnosis8;
    }

    public String getNameDiagnosis9() {
        return nameDiagnosis9;
    }

    public void setNameDiagnosis9(final String nameDiagnosis9) {
        this.nameDiagnosis9 = nameDiagnosis9;
    }

    public String getNameDiagnosis10() {
        return nameDiagnosis10;
    }

    public void setNameDiagnosis10(final String nameDiagnosis10) {
        this.nameDiagnosis10 = nameDiagnosis10;
    }

    /**
     * Example: filling three entries writes suffixes 1 to 3 in each group, and getNameDiagnosis11
     * afterwards still returns null, the same value it had on a new instance.
     */
    public String getNameDiagnosis11() {
        return nameDiagnosis11;
    }

    public void setNameDiagnosis11(final String nameDiagnosis11) {
        this.nameDiagnosis11 = nameDiagnosis11;
    }

    public String getNameDiagnosis12() {
        return nameDiagnosis12;
    }

    public void setNameDiagnosis12(final String nameDiagnosis12) {
        this.nameDiagnosis12 = nameDiagnosis12;
    }

    public String getNameDiagnosis13() {
        return nameDiagnosis13;
    }

    public void setNameDiagnosis13(final String nameDiagnosis13) {
        this.nameDiagnosis13 = nameDiagnosis13;
    }

    public String getNameDiagnosis14() {
        return nameDiagnosis14;
    }

    public void setNameDiagnosis14(final String nameDiagnosis14) {
        this.nameDiagnosis14 = nameDiagnosis14;
    }

    /**
     * Reading a name neither sets nor returns the matching flag. A slot can hold a name while
     * check15 is FALSE, and the reader decides how to treat that case.
     */
    public String getNameDiagnosis15() {
        return nameDiagnosis15;
    }

    public void setNameDiagnosis15(final String nameDiagnosis15) {
        this.nameDiagnosis15 = nameDiagnosis15;
    }

    public String getNameDiagnosis16() {
        return nameDiagnosis16;
    }

    public void setNameDiagnosis16(final String nameDiagnosis16) {
        this.nameDiagnosis16 = nameDiagnosis16;
    }

    public String getNameDiagnosis17() {
        return nameDiagnosis17;
    }

    public void setNameDiagnosis17(final String nameDiagnosis17) {
        this.nameDiagnosis17 = nameDiagnosis17;
    }

    public String getNameDiagnosis18() {
        return nameDiagnosis18;
    }

    public void setNameDiagnosis18(final String nameDiagnosis18) {
        this.nameDiagnosis18 = nameDiagnosis18;
    }

    public String getNameDiagnosis19() {
        return nameDiagnosis19;
    }

    public void setNameDiagnosis19(final String nameDiagnosis19) {
        this.nameDiagnosis19 = nameDiagnosis19;
    }

    public String getNameDiagnosis20() {
        return nameDiagnosis20;
    }

    public void setNameDiagnosis20(final String nameDiagnosis20) {
        this.nameDiagnosis20 = nameDiagnosis20;
    }

    public String getNameDiagnosis21() {
        return nameDiagnosis21;
    }

    public void setNameDiagnosis21(final String nameDiagnosis21) {
        this.nameDiagnosis21 = nameDiagnosis21;
    }

    public String getNameDiagnosis22() {
        return nameDiagnosis22;
    }

    public void setNameDiagnosis22(final String nameDiagnosis22) {
        this.nameDiagnosis22 = nameDiagnosis22;
    }

    public String getNameDiagnosis23() {
        return nameDiagnosis23;
    }

    public void setNameDiagnosis23(final String nameDiagnosis23) {
        this.nameDiagnosis23 = nameDiagnosis23;
    }

    public String getNameDiagnosis24() {
        return nameDiagnosis24;
    }

    public void setNameDiagnosis24(final String nameDiagnosis24) {
        this.nameDiagnosis24 = nameDiagnosis24;
    }

    public String getNameDiagnosis25() {
        return nameDiagnosis25;
    }

    public void setNameDiagnosis25(final String nameDiagnosis25) {
        this.nameDiagnosis25 = nameDiagnosis25;
    }

    /**
     * Returns the text exactly as set, so any comparison or sorting by date has to parse it first.
     * Two spellings of the same day compare unequal as strings.
     */
    public String getDateDiagnosis1() {
        return dateDiagnosis1;
    }

    /**
     * A date of "" is kept as an empty string, so a reader that tests only for null will treat
     * that slot as dated.
     */
    public void setDateDiagnosis1(final String dateDiagnosis1) {
        this.dateDiagnosis1 = dateDiagnosis1;
    }

    public String getDateDiagnosis2() {
        return dateDiagnosis2;
    }

    public void setDateDiagnosis2(final String dateDiagnosis2) {
        this.dateDiagnosis2 = dateDiagnosis2;
    }

    public String getDateDiagnosis3() {
        return dateDiagnosis3;
    }

    public void setDateDiagnosis3(final String dateDiagnosis3) {
        this.dateDiagnosis3 = dateDiagnosis3;
    }

    public String getDateDiagnosis4() {
        return dateDiagnosis4;
    }

    public void setDateDiagnosis4(final String dateDiagnosis4) {
        this.dateDiagnosis4 = dateDiagnosis4;
    }

    /**
     * Empty slots are not removed or compacted. The number of used entries can be found only by
     * inspecting each slot.
     */
    public String getDateDiagnosis5() {
        return dateDiagnosis5;
    }

    public void setDateDiagnosis5(final String dateDiagnosis5) {
        this.dateDiagnosis5 = dateDiagnosis5;
    }

    public String getDateDiagnosis6() {
        return dateDiagnosis6;
    }

    public void setDateDiagnosis6(final String dateDiagnosis6) {
        this.dateDiagnosis6 = dateDiagnosis6;
    }

    public String getDateDiagnosis7() {
        return dateDiagnosis7;
    }

    public void setDateDiagnosis7(final String dateDiagnosis7) {
        this.dateDiagnosis7 = dateDiagnosis7;
    }

    public String getDateDiagnosis8() {
        return dateDiagnosis8;
    }

    public void setDateDiagnosis8(final String dateDiagnosis8) {
        this.dateDiagnosis8 = dateDiagnosis8;
    }

    public String getDateDiagnosis9() {
        return dateDiagnosis9;
    }

    public void setDateDiagnosis9(final String dateDiagnosis9) {
        this.dateDiagnosis9 = dateDiagnosis9;
    }

    /**
     * Null here means either never set or explicitly cleared with setDateDiagnosis10(null). The
     * class keeps no record of which.
     */
    public String getDateDiagnosis10() {
        return dateDiagnosis10;
    }

    public void setDateDiagnosis10(final String dateDiagnosis10) {
        this.dateDiagnosis10 = dateDiagnosis10;
    }

    public String getDateDiagnosis11() {
        return dateDiagnosis11;
    }

    public void setDateDiagnosis11(final String dateDiagnosis11) {
        this.dateDiagnosis11 = dateDiagnosis11;
    }

    public String getDateDiagnosis12() {
        return dateDiagnosis12;
    }

    public void setDateDiagnosis12(final String dateDiagnosis12) {
        this.dateDiagnosis12 = dateDiagnosis12;
    }

    public String getDateDiagnosis13() {
        return dateDiagnosis13;
    }

    public void setDateDiagnosis13(final String dateDiagnosis13) {
        this.dateDiagnosis13 = dateDiagnosis13;
    }

    public String getDateDiagnosis14() {
        return dateDiagnosis14;
    }

    public void setDateDiagnosis14(final String dateDiagnosis14) {
        this.dateDiagnosis14 = dateDiagnosis14;
    }

    public String getDateDiagnosis15() {
        return dateDiagnosis15;
    }

    public void setDateDiagnosis15(final String dateDiagnosis15) {
        this.dateDiagnosis15 = dateDiagnosis15;
    }

    /**
     * Each getter and setter pair covers one field only, so editing one entry takes one setter
     * call per changed field. Updating dateDiagnosis16 leaves check16 and nameDiagnosis16 as they
     * were.
     */
    public String getDateDiagnosis16() {
        return dateDiagnosis16;
    }

    public void setDateDiagnosis16(final String dateDiagnosis16) {
        this.dateDiagnosis16 = dateDiagnosis16;
    }

    public String getDateDiagnosis17() {
        return dateDiagnosis17;
    }

    public void setDateDiagnosis17(final String dateDiagnosis17) {
        this.dateDiagnosis17 = dateDiagnosis17;
    }

    public String getDateDiagnosis18() {
        return dateDiagnosis18;
    }

    public void setDateDiagnosis18(final String dateDiagnosis18) {
        this.dateDiagnosis18 = dateDiagnosis18;
    }

    public String getDateDiagnosis19() {
        return dateDiagnosis19;
    }

    public void setDateDiagnosis19(final String dateDiagnosis19) {
        this.dateDiagnosis19 = dateDiagnosis19;
    }

    public String getDateDiagnosis20() {
        return dateDiagnosis20;
    }

    public void setDateDiagnosis20(final String dateDiagnosis20) {
        this.dateDiagnosis20 = dateDiagnosis20;
    }

    public String getDateDiagnosis21() {
        return dateDiagnosis21;
    }

    public void setDateDiagnosis21(final String dateDiagnosis21) {
        this.dateDiagnosis21 = dateDiagnosis21;
    }

    public String getDateDiagnosis22() {
        return dateDiagnosis22;
    }

    public void setDateDiagnosis22(final String dateDiagnosis22) {
        this.dateDiagnosis22 = dateDiagnosis22;
    }

    public String getDateDiagnosis23() {
        return dateDiagnosis23;
    }

    public void setDateDiagnosis23(final String dateDiagnosis23) {
        this.dateDiagnosis23 = dateDiagnosis23;
    }

    public String getDateDiagnosis24() {
        return dateDiagnosis24;
    }

    public void setDateDiagnosis24(final String dateDiagnosis24) {
        this.dateDiagnosis24 = dateDiagnosis24;
    }

    public String getDateDiagnosis25() {
        return dateDiagnosis25;
    }

    /**
     * The class overrides none of equals, hashCode or toString. Two instances with identical slot
     * values are therefore unequal under equals, and each prints in the default Object form.
     */
    public void setDateDiagnosis25(final String dateDiagnosis25) {
        this.dateDiagnosis25 = dateDiagnosis25;
    }
}
