/*
 * Groups five option lists, each a List of SpeciesEntity, that are held and returned by reference.
 * An unset list is null rather than empty, so check it before iterating.
 */
package com.garmera.company.entity;

import java.util.List;

public class StudySpeciesEntity {
    /**
     * Unlike the single String educationType on StudyEntity and SearchResultEntity, this field is
     * a list of options, so values cannot be copied across without conversion.
     */
    private List<SpeciesEntity> educationType;
    private List<SpeciesEntity> ages;
    private List<SpeciesEntity> gpa;
    private List<SpeciesEntity> englishLevel;
    private List<SpeciesEntity> familyAsset;

    public List<SpeciesEntity> getEducationType() {
        return educationType;
    }

    public void setEducationType(List<SpeciesEntity> educationType) {
        this.educationType = educationType;
    }

    public List<SpeciesEntity> getAges() {
        return ages;
    }

    public void setAges(List<SpeciesEntity> ages) {
        this.ages = ages;
    }

    public List<SpeciesEntity> getGpa() {
        return gpa;
    }

    public void setGpa(List<SpeciesEntity> gpa) {
        this.gpa = gpa;
    }

    public List<SpeciesEntity> getEnglishLevel() {
        return englishLevel;
    }

    public void setEnglishLevel(List<SpeciesEntity> englishLevel) {
        this.englishLevel = englishLevel;
    }

    public List<SpeciesEntity> getFamilyAsset() {
        return familyAsset;
    }

    public void setFamilyAsset(List<SpeciesEntity> familyAsset) {
        this.familyAsset = familyAsset;
    }
}
