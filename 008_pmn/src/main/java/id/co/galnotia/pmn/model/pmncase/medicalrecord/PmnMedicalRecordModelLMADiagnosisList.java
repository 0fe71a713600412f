/*
 * Holds twenty-five numbered slots, each made of a Boolean flag, a name string and a date string,
 * as plain mutable state read and written through one getter and one setter per field. Nothing in
 * the class links the three fields that share a number, counts how many slots are filled, or
 * checks any value. Every rule about which slots are used and how they line up therefore lives in
 * the code that fills and reads the object. A new instance starts with all seventy-five fields
 * null, and each setter overwrites exactly one field without touching the others.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, and the object is
 * built empty and then filled field by field through the setters. No equals, hashCode or toString
 * is declared, so equals is inherited from Object and compares identity: two instances holding the
 * same values are not equal.
 */
public class PmnMedicalRecordModelLMADiagnosisList {

    /**
     * The flags use the wrapper type Boolean rather than boolean, so each has three states: null
     * until set, then true or false. Code such as if (list.getCheck1()), or assigning the result
     * to a boolean, unboxes the value and throws NullPointerException while the field is still
     * null. Where a flag may be unset, compare with Boolean.TRUE.equals(...) instead.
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

    /**
     * The twenty-five flags are independent: setting one to true does not clear any other, so any
     * number of them, from none to all, can be true at once.
     */
    private Boolean check25;

    /**
     * The name fields are free text with no length, blank or format check. Null is the starting
     * value and an empty string is kept as given, so code that reads them has to tell the two
     * apart itself.
     */
    private String  nameDiagnosis1;

    private String  nameDiagnosis2;

    private String  nameDiagnosis3;

    private String  nameDiagnosis4;

    private String  nameDiagnosis5;

    private String  nameDiagnosis6;

    private String  nameDiagnosis7;

    private String  nameDiagnosis8;

    private String  nameDiagnosis9;

    private String  nameDiagnosis10;

    private String  nameDiagnosis11;

    private String  nameDiagnosis12;

    private String  nameDiagnosis13;

    private String  nameDiagnosis14;

    private String  nameDiagnosis15;

    private String  nameDiagnosis16;

    private String  nameDiagnosis17;

    private String  nameDiagnosis18;

    private String  nameDiagnosis19;

    private String  nameDiagnosis20;

    private String  nameDiagnosis21;

    private String  nameDiagnosis22;

    private String  nameDiagnosis23;

    private String  nameDiagnosis24;

    private String  nameDiagnosis25;

    /**
     * Dates are kept as String, not as a date type, so whatever text the setter receives is stored
     * unparsed. The class never compares, sorts or validates them, and two dates in different
     * formats are both accepted. Any parsing, and any failure it raises on bad text, happens in
     * the code that reads them.
     */
    private String  dateDiagnosis1;

    private String  dateDiagnosis2;

    private String  dateDiagnosis3;

    private String  dateDiagnosis4;

    private String  dateDiagnosis5;

    private String  dateDiagnosis6;

    private String  dateDiagnosis7;

    private String  dateDiagnosis8;

    private String  dateDiagnosis9;

    private String  dateDiagnosis10;

    private String  dateDiagnosis11;

    private String  dateDiagnosis12;

    private String  dateDiagnosis13;

    private String  dateDiagnosis14;

    private String  dateDiagnosis15;

    private String  dateDiagnosis16;

    private String  dateDiagnosis17;

    private String  dateDiagnosis18;

    private String  dateDiagnosis19;

    private String  dateDiagnosis20;

    private String  dateDiagnosis21;

    private String  dateDiagnosis22;

    private String  dateDiagnosis23;

    private String  dateDiagnosis24;

    /**
     * All fields are private and non-final, so after construction the accessors below are the only
     * way in or out, and any of them can change the object at any time. The class does no
     * synchronization of its own when an instance is shared between threads.
     */
    private String  dateDiagnosis25;

