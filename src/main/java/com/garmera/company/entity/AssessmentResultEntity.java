/*
 * Assessment result read from a response. The score and the requirement texts sit at the top
 * level, and the matched project is a nested Immigrant that in turn carries its FjCountry. Fields
 * are set only by deserialization, and any level can be null when the reply omits it, so a chain
 * like getImmigrant().getFjCountry().name needs a null check at each step.
 */
package com.garmera.company.entity;

public class AssessmentResultEntity {

    private String score;
    private String englishLevelRequired;
    private String ageRequired;
    private String immigrantTypeRequired;
    private Immigrant immigrant;

    public String getScore() {
        return score;
    }

    public String getEnglishLevelRequired() {
        return englishLevelRequired;
    }

    public String getAgeRequired() {
        return ageRequired;
    }

    public String getImmigrantTypeRequired() {
        return immigrantTypeRequired;
    }

    public Immigrant getImmigrant() {
        return immigrant;
    }

    /**
     * The matched immigrant project.
     */
    public static class Immigrant {

        private String resume;
        private String moneyRequired;
        private String handlePeriod;
        /**
         * Unlike the other nested values, the country's name and imgUrl are public fields without
         * getters.
         */
        private FjCountry fjCountry;

        public String getResume() {
            return resume;
        }

        public String getMoneyRequired() {
            return moneyRequired;
        }

        public String getHandlePeriod() {
            return handlePeriod;
        }

        public FjCountry getFjCountry() {
            return fjCountry;
        }
    }

    /**
     * Country of the matched project, read through its public fields.
     */
    public static class FjCountry {
        public String name;
        public String imgUrl;
    }
}
