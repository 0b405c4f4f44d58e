/*
 * Detects listed words in a text using a character tree read from an asset. The first constructor
 * call builds the tree into a static map under a class lock, and later instances reuse it. Each
 * node maps a Character to the next node and holds an END_FLAG entry, set to "1" where a word
 * ends. isContaintSensitiveWord tries every start position and walks the tree from there with
 * checkSensitiveWord.
 */
package com.garmera.company.utils.filter;

import com.garmera.company.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds words of the sensitive word list (assets/sensitive_words.txt, one word per line, UTF-8)
 * in a text, with a character tree built once per process (DFA matching).
 */
public class SensitiveWordFilter {

    /**
     * Stops at the shortest word that matches.
     */
    public static final int MIN_MATCH_TYPE = 1;
    /**
     * Continues to the longest word that matches.
     */
    public static final int MAX_MATCH_TYPE = 2;

    private static final String WORD_FILE = "sensitive_words.txt";
    private static final String END_FLAG = "isEnd";

    /**
     * Root of the tree, shared by all instances; it is built once and only read afterwards.
     */
    private static Map<Object, Object> wordMap;

    public SensitiveWordFilter() {
        // The lock keeps two threads from building the tree at once. A failed build throws from
        // the constructor and leaves wordMap null, so the next constructor tries again.
        synchronized (SensitiveWordFilter.class) {
            if (wordMap == null) {
                wordMap = buildWordMap();
            }
        }
    }

    /**
     * @param txt       text to check
     * @param matchType {@link #MIN_MATCH_TYPE} or {@link #MAX_MATCH_TYPE}
     * @return whether the text contains a word of the list
     */
    public boolean isContaintSensitiveWord(String txt, int matchType) {
        if (txt == null) {
            return false;
        }
        // Each index is a possible word start. The loop returns on the first hit, so the match
        // type changes only how far one walk goes, not the result.
        for (int i = 0; i < txt.length(); i++) {
            if (checkSensitiveWord(txt, i, matchType) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return length of the word of the list that starts at beginIndex, 0 if none
     */
    @SuppressWarnings("unchecked")
    private int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        int matchLength = 0;
        int wordLength = 0;
        Map<Object, Object> nowMap = wordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            // Keys are boxed Characters, matching those put by buildWordMap; END_FLAG is a String
            // key, so it cannot collide with a character.
            nowMap = (Map<Object, Object>) nowMap.get(txt.charAt(i));
            // With no child for this character the walk ends, and the result is the longest word
            // seen so far; a prefix that ends no word gives 0.
            if (nowMap == null) {
                break;
            }
            matchLength++;
            // Example with the words "ab" and "abc" and the text "abcd": MIN returns 2 at 'b',
            // while MAX goes on to 'c', records 3 and stops at 'd'.
            if ("1".equals(nowMap.get(END_FLAG))) {
                wordLength = matchLength;
                if (matchType == MIN_MATCH_TYPE) {
                    break;
                }
            }
        }
        return wordLength;
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> buildWordMap() {
        Map<Object, Object> root = new HashMap<>();
        try (InputStream in = BaseApplication.getApp().getAssets().open(WORD_FILE);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed and blank ones skipped, so spaces around a word are not part
                // of it.
                String word = line.trim();
                if (word.isEmpty()) {
                    continue;
                }
                Map<Object, Object> nowMap = root;
                for (int i = 0; i < word.length(); i++) {
                    Character key = word.charAt(i);
                    Map<Object, Object> next = (Map<Object, Object>) nowMap.get(key);
                    if (next == null) {
                        next = new HashMap<>();
                        // A new node starts at "0": it ends no word until a word finishes there.
                        next.put(END_FLAG, "0");
                        nowMap.put(key, next);
                    }
                    nowMap = next;
                }
                // Marks the last node. A word that is a prefix of an earlier one only turns the
                // existing node's flag to "1", and a duplicate word changes nothing.
                nowMap.put(END_FLAG, "1");
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception from the constructor.
            throw new IllegalStateException("Cannot read " + WORD_FILE, e);
        }
        return root;
    }
}