    /**
     * Returns the field as stored, including null; no default is substituted. The same holds for
     * every getter below.
     */
    public Boolean getCheck1() {
        return check1;
    }


    /**
     * Stores the argument as passed, null included, so passing null puts the flag back into its
     * unset state. There is no check or side effect, and the other fields keep their values. Every
     * setter in the class follows this pattern.
     */
    public void setCheck1(Boolean check1) {
        this.check1 = check1;
    }


    public Boolean getCheck2() {
        return check2;
    }


    /**
     * The parameter is Boolean, so a literal call such as setCheck2(true) is autoboxed to
     * Boolean.TRUE. A Boolean variable that holds null is stored as null without error.
     */
    public void setCheck2(Boolean check2) {
        this.check2 = check2;
    }


    public Boolean getCheck3() {
        return check3;
    }


    public void setCheck3(Boolean check3) {
        this.check3 = check3;
    }


    public Boolean getCheck4() {
        return check4;
    }


    public void setCheck4(Boolean check4) {
        this.check4 = check4;
    }


    public Boolean getCheck5() {
        return check5;
    }


    public void setCheck5(Boolean check5) {
        this.check5 = check5;
    }


    public Boolean getCheck6() {
        return check6;
    }


    public void setCheck6(Boolean check6) {
        this.check6 = check6;
    }


    public Boolean getCheck7() {
        return check7;
    }


    public void setCheck7(Boolean check7) {
        this.check7 = check7;
    }


    public Boolean getCheck8() {
        return check8;
    }


    public void setCheck8(Boolean check8) {
        this.check8 = check8;
    }


    public Boolean getCheck9() {
        return check9;
    }


    public void setCheck9(Boolean check9) {
        this.check9 = check9;
    }


    public Boolean getCheck10() {
        return check10;
    }


    public void setCheck10(Boolean check10) {
        this.check10 = check10;
    }


    public Boolean getCheck11() {
        return check11;
    }


    public void setCheck11(Boolean check11) {
        this.check11 = check11;
    }


    public Boolean getCheck12() {
        return check12;
    }


    public void setCheck12(Boolean check12) {
        this.check12 = check12;
    }


    public Boolean getCheck13() {
        return check13;
    }


    public void setCheck13(Boolean check13) {
        this.check13 = check13;
    }


    public Boolean getCheck14() {
        return check14;
    }


    public void setCheck14(Boolean check14) {
        this.check14 = check14;
    }


    public Boolean getCheck15() {
        return check15;
    }


    public void setCheck15(Boolean check15) {
        this.check15 = check15;
    }


    public Boolean getCheck16() {
        return check16;
    }


    public void setCheck16(Boolean check16) {
        this.check16 = check16;
    }


    public Boolean getCheck17() {
        return check17;
    }


    public void setCheck17(Boolean check17) {
        this.check17 = check17;
    }


    public Boolean getCheck18() {
        return check18;
    }


    public void setCheck18(Boolean check18) {
        this.check18 = check18;
    }


    public Boolean getCheck19() {
        return check19;
    }


    public void setCheck19(Boolean check19) {
        this.check19 = check19;
    }


    public Boolean getCheck20() {
        return check20;
    }


    public void setCheck20(Boolean check20) {
        this.check20 = check20;
    }


    public Boolean getCheck21() {
        return check21;
    }


    public void setCheck21(Boolean check21) {
        this.check21 = check21;
    }


    public Boolean getCheck22() {
        return check22;
    }


    public void setCheck22(Boolean check22) {
        this.check22 = check22;
    }


    public Boolean getCheck23() {
        return check23;
    }


    public void setCheck23(Boolean check23) {
        this.check23 = check23;
    }


    public Boolean getCheck24() {
        return check24;
    }


    public void setCheck24(Boolean check24) {
        this.check24 = check24;
    }


    /**
     * Slot 25 is the last of the numbered members, which run from 1 with no gaps. There is no
     * indexed accessor, so code that walks all slots must call each named method in turn. Adding a
     * twenty-sixth slot means adding the field and both accessors by hand for each of the three
     * groups.
     */
    public Boolean getCheck25() {
        return check25;
    }


