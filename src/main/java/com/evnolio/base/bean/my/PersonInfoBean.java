/*
 * Records one person's medical-history and lifestyle answers as a serializable bean, linked to a
 * person by personId. Five condition fields hold short code strings, and each has a date field
 * with a matching name. Four boolean flags mark which groups of answers are complete. Every String
 * getter returns "" for an unset field, every setter returns this for chaining, and the booleans
 * stay false until they are set.
 */
package com.evnolio.base.bean.my;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {

    private String id;
    private String personId;
    /**
     * Codes are text, not ints. An unset field reads as "", so code that checks for "1" and "2"
     * must also treat "" as a third, unanswered state.
     */
    private String hypertension;  //高血压：1=有 、2=无
    private String diabetes;  //糖尿病：1=有 、2=无
    private String coronaryHeart;  //冠心病：1=有 、2=无
    private String usedMedicate; //常用药物
    private String sportInfo;

    /**
     * These three fields use 0/1 codes, unlike the 1/2 codes of the condition fields, so one
     * mapping cannot decode both groups.
     */
    private String drinking; //饮酒：0 经常 1 不喝
    private String eatingStyle; //饮食习惯：0 荤素搭配  1 素食
    private String smoking; //吸烟：0 经常 1 不吸

    private String medicateInfo;
    private String otherSickness;
    private String bloodErr;  //血脂异常：1=有 、2=无
    /**
     * Date fields are free text. Nothing here parses them or ties them to the matching condition
     * code.
     */
    private String bloodErrDate;
    private String fattyLiverDate;
    private String hypertensionDate;
    private String diabetesDate;
    private String coronaryHeartDate;
    private String fattyLiver;  //脂肪肝：1=有 、2=无

    /**
     * Primitive booleans, so a fresh bean reports every group as incomplete (false). Unlike the
     * String fields, they have no unset state.
     */
    private boolean exerciseAndDietStatus; //饮食和运动习惯完成状态
    private boolean smokingAndDrinkingStatus; //吸烟饮酒完成状态
    private boolean medicationHistoryStatus; //用药历史完成状态
    private boolean medicalHistoryStatus; //病史完成状态

    public String getDiabetesDate() {
        return diabetesDate == null ? "" : diabetesDate;
    }

    /**
     * Setting a date leaves the diabetes code untouched; callers update the code and its date
     * separately.
     */
    public PersonInfoBean setDiabetesDate(String diabetesDate) {
        this.diabetesDate = diabetesDate;
        return this;
    }

    public String getCoronaryHeart() {
        return coronaryHeart == null ? "" : coronaryHeart;
    }

    public PersonInfoBean setCoronaryHeart(String coronaryHeart) {
        this.coronaryHeart = coronaryHeart;
        return this;
    }

    public String getSportInfo() {
        return sportInfo == null ? "" : sportInfo;
    }

    public PersonInfoBean setSportInfo(String sportInfo) {
        this.sportInfo = sportInfo;
        return this;
    }

    public boolean isSmokingAndDrinkingStatus() {
        return smokingAndDrinkingStatus;
    }

    public PersonInfoBean setSmokingAndDrinkingStatus(boolean smokingAndDrinkingStatus) {
        this.smokingAndDrinkingStatus = smokingAndDrinkingStatus;
        return this;
    }

    public boolean isMedicalHistoryStatus() {
        return medicalHistoryStatus;
    }

    public PersonInfoBean setMedicalHistoryStatus(boolean medicalHistoryStatus) {
        this.medicalHistoryStatus = medicalHistoryStatus;
        return this;
    }

    public String getBloodErr() {
        return bloodErr == null ? "" : bloodErr;
    }

    public PersonInfoBean setBloodErr(String bloodErr) {
        this.bloodErr = bloodErr;
        return this;
    }

    public String getEatingStyle() {
        return eatingStyle == null ? "" : eatingStyle;
    }

    public PersonInfoBean setEatingStyle(String eatingStyle) {
        this.eatingStyle = eatingStyle;
        return this;
    }

    public String getDrinking() {
        return drinking == null ? "" : drinking;
    }

    public PersonInfoBean setDrinking(String drinking) {
        this.drinking = drinking;
        return this;
    }

    public String getOtherSickness() {
        return otherSickness == null ? "" : otherSickness;
    }

    public PersonInfoBean setOtherSickness(String otherSickness) {
        this.otherSickness = otherSickness;
        return this;
    }

    public String getUsedMedicate() {
        return usedMedicate == null ? "" : usedMedicate;
    }

    public PersonInfoBean setUsedMedicate(String usedMedicate) {
        this.usedMedicate = usedMedicate;
        return this;
    }

    public String getHypertensionDate() {
        return hypertensionDate == null ? "" : hypertensionDate;
    }

    public PersonInfoBean setHypertensionDate(String hypertensionDate) {
        this.hypertensionDate = hypertensionDate;
        return this;
    }

    public String getCoronaryHeartDate() {
        return coronaryHeartDate == null ? "" : coronaryHeartDate;
    }

    public PersonInfoBean setCoronaryHeartDate(String coronaryHeartDate) {
        this.coronaryHeartDate = coronaryHeartDate;
        return this;
    }

    public String getBloodErrDate() {
        return bloodErrDate == null ? "" : bloodErrDate;
    }

    public PersonInfoBean setBloodErrDate(String bloodErrDate) {
        this.bloodErrDate = bloodErrDate;
        return this;
    }

    public String getMedicateInfo() {
        return medicateInfo == null ? "" : medicateInfo;
    }

    public PersonInfoBean setMedicateInfo(String medicateInfo) {
        this.medicateInfo = medicateInfo;
        return this;
    }

    public boolean isMedicationHistoryStatus() {
        return medicationHistoryStatus;
    }

    public PersonInfoBean setMedicationHistoryStatus(boolean medicationHistoryStatus) {
        this.medicationHistoryStatus = medicationHistoryStatus;
        return this;
    }

    public String getFattyLiver() {
        return fattyLiver == null ? "" : fattyLiver;
    }

    public PersonInfoBean setFattyLiver(String fattyLiver) {
        this.fattyLiver = fattyLiver;
        return this;
    }

    public String getFattyLiverDate() {
        return fattyLiverDate == null ? "" : fattyLiverDate;
    }

    public PersonInfoBean setFattyLiverDate(String fattyLiverDate) {
        this.fattyLiverDate = fattyLiverDate;
        return this;
    }

    public String getSmoking() {
        return smoking == null ? "" : smoking;
    }

    public PersonInfoBean setSmoking(String smoking) {
        this.smoking = smoking;
        return this;
    }

    /**
     * Returns "" rather than null when no person is linked, so detecting an unlinked record needs
     * an isEmpty check, not a null check.
     */
    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public PersonInfoBean setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public PersonInfoBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getHypertension() {
        return hypertension == null ? "" : hypertension;
    }

    public PersonInfoBean setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    public String getDiabetes() {
        return diabetes == null ? "" : diabetes;
    }

    public PersonInfoBean setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }

    public boolean isExerciseAndDietStatus() {
        return exerciseAndDietStatus;
    }

    public PersonInfoBean setExerciseAndDietStatus(boolean exerciseAndDietStatus) {
        this.exerciseAndDietStatus = exerciseAndDietStatus;
        return this;
    }
}
