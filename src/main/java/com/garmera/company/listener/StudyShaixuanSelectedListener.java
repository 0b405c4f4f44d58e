/*
 * Values arrive positionally as plain strings, so the caller and the implementer must agree on the
 * order for each screen.
 */
package com.garmera.company.listener;

/**
 * Told the five values picked in the study filter (筛选) popup; their meaning depends on the screen
 * (e.g. school type, attribute, nature, IELTS and TOEFL score for schools).
 */
public interface StudyShaixuanSelectedListener {

    void onStudyShaixuanSelected(String first, String second, String third, String fourth, String fifth);
}