    public void setCheck25(Boolean check25) {
        this.check25 = check25;
    }


    /**
     * String is immutable, so returning the stored reference gives callers no way to change the
     * field; only the setter can replace it.
     */
    public String getNameDiagnosis1() {
        return nameDiagnosis1;
    }


    /**
     * Replaces the whole name for slot 1. It does not set the flag or the date with the same
     * number, so a caller filling a slot must call every setter it needs. For example,
     * setNameDiagnosis1("x") on a fresh object still leaves getCheck1() and getDateDiagnosis1()
     * returning null.
     */
    public void setNameDiagnosis1(String nameDiagnosis1) {
        this.nameDiagnosis1 = nameDiagnosis1;
    }


    public String getNameDiagnosis2() {
        return nameDiagnosis2;
    }


    public void setNameDiagnosis2(String nameDiagnosis2) {
        this.nameDiagnosis2 = nameDiagnosis2;
    }


    public String getNameDiagnosis3() {
        return nameDiagnosis3;
    }


    public void setNameDiagnosis3(String nameDiagnosis3) {
        this.nameDiagnosis3 = nameDiagnosis3;
    }


    public String getNameDiagnosis4() {
        return nameDiagnosis4;
    }


    public void setNameDiagnosis4(String nameDiagnosis4) {
        this.nameDiagnosis4 = nameDiagnosis4;
    }


    public String getNameDiagnosis5() {
        return nameDiagnosis5;
    }


    public void setNameDiagnosis5(String nameDiagnosis5) {
        this.nameDiagnosis5 = nameDiagnosis5;
    }


    public String getNameDiagnosis6() {
        return nameDiagnosis6;
    }


    public void setNameDiagnosis6(String nameDiagnosis6) {
        this.nameDiagnosis6 = nameDiagnosis6;
    }


    public String getNameDiagnosis7() {
        return nameDiagnosis7;
    }


    public void setNameDiagnosis7(String nameDiagnosis7) {
        this.nameDiagnosis7 = nameDiagnosis7;
    }


    public String getNameDiagnosis8() {
        return nameDiagnosis8;
    }


    public void setNameDiagnosis8(String nameDiagnosis8) {
        this.nameDiagnosis8 = nameDiagnosis8;
    }


    public String getNameDiagnosis9() {
        return nameDiagnosis9;
    }


    public void setNameDiagnosis9(String nameDiagnosis9) {
        this.nameDiagnosis9 = nameDiagnosis9;
    }


    public String getNameDiagnosis10() {
        return nameDiagnosis10;
    }


    public void setNameDiagnosis10(String nameDiagnosis10) {
        this.nameDiagnosis10 = nameDiagnosis10;
    }


    public String getNameDiagnosis11() {
        return nameDiagnosis11;
    }


    public void setNameDiagnosis11(String nameDiagnosis11) {
        this.nameDiagnosis11 = nameDiagnosis11;
    }


    public String getNameDiagnosis12() {
        return nameDiagnosis12;
    }


    public void setNameDiagnosis12(String nameDiagnosis12) {
        this.nameDiagnosis12 = nameDiagnosis12;
    }


    public String getNameDiagnosis13() {
        return nameDiagnosis13;
    }


    public void setNameDiagnosis13(String nameDiagnosis13) {
        this.nameDiagnosis13 = nameDiagnosis13;
    }


    public String getNameDiagnosis14() {
        return nameDiagnosis14;
    }


    public void setNameDiagnosis14(String nameDiagnosis14) {
        this.nameDiagnosis14 = nameDiagnosis14;
    }


    public String getNameDiagnosis15() {
        return nameDiagnosis15;
    }


    public void setNameDiagnosis15(String nameDiagnosis15) {
        this.nameDiagnosis15 = nameDiagnosis15;
    }


    public String getNameDiagnosis16() {
        return nameDiagnosis16;
    }


