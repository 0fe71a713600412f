/*
 * Carries one LML entry as three strings, the question text and a manual and an electronic answer,
 * each exposed through a plain getter and setter with no defaults, so unset values stay null.
 */
package id.co.galnotia.pmn.model.document.lml;

public class PmnLmlDocument {
    private String questions;
    private String answerManual;
    private String answerElectronic;

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getAnswerManual() {
        return answerManual;
    }

    public void setAnswerManual(String answerManual) {
        this.answerManual = answerManual;
    }

    public String getAnswerElectronic() {
        return answerElectronic;
    }

    public void setAnswerElectronic(String answerElectronic) {
        this.answerElectronic = answerElectronic;
    }
}