    public void setNameDiagnosis16(String nameDiagnosis16) {
        this.nameDiagnosis16 = nameDiagnosis16;
    }


    public String getNameDiagnosis17() {
        return nameDiagnosis17;
    }


    public void setNameDiagnosis17(String nameDiagnosis17) {
        this.nameDiagnosis17 = nameDiagnosis17;
    }


    public String getNameDiagnosis18() {
        return nameDiagnosis18;
    }


    public void setNameDiagnosis18(String nameDiagnosis18) {
        this.nameDiagnosis18 = nameDiagnosis18;
    }


    public String getNameDiagnosis19() {
        return nameDiagnosis19;
    }


    public void setNameDiagnosis19(String nameDiagnosis19) {
        this.nameDiagnosis19 = nameDiagnosis19;
    }


    public String getNameDiagnosis20() {
        return nameDiagnosis20;
    }


    public void setNameDiagnosis20(String nameDiagnosis20) {
        this.nameDiagnosis20 = nameDiagnosis20;
    }


    public String getNameDiagnosis21() {
        return nameDiagnosis21;
    }


    public void setNameDiagnosis21(String nameDiagnosis21) {
        this.nameDiagnosis21 = nameDiagnosis21;
    }


    public String getNameDiagnosis22() {
        return nameDiagnosis22;
    }


    public void setNameDiagnosis22(String nameDiagnosis22) {
        this.nameDiagnosis22 = nameDiagnosis22;
    }


    public String getNameDiagnosis23() {
        return nameDiagnosis23;
    }


    public void setNameDiagnosis23(String nameDiagnosis23) {
        this.nameDiagnosis23 = nameDiagnosis23;
    }


    public String getNameDiagnosis24() {
        return nameDiagnosis24;
    }


    public void setNameDiagnosis24(String nameDiagnosis24) {
        this.nameDiagnosis24 = nameDiagnosis24;
    }


    public String getNameDiagnosis25() {
        return nameDiagnosis25;
    }


    public void setNameDiagnosis25(String nameDiagnosis25) {
        this.nameDiagnosis25 = nameDiagnosis25;
    }


    /**
     * Returns the raw text last passed to setDateDiagnosis1, or null if it was never set; no
     * conversion to a date happens here.
     */
    public String getDateDiagnosis1() {
        return dateDiagnosis1;
    }


    /**
     * Accepts any text, including strings that are not dates. For example, "31-02" is stored
     * unchanged and fails, if at all, only where other code parses it.
     */
    public void setDateDiagnosis1(String dateDiagnosis1) {
        this.dateDiagnosis1 = dateDiagnosis1;
    }


    public String getDateDiagnosis2() {
        return dateDiagnosis2;
    }


    public void setDateDiagnosis2(String dateDiagnosis2) {
        this.dateDiagnosis2 = dateDiagnosis2;
    }


    public String getDateDiagnosis3() {
        return dateDiagnosis3;
    }


    public void setDateDiagnosis3(String dateDiagnosis3) {
        this.dateDiagnosis3 = dateDiagnosis3;
    }


    public String getDateDiagnosis4() {
        return dateDiagnosis4;
    }


    public void setDateDiagnosis4(String dateDiagnosis4) {
        this.dateDiagnosis4 = dateDiagnosis4;
    }


    public String getDateDiagnosis5() {
        return dateDiagnosis5;
    }


    public void setDateDiagnosis5(String dateDiagnosis5) {
        this.dateDiagnosis5 = dateDiagnosis5;
    }


    public String getDateDiagnosis6() {
        return dateDiagnosis6;
    }


    public void setDateDiagnosis6(String dateDiagnosis6) {
        this.dateDiagnosis6 = dateDiagnosis6;
    }


    public String getDateDiagnosis7() {
        return dateDiagnosis7;
    }


    public void setDateDiagnosis7(String dateDiagnosis7) {
        this.dateDiagnosis7 = dateDiagnosis7;
    }


    public String getDateDiagnosis8() {
        return dateDiagnosis8;
    }


    public void setDateDiagnosis8(String dateDiagnosis8) {
        this.dateDiagnosis8 = dateDiagnosis8;
    }


    public String getDateDiagnosis9() {
        return dateDiagnosis9;
    }


    public void setDateDiagnosis9(String dateDiagnosis9) {
        this.dateDiagnosis9 = dateDiagnosis9;
    }


    public String getDateDiagnosis10() {
        return dateDiagnosis10;
    }


    public void setDateDiagnosis10(String dateDiagnosis10) {
        this.dateDiagnosis10 = dateDiagnosis10;
    }


    public String getDateDiagnosis11() {
        return dateDiagnosis11;
    }


    public void setDateDiagnosis11(String dateDiagnosis11) {
        this.dateDiagnosis11 = dateDiagnosis11;
    }


    public String getDateDiagnosis12() {
        return dateDiagnosis12;
    }


    public void setDateDiagnosis12(String dateDiagnosis12) {
        this.dateDiagnosis12 = dateDiagnosis12;
    }


    public String getDateDiagnosis13() {
        return dateDiagnosis13;
    }


    public void setDateDiagnosis13(String dateDiagnosis13) {
        this.dateDiagnosis13 = dateDiagnosis13;
    }


    public String getDateDiagnosis14() {
        return dateDiagnosis14;
    }


    public void setDateDiagnosis14(String dateDiagnosis14) {
        this.dateDiagnosis14 = dateDiagnosis14;
    }


    public String getDateDiagnosis15() {
        return dateDiagnosis15;
    }


    public void setDateDiagnosis15(String dateDiagnosis15) {
        this.dateDiagnosis15 = dateDiagnosis15;
    }


    public String getDateDiagnosis16() {
        return dateDiagnosis16;
    }


    public void setDateDiagnosis16(String dateDiagnosis16) {
        this.dateDiagnosis16 = dateDiagnosis16;
    }


    public String getDateDiagnosis17() {
        return dateDiagnosis17;
    }


    public void setDateDiagnosis17(String dateDiagnosis17) {
        this.dateDiagnosis17 = dateDiagnosis17;
    }


    public String getDateDiagnosis18() {
        return dateDiagnosis18;
    }


    public void setDateDiagnosis18(String dateDiagnosis18) {
        this.dateDiagnosis18 = dateDiagnosis18;
    }


    public String getDateDiagnosis19() {
        return dateDiagnosis19;
    }


    public void setDateDiagnosis19(String dateDiagnosis19) {
        this.dateDiagnosis19 = dateDiagnosis19;
    }


    public String getDateDiagnosis20() {
        return dateDiagnosis20;
    }


    public void setDateDiagnosis20(String dateDiagnosis20) {
        this.dateDiagnosis20 = dateDiagnosis20;
    }


    public String getDateDiagnosis21() {
        return dateDiagnosis21;
    }


    public void setDateDiagnosis21(String dateDiagnosis21) {
        this.dateDiagnosis21 = dateDiagnosis21;
    }


    public String getDateDiagnosis22() {
        return dateDiagnosis22;
    }


    public void setDateDiagnosis22(String dateDiagnosis22) {
        this.dateDiagnosis22 = dateDiagnosis22;
    }


    public String getDateDiagnosis23() {
        return dateDiagnosis23;
    }


    public void setDateDiagnosis23(String dateDiagnosis23) {
        this.dateDiagnosis23 = dateDiagnosis23;
    }


    public String getDateDiagnosis24() {
        return dateDiagnosis24;
    }


    public void setDateDiagnosis24(String dateDiagnosis24) {
        this.dateDiagnosis24 = dateDiagnosis24;
    }


    /**
     * Last accessor pair in the class. No method acts on several slots at once, for example to
     * clear all of them or list the filled ones.
     */
    public String getDateDiagnosis25() {
        return dateDiagnosis25;
    }


    public void setDateDiagnosis25(String dateDiagnosis25) {
        this.dateDiagnosis25 = dateDiagnosis25;
    }






}
